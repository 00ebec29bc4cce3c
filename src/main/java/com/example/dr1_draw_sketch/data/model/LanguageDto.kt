/*
 * Holds the languages the app offers as plain data, and a list-row type whose selection is an
 * observable flag that starts false. toDto copies the three fields into a fresh, unselected row.
 */
package com.example.dr1_draw_sketch.data.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** A language the app offers: its own name, locale tag and flag picture. */
data class LanguageModel(val nameLocale: String, val locale: String, val flagImg: String)

/** A row of the language list, with its selection state. */
class LanguageDto(val nameLocale: String, val locale: String, val flagImg: String) {
    private val selected = MutableStateFlow(false)
    val isSelected: StateFlow<Boolean> = selected.asStateFlow()

    fun updateSelected(value: Boolean) {
        selected.value = value
    }
}

fun LanguageModel.toDto() = LanguageDto(nameLocale, locale, flagImg)
