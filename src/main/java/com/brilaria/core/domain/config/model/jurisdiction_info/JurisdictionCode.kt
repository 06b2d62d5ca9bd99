package com.brilaria.core.domain.config.model.jurisdiction_info

/**
 * Jurisdictions the company operates under; [value] is the code the backend sends.
 */
enum class JurisdictionCode(val value: String) {
    BVI("bvi"),
    SVG("svg");

    companion object {
        fun getJurisdictionCode(value: String?): JurisdictionCode? =
            entries.firstOrNull { it.value.equals(value, ignoreCase = true) }

        fun isBvi(value: String?): Boolean = getJurisdictionCode(value) == BVI
    }
}
