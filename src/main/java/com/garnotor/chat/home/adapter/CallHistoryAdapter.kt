/*
 * Shows call-history records from a Realm collection as RecyclerView rows, each labelled with the
 * other party of the call. The current user is found by joining SharedPrefs.countryCode and
 * SharedPrefs.phoneNum and comparing the result with the caller's authorPhoneNum. That one test
 * decides which Author's name and avatar the holder shows, whether the row is marked outgoing or
 * incoming, and which Author goes to the listener on a tap. Only the secondary constructor
 * supplies the Realm and the image loader, and listener must be assigned before any row is tapped.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garnotor.chat.BindingAdapter
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.aiviews.LocaleHelper
import com.garnotor.chat.chatkit.commons.ImageLoader
import com.garnotor.chat.databinding.CallHistoryListItemBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.CallHistory

import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

class CallHistoryAdapter(val context: Context, data: OrderedRealmCollection<CallHistory>, autoUpdate: Boolean) :
    RealmRecyclerViewAdapter<CallHistory, CallHistoryAdapter.MyCallHistoryViewHolder>(data, autoUpdate) {

    /**
     * Stays null when the primary constructor is used, and bind then always shows the default user
     * image.
     */
    private var imageLoader: ImageLoader? = null
    /**
     * Reading this before it is assigned throws, so the host must set it before the first row or
     * ivMoreInfo tap.
     */
    lateinit var listener: MyCallHistoryListListener
    /**
     * Assigned only by the secondary constructor.
     */
    lateinit var mRealm: Realm

    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<CallHistory>, autoUpdate: Boolean, imageLoader: ImageLoader) :
            this(context, data, autoUpdate) {
        this.mRealm = realm
        this.imageLoader = imageLoader
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCallHistoryViewHolder {
        val binding: CallHistoryListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.call_history_list_item,
            parent,
            false
        )
        // The holder gets the adapter's context rather than the parent's, and uses it to look up
        // localized labels.
        return MyCallHistoryViewHolder(binding, context)
    }

    override fun onBindViewHolder(holder: MyCallHistoryViewHolder, position: Int) {
        // The click lambdas below capture this instance, so a tap acts on the record that was
        // bound, not on a fresh read by position.
        val historyModel = data?.get(position)!!
        holder.bind(historyModel, imageLoader)

        holder.binding.root.setOnClickListener {
            if (listener != null) {
                // The prefix and number are joined with no separator; for example, country code 44
                // and number 7700 give "447700", and the stored caller number must match that
                // exactly for the call to count as the user's own.
                if (historyModel?.caller?.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum)) {
                    if (historyModel?.callee != null) {
                        // If the other party is null, the tap does nothing.
                        listener.selectHistory(historyModel?.callee!!)
                    }
                } else {
                    if (historyModel?.caller != null) {
                        listener.selectHistory(historyModel?.caller!!)
                    }
                }
            }
        }

        // Picks the other party by the same test as a row tap, but reports it through
        // selectMoreInfo.
        holder.binding.ivMoreInfo.setOnClickListener {
            if (listener != null) {
                if (historyModel?.caller?.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum)) {
                    listener.selectMoreInfo(historyModel?.callee!!)
                } else {
                    listener.selectMoreInfo(historyModel?.caller!!)
                }
            }
        }
    }

    interface MyCallHistoryListListener {
        fun selectHistory(selectedContact: Author)
        fun selectMoreInfo(selectedContact: Author)
    }

    class MyCallHistoryViewHolder(val binding: CallHistoryListItemBinding, val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(history: CallHistory, imageLoader: ImageLoader?) {
            binding.callHistory = history

            // The call is outgoing when the caller is the current user
            if (history.caller?.authorPhoneNum.equals(SharedPrefs.countryCode + SharedPrefs.phoneNum)) {
                // Sets the layout's isincomming variable so the bound layout can style the row as
                // outgoing.
                binding.isincomming = false
                binding.tvName.text = history.callee?.authourName?.let { TextUtils.getDecodedText(it) }
                binding.tvWhat.text = BindingAdapter.getStringByLocal(
                    context,
                    R.string.outgoing,
                    LocaleHelper.getLanguage(context)
                )
                // An avatar is loaded only when the URI is non-empty and a loader was given.
                // Otherwise ivAvatar shows the default user image.
                if (!history.callee?.authorAvatarUri.isNullOrEmpty() && imageLoader != null) {
                    imageLoader!!.loadImage(
                        binding.ivAvatar,
                        history.callee?.authorAvatarUri,
                        R.drawable.ic_default_user,
                        null
                    )
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_default_user)
                }
            } else {
                binding.isincomming = true
                binding.tvName.text = history.caller?.authourName?.let { TextUtils.getDecodedText(it) }
                // For incoming calls the label depends on the times: no start time but an end time
                // gives "missed call", while a start time, or neither time, gives "incoming".
                if (history.startTime == null || history.startTime!!.isEmpty()) {
                    if (history.endTime != null && !history.endTime!!.isEmpty()) {
                        binding.tvWhat.text = BindingAdapter.getStringByLocal(
                            context,
                            R.string.missed_call,
                            LocaleHelper.getLanguage(context)
                        )
                    } else {
                        binding.tvWhat.text = BindingAdapter.getStringByLocal(
                            context,
                            R.string.incomming,
                            LocaleHelper.getLanguage(context)
                        )
                    }
                } else {
                    binding.tvWhat.text = BindingAdapter.getStringByLocal(
                        context,
                        R.string.incomming,
                        LocaleHelper.getLanguage(context)
                    )
                }
                // Loads the caller's avatar under the same rule as the outgoing branch uses for
                // the callee.
                if (!history.caller?.authorAvatarUri.isNullOrEmpty() && imageLoader != null) {
                    imageLoader!!.loadImage(
                        binding.ivAvatar,
                        history.caller?.authorAvatarUri,
                        R.drawable.ic_default_user,
                        null
                    )
                } else {
                    binding.ivAvatar.setImageResource(R.drawable.ic_default_user)
                }
            }
        }
    }
}
