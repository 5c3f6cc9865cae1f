/*
 * Lists the group chats shared with an author, one row per ChatRoom in listOfGroup, showing its
 * photo, name and a comma-joined member list. Callers fill listOfGroup and must notify the adapter
 * themselves, since nothing here does. No binding code here calls listener.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.databinding.CommonGroupListItemBinding
import com.garnotor.chat.home.model.Author
import com.garnotor.chat.home.model.ChatRoom

class AuthourInfoCommonGroupAdapter(val context: Context) : RecyclerView.Adapter<AuthourInfoCommonGroupAdapter.Viewholder>() {

    interface CommonGroupListener {
        fun onSelectGroup(openGroup: View, selectedGroup: ChatRoom)
    }

    lateinit var listener: CommonGroupListener

    /**
     * getItemCount reads this list's size directly, so any change to it needs a matching notify
     * call.
     */
    var listOfGroup = ArrayList<ChatRoom>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuthourInfoCommonGroupAdapter.Viewholder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CommonGroupListItemBinding>(inflater, R.layout.common_group_list_item,parent,false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return listOfGroup.size
    }

    override fun onBindViewHolder(holder: AuthourInfoCommonGroupAdapter.Viewholder, position: Int) {

        val commonGroup = listOfGroup[position]
        // dialogPhoto is parsed as a Uri, and a failed load shows the avatar drawable.
        Glide.with(context).load(Uri.parse(commonGroup.dialogPhoto)).error(R.drawable.avatar).into(holder.binding.dialogAvatar)
        holder.binding.dialogName.text = commonGroup.dialogName

        // Comma-separated member names, falling back to the phone number
        var userName  = ""
        // For example, members "Ann" and an unnamed author numbered 4412 give "Ann,+4412", with no
        // space after the comma.
        for (author in commonGroup.userList) {
            userName += "${if (userName.isEmpty()) "" else ","}${if(author.authourName.isNullOrEmpty()) "+${author.authorPhoneNum}" else author.authourName}"
        }

        holder.binding.membersList.text = userName

    }

    class Viewholder(val binding: CommonGroupListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
