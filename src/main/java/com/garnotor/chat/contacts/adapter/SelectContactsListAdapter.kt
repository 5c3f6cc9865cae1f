/*
 * Binds a plain in-memory list of Author objects to select-contact rows. updateList replaces the
 * contents and redraws everything, and each row only sets the binding's contact variable.
 */
package com.garnotor.chat.contacts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.R
import com.garnotor.chat.databinding.SelectContactListItemBinding
import com.garnotor.chat.home.model.Author

class SelectContactsListAdapter : RecyclerView.Adapter<SelectContactsListAdapter.ViewHolder>() {

    /**
     * The adapter keeps its own list, so updateList copies the items in and later additions or
     * removals in the caller's list don't show here.
     */
    var list = ArrayList<Author>()

    fun updateList(mylist: ArrayList<Author>) {
        list.clear()
        list.addAll(mylist)
        // notifyDataSetChanged rebinds every row, since no per-item diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectContactsListAdapter.ViewHolder {
        var binding: SelectContactListItemBinding = DataBindingUtil.
            inflate(LayoutInflater.from(parent.context), R.layout.select_contact_list_item, parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: SelectContactsListAdapter.ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    class ViewHolder(val binding: SelectContactListItemBinding): RecyclerView.ViewHolder(binding.root) {
        fun bind(contact: Author) {
            this.binding.contact = contact
        }
    }
}
