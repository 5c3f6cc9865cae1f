/*
 * Shows a camera QR scanner that reads a web-session code and asks the server to authorize that
 * web login for this device. The scanner is set up in onCreate, started in onResume and on a tap
 * of the scanner view, and released in onPause. A decoded code is parsed from JSON into
 * ChatWebQrData. Its qrCode is saved to SharedPrefs, where GarnotorWebService later reads it to
 * tag signalling messages. An authorize_web message is then sent through MyApp.send.
 */
package com.garnotor.chat.webzuttelo

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.garnotor.chat.Call.webrtc.response.ChatWebQrData
import com.garnotor.chat.MyApp
import com.garnotor.chat.NetworkUtils
import com.garnotor.chat.R
import com.garnotor.chat.SharedPrefs
import com.garnotor.chat.aiviews.BaseActivity
import com.garnotor.chat.databinding.ActivityZuttelloWebBinding

class ZuttelloWebActivity : BaseActivity() {

    lateinit var binding: ActivityZuttelloWebBinding
    lateinit var codeScanner: CodeScanner

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zuttello_web)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_zuttello_web)

        codeScanner = CodeScanner(this, binding.scannerView)
        codeScanner.camera = CodeScanner.CAMERA_BACK
        codeScanner.formats = CodeScanner.ALL_FORMATS

        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        // In SINGLE mode decoding stops after one result. A new scan starts only when startPreview
        // runs again, from a tap or from onResume.
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        checkPreviousConnection()
        codeScanner.decodeCallback = DecodeCallback {
            // Decoding is handled on the main thread, so the Toast and the send run on the UI
            // thread.
            runOnUiThread {
                Log.i("codeScanner", "qrCode $it.text")
                // Malformed or empty QR text makes parsing or the socketId read throw. The user
                // is told, nothing is sent for that scan, and a tap on the view scans again.
                try {
                    val node = Gson().fromJson(it.text, ChatWebQrData::class.java)
                    // The QR value is stored before anything is sent, so later signalling can
                    // reuse it even though this activity does not wait for a reply.
                    SharedPrefs.lastScannedQr = node.qrCode

                    val objectSend = JsonObject()
                    objectSend.addProperty("ev", "authorize_web")
                    // Country code, phone number, token and socketId are sent only when present.
                    // The key is left out entirely when the value is null. deviceid is always
                    // included.
                    if(SharedPrefs.countryCode != null)
                        objectSend.addProperty("countryid", SharedPrefs.countryCode)
                    if(SharedPrefs.phoneNum != null)
                        objectSend.addProperty("phoneno", SharedPrefs.phoneNum)
                    objectSend.addProperty("deviceid", NetworkUtils.getDeviceId(this@ZuttelloWebActivity))

                    if(SharedPrefs.token != null)
                        objectSend.addProperty("hashing", SharedPrefs.token)

                    if(node.socketId != null)
                        objectSend.addProperty("socketId", node.socketId)

                    (application as MyApp).send(objectSend.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(
                        this@ZuttelloWebActivity, "Invalid QR code",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        codeScanner.errorCallback = ErrorCallback {
            runOnUiThread {
                Toast.makeText(
                    this, "Camera initialization error: ${it.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()
        }
    }

    private fun checkPreviousConnection() {
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // The camera is released before the pause completes, and onResume starts the preview
        // again.
        codeScanner.releaseResources()
        super.onPause()
    }

}
