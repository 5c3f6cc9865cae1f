/*
 * Formats a millisecond duration as localized unit text and splits a hyphenated phone string into
 * two parts. getTime takes each unit as a quotient and carries the remainder to the next smaller
 * unit. It then joins only the non-zero units, each followed by its label in the app's current
 * language.
 */
package com.garnotor.chat

import android.content.Context
import com.garnotor.chat.Utils.ChatPhoneNum
import com.garnotor.chat.aiviews.LocaleHelper

object ConversionUtils {
    fun getTime(context: Context,miliseconds: Long):String{

        // Sub-second remainders are dropped, e.g. 90061000 ms is 90061 s, which gives 1 day, 1
        // hour, 1 minute and 1 second.
        var seconds = miliseconds / 1000
        val weeks = seconds/(60 * 60 * 24 *7)
        seconds = seconds % (60 * 60 * 24 *7)
        val days = seconds/(60 * 60 * 24)
        seconds = seconds % (60 * 60 * 24)
        val hours = seconds/(60 * 60)
        seconds = seconds % (60 * 60)
        val minutes = seconds/(60)
        seconds = seconds % (60)
        var time = ""
        // Zero units are left out, so anything under 1000 ms gives an empty string. Weeks are the
        // largest unit, with no months or years.
        if(weeks > 0){
            time += weeks.toString() +  " ${BindingAdapter.getStringByLocal(context, R.string.weeks, LocaleHelper.getLanguage(
                    context
            ))}"
        }

        if(days > 0){
            time += " $days ${BindingAdapter.getStringByLocal(context, R.string.days, LocaleHelper.getLanguage(
                    context
            ))}"
        }

        if(hours > 0){
            time += " $hours ${BindingAdapter.getStringByLocal(context, R.string.hours, LocaleHelper.getLanguage(
                    context
            ))}"
        }

        if(minutes > 0){
            time += " $minutes ${BindingAdapter.getStringByLocal(context, R.string.mintes, LocaleHelper.getLanguage(
                    context
            ))}"
        }

        if(seconds > 0){
            time += " $seconds ${BindingAdapter.getStringByLocal(context, R.string.seconds, LocaleHelper.getLanguage(
                    context
            ))}"
        }

        return time.trim()
    }
    fun getFormatedPhone(phoneNum:String): ChatPhoneNum {
        // The input must look like "code-number". Without a hyphen, get(1) throws, and any parts
        // after the second are ignored.
        return ChatPhoneNum(phoneNum.split("-").get(0), phoneNum.split("-").get(1))
    }
}
