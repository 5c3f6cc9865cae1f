/*
 * Defines the field keys of a country record as compile-time String constants; all of them are
 * flat keys with no dotted parent prefix.
 */
package com.garnotor.chat.home.model;

public final class CountriesFields {
    public static final String NAME = "name";
    public static final String ISO = "iso";
    public static final String NICENAME = "nicename";
    public static final String ISO3 = "iso3";
    public static final String NUMCODE = "numcode";
    public static final String PHONECODE="phonecode";
    public static final String ID = "id";
}
