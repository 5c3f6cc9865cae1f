/*
 * Shows a single-choice list of languages in which each row's radio button is checked only when
 * its position equals lastSelection. A row click stores that position and redraws every row, so
 * the clicked row ends up the only checked one. getSelected then returns the Locale of the item at
 * the stored position.
 */
package com.garnotor.chat.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.R
import com.garnotor.chat.databinding.LanguageListItemBinding
import com.garnotor.chat.home.model.Language
import java.util.Locale

/**
 * lastSelection defaults to 0, so the first row starts checked.
 */
class LanguageAdapter(var lastSelection: Int = 0) : RecyclerView.Adapter<LanguageAdapter.ViewHolder>() {

    var list: ArrayList<Language> = arrayListOf()

    inner class ViewHolder(val binding: LanguageListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(language: Language) {
            binding.tvItemName.text = language.name
            binding.rbItem.isChecked = (lastSelection == adapterPosition)
            binding.root.setOnClickListener {
                lastSelection = adapterPosition
                // A full refresh is needed because the previously checked row, even if off screen,
                // must be rebound to clear its radio button.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Throws if list has no element at lastSelection, for example when list is empty.
     */
    fun getSelected(): Locale = list[lastSelection].local


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: LanguageListItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.language_list_item, parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }
}
