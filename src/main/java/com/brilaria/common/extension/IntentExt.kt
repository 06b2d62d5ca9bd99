/*
 * Copies every extra key into a map, giving non-string or null values an empty string.
 */
package com.brilaria.common.extension

import android.content.Intent

fun Intent.getExtrasAsMap(): Map<String, String> {
    val keys = extras?.keySet().orEmpty()
    return keys.associateBy(
        keySelector = { key -> key },
        valueTransform = { key -> getStringExtra(key).orEmpty() },
    )
}
