/*
 * Shows the intro screen, where a terms checkbox must be ticked before the login button turns on,
 * part of the terms text becomes a tappable link to a web page, and a label opens the language
 * picker. onCreate sets the binding first, because makeLinks reads and rewrites the terms TextView
 * through it. goToLogin starts the login screen with a shared logo animation, then finishes this
 * activity.
 */
package com.garnotor.chat.home.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityOptionsCompat
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.aiviews.LocaleHelper
import com.garnotor.chat.databinding.ActivityIntroBinding
import com.garnotor.chat.profile.ui.LoginActivity

class IntroActivity : BaseActivity() {
    /**
     * Set in onCreate; makeLinks and goToLogin both read it, so neither may run before onCreate
     * assigns it.
     */
    lateinit var binding: ActivityIntroBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_intro)
        // Links the localized terms phrase; a tap opens the web page in a viewing activity with a
        // fade-in.
        makeLinks(Pair(getString(R.string.terms_and_condition),View.OnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.chatapp.example/privacy-policy")))
            overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
        }))
        // Login starts disabled, then follows the checkbox, so it can only be pressed while the
        // terms are accepted.
        binding.btnLogin.isEnabled=false
        binding.cbAcceptTerms.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnLogin.isEnabled=isChecked
        }
        binding.tvLanguage.setOnClickListener {
            startActivity(Intent(this,SelectLanguageActivity::class.java))
            overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
        }

        // Shows the current language name in its own script; for any other code the label keeps
        // the text from the layout.
        when(LocaleHelper.getLanguage(this@IntroActivity)){
            "en"->binding.tvLanguage.text="English"
            "ms"-> binding.tvLanguage.text="Bahasa Melayu"
            "zh"->binding.tvLanguage.text="中文"
        }
    }

    /**
     * For each phrase and listener pair, finds the phrase in the current terms text and wraps it
     * in a clickable span that calls that listener.
     */
    fun makeLinks(vararg links: Pair<String,View.OnClickListener>){
    val spannableString = SpannableString(binding.tvTermsAndConditions.text)
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Moving the selection to index 0 clears the link highlight before the listener
                // runs; the cast expects the tapped view to be an AppCompatTextView.
                val text = (view as AppCompatTextView).text
                Selection.setSelection((text as Spannable), 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        val startIndexOfLink:Int=binding.tvTermsAndConditions.text.toString().indexOf(link.first)
        spannableString.setSpan(
                clickableSpan,startIndexOfLink, startIndexOfLink+link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Without LinkMovementMethod, taps never reach the ClickableSpan.
    binding.tvTermsAndConditions.movementMethod = LinkMovementMethod.getInstance()
    binding.tvTermsAndConditions.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun goToLogin(view: View){
    val intent=Intent(this,LoginActivity::class.java)
    // The login screen's logo must use the transition name "logo" for the shared animation to
    // connect.
    val options=ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.ivLogo,"logo")
    startActivity(intent,options.toBundle())
    overridePendingTransition(R.anim.fade_in,R.anim.no_anim)
    // Finishing takes the intro off the back stack, so Back from login does not return here.
    finish()
}

}
