/*
 * Converts between epoch timestamps, date strings and formatted display text, building a fresh
 * SimpleDateFormat on every call. Failures are mostly caught and turned into a fallback value (the
 * input string, null, 0 or an empty string) rather than thrown. Units differ by method: the Long
 * formatters and the pattern-taking convertToTimeStamp default to seconds, while getCurrentTime
 * and the two-argument convertToTimeStamp work in milliseconds.
 */
package com.garnotor.chat.Utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtils {
    companion object {
        /**
         * Get Date String from TimeStamp
         *
         * @param fromDate    TimeStamp
         * @param dateFormat dd-MM-yyyy HH:mm:ss (or) HH:mm:ss
         * @return DateString from TimeStamp
         */
        fun getDateFromTimestamp(
            fromDate: String?,
            dateFormat: String? = "dd-MM-yyyy HH:mm:ss"
        ): String {
            return try {
                // fromDate is read as epoch milliseconds, and null means now. A non-numeric string
                // lands in the NumberFormatException branch, which returns the input unchanged.
                val netDate = if (fromDate != null) Date(fromDate.toLong()) else Date()
                SimpleDateFormat(dateFormat).format(netDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                fromDate.toString()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                fromDate.toString()
            }

        }

        fun getDateFromTimestamp(
            fromDate: String?, fromDateFormat: String? = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            dateFormat: String? = "dd-MM-yyyy HH:mm:ss"
        ): String {
            // The source is parsed as GMT with a US locale, then formatted in the default zone and
            // locale, so an input ending in the literal 'Z' is shifted to local time. A null input
            // makes parse throw NullPointerException, and the method then returns the string
            // "null".
            val simpleDateFormat = SimpleDateFormat(fromDateFormat, Locale("US"))
            simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return try {
                val netDate = simpleDateFormat.parse(fromDate)
                SimpleDateFormat(dateFormat).format(netDate)
            } catch (e: ParseException) {
                e.printStackTrace()
                fromDate.toString()
            } catch (e: NullPointerException) {
                fromDate.toString()
            }

        }

        fun getDateFromUTCTimestamp(mTimestamp: Long, mDateFormate: String): String? {
            try {
                val cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                // mTimestamp is in seconds, so 90 becomes 90000 ms. The GMT calendar only carries
                // the instant; the device's default zone decides the time that is displayed.
                cal.timeInMillis = mTimestamp * 1000
                val simpleDateFormat = SimpleDateFormat(mDateFormate)
                simpleDateFormat.timeZone = TimeZone.getDefault()
                return simpleDateFormat.format(cal.time)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        fun getDateFromTimestamp(
            timestamp: Long, dateFormat: String? = "dd-MM-yyyy HH:mm:ss",
            milliseconds: Boolean = false
        ): String? {
            return try {
                val cal = Calendar.getInstance()
                // Seconds are scaled by 1000 unless milliseconds is true, so 90 becomes 90000 ms
                // by default. The result is formatted in the default zone.
                cal.timeInMillis = timestamp * (if (milliseconds) 1 else 1000)
                val simpleDateFormat = SimpleDateFormat(dateFormat)
                simpleDateFormat.format(cal.time)
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }

        }


        fun getCurrentTime(): Long {
            return getCurrentTime(0)
        }

        fun getCurrentTime(addMilliseconds: Long): Long {
            // timeInMillis is epoch time and the same in any zone, so GMT does not change the
            // value; addMilliseconds simply offsets it.
            val utcCal = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
            return utcCal.timeInMillis + addMilliseconds
        }

        fun convertToTimeStamp(dateStr: String, utc: Boolean = false): Long {

            var tTimestamp: Long
            try {
                // The 'Z' is matched as a literal, not as a zone, so unless utc is true the string
                // is read in the device's default zone.
                val tDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                if (utc) {
                    tDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                }
                val tDate = tDateFormat.parse(dateStr)
                tTimestamp = tDate.time
            } catch (e: Exception) {
                try {
                    // Fallback for strings without the T separator or the fraction. The result is
                    // epoch milliseconds, or 0 when neither pattern matches.
                    val tDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
                    if (utc) {
                        tDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                    }
                    val tDate = tDateFormat.parse(dateStr)
                    tTimestamp = tDate.time
                } catch (ee: Exception) {
                    tTimestamp = 0
                }

            }

            return tTimestamp
        }

        fun convertToTimeStamp(dateStr: String, format: String, milliseconds: Boolean = false, utc: Boolean = false): Long {

            var tTimestamp: Long

            try {
                val tDateFormat = SimpleDateFormat(format, Locale.ENGLISH)
                if (utc) {
                    tDateFormat.timeZone = TimeZone.getTimeZone("UTC")
                }
                val tDate = tDateFormat.parse(dateStr)
                // Unlike the two-argument overload, this returns seconds unless milliseconds is
                // true. Any parse error or bad pattern gives 0.
                tTimestamp = if (milliseconds) tDate.time else tDate.time / 1000
            } catch (w: Exception) {
                tTimestamp = 0
            }

            return tTimestamp
        }

        /**
         * Takes a date string, not a number. It tries the ISO-style pattern, then "yyyy-MM-dd
         * HH:mm:ss", and formats the match as day, full month name and year in the default locale
         * and zone. It returns an empty string if both patterns fail.
         */
        fun convertTimeStampToDate(dateStr:String):String{

            var final = ""
            try {
                val tDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
                val tDateFormat2 = SimpleDateFormat("dd MMMM yyyy")
                val tDate = tDateFormat.parse(dateStr)
                final = tDateFormat2.format(tDate)

            } catch (e: Exception) {

                try {
                    val tDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

                    val tDateFormat2 = SimpleDateFormat("dd MMMM yyyy")
                    val tDate = tDateFormat.parse(dateStr)
                    final = tDateFormat2.format(tDate)

                } catch (ee: Exception) {
                }
            }

            return final
        }


    }
}
