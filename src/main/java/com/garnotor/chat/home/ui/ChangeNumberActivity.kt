/*
 * Hosts the phone-number change flow in one container. It starts with ChangeNumberNoticeFragment,
 * and addFragment pushes each later step onto the back stack.
 */
package com.garnotor.chat.home.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityChangeNumberBinding

class ChangeNumberActivity : BaseActivity() {
    lateinit var binding: ActivityChangeNumberBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_change_number)

        // Not added to the back stack, so the notice screen stays the root.
        supportFragmentManager.beginTransaction()
            .replace(R.id.changenumber_container, ChangeNumberNoticeFragment()).commit()
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.changenumber_container, fragment)
            .addToBackStack(fragment::class.java.name).commit()
    }

    override fun onBackPressed() {

        // The toolbar back icon uses this too. From the notice screen, back leaves the activity;
        // from any other screen, it pops one step.
        if (supportFragmentManager.findFragmentById(R.id.changenumber_container) is ChangeNumberNoticeFragment) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }

    }
}
