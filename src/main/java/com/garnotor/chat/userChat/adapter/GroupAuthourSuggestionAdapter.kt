/*
 * A RecyclerView adapter over a live Realm collection of Author records shows each author's name,
 * or "+" and the phone number when the name is null or empty, and passes tapped authors to a
 * listener. Filtering goes from the Filter's publishResults into filterResults. That method builds
 * a Realm query on the unfiltered collection, leaving out the user's own number from SharedPrefs,
 * and swaps the async results in through updateData. Filtering needs the secondary constructor,
 * since only it sets originalData. The listener must be assigned before any row is tapped.
 */
package com.garnotor.chat.userChat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.databinding.SuggestSelectContactListItemBinding
import com.garnotor.chat.home.model.Author
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

class GroupAuthourSuggestionAdapter(data: OrderedRealmCollection<Author>, autoUpdate: Boolean) : RealmRecyclerViewAdapter<Author, GroupAuthourSuggestionAdapter.MyAuthourViewHolder>(data, autoUpdate), Filterable {

    /**
     * lateinit, so a tap before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: MySuggestionAuthourListListener
    lateinit var mRealm: Realm
    /**
     * The unfiltered collection; each filter query starts from it rather than from whatever
     * updateData last put in place.
     */
    var originalData: OrderedRealmCollection<Author>? = null

    constructor(realm: Realm, data: OrderedRealmCollection<Author>, autoUpdate: Boolean) : this(data, autoUpdate) {
        mRealm = realm
        this.originalData = data
    }

    class MyAuthourViewHolder(val binding: SuggestSelectContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Example: name null or "" with authorPhoneNum "60123" shows "+60123"; a name of only
         * spaces is not empty, so it shows as blank after trim.
         */
        fun bind(author: Author) {
            if (author.authourName == null || author.authourName!!.length == 0) {
                binding.tvName.setText("+${author.authorPhoneNum}")
            } else {
                binding.tvName.setText(author.authourName?.trim())
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourViewHolder {
        val binding = DataBindingUtil.inflate<SuggestSelectContactListItemBinding>(
                LayoutInflater.from(parent.context), R.layout.suggest_select_contact_list_item, parent, false)

        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {
        val author: Author = data!![position]
        holder.bind(author = author)

        // The tap handler looks the item up again by the position captured when this row was
        // bound.
        holder.binding.root.setOnClickListener {
            val selectListener = listener
            System.out.println("contact selected")
            selectListener.selectContact(getItem(position)!!)
        }
    }


    /**
     * Each call makes a new filter tied to this adapter.
     */
    override fun getFilter(): Filter {
        return MyAuthourFilter(adapter = this)
    }

    interface MySuggestionAuthourListListener {
        fun selectContact(author: Author)
    }

    class MyAuthourFilter(val adapter: GroupAuthourSuggestionAdapter) : Filter() {
        /**
         * Returns empty results; the real query is built in publishResults, which Filter runs on
         * the UI thread, the thread the adapter's Realm collection belongs to.
         */
        override fun performFiltering(searchString: CharSequence?): FilterResults {
            return FilterResults()
        }

        override fun publishResults(searchString: CharSequence?, results: FilterResults?) {
            // A null constraint becomes the text "null" through Kotlin's nullable toString.
            adapter.filterResults(searchString.toString())
        }

    }

    /**
     * Example: "  +6012 " becomes "+6012". The phone match uses "6012" and only applies to
     * nameless authors; the name match uses "+6012".
     */
    fun filterResults(text: String) {
        var searchString = text
        searchString = searchString.toLowerCase()
        searchString = searchString.trim()
        // Own number is matched as countryCode followed by phoneNum with no "+" between or before
        // them.
        var query = originalData!!.where().notEqualTo("authorPhoneNum", "${SharedPrefs.countryCode}${SharedPrefs.phoneNum}")
        // An empty search keeps only the own-number exclusion, so every other author is listed.
        if ("" != searchString) {
            // A leading "+" is dropped only for the phone number match.
            var phoneSearchString = searchString
            // A lone "+" becomes "", and contains with "" matches every nameless author.
            if (phoneSearchString.startsWith("+")) {
                if (phoneSearchString.length > 1) {
                    phoneSearchString = phoneSearchString.substring(1)
                } else {
                    phoneSearchString = phoneSearchString.replace("+", "")
                }
            }
            // Match the number only for authors without a name, otherwise match the name.
            query = query.beginGroup().beginGroup().contains("authorPhoneNum", phoneSearchString, Case.INSENSITIVE).and().beginGroup().equalTo("authourName", "").or().isNull("authourName").endGroup().endGroup().or().contains("authourName", searchString, Case.INSENSITIVE).endGroup()

        }
        // findAllAsync returns at once and its results fill in later; updateData makes them the
        // shown collection.
        updateData(query.findAllAsync())
    }
}
