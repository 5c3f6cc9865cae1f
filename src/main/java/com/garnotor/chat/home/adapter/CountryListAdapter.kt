/*
 * Lists countries from Realm and highlights those whose phonecode equals selectedCountryCode. A
 * search goes through getFilter, whose publishResults calls filterResults; that runs an async
 * Realm query on name and swaps the results in with updateData. Use the secondary constructor,
 * because bind reads mcontext and filterResults reads mRealm, and both are lateinit. Row taps go
 * to listener, which must be set first.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.garnotor.chat.R
import com.garnotor.chat.databinding.ItemCountryBinding
import com.garnotor.chat.home.model.response.CountryModel
import com.garnotor.chat.Utils.Constants

import io.realm.Case
import io.realm.OrderedRealmCollection
import io.realm.Realm
import io.realm.RealmRecyclerViewAdapter

import org.apache.commons.lang3.StringUtils

class CountryListAdapter(
    data: OrderedRealmCollection<CountryModel>, autoUpdate: Boolean
) : RealmRecyclerViewAdapter<CountryModel, CountryListAdapter.MyCountryViewHolder>(data, autoUpdate), Filterable {

    /**
     * Rows are matched on phonecode, not id, so every country that shares the dialling code is
     * highlighted.
     */
    var selectedCountryCode: Int = Constants.DEFAULT_COUNTRY_CODE
    lateinit var listener: MyCountryListListener
    lateinit var mRealm: Realm
    lateinit var mcontext: Context

    constructor(
        context: Context,
        realm: Realm,
        data: OrderedRealmCollection<CountryModel>,
        autoUpdate: Boolean, selectedCountryCode: Int
    ) : this(data, autoUpdate) {
        mRealm = realm
        mcontext = context
        this.selectedCountryCode = selectedCountryCode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCountryViewHolder {
        val binding: ItemCountryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_country,
            parent,
            false
        )
        return MyCountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyCountryViewHolder, position: Int) {
        val contactModel = data?.get(position)!!
        holder.bind(contactModel, selectedCountryCode)
        holder.binding.getRoot().setOnClickListener {
            if (listener != null) {
                System.out.println("contact selected")
                // Gives the listener the item at the position this row was bound with.
                listener.selectCountry(getItem(position)!!)
            }
        }
    }

    override fun getFilter(): Filter {
        return MyAuthourFilter(this)
    }

    /**
     * The query text is lowercased and trimmed, so "  Ind " becomes "ind" and matches any name
     * containing it, in any case. Blank text adds no condition and brings back every country.
     * findAllAsync returns results that fill in later, and updateData shows them as they load.
     */
    fun filterResults(text: String) {
        var text = text
        text = text.toLowerCase()
        text = text.trim()
        val query = mRealm.where(CountryModel::class.java)
        if (text != "") {
            query.contains("name", text, Case.INSENSITIVE)
        }
        updateData(query.findAllAsync())
    }

    interface MyCountryListListener {
        fun selectCountry(author: CountryModel)
    }

    /**
     * Declared inner so bind can read the adapter's mcontext.
     */
    inner class MyCountryViewHolder(val binding: ItemCountryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(country: CountryModel, selectedCountryCode: Int) {
            // Shows the dialling code with a plus sign, so 44 becomes "+44".
            binding.tvCountryCode.text = "+" + country.phonecode.toString()
            // Lowercases the name and then capitalizes only the first letter, so "UNITED STATES"
            // shows as "United states".
            binding.tvCountryName.text =
                StringUtils.capitalize(country.name?.toLowerCase()?.trim())
            if (selectedCountryCode == country.phonecode) {
                binding.tvCountryName.setTextColor(ContextCompat.getColor(mcontext, R.color.text_yellow))
                binding.tvCountryCode.setTextColor(ContextCompat.getColor(mcontext, R.color.text_yellow))
                binding.ivSelected.visibility = View.VISIBLE
            } else {
                binding.tvCountryName.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
                binding.tvCountryCode.setTextColor(ContextCompat.getColor(mcontext, R.color.white))
                // INVISIBLE keeps the tick's space, so selected and unselected rows line up the
                // same.
                binding.ivSelected.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * performFiltering returns empty results, and all the matching is done by the Realm query
     * started in publishResults.
     */
    class MyAuthourFilter(val adapter: CountryListAdapter) : Filter() {

        protected override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults()
        }

        protected override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            adapter.filterResults(constraint.toString())
        }
    }
}
