/*
 * Binds a list of Author entries into RecyclerView rows, each showing an avatar and a display
 * name. onCreateViewHolder inflates a data-bound row layout and wraps it in a Viewholder, and
 * onBindViewHolder fills that binding from the Author at the given position. The adapter reads
 * listParticipants directly, so the caller must notify it after changing the list.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.Utils.TextUtils
import com.garnotor.chat.databinding.CreateGroupParticipantItemBinding
import com.garnotor.chat.home.model.Author

class CreateGroupParticipantsAdapter(
    val listParticipants: ArrayList<Author>, val mContext: Context
) : RecyclerView.Adapter<CreateGroupParticipantsAdapter.Viewholder>() {

    class Viewholder(val binding: CreateGroupParticipantItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: CreateGroupParticipantItemBinding = DataBindingUtil
            .inflate(
                LayoutInflater.from(parent.context),
                R.layout.create_group_participant_item,
                parent,
                false
            )
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return listParticipants.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val author = listParticipants[position]
        // A null or empty URI shows the bundled avatar drawable without a Glide request, and a
        // failed Glide load falls back to the same drawable.
        if (author.authorAvatarUri.isNullOrEmpty()) {
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        } else {
            Glide.with(mContext).load(author.authorAvatarUri)
                .error(R.drawable.avatar).into(holder.binding.ivAvatar)
        }
        // Without a name, show the phone number instead
        if (author.authourName.isNullOrEmpty()) {
            // For example, a phone number of 15551234 is shown as "+15551234".
            holder.binding.tvName.text =  "+" + author.authorPhoneNum
        } else {
            // The name is trimmed before it is passed to TextUtils.getDecodedText.
            holder.binding.tvName.text = author.authourName?.trim()?.let {
                TextUtils.getDecodedText(
                        it
                )
            }
        }
    }
}
