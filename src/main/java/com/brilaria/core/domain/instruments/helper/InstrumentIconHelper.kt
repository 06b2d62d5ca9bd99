package com.brilaria.core.domain.instruments.helper

import com.brilaria.core.domain.instruments.model.InstrumentIcons
import com.brilaria.designsystem.R
import javax.inject.Inject

class InstrumentIconHelper @Inject constructor() {

    fun getInstrumentIconsRes(
        name: String,
        ccy1: String?, ccy2:
        String?,
        instrumentType: String
    ): InstrumentIcons {
        val hasMetalSymbol = METAL_SYMBOLS.any { name.contains(it) }
        if (hasMetalSymbol) {
            return InstrumentIcons(getIconResByCcy(ccy1), getIconResByCcy(ccy2))
        }

        return when (instrumentType.uppercase()) {
            INDICES -> {
                if (name.contains("\$DE") || name.contains("\$CN") || name.contains("\$ES")) {
                    val formattedCcy =
                        ccy1?.let { it.substring(0, findIndexOfFirstDigit(it) ?: it.length) }
                    InstrumentIcons(getIconResByCcy(formattedCcy), indiceNumber = ccy1?.let(::extractNumber))
                } else if (
                    name.contains("AI_INDX") || name.contains("\$CRYPTO") || name.contains("EV_INDX") ||
                    name.contains("\$FAANG") || name.contains("\$METALS")
                ) {
                    InstrumentIcons(getIconResByCcy(name))
                } else {
                    InstrumentIcons(getIconResByCcy(ccy2), indiceNumber = ccy1?.let(::extractNumber))
                }
            }

            STOCK, CRYPTO -> {
                InstrumentIcons(getIconResByCcy(ccy1))
            }

            COMOD -> InstrumentIcons(getIconResByCcy(ccy1))

            else -> InstrumentIcons(getIconResByCcy(ccy1), getIconResByCcy(ccy2))

        }
    }

    private fun extractNumber(ccy: String): String? {
        return ccy.filter { it.isDigit() }.takeIf { it.isNotBlank() }
    }

    private fun findIndexOfFirstDigit(ccy: String?): Int? {
        ccy ?: return null
        val index = ccy.indexOfFirst { it.isDigit() }
        return if (index != -1) index else ccy.length
    }

    @Suppress("SpellCheckingInspection")
    fun getIconResByCcy(ccy: String?): Int {
        // Drops the "v_" prefix, collapses "$$" and removes '.', 'i', 'v' and '_' before the lookup
        val formattedCcy = ccy?.replace("v_", "")?.replace("\$\$", "\$")
            ?.filter { it != '.' && it != 'i' && it != 'v' && it != '_' }
        return when (formattedCcy) {
            "ORPA" -> R.drawable.ic_instr_or
            "MONCMI" -> R.drawable.ic_instr_mi
            "NESNSW" -> R.drawable.ic_instr_nesn
            "VOW3DE" -> R.drawable.ic_instr_vow3
            "SOYBEAN" -> R.drawable.ic_instr_soybean
            "\$AIINDX" -> R.drawable.ic_instr_ai_indx
            "\$CRYPTO" -> R.drawable.ic_instr_crypto
            "\$EVINDX" -> R.drawable.ic_instr_ev_indx
            "\$METALS" -> R.drawable.ic_instr_metals
            "\$FAANG" -> R.drawable.ic_instr_faang
            "BRBYLON" -> R.drawable.ic_instr_brby
            "BOSSDE" -> R.drawable.ic_instr_boss
            "BRENT" -> R.drawable.ic_instr_brent_oil
            "COFFEE" -> R.drawable.ic_instr_coffee
            "COTTON" -> R.drawable.ic_instr_cotton

            "C"     -> R.drawable.ic_instr_c
            "F"     -> R.drawable.ic_instr_f
            "T"     -> R.drawable.ic_instr_t
            "V"     -> R.drawable.ic_instr_v
            "AA"       -> R.drawable.ic_instr_aa
            "AU"       -> R.drawable.ic_instr_au
            "BA"       -> R.drawable.ic_instr_ba
            "BX"       -> R.drawable.ic_instr_bx
            "DD"       -> R.drawable.ic_instr_dd
            "DE"       -> R.drawable.ic_instr_de
            "DG"       -> R.drawable.ic_instr_dg
            "ES"       -> R.drawable.ic_instr_es
            "FB"       -> R.drawable.ic_instr_meta
            "GD"       -> R.drawable.ic_instr_gd
            "GE"       -> R.drawable.ic_instr_ge
            "GM"       -> R.drawable.ic_instr_gm
            "GS"       -> R.drawable.ic_instr_gs
            "HD"       -> R.drawable.ic_instr_hd
            "IP"       -> R.drawable.ic_instr_ip
            "IT"       -> R.drawable.ic_instr_it
            "KO"       -> R.drawable.ic_instr_ko
            "MA"       -> R.drawable.ic_instr_ma
            "MO"       -> R.drawable.ic_instr_mo
            "MS"       -> R.drawable.ic_instr_ms
            "MU"       -> R.drawable.ic_instr_mu
            "NG"       -> R.drawable.ic_instr_ng_us
            "ON"       -> R.drawable.ic_instr_on
            "PG"       -> R.drawable.ic_instr_pg
            "PM"       -> R.drawable.ic_instr_pm
            "UL"       -> R.drawable.ic_instr_ul
            "VZ"       -> R.drawable.ic_instr_vz
            "\$BRENT"     -> R.drawable.ic_instr_brent_oil
            "\$CN"        -> R.drawable.ic_instr_flag_cnh
            "\$DE"        -> R.drawable.ic_instr_flag_de
            "\$ES"        -> R.drawable.ic_instr_flag_es
            "\$NG"        -> R.drawable.ic_instr_ng
            "\$WTI"       -> R.drawable.ic_instr_wti_oil
            "ATVI"     -> R.drawable.ic_instr_atvi
            "AAPL"     -> R.drawable.ic_instr_apple
            "ADBE"     -> R.drawable.ic_instr_adbe
            "AMZN"     -> R.drawable.ic_instr_amzn
            "ANET"     -> R.drawable.ic_instr_anet
            "CHTR"     -> R.drawable.ic_instr_chtr
            "COST"     -> R.drawable.ic_instr_cost
            "CSCO"     -> R.drawable.ic_instr_csco
            "GOOG"     -> R.drawable.ic_instr_goog
            "HSBC"     -> R.drawable.ic_instr_hsbc
            "INTC"     -> R.drawable.ic_instr_intc
            "LINK"     -> R.drawable.ic_instr_link
            "MDLZ"     -> R.drawable.ic_instr_mdlz
            "MSFT"     -> R.drawable.ic_instr_msft
            "NFLX"     -> R.drawable.ic_instr_nflx
            "ORCL"     -> R.drawable.ic_instr_orcl
            "QCOM"     -> R.drawable.ic_instr_qcom
            "TSLA"     -> R.drawable.ic_instr_tsla
            "AAL"      -> R.drawable.ic_instr_aal
            "ABBV"     -> R.drawable.ic_instr_abbv
            "ABNB"     -> R.drawable.ic_instr_abnb
            "ABT"      -> R.drawable.ic_instr_abt
            "ACI"      -> R.drawable.ic_instr_aci
            "ACN"      -> R.drawable.ic_instr_acn
            "ADA"      -> R.drawable.ic_instr_ada
            "ADI"      -> R.drawable.ic_instr_adi
            "ADM"      -> R.drawable.ic_instr_adm
            "ADP"      -> R.drawable.ic_instr_adp
            "AEM"      -> R.drawable.ic_instr_aem
            "AEP"      -> R.drawable.ic_instr_aep
            "AIG"      -> R.drawable.ic_instr_aig
            "AMAT"     -> R.drawable.ic_instr_amat
            "AMD"      -> R.drawable.ic_instr_amd
            "AMGN"     -> R.drawable.ic_instr_amgn
            "ARMK"     -> R.drawable.ic_instr_armk
            "ASML"     -> R.drawable.ic_instr_asml
            "AVAX"     -> R.drawable.ic_instr_ava
            "AVGO"     -> R.drawable.ic_instr_avgo
            "AXP"      -> R.drawable.ic_instr_axp
            "AXS"      -> R.drawable.ic_instr_axs
            "AZN"      -> R.drawable.ic_instr_azn
            "AZO"      -> R.drawable.ic_instr_azo
            "BABA"     -> R.drawable.ic_instr_baba
            "BAC"      -> R.drawable.ic_instr_bac
            "BCH"      -> R.drawable.ic_instr_bch
            "BCMI"     -> R.drawable.ic_instr_bc
            "BKNG"     -> R.drawable.ic_instr_bkng
            "BLK"      -> R.drawable.ic_instr_blk
            "BLMN"     -> R.drawable.ic_instr_blmn
            "BMY"      -> R.drawable.ic_instr_bmy
            "BSX"      -> R.drawable.ic_instr_bsx
            "BTC"      -> R.drawable.ic_instr_btc
            "CAT"      -> R.drawable.ic_instr_cat
            "CMG"      -> R.drawable.ic_instr_cmg
            "COIN"     -> R.drawable.ic_instr_coin
            "CORN"     -> R.drawable.ic_instr_corn
            "COTY"     -> R.drawable.ic_instr_coty
            "CRM"      -> R.drawable.ic_instr_crm
            "CRWD"     -> R.drawable.ic_instr_crwd
            "CSX"      -> R.drawable.ic_instr_csx
            "CTSH"     -> R.drawable.ic_instr_ctsh
            "CVS"      -> R.drawable.ic_instr_cvs
            "CVX"      -> R.drawable.ic_instr_cvx
            "DAL"      -> R.drawable.ic_instr_dal
            "DELL"     -> R.drawable.ic_instr_dell
            "DIS"      -> R.drawable.ic_instr_dis
            "DLTR"     -> R.drawable.ic_instr_dltr
            "DOGE"     -> R.drawable.ic_instr_doge
            "DOT"      -> R.drawable.ic_instr_dot
            "EOS"      -> R.drawable.ic_instr_eos
            "ETH"      -> R.drawable.ic_instr_eth
            "ELPA"     -> R.drawable.ic_instr_el
            "EXC"      -> R.drawable.ic_instr_exc
            "FCX"      -> R.drawable.ic_instr_fcx
            "FDX"      -> R.drawable.ic_instr_fdx
            "FIL"      -> R.drawable.ic_instr_fil
            "FISV"     -> R.drawable.ic_instr_fisv
            "FNV"      -> R.drawable.ic_instr_fnv
            "FXCM"     -> R.drawable.ic_instr_fxcm
            "GFI"      -> R.drawable.ic_instr_gfi
            "GILD"     -> R.drawable.ic_instr_gild
            "HDB"      -> R.drawable.ic_instr_hdfc
            "HLT"      -> R.drawable.ic_instr_hlt
            "HON"      -> R.drawable.ic_instr_hon
            "HPQ"      -> R.drawable.ic_instr_hp
            "HZNP"     -> R.drawable.ic_instr_hznp
            "IBM"      -> R.drawable.ic_instr_ibm
            "IBN"      -> R.drawable.ic_instr_ibn
            "INFY"     -> R.drawable.ic_instr_infy
            "INTU"     -> R.drawable.ic_instr_intu
            "ISRG"     -> R.drawable.ic_instr_isrg
            "JNJ"      -> R.drawable.ic_instr_jnj
            "JPM"      -> R.drawable.ic_instr_jpm
            "JWN"      -> R.drawable.ic_instr_jwn
            "KDP"      -> R.drawable.ic_instr_kdp
            "KGC"      -> R.drawable.ic_instr_kgc
            "KHC"      -> R.drawable.ic_instr_khc
            "KLAC"     -> R.drawable.ic_instr_klac
            "KRFT"     -> R.drawable.ic_instr_krft
            "KSS"      -> R.drawable.ic_instr_kss
            "LLY"      -> R.drawable.ic_instr_lly
            "LMT"      -> R.drawable.ic_instr_lmt
            "LOW"      -> R.drawable.ic_instr_low
            "LRCX"     -> R.drawable.ic_instr_lrcx
            "LTC"      -> R.drawable.ic_instr_ltc
            "MAR"      -> R.drawable.ic_instr_mar
            "MCD"      -> R.drawable.ic_instr_mcd
            "MCHP"     -> R.drawable.ic_instr_mchp
            "MCPA"     -> R.drawable.ic_instr_mc
            "MDT"      -> R.drawable.ic_instr_mdt
            "MMM"      -> R.drawable.ic_instr_mmm
            "MMYT"     -> R.drawable.ic_instr_mmyt
            "MRK"      -> R.drawable.ic_instr_merck
            "MRNA"     -> R.drawable.ic_instr_mrna
            "MRVL"     -> R.drawable.ic_instr_mrvl
            "MTSC"     -> R.drawable.ic_instr_mts
            "NEE"      -> R.drawable.ic_instr_nee
            "NEM"      -> R.drawable.ic_instr_nem
            "NKE"      -> R.drawable.ic_instr_nke
            "NVDA"     -> R.drawable.ic_instr_nvda
            "NVO"      -> R.drawable.ic_instr_nvo
            "NXPI"     -> R.drawable.ic_instr_nxpi
            "ORLY"     -> R.drawable.ic_instr_orly
            "PAAS"     -> R.drawable.ic_instr_paas
            "PANW"     -> R.drawable.ic_instr_panw
            "PEP"      -> R.drawable.ic_instr_pep
            "PFE"      -> R.drawable.ic_instr_pfe
            "PGR"      -> R.drawable.ic_instr_pgr
            "PLN"      -> R.drawable.ic_instr_flag_pln
            "PTR"      -> R.drawable.ic_instr_601857
            "PYPL"     -> R.drawable.ic_instr_pypl
            "RACE"     -> R.drawable.ic_instr_race
            "RCL"      -> R.drawable.ic_instr_rcl
            "RDY"      -> R.drawable.ic_instr_rdy
            "REGN"     -> R.drawable.ic_instr_regn
            "RIVN"     -> R.drawable.ic_instr_rivn
            "RGLD"     -> R.drawable.ic_instr_rgld
            "SBUX"     -> R.drawable.ic_instr_sbux
            "SCHW"     -> R.drawable.ic_instr_schw
            "SHI"      -> R.drawable.ic_instr_spc
            "SHOP"     -> R.drawable.ic_instr_shop
            "SIG"      -> R.drawable.ic_instr_sig
            "SJW"      -> R.drawable.ic_instr_sjw
            "SMCI"     -> R.drawable.ic_instr_smc
            "SON"      -> R.drawable.ic_instr_son
            "SOL"      -> R.drawable.ic_instr_sol
            "SPOT"     -> R.drawable.ic_instr_spot
            "SYK"      -> R.drawable.ic_instr_syk
            "TMO"      -> R.drawable.ic_instr_tmo
            "TMUS"     -> R.drawable.ic_instr_tmus
            "TXN"      -> R.drawable.ic_instr_txn
            "TXRH"     -> R.drawable.ic_instr_txrh
            "TRV"      -> R.drawable.ic_instr_trv
            "TRX"      -> R.drawable.ic_instr_trx
            "UAL"      -> R.drawable.ic_instr_ual
            "UBER"     -> R.drawable.ic_instr_uber
            "UHS"      -> R.drawable.ic_instr_uhs
            "UNH"      -> R.drawable.ic_instr_unh
            "UNI"      -> R.drawable.ic_instr_uni
            "UPS"      -> R.drawable.ic_instr_ups
            "UTX"      -> R.drawable.ic_instr_utx
            "VRTX"     -> R.drawable.ic_instr_vrtx
            "WBA"      -> R.drawable.ic_instr_wba
            "WDAY"     -> R.drawable.ic_instr_wday
            "WFC"      -> R.drawable.ic_instr_wfc
            "WIT"      -> R.drawable.ic_instr_wit
            "WMT"      -> R.drawable.ic_instr_wmt
            "WNS"      -> R.drawable.ic_instr_wns
            "WPM"      -> R.drawable.ic_instr_wpm
            "WTI"      -> R.drawable.ic_instr_wti_oil
            "XLM"      -> R.drawable.ic_instr_xlm
            "XOM"      -> R.drawable.ic_instr_xom
            "XPD"      -> R.drawable.ic_instr_xpd
            "XPT"      -> R.drawable.ic_instr_xpt
            "XRP"      -> R.drawable.ic_instr_xrp
            "YHOO"     -> R.drawable.ic_instr_yahoo
            "ZGN"      -> R.drawable.ic_instr_zgn
            "ALVDE"     -> R.drawable.ic_instr_alv
            "CFRSW"     -> R.drawable.ic_instr_cfr
            "CHK"       -> R.drawable.ic_flag_ch
            "CMCSA"     -> R.drawable.ic_instr_cmcsa
            "COCOA"     -> R.drawable.ic_instr_cocoa
            "DFT"       -> R.drawable.ic_instr_dd
            "DOW"       -> R.drawable.ic_instr_dji
            "HRMSPA"    -> R.drawable.ic_instr_hrms
            "IBEMC"     -> R.drawable.ic_instr_ibe
            "JPY"       -> R.drawable.ic_instr_flag_jpy
            "KERPA"     -> R.drawable.ic_instr_ker
            "MATIC"     -> R.drawable.ic_instr_matic
            "MIOTA"     -> R.drawable.ic_instr_miota
            "SANPA"     -> R.drawable.ic_instr_san
            "SAPDE"     -> R.drawable.ic_instr_sap
            "SIEDE"     -> R.drawable.ic_instr_sie
            "SUGAR"     -> R.drawable.ic_instr_sugar
            "TTEPA"     -> R.drawable.ic_instr_tte
            "WHEAT"     -> R.drawable.ic_instr_wheat
            "XAG"       -> R.drawable.ic_instr_silver
            "XAU"       -> R.drawable.ic_instr_gold
            "ARS"       -> R.drawable.ic_flag_ar
            "AUD"       -> R.drawable.ic_instr_flag_aud
            "BRL"       -> R.drawable.ic_flag_br
            "CAD"       -> R.drawable.ic_instr_flag_cad
            "CHF"       -> R.drawable.ic_instr_flag_chf
            "CLP"       -> R.drawable.ic_flag_cl
            "CNH"       -> R.drawable.ic_instr_flag_cnh
            "CNY"       -> R.drawable.ic_flag_cn
            "COP"       -> R.drawable.ic_instr_cop
            "DKK"       -> R.drawable.ic_instr_flag_dkk
            "EUR"       -> R.drawable.ic_instr_flag_eur
            "GBP"       -> R.drawable.ic_instr_flag_gpb
            "HKD"       -> R.drawable.ic_instr_flag_nkd
            "HUF"       -> R.drawable.ic_flag_hu
            "IDR"       -> R.drawable.ic_flag_id
            "INR"       -> R.drawable.ic_flag_in
            "ISK"       -> R.drawable.ic_flag_is
            "KRW"       -> R.drawable.ic_flag_kr
            "MXN"       -> R.drawable.ic_instr_flag_mxn
            "NOK"       -> R.drawable.ic_instr_flag_nok
            "NZD"       -> R.drawable.ic_instr_flag_nzd
            "RON"       -> R.drawable.ic_flag_ro
            "RUB"       -> R.drawable.ic_instr_flag_rub
            "SEK"       -> R.drawable.ic_instr_flag_sek
            "SGD"       -> R.drawable.ic_instr_flag_sgd
            "THB"       -> R.drawable.ic_instr_flag_thb
            "TRY"       -> R.drawable.ic_instr_flag_try
            "USD"       -> R.drawable.ic_instr_flag_usd
            "ZAR"       -> R.drawable.ic_instr_flag_zar
            "v_AUD"     -> R.drawable.ic_instr_flag_aud
            "v_CAD"     -> R.drawable.ic_instr_flag_cad
            "v_CHF"     -> R.drawable.ic_instr_flag_chf
            "v_EUR"     -> R.drawable.ic_instr_flag_eur
            "v_GBP"     -> R.drawable.ic_instr_flag_gpb
            "v_HKD"     -> R.drawable.ic_instr_flag_nkd
            "v_NZD"     -> R.drawable.ic_instr_flag_nzd
            "v_SGD"     -> R.drawable.ic_instr_flag_sgd
            "v_USD"     -> R.drawable.ic_instr_flag_usd
            "v_XAG"     -> R.drawable.ic_instr_silver
            "v_XAU"     -> R.drawable.ic_instr_gold
            else -> R.drawable.ic_instr_default
        }
    }

    companion object {
        private const val COMOD = "COMOD"
        private const val STOCK = "STOCK"
        private const val CRYPTO = "CRYPTO"
        private const val INDICES = "INDICES"

        private val METAL_SYMBOLS = setOf("XAUUSD", "XAGUSD", "XPD", "XPT")
    }

}
