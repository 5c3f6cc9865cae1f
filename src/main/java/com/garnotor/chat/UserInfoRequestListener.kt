/*
 * Handles the result of a user-info request for one country code and phone number. On SUCCESS, a
 * number matching the signed-in user is parsed as MyInfoResponse, saved through appRepository and
 * posted on the default EventBus. Any other number is parsed as GetUserInfoResponse and handed to
 * catchGetUserInfo. Other statuses or a null repository do nothing.
 */
package com.garnotor.chat

import com.google.gson.Gson
import com.garnotor.chat.api.NetworkManager
import com.garnotor.chat.api.ResourceAPI
import com.garnotor.chat.api.StatusAPI
import com.garnotor.chat.profile.model.response.GetUserInfoResponse
import com.garnotor.chat.profile.model.response.MyInfoResponse
import org.greenrobot.eventbus.EventBus

class UserInfoRequestListener(
    private val countryId: String,
    private val phoneNo: String,
    private val app: MyApp
) : NetworkManager.OnRequestListener {

    override fun onRequest(html: String, repository: ResourceAPI<Any>?) {
        try {
            val status = repository?.status
            when (status) {
                StatusAPI.SUCCESS -> {

                    // Compares concatenated strings: countryId "44" with phoneNo "7000" matches
                    // stored "44" and "7000" as "447000".
                    if (SharedPrefs.countryCode + SharedPrefs.phoneNum == countryId + phoneNo) {
                        val myInfoResponse =
                            Gson().fromJson(html, MyInfoResponse::class.java)
                        app.appRepository.updateMyProfileInfo(myInfoResponse)

                        EventBus.getDefault().post(myInfoResponse)
                    } else {
                        val getUserInfoResponse =
                            Gson().fromJson(html, GetUserInfoResponse::class.java)
                        // Sets callback to the same concatenated number, for example "447000".
                        getUserInfoResponse.callback = countryId + phoneNo
                        app.appRepository.catchGetUserInfo(getUserInfoResponse)
                    }
                }
                else -> {

                }
            }
        } catch (e: Exception) {
            // Parse or repository exceptions are only printed, so neither branch delivers anything
            // on failure.
            e.printStackTrace()
        }
    }
}
