/*
 * Two-button click callback used by the confirm and option dialogs in AlertUtils.
 */
package com.garnotor.chat.Utils

interface AlertListener {

    fun onOkClicked()
    fun onCancelClicked()
}
