/*
 * Composable lookups of plain and plural strings from the Translations provided through
 * LocalTranslations. Keys, counts and format arguments are passed through unchanged, and each
 * lookup throws if no provider exists.
 */
package com.brilaria.designsystem.localization.composable

import androidx.compose.runtime.Composable
import com.brilaria.designsystem.localization.model.Quantity

@Composable
fun stringResource(key: String): String =
    LocalTranslations.current.get(key)

@Composable
@JvmName("keyStringResource")
fun String.stringResource(): String = stringResource(this)

@Composable
fun stringResource(key: String, args: Array<Any>): String =
    LocalTranslations.current.get(key, *args)

@Composable
fun pluralStringResource(key: (Quantity) -> String, count: Int): String {
    // key maps a Quantity to a lookup key; getPlural receives it with count.
    return LocalTranslations.current.getPlural(key, count)
}

@Composable
fun pluralStringResource(
    key: (Quantity) -> String,
    count: Int,
    args: Array<Any>
): String {
    return LocalTranslations.current.getPlural(key, count, *args)
}
