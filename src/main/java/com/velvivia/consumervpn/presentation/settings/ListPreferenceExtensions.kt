package com.velvivia.consumervpn.presentation.settings

import androidx.preference.ListPreference

/**
 * Selects the entry whose value is the given text; a value the list doesn't hold selects nothing.
 */
fun ListPreference.selectValue(value: String) {
    setValueIndex(findIndexOfValue(value).takeIf { it >= 0 } ?: return)
}
