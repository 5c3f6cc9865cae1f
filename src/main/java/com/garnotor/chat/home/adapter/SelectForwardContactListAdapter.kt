/*
 * Feeds a RecyclerView with a two-part list of forwarding targets: chat rooms matched by a Realm
 * query come first, followed by authors who are neither the current user nor the first member of
 * any listed one-to-one room. Both lists are live RealmResults whose change listeners redraw the
 * whole list. filterResults rebuilds both queries from a search string, and the Filterable path
 * reaches it through ContactFilter's publishResults. Row positions below the chat room count map
 * to chat rooms, and the rest map to authors by offset. Taps toggle entries in two id-keyed
 * selection maps, and those maps drive the check mark on each row.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.databinding.ItemSelectForwardContactBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import io.realm.Case
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

/**
 * The Realm is queried in init and again on every filter, and the results keep listeners bound to
 * it, so it must be open whenever either runs.
 */
class SelectForwardContactListAdapter(val mContext: Context, val mRealm: Realm) : RecyclerView.Adapter<SelectForwardContactListAdapter.ContactViewHolder>(),Filterable{

    lateinit var listener:ForwardContactListListener
    /**
     * Selections are keyed by localRoomId and filtering never clears them, so a room stays
     * selected while a search hides it.
     */
    var selectedChatrooms:HashMap<Long,ChatRoom> = HashMap()
    /**
     * Author selections are keyed by localAuthorId and survive filtering in the same way.
     */
    var selectedAuthors:HashMap<Long,Author> = HashMap()
    val TYPE_CHATROOM = 1
    val TYPE_AUTHOR = 2
    /**
     * This is replaced by filterResults and may then be an async result that reports size 0 until
     * it has loaded.
     */
    var chatrooms: RealmResults<ChatRoom>? = null
    var authors: RealmResults<Author>? = null
    init {
        // group chatrooms with an identity, or one-to-one chatrooms
        chatrooms = mRealm.where(ChatRoom::class.java)
            .notEqualTo("identity", SharedPrefs.countryCode+SharedPrefs.phoneNum)
            .beginGroup()
            .beginGroup()
            .equalTo("type",2)
            .and()
            .isNotNull("identity")
            .endGroup()
            .or()
            .equalTo("type",1)
            .endGroup()
            .findAll()
        // Detached copies are used to read the first member of each one-to-one room, and that
        // member's phone number is collected once so the person is not listed again as an author
        // row.
        val onetoones = mRealm.copyFromRealm(chatrooms)
        val usedPhoneNums = ArrayList<String>()
        for(room in onetoones){
            if(room.type == 1){
                val authors = room.userList
                if(authors.size > 0 && authors[0]!!.authorPhoneNum != null && !usedPhoneNums.contains(authors[0]!!.authorPhoneNum))
                    usedPhoneNums.add(authors[0]!!.authorPhoneNum!!)
            }
        }
        // other users, excluding those that already have a one-to-one chatroom
        val query =    mRealm.where(Author::class.java)
            .notEqualTo("authorPhoneNum", SharedPrefs.countryCode+SharedPrefs.phoneNum)
        // Users whose level is not 1 see only level-1 authors. RealmQuery methods add conditions
        // to the same query, so their return value need not be kept.
        if(SharedPrefs.userLevel != 1)
            query.equalTo("userLevel",1)
        // Each used number adds one more exclusion, so with numbers A and B, authors with phone A
        // or B are dropped.
        for(phoneNum in usedPhoneNums){
            query.notEqualTo("authorPhoneNum",phoneNum)
        }

        authors = query.sort("authourName",Sort.ASCENDING).findAll()

        // Any change in either result set redraws every row, because all author positions shift
        // with the chat room count.
        chatrooms?.addChangeListener { _, _ ->
            notifyDataSetChanged()
        }
        authors?.addChangeListener { _, _ ->
            notifyDataSetChanged()
        }

    }
    fun getChatroomResultSize():Int{
        // Returns 0 for results that are missing, invalid, or from an async query not yet
        // finished, so counts and position mapping never index into unready results.
        if(chatrooms == null || !chatrooms!!.isValid || !chatrooms!!.isLoaded) return 0
        return chatrooms!!.size
    }
    fun getAuthorResultSize():Int{
        if(authors == null || !authors!!.isValid || !authors!!.isLoaded) return 0
        return authors!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding: ItemSelectForwardContactBinding =  DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.item_select_forward_contact, parent, false)
        return ContactViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // The view type comes from the position alone, so this branch choice matches
        // getItemCount's ordering.
        when(getItemViewType(position)){
            TYPE_CHATROOM -> {
                val room = chatrooms!![position]
                var name: String? = ""
                // One-to-one rooms show their first member's name and other rooms use roomName; a
                // type 1 room with no members shows an empty name.
                if (room!!.type == 1) {
                    val users = room.userList
                    if (users.size > 0) {
                        name = users[0]!!.getMyName()
                    }
                } else {
                    name = room.roomName
                }
                // Rooms without a photo get the default avatar, and a photo that fails to load
                // also falls back to it through error().
                if (!room.dialogPhoto.isNullOrEmpty()) Glide.with(mContext)
                    .load(Uri.parse(room!!.dialogPhoto))
                    .transforms(CenterCrop(), RoundedCorners(16))
                    .error(R.drawable.avatar)
                    .into(holder.binding.dialogAvatar) else holder.binding.dialogAvatar.setImageResource(
                    R.drawable.avatar
                )
                holder.binding.dialogName.text = name

                holder.binding.root.setOnClickListener { listener.selectChatroom(room) }
                holder.binding.root.setOnClickListener { listener
                    // A tap toggles the room in selectedChatrooms and redraws all rows so the
                    // check mark updates.
                    if(selectedChatrooms.containsKey(room.localRoomId)){
                        selectedChatrooms.remove(room.localRoomId)}else selectedChatrooms[room.localRoomId!!] = room
                    notifyDataSetChanged()

                }
                // Visibility is set on every bind because view holders are reused between rows.
                holder.binding.ivSelected.visibility = if(selectedChatrooms.containsKey(room.localRoomId)) View.VISIBLE else View.GONE

            }
            TYPE_AUTHOR ->{
                // Author rows follow the chat rooms, so the chat room count is subtracted: with 3
                // rooms, position 4 is authors[1].
                val author = authors!![position - getChatroomResultSize()]
                if (!author!!.authorAvatarUri.isNullOrEmpty()) Glide.with(
                    mContext).load(Uri.parse(author!!.authorAvatarUri)).transforms(CenterCrop(), RoundedCorners(16)).error(R.drawable.avatar).into(holder.binding.dialogAvatar) else holder.binding.dialogAvatar.setImageResource(
                    R.drawable.avatar)
                holder.binding.dialogName.text = author.getMyName()
                holder.binding.root.setOnClickListener { listener.selectAuthor(author) }
                holder.binding.root.setOnClickListener { listener
                    // A tap toggles the author in selectedAuthors and redraws all rows.
                    if(selectedAuthors.containsKey(author.localAuthorId)){
                        selectedAuthors.remove(author.localAuthorId)}else selectedAuthors[author.localAuthorId!!] = author
                    notifyDataSetChanged()

                }
                // Set on every bind so a reused holder does not keep another row's check mark.
                holder.binding.ivSelected.visibility = if(selectedAuthors.containsKey(author.localAuthorId)) View.VISIBLE else View.GONE

            }
        }

    }


    override fun getItemCount(): Int {
        // Chat rooms come first, then authors, so 3 rooms and 5 authors give 8 rows.
        return getChatroomResultSize() + getAuthorResultSize()
    }
    override fun getItemViewType(position: Int): Int {
        return if (position < getChatroomResultSize()) TYPE_CHATROOM else TYPE_AUTHOR
    }
    class ContactViewHolder(itemView: ItemSelectForwardContactBinding) : RecyclerView.ViewHolder(itemView.root) {
        val binding = itemView
    }
    fun filterResults(text: String) {
        var text: String? = text
        // The term is lowercased and trimmed, and the contains conditions below also match with
        // Case.INSENSITIVE.
        text = text!!.toLowerCase()
        val filterPattern =
            text.trim()
        // group chatrooms with an identity, or one-to-one chatrooms
        val query =  mRealm.where(ChatRoom::class.java)
            .notEqualTo("identity", SharedPrefs.countryCode+SharedPrefs.phoneNum)
            .beginGroup()
            .beginGroup()
            .equalTo("type",2)
            .and()
            .isNotNull("identity")
            .endGroup()
            .or()
            .equalTo("type", 1)
            .endGroup()
        //get only user that have no existing one to one chatroom
        val authorQuery =  mRealm.where(Author::class.java)
            .notEqualTo("authorPhoneNum", SharedPrefs.countryCode+SharedPrefs.phoneNum)
        // A non-empty term narrows chat rooms to three matches: a one-to-one room whose member
        // phone contains it while that member's name is empty, a one-to-one room whose member name
        // contains it, or any room whose roomName contains it. A leading plus is dropped for the
        // phone match, so "+4412" searches for "4412".
        if ("" != filterPattern) {
            query.beginGroup()
                .beginGroup()
                .equalTo("type", 1)
                .beginGroup()
                .beginGroup()
                .contains("userList.authorPhoneNum", if(filterPattern.startsWith("+")) if(filterPattern.length > 1) filterPattern.substring(1) else filterPattern.replace("+","") else filterPattern,Case.INSENSITIVE)
                .and()
                .equalTo("userList.authourName", "")
                .endGroup()
                .or()
                .contains("userList.authourName", filterPattern,Case.INSENSITIVE)
                .endGroup()
                .endGroup()
                .or()
                .contains("roomName", filterPattern,Case.INSENSITIVE)
                .endGroup()
        }

        // Listeners are removed from the old results before they are replaced, so stale queries no
        // longer trigger redraws.
        chatrooms?.removeAllChangeListeners()
        chatrooms = query.findAllAsync()
        // load() waits for the async query, so the copy below reads finished chat room results.
        chatrooms?.load()

        val onetoones = mRealm.copyFromRealm(chatrooms)
        val usedPhoneNums = ArrayList<String>()
        for(room in onetoones){
            if(room.type == 1){
                val authors = room.userList
                if(authors.size > 0 && authors[0]!!.authorPhoneNum != null && !usedPhoneNums.contains(authors[0]!!.authorPhoneNum))
                    usedPhoneNums.add(authors[0]!!.authorPhoneNum!!)
            }
        }
        for(phoneNum in usedPhoneNums){
            authorQuery.notEqualTo("authorPhoneNum",phoneNum)
        }
        if(SharedPrefs.userLevel != 1)
            authorQuery.equalTo("userLevel",1)
        // Authors match on phone only when their name is empty or null; otherwise they match on a
        // name that contains the term.
        if ("" != filterPattern) {
            authorQuery
                .beginGroup()
                .beginGroup()
                .contains("authorPhoneNum", if(filterPattern.startsWith("+")) if(filterPattern.length > 1) filterPattern.substring(1) else filterPattern.replace("+","") else filterPattern,Case.INSENSITIVE)
                .and()
                .beginGroup()
                .equalTo("authourName", "")
                .or()
                .isNull("authourName")
                .endGroup()
                .endGroup()
                .or()
                .contains("authourName", filterPattern,Case.INSENSITIVE)
                .endGroup()
        }

        authors?.removeAllChangeListeners()
        // This query stays asynchronous, so getAuthorResultSize returns 0 until it finishes, and
        // the listener below redraws once results arrive.
        authors = authorQuery.sort("authourName",Sort.ASCENDING).findAllAsync()

        chatrooms?.addChangeListener { _, _ ->
            notifyDataSetChanged()
        }
        authors?.addChangeListener { _, _ ->
            notifyDataSetChanged()
        }
        // Redraws at once so the list shows the new chat room results even before the authors
        // load.
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return ContactFilter(this)
    }

    class ContactFilter(val adapter: SelectForwardContactListAdapter) : Filter() {
        /**
         * No work is done here; the Realm queries run in publishResults rather than on the worker
         * thread that calls performFiltering.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }
    }
    /**
     * Callback through which the hosting screen receives a chosen author or chat room.
     */
    interface ForwardContactListListener{
        fun selectAuthor(author:Author)
        fun selectChatroom(chatroom:ChatRoom)
    }
}
