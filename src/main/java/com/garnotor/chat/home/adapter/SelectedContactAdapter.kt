/*
 * Keeps an ordered list of chosen authors and shows each one as a row with its avatar and a close
 * icon. Callers change the list through add and remove. Each call updates the list, sends the
 * matching item notification and tells the listener whether the list is now empty. Tapping a row's
 * close icon removes that author and calls onRemove instead. The listener must be assigned before
 * any of these paths run.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.R
import com.garnotor.chat.databinding.SelectedContactListItemBinding
import com.garnotor.chat.home.model.Author
import java.util.ArrayList

class SelectedContactAdapter(val context: Context) : RecyclerView.Adapter<SelectedContactAdapter.Viewholder>() {
    /**
     * lateinit, so add, remove or a close tap throws if this was never assigned.
     */
    lateinit var listener:SelectedContactAdapterListener

    interface SelectedContactAdapterListener{
        fun onRemove(author: Author)
        fun onSelectedNothing(isEmpty:Boolean)
    }




    /**
     * Index i here is adapter position i, which is why every change is followed by a notification.
     */
    var selected:ArrayList<Author> = ArrayList()


    fun add(author: Author){
        selected.add(author)
        // The new author is last, e.g. with 2 already selected it is inserted at position 2.
        notifyItemInserted(selected.size - 1)

        if(selected.size == 0)
        listener.onSelectedNothing(true)
        else
            listener.onSelectedNothing(false)

    }

    fun remove(author: Author){
        // The index is taken before removal so the notification names the row's old position.
        val pos = selected.indexOf(author)
        selected.remove(author)
        notifyItemRemoved(pos)
        if(selected.size == 0)
            listener.onSelectedNothing(true)
        else
            listener.onSelectedNothing(false)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding: SelectedContactListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.selected_contact_list_item,
                parent,
                false
            )

        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        System.out.println("get item countr called")
        return selected.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {


        // Guards against a position beyond the current list.
        if(position < selected.size) {
           val author = selected.get(position)


            holder.binding.ivClose.setOnClickListener {

                // reading the listener fails early if it was never set
                listener
                // The index is looked up at tap time because rows shift, e.g. after position 0 is
                // removed, an author bound at 2 now sits at 1.
                val pos = selected.indexOf(author)
                // A second tap on a row that is already gone does nothing.
                if (pos < 0) return@setOnClickListener
                selected.removeAt(pos)
                notifyItemRemoved(pos)

              listener.onRemove(author)

            }


            // A null or empty URI skips loading and uses the default drawable.
            if(author.authorAvatarUri.isNullOrEmpty()){
                holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
            }else {

                // Load failures show the default drawable via error(); exceptions thrown while
                // starting the load are caught, fall back to it and are reported with the URI.
                try {
                    Glide.with(context).load(author.authorAvatarUri)
                        .error(R.drawable.avatar)
                        .into(holder.binding.ivAvatar)
                }catch (e: Exception){
                    holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
                    MyFirebaseCrashlytics().apiNetworkError(author.authorAvatarUri!!,e)
                }
            }

        }

    }


    class Viewholder(val binding: SelectedContactListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }
}
