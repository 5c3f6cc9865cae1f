/*
 * Shows a fixed list of three languages, preselects the one stored by LocaleHelper and applies the
 * one the user picks. The adapter tracks the current choice in lastSelection, and the done button
 * turns that index back into a Locale through the same list. Applying a language saves it, then
 * restarts the UI in a new, cleared task: SplashActivity when logged in, IntroActivity otherwise.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.aiviews.ListPaddingDecoration
import com.garnotor.chat.aiviews.LocaleHelper
import com.garnotor.chat.databinding.FragmentSelectLanguageDialougBinding
import com.garnotor.chat.home.adapter.LanguageAdapter
import com.garnotor.chat.home.model.Language
import java.util.Locale

class SelectLanguageActivity : BaseActivity() {

    lateinit var binding: FragmentSelectLanguageDialougBinding
    lateinit var adapter: LanguageAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.fragment_select_language_dialoug
        )

        // The order of this list fixes the indices that the when below returns and that
        // adapter.lastSelection is read against.
        val languages = mutableListOf<Language>()
        languages.add(Language(Locale.ENGLISH, "English"))
        languages.add(Language(Locale.CHINA, "中文"))
        languages.add(Locale("ms").let {
            Language(
                it,
                "Bahasa Melayu"
            )
        })

        // Maps the stored language code to a row index; for example, "zh" gives 1, the Chinese
        // row, and any unknown code falls back to 0, English.
        val lastSelction = when (LocaleHelper.getLanguage(this)) {
            "en" -> {
                0
            }
            "zh" -> {
                1
            }
            "ms" -> {
                2

            }
            else -> {
                0
            }
        }


        adapter = LanguageAdapter(lastSelction)
        adapter.list = ArrayList(languages)
        binding.rvLanguage.adapter = adapter
        binding.rvLanguage.addItemDecoration(ListPaddingDecoration(this, 0, 0))

        binding.tvDone.setOnClickListener {
            // Only the language part of the Locale is saved; Locale.CHINA gives "zh", which the
            // when above maps back to row 1 on the next visit.
            val local = languages.get(adapter.lastSelection).local
            setNewLocale(local.language,false)
        }

        binding.ivBack.setOnClickListener {
            onBackPressed()
        }


    }

    /**
     * Both branches save the language the same way and differ only in the screen they open;
     * NEW_TASK with CLEAR_TASK removes the existing activities, so the UI is rebuilt under the new
     * locale.
     */
    private fun setNewLocale(language: String, restartProcess: Boolean) {
        if (SharedPrefs.isLogin) {
            LocaleHelper.setLocale(this, language)
            val intent = Intent(this, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        } else {
            LocaleHelper.setLocale(this, language)
            val intent = Intent(this, IntroActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.no_anim)
        }
    }

}
