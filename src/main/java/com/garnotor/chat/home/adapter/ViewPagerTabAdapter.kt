/*
 * Serves a fixed list of fragments as pager pages, taking each page's title from the same index in
 * title, so title needs at least as many entries.
 */
package com.garnotor.chat.home.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerTabAdapter(val title:List<String>,fragments: List<Fragment>, fm: FragmentManager?) : FragmentPagerAdapter(fm!!){
    val fragments = fragments
    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return fragments.size
    }


    override fun getPageTitle(position: Int): CharSequence? {
        return title.get(position)
    }

}
