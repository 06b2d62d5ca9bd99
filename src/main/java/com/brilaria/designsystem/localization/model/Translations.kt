package com.brilaria.designsystem.localization.model

/**
 * One snapshot of the translated strings by key. A key with no translation reads as the key
 * itself; arguments fill the string's format specifiers.
 */
class Translations(private val strings: Map<String, String>) {

    operator fun get(key: String): String = strings[key] ?: key

    fun get(key: String, vararg args: Any): String = get(key).format(*args)

    fun getPlural(key: (Quantity) -> String, count: Int): String = get(key(Quantity.of(count)))

    fun getPlural(key: (Quantity) -> String, count: Int, vararg args: Any): String =
        get(key(Quantity.of(count)), *args)
}
