/*
 * Shows media messages as thumbnails loaded with Glide from imageUrl, and shows ivVideo only for
 * messages whose type is video. A tap on the thumbnail hands the message to listener. Because
 * listener is lateinit, it must be assigned before any click.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.garnotor.chat.R
import com.garnotor.chat.databinding.MediaImageListItemBinding
import com.garnotor.chat.home.model.Message

class MediaImageAdapter(
      val context: Context , var list: List<Message>
) : RecyclerView.Adapter<MediaImageAdapter.Viewholder>() {

    class Viewholder(val binding: MediaImageListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    lateinit var listener: MediaItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: MediaImageListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.media_image_list_item,parent,false)
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val list: Message = this.list.get(position)
        val uri = list.imageUrl
             uri?.let {
                 // CenterCrop runs before RoundedCorners, so the 5-pixel rounding is applied to
                 // the cropped image. A failed load shows default_image.
                 Glide.with(context).load(uri).transforms(CenterCrop(), RoundedCorners(5))
                     .error(R.drawable.default_image)
                     .into(holder.binding.ivImage)
             } ?: run {
                 // Clearing cancels any earlier request on this recycled view, which could
                 // otherwise finish later and replace the default image.
                 Glide.with(context).clear(holder.binding.ivImage)
                 holder.binding.ivImage.setImageResource(R.drawable.default_image)
             }
        // Visibility is set in both branches so a recycled view does not keep ivVideo visible from
        // an earlier video row.
        if(list.type.equals("video")){
            holder.binding.ivVideo.visibility= View.VISIBLE
        }else{
            holder.binding.ivVideo.visibility= View.GONE
        }
        holder.binding.ivImage.setOnClickListener {
            listener.onClickMedia(this.list.get(position))
        }
    }

}
