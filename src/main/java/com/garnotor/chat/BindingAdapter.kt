/*
 * Data-binding adapters that turn bound values into view content: Glide image loading, plain text,
 * a phone number with its country code, and timestamp formatting. It also holds helpers for
 * reading a national phone number and looking up a string in a chosen locale, which
 * ConversionUtils uses for its unit labels.
 */
package com.garnotor.chat

import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.garnotor.chat.Utils.TimeUtils
import com.google.i18n.phonenumbers.Phonenumber
import java.util.Locale

object BindingAdapter {

    @androidx.databinding.BindingAdapter(value = ["bind:imageUrl"])
    @JvmStatic fun loadImage(view: ImageView, imageUrl: String?) {
        Glide.with(view.getContext()).load(imageUrl).into(view)
    }

    @androidx.databinding.BindingAdapter("bind:text")
    @JvmStatic
    fun setBindText(view: AppCompatTextView, value: Any?) {
        // A null value leaves the current text unchanged, unlike setDate, which clears it.
        value?.let {
            view.setText(it.toString())
        }
    }


    @androidx.databinding.BindingAdapter(value = ["bind:countryCode","bind:phonenum"])
    @JvmStatic
    fun setPhoneNum(view: AppCompatTextView, countryCode: String?,phonenum: String?) {
        // For code "60", one leading zero is dropped, e.g. "0123" shows as "(60) 123". Other codes
        // show the number as given. A null number makes the !! throw.
        if(countryCode == "60"){
            if(phonenum!!.startsWith("0")){
                view.setText("(${countryCode}) " + phonenum.replaceFirst("0",""))
            }else{
                view.setText("(${countryCode}) " + phonenum)
            }
        }else{
            view.setText("(${countryCode}) " + phonenum!!)
        }

    }
    /**
     * Shows a call's creation time, kept as epoch milliseconds in a string, as "dd/MM/yyyy hh:mm a".
     * A null or empty value clears the text.
     */
    @androidx.databinding.BindingAdapter("bind:date")
    @JvmStatic
    fun setDate(view: TextView, created: String?) {
        view.text = if (created.isNullOrEmpty()) "" else TimeUtils.getDateFromTimestamp(created, "dd/MM/yyyy hh:mm a")
    }
    @androidx.databinding.BindingAdapter("bind:spinnerData")
    @JvmStatic
    fun <T> setSpinnerProperties(spinner: AppCompatSpinner, items: LiveData<List<T>>){
    }


    @JvmStatic
    fun getActualPhoneNum(countryCode: Int?, phonenum: String?):String{
        // Parsing the number as a Long drops leading zeros, e.g. "0123" gives "123". Null input, a
        // non-numeric number or any other failure returns "".
        try {
            val number = Phonenumber.PhoneNumber()
            var phoneNum =
                    number.setCountryCode(countryCode!!).setNationalNumber(phonenum!!.toLong()).getNationalNumber().toString()
            return phoneNum;
        } catch (e: Exception) {

        }
        return "";
    }
    @JvmStatic
    fun getStringByLocal(context: Context, id: Int, locale: String?): String {
        // The configuration is copied, so the context's own configuration stays unchanged and only
        // the lookup uses the given locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(Locale(locale))
        return context.createConfigurationContext(configuration).resources.getString(id)
    }
}
