/*
 * Shows chat rooms from Realm as a selectable list for choosing where to forward. Tapping a row
 * toggles that room in selecteRooms and redraws every row, so the ivSelected marker follows the
 * map. Searching goes through getFilter: the Filter does nothing off the main thread, and its
 * publishResults calls filterResults, which builds a new Realm query and passes it to updateData.
 * mRealm and mContext are set only by the secondary constructor, and listener must be assigned
 * before a row is tapped.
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
import com.garnotor.chat.databinding.ForwardSelectChatroomItemBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

class MyForwardChatListAdapter(data: OrderedRealmCollection<ChatRoom>?, autoUpdate: Boolean) :
        RealmRecyclerViewAdapter<ChatRoom, MyForwardChatListAdapter.MyChatRoomViewHolder>(data, autoUpdate), Filterable {

    lateinit var mRealm:Realm
    lateinit var mContext: Context
    lateinit var listener: MyForwardChatRoomListListener
    /**
     * Picked rooms, keyed by localRoomId; the map is never cleared by filtering, so a room hidden
     * by a search stays picked.
     */
    var selecteRooms: HashMap<Long,ChatRoom> = HashMap()

    /**
     * Binding and filterResults read mRealm and mContext, so this constructor has to be the one
     * used.
     */
    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<ChatRoom>?, autoUpdate: Boolean) : this(data, autoUpdate) {
        this.mRealm = realm
        this.mContext = context
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyChatRoomViewHolder {
        val binding: ForwardSelectChatroomItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context),
                R.layout.forward_select_chatroom_item, parent, false)
        return MyChatRoomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyChatRoomViewHolder, position: Int) {
        val chatroom:ChatRoom? = data?.get(position)
        holder.bind(mContext , data?.get(position)!!)

        holder.binding.root.setOnClickListener {
           listener.selectContact(getItem(position)!!)
        }

        // Set last, this handler is the one that runs on a tap; notifyDataSetChanged rebinds all
        // rows rather than only this one.
        holder.binding.root.setOnClickListener{
            // throws if no listener has been set
            listener
            if (selecteRooms.containsKey(chatroom!!.localRoomId)){
                selecteRooms.remove(chatroom.localRoomId)
            }else
                selecteRooms.put(chatroom.localRoomId,chatroom)

            notifyDataSetChanged()
        }

        // Set on every bind because recycled holders keep the marker state of the room they last
        // showed.
        holder.binding.ivSelected.visibility = if(selecteRooms.containsKey(chatroom!!.localRoomId)) View.VISIBLE else View.GONE

    }

    fun filterResults(text: String) {
        var text = text
        text = text.toLowerCase()
        text = text.trim()

        // Leaves out the room whose identity is the user's own country code plus phone number, and
        // keeps type 1 rooms and type 2 rooms with an identity; a type 2 room with a null identity
        // is dropped.
        var query = mRealm.where(ChatRoom::class.java)
                .notEqualTo("identity",SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .beginGroup()
                .beginGroup()
                .equalTo("type", 2)
                .and()
                .isNotNull("identity")
                .endGroup()
                .or()
                .equalTo("type", 1)
                .endGroup()
        // Text that trims to empty keeps the base query; otherwise a type 1 room can match on any
        // member's authourName, and any room can match on roomName, both ignoring case.
        if ("" != text) {

            query = query
                    .beginGroup()
                    .beginGroup()
                    .equalTo("type", 1)
                    .contains("userList.authourName", text, Case.INSENSITIVE)
                    .endGroup()
                    .or()
                    .contains("roomName", text, Case.INSENSITIVE)
                    .endGroup()
        }
        // findAllAsync returns results that load in the background; updateData makes them the
        // adapter's data.
        updateData(query.findAllAsync())

    }


    class MychatRoomFilter(val adapter: MyForwardChatListAdapter):Filter(){
        /**
         * The empty result only leads to publishResults on the main thread, where the Realm query
         * is built.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val result = FilterResults()
            return result
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }

    }

    override fun getFilter(): Filter {
        return MychatRoomFilter(this)

    }


    class MyChatRoomViewHolder(val binding: ForwardSelectChatroomItemBinding) : RecyclerView.ViewHolder(binding.root){

        /**
         * The name is the first member's authourName for type 1 rooms, or empty when userList is
         * empty, and roomName for any other type.
         */
        fun bind(mContext: Context, chatroom: ChatRoom) {
            binding.chatroom = chatroom
            var userName: String? = ""
            if (chatroom.type == 1) {
                userName = if(chatroom.userList.size > 0) {
                    val author:Author = chatroom.userList[0]!!
                    author.authourName
                }
                else ""
            } else {
                userName = chatroom.roomName
            }
            // Without a photo, the pending Glide load for this reused view is cleared first, so an
            // earlier request cannot replace the default avatar later.
            if (!chatroom.dialogPhoto.isNullOrEmpty()) {
                Glide.with(mContext)
                        .load(Uri.parse(chatroom.dialogPhoto))
                        .error(R.drawable.avatar)
                        .transforms(CenterCrop(), RoundedCorners(16))
                        .into(binding.dialogAvatar)
            } else {
                Glide.with(mContext).clear(binding.dialogAvatar)
                binding.dialogAvatar.setImageResource(R.drawable.avatar)
            }
            binding.dialogName.text = userName

        }

    }


    interface MyForwardChatRoomListListener{
        fun selectContact(author: ChatRoom)
    }



}
