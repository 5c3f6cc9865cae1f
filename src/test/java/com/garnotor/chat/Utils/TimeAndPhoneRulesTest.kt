/*
 * Checks the time, phone and hash helpers on fixed inputs: timestamps parsed in UTC with zero on
 * failure, formatting back into text, the country-code rule for phone numbers, and the digest
 * format.
 */
package com.garnotor.chat.Utils

import androidx.appcompat.widget.AppCompatTextView
import org.robolectric.RuntimeEnvironment
import com.garnotor.chat.BindingAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class TimeAndPhoneRulesTest {

    @Test
    fun timestampsParseInUtcAndFallBackToZero() {
        assertEquals(86_400_000L, TimeUtils.convertToTimeStamp("1970-01-02T00:00:00.000Z", utc = true))
        assertEquals(3_600_000L, TimeUtils.convertToTimeStamp("1970-01-01 01:00:00", utc = true))
        assertEquals(0L, TimeUtils.convertToTimeStamp("not a date", utc = true))
        // With an explicit pattern, a minute past the epoch must give 60 rather than 60 000, so
        // this overload is expected to return seconds while the calls above return milliseconds.
        assertEquals(60L, TimeUtils.convertToTimeStamp("1970-01-01 00:01", "yyyy-MM-dd HH:mm", utc = true))
        // Formatting uses the default zone, so it is fixed to UTC before the two checks below.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // An input of 5 gives five seconds past midnight, so getDateFromTimestamp reads its
        // argument as seconds.
        assertEquals("01-01-1970 00:00:05", TimeUtils.getDateFromTimestamp(5L))
        assertEquals("02 January 1970", TimeUtils.convertTimeStampToDate("1970-01-02 00:00:00"))
    }

    @Test
    fun phoneNumbersShowWithTheirCountryCode() {
        val view = AppCompatTextView(RuntimeEnvironment.getApplication())
        // Under code 60 the leading zero is dropped; under 65 it stays.
        BindingAdapter.setPhoneNum(view, "60", "0123456")
        assertEquals("(60) 123456", view.text.toString())
        BindingAdapter.setPhoneNum(view, "65", "0123456")
        assertEquals("(65) 0123456", view.text.toString())
        assertEquals("123", BindingAdapter.getActualPhoneNum(60, "0123"))
        assertEquals("", BindingAdapter.getActualPhoneNum(60, "12a"))
    }

    @Test
    fun hashesAreUpperCaseHex() {
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", HashUtils.sha1("abc"))
    }
}
