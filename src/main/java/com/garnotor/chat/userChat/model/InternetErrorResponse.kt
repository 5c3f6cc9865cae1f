/*
 * Carries one connectivity flag, which is false when built without an argument.
 */
package com.garnotor.chat.userChat.model

class InternetErrorResponse (val isConnected: Boolean = false){

}
