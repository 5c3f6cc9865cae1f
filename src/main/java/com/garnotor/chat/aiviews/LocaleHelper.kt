package com.garnotor.chat.aiviews

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The app's language ("en", "zh" or "ms"): the one chosen in SelectLanguageActivity, or the
 * device's language until one is chosen. Screens wrap their base context with setLocale.
 */
object LocaleHelper {
    private const val PREFS = "locale_helper"
    private const val SELECTED_LANGUAGE = "selected_language"

    fun getLanguage(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(SELECTED_LANGUAGE, Locale.getDefault().language)

    /** Saves language as the app's language and returns context with its resources in it. */
    fun setLocale(context: Context, language: String?): Context {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(SELECTED_LANGUAGE, language).apply()
        val locale = Locale(language ?: Locale.getDefault().language)
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
