package com.garnotor.chat.chatkit.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date texts of the chat lists: message times and the day headers of the message list.
 */
object DateFormatter {

    /**
     * Lets a screen supply its own date text; null means "use the list's default".
     */
    fun interface Formatter {
        fun format(date: Date): String?
    }

    enum class Template(val pattern: String) {
        TIME_12("hh:mm a"),
        STRING_DAY_MONTH_YEAR("d MMMM yyyy"),
    }

    @JvmStatic
    fun format(date: Date?, template: Template): String =
        if (date == null) "" else SimpleDateFormat(template.pattern, Locale.getDefault()).format(date)

    @JvmStatic
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val c1 = Calendar.getInstance().apply { time = date1 }
        val c2 = Calendar.getInstance().apply { time = date2 }
        return c1.get(Calendar.ERA) == c2.get(Calendar.ERA) && c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }
}
