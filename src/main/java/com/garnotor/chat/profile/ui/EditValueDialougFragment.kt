/*
 * A dialog for editing a single text value. newInstance stores the title, the starting value, the
 * length limit and the mandatory and single-line flags in the arguments bundle, and sets the
 * listener. onCreateView reads those values back to configure the field. Save passes the text to
 * the listener and dismisses the dialog, while Cancel only dismisses it.
 */
package com.garnotor.chat.profile.ui

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.garnotor.chat.R
import com.garnotor.chat.databinding.FragmentEditValueDialougBinding

/**
 * These bundle keys are shared by newInstance, which writes them, and onCreateView, which reads
 * them.
 */
private const val ARG_TITLE = "EditTitle"
private const val ARG_DEFAULT_VALUE = "EditValue"
private const val ARG_MAX_LENGTH = "max_length"
private const val ARG_MANDATORY = "mandatory"
private const val ARG_SINGLE_LINE = "single_line"

class EditValueDialougFragment : DialogFragment() {

    lateinit var binding: FragmentEditValueDialougBinding
    /**
     * Set only by newInstance and not kept in the bundle, so a fragment the system recreates has
     * this field uninitialized.
     */
    lateinit var mListener: EditValueListener
    var maxLength: Int = 0
    var mandatory: Boolean = false
    var singleLine: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_value_dialoug, container, false)

        // Arguments must be present. A fragment created without newInstance throws here.
        maxLength = arguments?.getInt(ARG_MAX_LENGTH)!!
        mandatory = arguments?.getBoolean(ARG_MANDATORY)!!
        singleLine = arguments?.getBoolean(ARG_SINGLE_LINE)!!
        /*to set maximum number of characters */
        val fArray = arrayOfNulls<InputFilter>(1)
        // The filter is installed before the starting text is set. TextView applies filters in
        // setText, so a default value longer than maxLength is cut as well.
        fArray[0] = InputFilter.LengthFilter(maxLength)
        binding
            .etEnteredData.filters = fArray

        /* set previous set value if this dialog used for edit */
        binding.etEnteredData.setText(arguments?.getString(ARG_DEFAULT_VALUE))

        if (singleLine) {
            // One line with plain TYPE_CLASS_TEXT has no multiline flag, so the keyboard offers no
            // line break.
            binding.etEnteredData.maxLines = 1
            binding.etEnteredData.inputType = InputType.TYPE_CLASS_TEXT
        }

        binding.tvTitle.text = arguments?.getString(ARG_TITLE)
        binding.tvSave.setOnClickListener {
            if (this::mListener.isInitialized) {
                if (mandatory) {
                    // Empty text keeps the dialog open and shows an error. Whitespace-only text
                    // counts as non-empty and is saved.
                    if (binding.etEnteredData.text.toString().isEmpty()) {
                        binding.etEnteredData.error = getString(R.string.enter_valid_data)
                    } else {
                        mListener.saveValue(binding.etEnteredData.text.toString())
                        dismiss()
                    }
                } else {
                    mListener.saveValue(binding.etEnteredData.text.toString())
                    dismiss()
                }
            } else {
                dismiss()
            }
        }
        // cancel button
        binding.tvCancel.setOnClickListener {
            /* don't call back listener and just close the dialog */
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog can be null when the fragment is not shown as a dialog, and then the layout
        // is left unchanged.
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            checkNotNull(window)
            // The width is set here because the dialog window exists only after the dialog has
            // been created. It makes the dialog span the screen width while the height wraps its
            // content.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        /**
         * mandatory and singleLine default to false, so callers that omit them get an optional,
         * multi-line field.
         */
        fun newInstance(title: String?, enterValue: String?, listener: EditValueListener, maxLength: Int, mandatory: Boolean = false, singleLine: Boolean = false) = EditValueDialougFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DEFAULT_VALUE, enterValue)
                putInt(ARG_MAX_LENGTH, maxLength)
                putBoolean(ARG_MANDATORY, mandatory)
                putBoolean(ARG_SINGLE_LINE, singleLine)
            }
            mListener = listener
        }
    }

    /**
     * This callback receives the entered text only when Save is accepted.
     */
    interface EditValueListener {
        fun saveValue(newValue: String)
    }
}
