package com.garnotor.chat.home.model

import java.util.Locale

/**
 * A language the app can be shown in, with the name the picker lists it under.
 */
class Language(val local: Locale, val name: String)
