/*
 * Checks that the reported language follows the default locale until setLocale picks one, and that
 * a picked language then survives later changes to the default locale.
 */
package com.garnotor.chat.aiviews

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleHelperTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Captured when the test instance is built, so restoreLocale can undo the setDefault calls
     * below.
     */
    private val deviceLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(deviceLocale)

    @Test
    fun theDeviceLanguageHoldsUntilOneIsChosen() {
        Locale.setDefault(Locale("ms"))
        assertEquals("ms", LocaleHelper.getLanguage(context))
        Locale.setDefault(Locale.ENGLISH)
        assertEquals("en", LocaleHelper.getLanguage(context))
    }

    @Test
    fun theChosenLanguageIsKeptAndApplied() {
        val localized = LocaleHelper.setLocale(context, Locale.CHINA.language)
        // The returned context carries the chosen language as its first locale.
        assertEquals("zh", localized.resources.configuration.locales[0].language)
        Locale.setDefault(Locale.ENGLISH)
        assertEquals("zh", LocaleHelper.getLanguage(context))
        LocaleHelper.setLocale(context, "ms")
        assertEquals("ms", LocaleHelper.getLanguage(context))
    }
}
