/*
 * Shows each suggested nickname in a data-bound row through its suggestion variable. The adapter
 * reads the list it was constructed with on every bind, so changes to that list show only after a
 * notify call.
 */
package com.garnotor.chat.profile.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.R
import com.garnotor.chat.databinding.NicknameSuggestionListItemBinding

/**
 * The nicknames the server suggests when the chosen one is taken.
 */
class NicknameSuggestionAdapter(private val suggestions: ArrayList<String>) :
    RecyclerView.Adapter<NicknameSuggestionAdapter.SuggestionHolder>() {

    class SuggestionHolder(val binding: NicknameSuggestionListItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SuggestionHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.nickname_suggestion_list_item, parent, false)
    )

    override fun onBindViewHolder(holder: SuggestionHolder, position: Int) {
        holder.binding.suggestion = suggestions[position]
        /**
         * Applies the binding at once, so a recycled row shows its new text before it is laid out,
         * not a frame later.
         */
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = suggestions.size
}
