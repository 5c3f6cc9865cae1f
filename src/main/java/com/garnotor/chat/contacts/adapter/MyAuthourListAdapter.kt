/*
 * Shows Author rows from a Realm collection in a RecyclerView and swaps in a fresh Realm query
 * when the list is filtered. MyAuthourFilter does nothing off the main thread. Its publishResults
 * passes the constraint to filterResults, which runs the query and calls updateData. Build the
 * adapter with the secondary constructor, which sets the lateinit mRealm and mcontext that binding
 * and filtering need, and assign listener before any row is clicked.
 */
package com.garnotor.chat.contacts.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.databinding.SelectContactListItemBinding
import com.garnotor.chat.home.model.Author
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort

class MyAuthourListAdapter(data: OrderedRealmCollection<Author>, autoUpdate: Boolean, userLevel: Int = -1) :
    RealmRecyclerViewAdapter<Author, MyAuthourListAdapter.MyAuthourViewHolder>(data, autoUpdate), Filterable {

    lateinit var listener: MyAuthourListListener
    lateinit var mRealm: Realm
    /**
     * The default is -1. filterResults returns only Authors whose userLevel equals this value.
     */
    var userLevel: Int = userLevel
    lateinit var mcontext: Context

    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<Author>, autoUpdate: Boolean, userLevel: Int = -1)
            : this(data, autoUpdate, userLevel) {
        this.mRealm = realm
        this.mcontext = context
        this.userLevel = userLevel
    }

    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }


    class MyAuthourFilter(val adapter: MyAuthourListAdapter) : Filter() {
        /**
         * Returns empty results, so all the work happens in publishResults, which Filter calls on
         * the UI thread.
         */
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val filterResults = Filter.FilterResults()
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            adapter.filterResults(constraint.toString())
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourListAdapter.MyAuthourViewHolder {
        val binding: SelectContactListItemBinding = DataBindingUtil.
            inflate(LayoutInflater.from(parent.context), R.layout.select_contact_list_item, parent, false)
        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {

        val data = getData()?.get(position)!!
        holder.bind(data)
        // A row without a name shows the stored number prefixed with "+". A named row shows the
        // trimmed, decoded name.
        if (data.authourName.isNullOrEmpty()) {
            holder.binding.tvName.text = "+" + data.authorPhoneNum
        } else {
            holder.binding.tvName.text = data.authourName?.trim()?.let { TextUtils.getDecodedText(it) }
        }
        holder.binding.root.setOnClickListener {
            listener.selectContact(data.localAuthorId)
        }
        // The comparison is in epoch seconds. For example, with newUserPeriod 1000 and a current
        // time of 900, the "new" tag is shown. INVISIBLE keeps its space in the layout when the
        // tag is hidden.
        if (data.newUserPeriod != null) {
            var currentTime = System.currentTimeMillis() / 1000
            if (currentTime < data.newUserPeriod!!) {
                holder.binding.tvNew.visibility = View.VISIBLE
            } else {
                holder.binding.tvNew.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.tvNew.visibility = View.INVISIBLE
        }

    }

    inner class MyAuthourViewHolder(val binding: SelectContactListItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(author: Author) {
            this.binding.contact = author
            if (author.authorAvatarUri.isNullOrEmpty()) {
                binding.ivAvatar.setImageResource(R.drawable.avatar)
            } else {
                Glide.with(mcontext).load(author.authorAvatarUri).error(R.drawable.avatar).into(binding.ivAvatar)
            }

            if (author.countryLogo.isNullOrEmpty()) {
                binding.ivCountry.visibility = View.GONE
            } else {
                binding.ivCountry.visibility = View.VISIBLE
                Glide.with(mcontext).load(author.countryLogo).into(binding.ivCountry)
            }
        }
    }

    fun filterResults(text: String) {
        var query = text.toLowerCase().trim()
        // Excludes the Author whose number equals countryCode followed by phoneNum from
        // SharedPrefs, and keeps only the adapter's userLevel.
        var query1 = mRealm.where(Author::class.java).notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum).equalTo("userLevel", userLevel)
        // A blank query skips the name condition, so clearing the search lists every Author at
        // this level again. The query is lowercased, although the contains match is
        // case-insensitive anyway.
        if("" != query)
            query1 = query1.contains("authourName", query, Case.INSENSITIVE)
        // updateData swaps in the results at once. They fill in when the async query completes,
        // and the rows refresh at that point only if the adapter was created with autoUpdate.
        var asynResults = query1.sort("authourName", Sort.ASCENDING).findAllAsync()
        updateData(asynResults)
    }

    interface MyAuthourListListener {
        fun selectContact(localAuthourId: Long)
    }
}
