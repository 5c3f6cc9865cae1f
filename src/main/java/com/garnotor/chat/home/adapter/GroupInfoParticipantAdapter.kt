/*
 * Shows a chat room's members in a RecyclerView, ordered as tier1 members, then tier2 members,
 * then the rest, with each group sorted by name and a member listed only under the first group
 * that contains them. updateRoom must be called first: it stores the room, builds the list and
 * looks up the current user's Author in Realm. Filtering rebuilds the list from the room's three
 * lists inside publishResults and redraws the whole view. Row taps go to listener, which must be
 * assigned before any row is clicked.
 */
package com.garnotor.chat.home.adapter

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
import com.garnotor.chat.databinding.GroupInfoListItemBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import io.realm.Realm
import io.realm.RealmList

class GroupInfoParticipantAdapter(val context:Context):RecyclerView.Adapter<GroupInfoParticipantAdapter.Viewholder>(), Filterable {
    /**
     * Rebuilt in place by updateRoom and filterResults; each group's !contains check only sees
     * members already appended, so it drops repeats across groups but not within one.
     */
    var mUserList = RealmList<Author>()
    var mChatRoom:ChatRoom?=null
    /**
     * Matched by country code plus phone number; if no Author matches it stays null, and the host
     * checks on it in onBindViewHolder are false.
     */
    var mMe:Author?=null
    /**
     * Opened on the first updateRoom call and kept for the adapter's lifetime.
     */
    private val mRealm:Realm by lazy { Realm.getDefaultInstance() }
    lateinit var listener:ParticipantAdapterListener

    override fun getFilter(): Filter {

        return GroupInfoParticipantFilter(this)
    }

    class GroupInfoParticipantFilter(val adapter: GroupInfoParticipantAdapter):Filter(){
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Returns empty results, so all the work happens in publishResults on the main thread.
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

            // A null constraint becomes the text "null" through toString and is used as the
            // keyword.
            adapter.filterResults(constraint.toString())
        }

    }

    fun updateRoom(chatRoom: ChatRoom){
        mChatRoom=chatRoom
        mUserList.clear()
        // Example: tier1 [Zed] and tier2 [Amy, Zed] give Zed, Amy, because Zed is already present
        // when tier2 is filtered. sortedBy puts members with a null name first in their group.
        mUserList.addAll(mChatRoom!!.tier1List.filter { !mUserList.contains(it) }.sortedBy { it.authourName })
        mUserList.addAll(mChatRoom!!.tier2List.filter { !mUserList.contains(it) }.sortedBy { it.authourName })
        mUserList.addAll(mChatRoom!!.userList.filter { !mUserList.contains(it) }.sortedBy { it.authourName })
        mMe=mRealm.where(Author::class.java).equalTo("authorPhoneNum", SharedPrefs.countryCode+SharedPrefs.phoneNum).findFirst()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding:GroupInfoListItemBinding= DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.group_info_list_item,parent,false)
        return Viewholder(binding)

    }

    override fun getItemCount(): Int {
        // Reports zero until updateRoom sets mChatRoom, even if mUserList has items.
        return mChatRoom?.let { mUserList.size } ?:0
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        if (position<mUserList.size) {
            val user=mUserList[position]
            user?.let {

                // Members without a name show "+", and other names are trimmed and passed through
                // TextUtils.
                if(!it.authourName.isNullOrEmpty()) holder.binding.tvName.text= TextUtils.getDecodedText(it.authourName!!.trim()) else  holder.binding.tvName.text="+"
                holder.binding.tvId.text=context.getString(R.string.member_id)+it.memberId
                // tier1 is checked first, so a member in both tiers is labelled host_1. For the
                // current user, "-" plus the "you" string is appended to the host label.
                if(mChatRoom!!.tier1List.contains(it)){
                    val admin=if("${SharedPrefs.countryCode}${SharedPrefs.phoneNum}" == it.authorPhoneNum) "-${context.getString(
                        R.string.you)}" else ""

                    holder.binding.tvAdmin.text=context.getString(R.string.host_1)+admin}
                else if(mChatRoom!!.tier2List.contains(it)){

                    val admin=if("${SharedPrefs.countryCode}${SharedPrefs.phoneNum}" == it.authorPhoneNum) "-${context.getString(
                        R.string.you)}" else ""
                    holder.binding.tvAdmin.text=context.getString(R.string.host_2)+admin}
                else if("${SharedPrefs.countryCode}${SharedPrefs.phoneNum}" == it.authorPhoneNum)
                    {holder.binding.tvAdmin.text=context.getString(R.string.you)}
                else {holder.binding.tvAdmin.text=""}

                if(it.authorAvatarUri.isNullOrEmpty()){holder.binding.ivParticipantAvatar.setImageResource(R.drawable.avatar)}else{
                    // If the image fails to load, Glide shows the default avatar.
                    Glide.with(context).load(it.authorAvatarUri).error(R.drawable.avatar).into(holder.binding.ivParticipantAvatar)}
                // Hidden for the current user, and when neither this member nor the current user is a host
                holder.binding.ivForwardMore.visibility=if("${SharedPrefs.countryCode}${SharedPrefs.phoneNum}"==it.authorPhoneNum || (!mChatRoom!!.tier1List.contains(it) && !mChatRoom!!.tier2List.contains(it) && !mChatRoom!!.tier1List.contains(mMe) && !mChatRoom!!.tier2List.contains(mMe)))View.INVISIBLE else View.VISIBLE
            }
             // Set on every bind, so a recycled row reports the member it now shows.
             holder.binding.root.setOnClickListener { listener.onSelectUser(it,user!!) }

         }



    }

    class Viewholder(val binding:GroupInfoListItemBinding):RecyclerView.ViewHolder(binding.root)

    fun filterResults(text: String){
        /**
         * The match is a substring test on the lowercased, trimmed name: "an" matches "Dana" and "
         * Ann ", while members with a null name never match.
         */
        val mKeyword=text.toLowerCase().trim()
        mUserList.clear()
        if(""!=mKeyword){

            mUserList.addAll(mChatRoom!!.tier1List.filter { it.authourName?.toLowerCase()?.trim()?.contains(mKeyword) == true   && !mUserList.contains(it)}.sortedBy{ it.authourName})
            mUserList.addAll(mChatRoom!!.tier2List.filter { it.authourName?.toLowerCase()?.trim()?.contains(mKeyword) == true && !mUserList.contains(it)}.sortedBy{ it.authourName})
            mUserList.addAll(mChatRoom!!.userList.filter { it.authourName?.toLowerCase()?.trim()?.contains(mKeyword) == true   && !mUserList.contains(it)}.sortedBy{ it.authourName})
        }else{
            // An empty keyword restores the same ordering that updateRoom builds.
            mUserList.addAll(mChatRoom!!.tier1List.filter { !mUserList.contains(it)}.sortedBy{ it.authourName})
            mUserList.addAll(mChatRoom!!.tier2List.filter { !mUserList.contains(it)}.sortedBy{ it.authourName})
            mUserList.addAll(mChatRoom!!.userList.filter { !mUserList.contains(it)}.sortedBy{ it.authourName})

        }
        notifyDataSetChanged()

    }

    interface ParticipantAdapterListener{fun onSelectUser(v:View,user:Author)}

}
