/*
 * Supplies two tabs for a chatroom's shared content, with images at position 0 and documents at
 * position 1. getPageTitle uses matching string resources. Both pages are created through
 * newInstance with chatroomIdentity.
 */
package com.garnotor.chat.home.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.garnotor.chat.R
import com.garnotor.chat.home.ui.MediaDocumentFragment
import com.garnotor.chat.home.ui.MediaImageFragment

class MediaViewpagerAdapter(
    val context: Context,
    val fm: FragmentManager,
    val chatroomIdentity: String
) : FragmentPagerAdapter(fm) {


    /**
     * getCount is 2, so only positions 0 and 1 reach here; both pages receive the chatroom
     * identity.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            1 ->  MediaDocumentFragment.newInstance(chatroomIdentity)
            0 -> MediaImageFragment.newInstance(chatroomIdentity)
            else -> {
                // This fallback builds the fragment without any chatroom identity.
                MediaImageFragment()
            }
        }
    }
    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            1 -> context.getString(R.string.document)
            0 -> context.getString(R.string.media)
            else -> {
                context.getString(R.string.media)
            }
        }
    }
    /**
     * Must stay in step with the positions handled in getItem and getPageTitle.
     */
    override fun getCount(): Int {
        return 2
    }
}
