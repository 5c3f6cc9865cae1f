/*
 * Lists document messages, showing each one's fileType and a file name taken from the last path
 * segment of its fileUri. Tapping the image or the whole row passes the message to listener.
 * Because listener is lateinit, the owner must assign it before any click.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.R
import com.garnotor.chat.databinding.MediaDocumentListItemBinding
import com.garnotor.chat.home.model.Message

class MediaDocumentAdapter(
    val context: Context, var list: List<Message>
) : RecyclerView.Adapter<MediaDocumentAdapter.Viewholder>() {

    class Viewholder(val binding: MediaDocumentListItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    lateinit var listener: MediaItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: MediaDocumentListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.media_document_list_item,
            parent,
            false
        )
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return list.size

    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        // This local name shadows the adapter's list, so within this method a plain list means
        // this row's Message.
        val list: Message = this.list.get(position)

        val uri = Uri.parse(list.fileUri)
        val fileName = uri.lastPathSegment
        val fileType = list.fileType

        // When the value is null the view is cleared.
        if (fileName != null) {
            System.out.println("file name:$fileName")
            holder.binding.tvName.text = fileName
        } else {
            holder.binding.tvName.text = ""
        }
        if (fileType != null) {
            System.out.println("file name type:$fileType")
            holder.binding.tVType.text = fileType
        } else {
            holder.binding.tVType.text = ""
        }

        // Looks the message up again in the adapter's list, using the position captured when this
        // row was bound.
        holder.binding.ivImage.setOnClickListener {
            listener.onClickMedia(this.list.get(position))
        }
        holder.binding.root.setOnClickListener {
            // Here list is the shadowing local, the same Message that was bound to this row.
            listener.onClickMedia(list)
        }
    }
}
