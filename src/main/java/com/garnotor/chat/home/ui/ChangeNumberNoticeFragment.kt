/*
 * Explains the number change and, on Next, asks the hosting ChangeNumberActivity to add the
 * numbers step.
 */
package com.garnotor.chat.home.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.garnotor.chat.R
import com.garnotor.chat.databinding.FragmentChangeNumberNoticeBinding

/**
 * First step of changing the phone number: what the change does; Next goes to the numbers step.
 */
class ChangeNumberNoticeFragment : Fragment() {

    lateinit var binding: FragmentChangeNumberNoticeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_number_notice, container, false)
        // The cast requires this fragment to sit in a ChangeNumberActivity; in any other activity
        // the click throws ClassCastException.
        binding.next.setOnClickListener {
            (activity as ChangeNumberActivity).addFragment(ChangeNumberGetNumFragment())
        }
        return binding.root
    }
}
