/*
 * Maps codes to drawable resources for flag icons: market or country codes for instruments, and
 * the chosen app language for the language picker. Both methods are pure lookups with no state,
 * and each falls back to a default drawable when no code matches.
 */
package com.brilaria.core.domain.utils

import androidx.annotation.DrawableRes
import com.brilaria.core.domain.language.model.ApplicationLanguage
import com.brilaria.designsystem.R

object CodeToFlagConverter {

    /**
     * Matching is exact and case-sensitive, so "us" gets the default instrument icon rather than
     * the US flag.
     */
    @Suppress("CyclomaticComplexMethod")
    @DrawableRes
    fun getFlagRes(code: String): Int {
        // Some codes share an icon: EA, EU and EMU give the EU flag, and UK and GB give the GB
        // flag. The fallback is a neutral instrument icon, not a flag.
        return when (code) {
            "AR" -> R.drawable.ic_flag_ar
            "AT" -> R.drawable.ic_flag_at
            "AU" -> R.drawable.ic_flag_au
            "BE" -> R.drawable.ic_flag_be
            "BR" -> R.drawable.ic_flag_br
            "CA" -> R.drawable.ic_flag_ca
            "CH" -> R.drawable.ic_flag_ch
            "CL" -> R.drawable.ic_flag_cl
            "CN" -> R.drawable.ic_flag_cn
            "CO" -> R.drawable.ic_flag_co
            "CZ" -> R.drawable.ic_flag_cz
            "DE" -> R.drawable.ic_flag_de
            "DK" -> R.drawable.ic_flag_dk
            "EA" -> R.drawable.ic_flag_eu
            "ES" -> R.drawable.ic_flag_es
            "EU" -> R.drawable.ic_flag_eu
            "FI" -> R.drawable.ic_flag_fi
            "FR" -> R.drawable.ic_flag_fr
            "GB" -> R.drawable.ic_flag_gb
            "GR" -> R.drawable.ic_flag_gr
            "HK" -> R.drawable.ic_flag_hk
            "HU" -> R.drawable.ic_flag_hu
            "ID" -> R.drawable.ic_flag_id
            "IE" -> R.drawable.ic_flag_ie
            "IN" -> R.drawable.ic_flag_in
            "IS" -> R.drawable.ic_flag_is
            "IT" -> R.drawable.ic_flag_it
            "JP" -> R.drawable.ic_flag_jp
            "KR" -> R.drawable.ic_flag_kr
            "MX" -> R.drawable.ic_flag_mx
            "NL" -> R.drawable.ic_flag_nl
            "NO" -> R.drawable.ic_flag_no
            "NZ" -> R.drawable.ic_flag_nz
            "PE" -> R.drawable.ic_flag_pe
            "PL" -> R.drawable.ic_flag_pl
            "PT" -> R.drawable.ic_flag_pt
            "RO" -> R.drawable.ic_flag_ro
            "RU" -> R.drawable.ic_flag_ru
            "SE" -> R.drawable.ic_flag_se
            "SG" -> R.drawable.ic_flag_sg
            "SK" -> R.drawable.ic_flag_sk
            "TR" -> R.drawable.ic_flag_tr
            "UK" -> R.drawable.ic_flag_gb
            "US" -> R.drawable.ic_flag_us
            "VU" -> R.drawable.ic_flag_vu
            "ZA" -> R.drawable.ic_flag_za
            "EMU" -> R.drawable.ic_flag_eu
            else -> R.drawable.ic_instr_default
        }
    }

    /**
     * The system-language choice gets its own default icon. Only an explicit user preference is
     * mapped by its language code.
     */
    fun getFlagResourceByLanguage(language: ApplicationLanguage): Int {
        // Codes may share an icon, as "hi" and "ta" do. Unknown language codes fall back to the
        // English flag, not to a neutral icon as in getFlagRes.
        return when (language) {
            is ApplicationLanguage.System -> R.drawable.ic_lang_default
            is ApplicationLanguage.UserPreference -> when (language.language) {
                "hi" -> R.drawable.v2_ic_flag_hi
                "zh" -> R.drawable.v2_ic_flag_cn
                "en" -> R.drawable.v2_ic_flag_en
                "es" -> R.drawable.v2_ic_flag_es
                "pt" -> R.drawable.v2_ic_flag_pt
                "kk" -> R.drawable.v2_ic_flag_kk
                "ru" -> R.drawable.v2_ic_flag_ru
                "uz" -> R.drawable.v2_ic_flag_uz
                "in" -> R.drawable.v2_ic_flag_in
                "ta" -> R.drawable.v2_ic_flag_hi
                "ms" -> R.drawable.v2_ic_flag_bm
                "th" -> R.drawable.v2_ic_flag_th
                "bn" -> R.drawable.v2_ic_flag_bd
                "vi" -> R.drawable.v2_ic_flag_vn
                else -> R.drawable.v2_ic_flag_en
            }
        }
    }
}
