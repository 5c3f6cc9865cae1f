/*
 * Bottom sheet offering camera, gallery, document and contact attachments. Each choice calls the
 * matching AttachmentBottomSheetListener method and then dismisses the sheet. The sheet must be
 * built through newInstance, so that the listener and the user level are set before onCreateView
 * reads them.
 */
package com.garnotor.chat.userChat.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.garnotor.chat.R
import com.garnotor.chat.databinding.AttchmentMenuBinding

class AttachmentBottomSheet : BottomSheetDialogFragment() {

    /**
     * Set only by newInstance. A sheet the framework recreates through its no-argument constructor
     * has no listener, which is why every click checks isInitialized before calling it.
     */
    lateinit var listener: AttachmentBottomSheetListener
    lateinit var binding: AttchmentMenuBinding
    /**
     * The caller's user level. It is -1 by default, and only the value 1 makes the Contact option
     * visible.
     */
    var userlevel: Int = -1

    companion object {
        val TAG = "ActionBottomDialog"
        fun newInstance(listener: AttachmentBottomSheetListener, userlevel: Int=-1): BottomSheetDialogFragment {
            val fragment = AttachmentBottomSheet()
            fragment.listener = listener
            fragment.userlevel = userlevel
            return fragment
        }
    }

    interface AttachmentBottomSheetListener {
        fun onCameraSelected()
        fun onGallerySelected()
        fun onDocumentSelected()
        fun onContactSelected()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.attchment_menu, container, false)
        // dismiss runs after the callback whether or not a listener is set, so a tap always closes
        // the sheet.
        binding.menuCamera.setOnClickListener { if (::listener.isInitialized) listener.onCameraSelected();dismiss() }
        binding.menuGallery.setOnClickListener { if (::listener.isInitialized) listener.onGallerySelected();dismiss() }
        binding.menuDoc.setOnClickListener { if (::listener.isInitialized) listener.onDocumentSelected();dismiss() }
        binding.menuContact.setOnClickListener { if (::listener.isInitialized) listener.onContactSelected();dismiss() }
        binding.menuContact.visibility = if(userlevel==1) View.VISIBLE else View.GONE
        binding.bntCancel.setOnClickListener { dismiss() }
        return binding.root
    }
}
