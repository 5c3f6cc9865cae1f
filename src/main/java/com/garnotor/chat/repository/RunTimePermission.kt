/*
 * Base activity that asks for a set of runtime permissions and reports through one callback
 * whether all of them are granted. Below API 23, or when every permission is already held, the
 * callback runs at once with true. Otherwise the callback is stored and the system request is
 * made. onRequestPermissionsResult then reports true only if every result is granted. Only one
 * callback is kept, so a second request made before the first is answered replaces it.
 */
package com.garnotor.chat.repository

import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

open class RunTimePermission : AppCompatActivity() {


    fun requestPermission(permissions: Array<String>, callback: (Boolean) -> Unit) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var allPermissionAccepted = true

            for (perm in permissions) {
                if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                    allPermissionAccepted = false
                    break
                }
            }

            if (!allPermissionAccepted) {
                this.callback = callback
                // Integer.MAX_VALUE is the request code that onRequestPermissionsResult matches to
                // recognise this request.
                requestPermissions(permissions, Integer.MAX_VALUE)
            } else {
                callback(true)
            }
        } else {
            callback(true)
        }
    }

    private var callback: ((Boolean) -> Unit)? = null
    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Int.MAX_VALUE) {
            var allPermitted = true
            // An empty grantResults array leaves allPermitted true, so the stored callback
            // receives true.
            for (res in grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    allPermitted = false
                    break
                }
            }

            if (allPermitted) {
                callback?.invoke(true)
            } else {
                onDenied()
            }
        }
    }

    private fun onDenied() {
        callback?.invoke(false)
    }
}
