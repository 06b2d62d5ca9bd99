/*
 * Parcelable country selection for phone input, holding the display name, ISO code, flag drawable,
 * dialing prefix with a leading plus and a country id. default() assembles the Thailand entry from
 * private constants, giving callers a fixed fallback without any lookup.
 */
package com.brilaria.core.domain.country.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.brilaria.designsystem.R
import kotlinx.parcelize.Parcelize

@Parcelize
data class CountryCode(
    val name: String,
    val iso: String,
    @DrawableRes val flagRes: Int,
    val code: String, // for example "+66"
    val countryId: String // id 218 is Thailand
) : Parcelable {
    companion object {
        private const val DEFAULT_COUNTRY_NAME = "Thailand"
        private const val DEFAULT_COUNTRY_ISO = "TH"
        @DrawableRes
        private val DEFAULT_COUNTRY_FLAG = R.drawable.v2_ic_flag_th
        private const val DEFAULT_COUNTRY_CODE = "+66"
        private const val DEFAULT_COUNTRY_ID = "218"

        /**
         * Each call returns a new instance with identical values.
         */
        fun default(): CountryCode =
            CountryCode(
                name = DEFAULT_COUNTRY_NAME,
                iso = DEFAULT_COUNTRY_ISO,
                flagRes = DEFAULT_COUNTRY_FLAG,
                code = DEFAULT_COUNTRY_CODE,
                countryId = DEFAULT_COUNTRY_ID
            )
    }
}
