/*
 * Shows a Realm-backed list of authors that can be ticked for a group, keeping chosen authors in a
 * map keyed by phone number and telling a listener about each tap. Search runs through getFilter.
 * The Filter does no background work. When it publishes, it calls filterResults, which queries
 * Realm again and swaps the adapter's data for the new async result. Because the selection map is
 * keyed by phone number rather than position, ticks survive those data swaps. Rows read mContext
 * and a tap reads listener, so both must be set before binding or tapping; filterResults also
 * needs mRealm.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.databinding.CreateGroupSelectContactListItemBinding
import com.garnotor.chat.home.model.Author
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort
import java.util.Locale

class AddParticipantGroupAdapter : RealmRecyclerViewAdapter<Author, AddParticipantGroupAdapter.MyAuthourViewHolder>, Filterable {

    /**
     * Used by Glide for the avatar and flag loads. Only the four-argument constructor sets it, so
     * binding a row after the two-argument one fails.
     */
    lateinit var mContext: Context
    /**
     * Queried by filterResults to build each new result set.
     */
    lateinit var mRealm: Realm
    lateinit var listener: MyAuthourListListener
    /**
     * A row shows as selected whenever its author's authorPhoneNum is a key here, so two authors
     * with the same number share one selection state.
     */
    var selecteAuthour = HashMap<String, Author>()

    interface MyAuthourListListener {
        fun addContact(author: Author)
        fun removeContact(author: Author)
    }

    /**
     * Leaves mRealm and mContext uninitialized.
     */
    constructor(data: OrderedRealmCollection<Author>?, autoUpdate: Boolean) : super(data, autoUpdate)

    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<Author>?, autoUpdate: Boolean) : this(data, autoUpdate) {
        mRealm = realm
        mContext = context
    }

    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    // The actual filtering runs as a Realm query once the results are published.
    class MyAuthourFilter (val adapter: AddParticipantGroupAdapter) : Filter() {

        /**
         * Returns empty results on purpose; the matching happens in publishResults instead.
         */
        override fun performFiltering(charSequence: CharSequence?): FilterResults? {
            return FilterResults()
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // publishResults runs on the main thread, so the Realm query is built there.
            adapter.filterResults(charSequence.toString())
        }

    }

    /**
     * Does nothing if the author is not selected. It does not call the listener, unlike a tap, and
     * it redraws every row so the icon clears.
     */
    fun unselectItem(selectedAuthor: Author) {
        if (selecteAuthour.containsKey(selectedAuthor.authorPhoneNum)) {
            selecteAuthour.remove(selectedAuthor.authorPhoneNum)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<CreateGroupSelectContactListItemBinding>(inflater, R.layout.create_group_select_contact_list_item,parent, false)
        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {
        val author: Author = data?.get(position)!!
        holder.bind(author)

        // Set on every bind because holders are recycled and may still show the previous row's
        // icon.
        holder.binding.ivSelected.setImageResource(if (selecteAuthour.containsKey(
                author.authorPhoneNum))
            R.drawable.ic_circle_selected else R.drawable.ic_circle_unselected)

        // A tap toggles the map entry, tells the listener, and repaints only this row's icon
        // instead of notifying the whole adapter.
        holder.binding.root.setOnClickListener {
            listener?.let { listener ->
                println("contact selected")
                when {
                    selecteAuthour.containsKey(author.authorPhoneNum) -> {
                        selecteAuthour.remove(author.authorPhoneNum)
                        listener.removeContact(author)
                    }
                    else -> {
                        // Selecting requires a non-null authorPhoneNum.
                        selecteAuthour[author.authorPhoneNum!!] = author
                        listener.addContact(author)
                    }
                }
                holder.binding.ivSelected.setImageResource(if (selecteAuthour.containsKey(
                        author.authorPhoneNum))
                    R.drawable.ic_circle_selected else R.drawable.ic_circle_unselected)
            }
        }

        // A null or empty URI shows the placeholder, and a failed Glide load falls back to the
        // same drawable.
        if (author.authorAvatarUri.isNullOrEmpty()) {
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        } else {
            Glide.with(mContext)
                    .load(author.authorAvatarUri)
                    .error(R.drawable.avatar)
                    .into(holder.binding.ivAvatar)
        }

        // newUserPeriod is compared in epoch seconds
        if (author.newUserPeriod != null) {
            // For example, newUserPeriod 1000 with now at 900 seconds shows the label. From 1000
            // onward it becomes INVISIBLE, which keeps its layout space.
            val currentSeconds = System.currentTimeMillis() / 1000
            if (currentSeconds < author.newUserPeriod!!) {
                holder.binding.tvNew.visibility = View.VISIBLE
            } else {
                holder.binding.tvNew.visibility = View.INVISIBLE
            }
        } else {
            holder.binding.tvNew.visibility = View.INVISIBLE
        }
    }

    fun filterResults(text: String) {
        var filtertext: String? = text
        // For example, "  Ann " becomes "ann". The contains match below ignores case anyway.
        filtertext = filtertext!!.lowercase(Locale.getDefault()).trim()
        // Drops the author whose number equals countryCode + phoneNum joined as strings, and drops
        // any author flagged suspended.
        val result = mRealm.where(Author::class.java)
                .notEqualTo("authorPhoneNum",SharedPrefs.countryCode + SharedPrefs.phoneNum )
                .notEqualTo("isSuspended", true)

        // Empty text keeps every remaining author. RealmQuery methods modify the query in place,
        // so result needs no reassignment.
        if (filtertext != "") {
            result.contains("authourName", filtertext, Case.INSENSITIVE)
        }

        result.sort("authourName", Sort.ASCENDING)
        // findAllAsync returns results that load in the background. updateData swaps them in, and
        // the rows fill once loading finishes.
        val realmResult = result.findAllAsync()
        updateData(realmResult)
    }

    inner class MyAuthourViewHolder(val binding: CreateGroupSelectContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(author: Author) {
            // With no name, the row shows "+" followed by the phone number.
            if (author.authourName.isNullOrEmpty()) {
                binding.tvName.text = "+" + author.authorPhoneNum
            } else {
                binding.tvName.text = author.authourName?.trim()
            }

            // GONE removes the flag's space when there is no logo.
            if (author.countryLogo.isNullOrEmpty()) {
                binding.ivCountry.visibility = View.GONE
            } else {
                binding.ivCountry.visibility = View.VISIBLE
                Glide.with(mContext)
                        .load(author.countryLogo)
                        .into(binding.ivCountry)
            }
        }
    }


}
