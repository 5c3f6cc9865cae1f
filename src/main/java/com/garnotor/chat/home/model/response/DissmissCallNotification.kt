/*
 * Plain holder that pairs a call invite with a notification id, which defaults to -1.
 */
package com.garnotor.chat.home.model.response

import com.garnotor.chat.Call.webrtc.CallInvite

class DissmissCallNotification {

        var callInvite: CallInvite ? = null
        var notificaitonId : Int?  = -1
}
