/*
 * Lists the countries stored in Realm, sorted by name and narrowed by the search box, and returns
 * the tapped one. The Realm instance opened in onCreate backs both the async query and the
 * adapter, and is closed in onDestroy. When no country is stored the view model is asked to fetch
 * them, while the adapter is already built on the live query result.
 */
package com.garnotor.chat.home.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityCountrySelectionBinding
import com.garnotor.chat.home.adapter.CountryListAdapter
import com.garnotor.chat.home.model.response.CountryModel
import com.garnotor.chat.home.vm.CountrySelectionActivityViewmodel
import com.garnotor.chat.Utils.Constants
import io.realm.Realm
import io.realm.Sort

/**
 * Country picker. In: extra "selected_country" (the current phone code, highlighted). Out, with
 * RESULT_OK: "selected_country" (the picked phone code) and "selected_country_name".
 */
class CountrySelectionActivity : BaseActivity() {

    lateinit var binding: ActivityCountrySelectionBinding
    lateinit var viewmodel: CountrySelectionActivityViewmodel
    lateinit var adapter: CountryListAdapter
    private lateinit var realm: Realm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_country_selection)
        viewmodel = ViewModelProviders.of(this)[CountrySelectionActivityViewmodel::class.java]

        // Owned by this activity: the query results and adapter use it until onDestroy closes it.
        realm = Realm.getDefaultInstance()
        // The list is downloaded when no country is stored yet; the adapter follows Realm.
        if (realm.where(CountryModel::class.java).findFirst() == null) {
            viewmodel.getCountry()
        }
        // findAllAsync returns at once and fills in later; the highlighted code falls back to the
        // default when the caller sent none.
        adapter = CountryListAdapter(
            this, realm,
            realm.where(CountryModel::class.java).sort("name", Sort.ASCENDING).findAllAsync(),
            true, intent.getIntExtra("selected_country", Constants.DEFAULT_COUNTRY_CODE)
        )
        adapter.listener = object : CountryListAdapter.MyCountryListListener {
            override fun selectCountry(author: CountryModel) {
                val result = Intent()
                result.putExtra("selected_country", author.phonecode)
                result.putExtra("selected_country_name", author.name)
                // setResult comes before finish so the caller receives the code and name; the
                // transition is overridden after finish, which is what replaces the closing
                // animation.
                setResult(Activity.RESULT_OK, result)
                finish()
                overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
            }
        }
        binding.rvCountry.layoutManager = LinearLayoutManager(this)
        binding.rvCountry.adapter = adapter

        // Submit and every keystroke run the same filter; a null query is filtered as an empty
        // string.
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                adapter.filter.filter(query ?: "")
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                adapter.filter.filter(newText ?: "")
                return true
            }
        })
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The check keeps onDestroy from throwing when onCreate ended before the Realm was
        // assigned.
        if (::realm.isInitialized) realm.close()
    }
}
