/*
 * Shows the file of each Message as a rounded thumbnail in a RecyclerView. onCreateViewHolder
 * inflates a data-bound layout, and onBindViewHolder loads the message's fileUri into its image
 * view through Glide. updateItems swaps in a new list and redraws every row.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garnotor.chat.R
import com.garnotor.chat.databinding.GroupInfoMediaListItemBinding
import com.garnotor.chat.home.model.Message

class GroupInfoMediaListAdapter(val context: Context,var list: MutableList<Message>) :
    RecyclerView.Adapter<GroupInfoMediaListAdapter.ViewHolder>() {

    class ViewHolder(val binding: GroupInfoMediaListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<GroupInfoMediaListItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.group_info_media_list_item,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message=list[position]
        // The transforms run in order: the image is first center-cropped to fill the view, then
        // its corners are rounded with a radius of 5 pixels.
        Glide.with(context).load(message.fileUri).
        transforms(CenterCrop(), RoundedCorners(5)).into(holder.binding.ivMedia)
    }


    fun updateItems(list: List<Message>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // adapter until updateItems is called again.
        this.list = list.toMutableList()
        // Every row is rebound, because no per-item changes are computed.
        notifyDataSetChanged()
    }
}
