package com.garnotor.chat.filepicker.models.sort;

/** Order of the document list: by name, type, size, or as found. */
public enum SortingTypes {
    name, type, size, none
}
