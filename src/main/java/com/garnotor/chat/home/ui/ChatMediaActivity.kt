/*
 * Shows one room's media in a tab layout over a view pager, whose MediaViewpagerAdapter receives
 * the room identity from the intent.
 */
package com.garnotor.chat.home.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.garnotor.chat.R
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityChatMediaBinding
import com.garnotor.chat.home.adapter.MediaViewpagerAdapter

/**
 * The media and documents of one room (extra "chatroomIdentity"), in two tabs.
 */
class ChatMediaActivity : BaseActivity() {

    lateinit var binding: ActivityChatMediaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_media)
        // A missing extra becomes an empty identity, not null.
        val chatroomIdentity = intent.getStringExtra("chatroomIdentity") ?: ""
        binding.viewPager.adapter = MediaViewpagerAdapter(this, supportFragmentManager, chatroomIdentity)
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.ivBack.setOnClickListener { onBackPressed() }
    }
}
