/*
 * Lists contacts (Author records) from Realm for choosing members of a new group, holding the
 * choice in selecteAuthour keyed by authorPhoneNum. A tap toggles that entry, reports it through
 * addContact or removeContact, and repaints only that row's circle icon. unselectItem drops a
 * contact and redraws without calling the listener. Search goes through getFilter, whose
 * publishResults runs filterResults to build a sorted Realm query and hand its async results to
 * updateData. mRealm and mContext come only from the secondary constructor, and listener must be
 * set before a tap.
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

class SelectContactCreateGroupListAdapter(data: OrderedRealmCollection<Author>?, autoUpdate: Boolean)
    : RealmRecyclerViewAdapter<Author, SelectContactCreateGroupListAdapter.MyAuthourViewHolder>(data, autoUpdate), Filterable {

    lateinit var mRealm:Realm
    lateinit var mContext: Context
    lateinit var listener: MyAuthourListListener
    /**
     * Kept across filtering, so a selected contact that reappears after a search is shown ticked
     * again.
     */
    var selecteAuthour:HashMap<String,Author> = HashMap()

    constructor(context: Context, realm: Realm, data: OrderedRealmCollection<Author>?, autoUpdate: Boolean) : this(data, autoUpdate) {
        this.mRealm = realm
        this.mContext = context
    }

    override fun getFilter(): Filter {

        return MyAuthourFilter(this)

    }

    /**
     * Does nothing when the number is not selected; otherwise every row is rebound so the icon
     * returns to unselected.
     */
    fun unselectItem(selectedAuthor:Author){
        if (selecteAuthour.containsKey(selectedAuthor.authorPhoneNum)){
            selecteAuthour.remove(selectedAuthor.authorPhoneNum)
            notifyDataSetChanged()
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectContactCreateGroupListAdapter.MyAuthourViewHolder {
        val binding: CreateGroupSelectContactListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent!!.context),
                R.layout.create_group_select_contact_list_item, parent, false)
        return MyAuthourViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SelectContactCreateGroupListAdapter.MyAuthourViewHolder, position: Int) {
        val authour:Author = data?.get(position)!!
        holder.bind(authour)

        // Set on each bind because holders are reused for other contacts.
        holder.binding.ivSelected.setImageResource(
                if (selecteAuthour.containsKey(authour.authorPhoneNum))
                    R.drawable.ic_circle_selected
                else R.drawable.ic_circle_unselected
        )

        // Only this holder's icon is repainted; adding needs a non-null authorPhoneNum, while the
        // lookup accepts null.
        holder.binding.root.setOnClickListener {
            // throws if no listener has been set
            listener
            println("contact selected")
            if (selecteAuthour.containsKey(authour.authorPhoneNum)){
                selecteAuthour.remove(authour.authorPhoneNum)
                listener.removeContact(authour)
            }else{
                selecteAuthour.put(authour.authorPhoneNum!!,authour)
                listener.addContact(authour)
            }

            holder.binding.ivSelected.setImageResource(
                    if (selecteAuthour.containsKey(authour.authorPhoneNum))
                        R.drawable.ic_circle_selected
                    else R.drawable.ic_circle_unselected
            )
        }
         // A null or empty URI shows the default drawable; otherwise Glide loads the URI and falls
         // back to the default on error.
         if (authour.authorAvatarUri.isNullOrEmpty())
            holder.binding.ivAvatar.setImageResource(R.drawable.avatar)
        else
            Glide.with(mContext)
                    .load(authour.authorAvatarUri)
                    .error(R.drawable.avatar)
                    .into(holder.binding.ivAvatar)

        // newUserPeriod is compared with the current time in seconds: with newUserPeriod 1000, the
        // tag shows at 999 and hides from 1000 on. INVISIBLE keeps the tag's space in the layout.
        if (authour.newUserPeriod != null){
            val currentDate = System.currentTimeMillis() / 1000
            if (currentDate < authour.newUserPeriod!!){
                holder.binding.tvNew.visibility = View.VISIBLE
            }else{
                holder.binding.tvNew.visibility = View.INVISIBLE
            }
        }else{
            holder.binding.tvNew.visibility = View.INVISIBLE
        }
    }


    /**
     * Inner so that bind can pass the adapter's mContext to Glide.
     */
    inner class MyAuthourViewHolder(val binding: CreateGroupSelectContactListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(author: Author) {

            // With no name, the phone number is shown with a leading plus, so authorPhoneNum 123
            // shows as +123.
            if (author.authourName.isNullOrEmpty())
                binding.tvName.text = "+"+author.authorPhoneNum
            else
                binding.tvName.text = author.authourName?.trim()
            // Visibility is reset in both branches because the holder may have shown a flag for
            // another contact.
            if (author.countryLogo.isNullOrEmpty())
                binding.ivCountry.visibility = View.GONE
            else{
                binding.ivCountry.visibility = View.VISIBLE
                Glide.with(mContext)
                        .load(author.countryLogo)
                        .into(binding.ivCountry)
            }
        }

    }


    fun filterResults(text: String) {
        var text = text
        text = text.toLowerCase()
        text = text.trim()
        // Leaves out the user's own number and suspended contacts. RealmQuery calls change the
        // query in place, so contains and sort below need no reassignment; names come out in
        // ascending order.
        val query = mRealm.where(Author::class.java)
                .notEqualTo("authorPhoneNum", SharedPrefs.countryCode + SharedPrefs.phoneNum)
                .notEqualTo("isSuspended", true)
         if ("" != text) {
             query.contains("authourName", text, Case.INSENSITIVE)
        }
        query.sort("authourName", Sort.ASCENDING)

        updateData(query.findAllAsync())

    }


    class MyAuthourFilter(val adapter: SelectContactCreateGroupListAdapter):Filter(){
        /**
         * No work is done here; publishResults runs the Realm query on the main thread.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults? {
            val result = FilterResults()
            return result

        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }

    }

    interface MyAuthourListListener{
        fun addContact(author: Author)
        fun removeContact(author: Author)
    }


}
