/*
 * Shows a Realm-backed, selectable list of Author contacts to add to a group. Selection lives in
 * selecteAuthour, keyed by phone number. Tapping a row toggles its entry and reports the change
 * through listener.addContact or removeContact, while unselectItem clears an entry from outside.
 * Searching goes through MyAuthourFilter, whose publishResults calls filterResults; that runs a
 * fresh async Realm query and swaps it in with updateData. The secondary constructor must be used
 * so that mRealm and mContext are set, and listener must be assigned before any row is tapped.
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
import com.garnotor.chat.MyFirebaseCrashlytics
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.databinding.CreateGroupSelectContactListItemBinding
import com.garnotor.chat.home.model.Author
import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter
import io.realm.Sort

class AddContactGroupListAdapter(data: OrderedRealmCollection<Author>?, autoUpdate: Boolean) : RealmRecyclerViewAdapter<Author, AddContactGroupListAdapter.MyAuthourViewHolder>(data, autoUpdate),Filterable {

    lateinit var mRealm : Realm
    lateinit var listener : MyAuthourListListener
    lateinit var mContext : Context
    /**
     * Keyed by authorPhoneNum and kept across updateData, so selections survive a new search.
     */
    var selecteAuthour = HashMap<String,Author>()
    /**
     * Authors whose numbers are excluded from every filtered query.
     */
    var alrdyuser :ArrayList<Author> = ArrayList()

    /**
     * Only this constructor fills mRealm and mContext; with the primary constructor alone,
     * filterResults or binding a row throws UninitializedPropertyAccessException.
     */
    constructor(context : Context,realm : Realm,data: OrderedRealmCollection<Author>?,autoUpdate : Boolean,alrdyuser : ArrayList<Author>) : this(data, autoUpdate) {
        mRealm = realm
        mContext = context
        this.alrdyuser = alrdyuser
    }

    interface MyAuthourListListener
    {
        fun addContact(author: Author)
        fun removeContact(author: Author)
    }

    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    /**
     * Matches by phone number, so any Author with the same number clears the entry; the full
     * redraw updates the tick icon, and an author who is not selected changes nothing.
     */
    fun unselectItem(selectedAuthor: Author) {
        if(selecteAuthour.containsKey(selectedAuthor.authorPhoneNum))
        {
            selecteAuthour.remove(selectedAuthor.authorPhoneNum)
            notifyDataSetChanged()
        }
    }

    inner class MyAuthourViewHolder(val binding : CreateGroupSelectContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(author: Author) {

            // A missing or empty name falls back to "+" plus the stored phone number.
            if(author.authourName.isNullOrEmpty())
            {
                binding.tvName.text = "+"+author.authorPhoneNum

            }
            else
            {
                binding.tvName.text = author.authourName!!.trim()
            }
        }
    }

    class MyAuthourFilter(val adapter : AddContactGroupListAdapter) : Filter()
    {
        /**
         * Returns empty results; the real work is done in publishResults, which Filter calls on
         * the UI thread, where filterResults queries mRealm.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }
    }

    fun filterResults(text: String) {
        // After trimming, an empty query skips the name condition, so every remaining author is
        // listed.
        var q = text.toLowerCase().trim()
        // The current user's number is built as countryCode + phoneNum; that user and suspended
        // authors are left out.
        var listDataRealm = mRealm.where(Author::class.java)
                .notEqualTo("authorPhoneNum",SharedPrefs.countryCode + SharedPrefs.phoneNum).notEqualTo("isSuspended",true)

        // Each notEqualTo is joined to the query with AND, so every author in alrdyuser is
        // excluded.
        for(i in alrdyuser)
        {
            listDataRealm.notEqualTo("authorPhoneNum",i.authorPhoneNum)
        }

        if (q != "") {
            listDataRealm.contains("authourName", q, Case.INSENSITIVE)
        }

        // Sorted by name A to Z; findAllAsync returns results that load later, and updateData
        // points the adapter at them.
        var listData = listDataRealm.sort("authourName", Sort.ASCENDING).findAllAsync()
        updateData(listData)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyAuthourViewHolder {
        val binding: CreateGroupSelectContactListItemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.create_group_select_contact_list_item,
                parent,
                false
        )
        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyAuthourViewHolder, position: Int) {
        var data = data
        val author = data!![position]

        holder.bind(author)

        // Both branches set the icon, because recycled holders still show the previous row's
        // state.
        if(selecteAuthour.containsKey(author.authorPhoneNum))
        {
            holder.binding.ivSelected.setImageResource(R.drawable.ic_circle_selected)
        }
        else
            holder.binding.ivSelected.setImageResource(R.drawable.ic_circle_unselected)


        // The listener captures this row's author, toggles its selection, tells the listener, and
        // then redraws only this holder's icon instead of notifying the adapter.
        holder.binding.root.setOnClickListener {
            listener

            println("contact selected")
            if(selecteAuthour.containsKey(author.authorPhoneNum)){
                selecteAuthour.remove(author.authorPhoneNum)
                listener.removeContact(author)
            }else {
                // Adding requires a non-null phone number as the key.
                selecteAuthour.put(author.authorPhoneNum!!,author)
                listener.addContact(author)
            }

            if(selecteAuthour.containsKey(author.authorPhoneNum))
            {
                holder.binding.ivSelected.setImageResource(R.drawable.ic_circle_selected)
            }
            else
                holder.binding.ivSelected.setImageResource(R.drawable.ic_circle_unselected)

        }



        // With no URI the default avatar is shown, and Glide's error() falls back to it if loading
        // fails. An exception thrown while starting the load also falls back to it and is reported
        // with the URI.
        if(author.authorAvatarUri.isNullOrEmpty())
        {
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        }
        else
        {
            try {
                Glide.with(mContext).load(author.authorAvatarUri).error(R.drawable.avatar).into(holder.binding.ivAvatar)
            }catch (e : Exception)
            {
                holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
                var firebaseCrashlytics = MyFirebaseCrashlytics()
                firebaseCrashlytics.apiNetworkError(author.authorAvatarUri!!,e)
            }

        }

        // Visibility is set in both branches, so a recycled row never keeps a flag from another
        // author.
        if(author.countryLogo.isNullOrEmpty())
        {
            holder.binding.ivCountry.visibility = View.GONE
        }
        else
        {
            holder.binding.ivCountry.visibility = View.VISIBLE
            Glide.with(holder.binding.root.context).load(author.countryLogo).into(holder.binding.ivCountry)
        }

    }
}
