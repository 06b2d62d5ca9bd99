/*
 * Builds a locale key: "in" maps to "id", otherwise language plus country.
 */
package com.brilaria.core.domain.utils

fun handleLocale(language: String, country: String?): String =
        if (language == "in") {
            "id"
        } else {
            language + country
        }
