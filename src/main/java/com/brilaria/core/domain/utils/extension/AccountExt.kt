/*
 * Maps an account's server type string to display data and resolves feed source keys. getTitle,
 * getTextColor and getBorderColor each switch on serverType separately, and the two getAccountType
 * functions bundle a localized title with color resource IDs into an AccountTradeType, so a new
 * server type has to be added to every switch to render consistently. The color and type lookups
 * first require a session from SessionRepository and return 0 or null without one. FEED_SOURCES is
 * the table getSource scans, and the remaining helpers derive flags from the active account or
 * convert an AccountsOverview into an Account.
 */
package com.brilaria.core.domain.utils.extension

import android.content.Context
import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.brilaria.core.domain.account.config.AccountSource
import com.brilaria.core.domain.account.model.Account
import com.brilaria.core.domain.account.model.AccountTradeType
import com.brilaria.core.domain.account.model.Accounts
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.account.model.FeedSource
import com.brilaria.core.domain.account.model.TradeServer
import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.marketplace.model.MarketplaceAccountInfo
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.designsystem.R
import com.brilaria.designsystem.localization.Localization

/**
 * getSource scans this list in order, matching an entry's wl or sclass while ignoring case and
 * returning its source, so when two entries match, the earlier one wins.
 */
val FEED_SOURCES = listOf(
    FeedSource("FOREX4YOU-DEMO-FIXED", "demo", AccountSource.DEMO.key),
    FeedSource("FOREX4YOU-STP", "pro_stp", AccountSource.CLASSIC_NDD.key),
    FeedSource("FOREX4YOU-STP_STANDARD", "pro_stp_standard", AccountSource.PRO_STP_STANDARD.key),
    FeedSource("FOREX4YOU-CLASIC", "classic", AccountSource.CLASSIC.key),
    FeedSource("FOREX4YOU-CENT", "cent", AccountSource.CENT.key),
    FeedSource("FOREX4YOU-CLASIC-NDD", "classic_ndd", AccountSource.CLASSIC_NDD.key),
    FeedSource("FOREX4YOU-CENT-NDD", "cent_ndd", AccountSource.CENT_NDD.key),
)

fun Account.getTitle(
    context: Context,
    localization: Localization
): String {
    val label = serverType
    // TextUtils.isEmpty covers both a null and an empty serverType, so such an account gets an
    // empty title without reaching the when.
    if (TextUtils.isEmpty(label)) return ""
    // Unlike the top-level getAccountType, "cent_standard" is not listed here and falls to the
    // else branch, giving an empty title.
    return when (label) {
        "classic" -> localization["classic"]
        "classic_ndd", "pro_stp" -> localization["account_pro_stp_title"]
        "cent" -> localization["cent"]
        "cent_ndd" -> localization["cent_ndd"]
        "demo" -> localization["demo"]
        "pro_stp_standard" -> localization["st_pro_stp"]
        else -> ""
    }
}

fun Account.getTextColor(
    context: Context,
    sessionRepository: SessionRepository
): Int {
    // Without a session the result is 0, the same value returned for an empty or unknown server
    // type, so 0 stands for no color in all three cases.
    if (sessionRepository.getSession() == null) return 0
    val label = serverType
    if (TextUtils.isEmpty(label)) return 0
    // ContextCompat.getColor resolves each resource to a color int that can be applied directly,
    // unlike the resource IDs that getAccountType stores.
    return when (label) {
        "classic" -> ContextCompat.getColor(context, R.color.warning)
        "classic_ndd", "pro_stp" -> ContextCompat.getColor(
            context,
            R.color.secondary
        )

        "cent" -> ContextCompat.getColor(context, R.color.success)
        "cent_ndd" -> ContextCompat.getColor(context, R.color.success)
        "demo" -> ContextCompat.getColor(
            context,
            R.color.secondaryOnLight
        )

        "pro_stp_standard" -> ContextCompat.getColor(
            context,
            R.color.secondary
        )

        else -> 0
    }
}

fun Account.getBorderColor(
    context: Context,
    sessionRepository: SessionRepository
): Int {
    if (sessionRepository.getSession() == null) return 0
    val label = serverType
    if (TextUtils.isEmpty(label)) return 0
    // Uses the background palette paired with getTextColor: "classic" gets yellowBackground here
    // and warning there, the same text and stroke pair that getAccountType assigns.
    return when (label) {
        "classic" -> ContextCompat.getColor(context, R.color.yellowBackground)
        "classic_ndd", "pro_stp" -> ContextCompat.getColor(
            context,
            R.color.blueBackground
        )

        "cent" -> ContextCompat.getColor(context, R.color.greenBackground)
        "cent_ndd" -> ContextCompat.getColor(
            context,
            R.color.greenBackground
        )

        "demo" -> ContextCompat.getColor(
            context,
            R.color.borderOnSurfacePrimary
        )

        "pro_stp_standard" -> ContextCompat.getColor(
            context,
            R.color.blueBackground
        )

        else -> 0
    }
}

/**
 * Works on a raw serverType string rather than an Account, and, unlike Account.getAccountType, it
 * also recognizes "cent_standard".
 */
fun getAccountType(
    sessionRepository: SessionRepository,
    context: Context,
    serverType: String,
    localization: Localization
): AccountTradeType? {
    // Returns null only when there is no session or the serverType is empty.
    if (sessionRepository.getSession() == null) return null
    val label = serverType
    if (TextUtils.isEmpty(label)) return null
    var titleType = ""
    var textColor = 0
    var strokeColor = 0
    // An unrecognized label still yields an AccountTradeType that carries the label, an empty
    // title and 0 for both colors, so callers must treat 0 as no resource.
    when (label) {
        "classic" -> {
            titleType = localization["classic"]
            // textColor and strokeColor hold color resource IDs, not resolved color ints, so they
            // need resolving against a Context before drawing.
            textColor = R.color.warning
            strokeColor = R.color.yellowBackground
        }

        "classic_ndd" -> {
            titleType = localization["account_pro_stp_title"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }

        "pro_stp" -> {
            titleType = localization["account_pro_stp_title"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }

        "cent" -> {
            titleType = localization["cent"]
            textColor = R.color.success
            strokeColor = R.color.greenBackground
        }

        "cent_ndd" -> {
            titleType = localization["cent_ndd"]
            textColor = R.color.success
            strokeColor = R.color.greenBackground

        }

        "demo" -> {
            titleType = localization["demo"]
            textColor = R.color.secondaryOnLight
            strokeColor = R.color.borderOnSurfacePrimary
        }

        "cent_standard" -> {
            titleType = localization["create_account_cent_standard_title"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }

        "pro_stp_standard" -> {
            titleType = localization["st_pro_stp"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }
    }
    return AccountTradeType(label, titleType, textColor, strokeColor)
}

fun Account.getAccountType(
    sessionRepository: SessionRepository,
    context: Context,
    localization: Localization
): AccountTradeType? {
    val label = serverType
    // Like the top-level overload, returns null when there is no session or the serverType is
    // empty; the session is checked first.
    if (sessionRepository.getSession() == null) return null
    if (TextUtils.isEmpty(label)) return null
    var titleType = ""
    var textColor = 0
    var strokeColor = 0
    // There is no "cent_standard" branch here, so such an account gets an empty title and 0
    // colors, while the top-level overload gives it a title and the blue palette.
    when (label) {
        "classic" -> {
            titleType = localization["classic"]
            textColor = R.color.warning
            strokeColor = R.color.yellowBackground
        }

        "classic_ndd" -> {
            titleType = localization["account_pro_stp_title"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }

        "pro_stp" -> {
            titleType = localization["account_pro_stp_title"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }

        "cent" -> {
            titleType = localization["cent"]
            textColor = R.color.success
            strokeColor = R.color.greenBackground
        }

        "cent_ndd" -> {
            titleType = localization["cent_ndd"]
            textColor = R.color.success
            strokeColor = R.color.greenBackground

        }

        "demo" -> {
            titleType = localization["demo"]
            textColor = R.color.secondaryOnLight
            strokeColor = R.color.borderOnSurfacePrimary
        }

        "pro_stp_standard" -> {
            titleType = localization["st_pro_stp"]
            textColor = R.color.secondary
            strokeColor = R.color.blueBackground
        }
    }
    return AccountTradeType(label, titleType, textColor, strokeColor)
}

/**
 * Delegates entirely to Accounts.isDemo, passing the server list, which may be null, along with
 * this account.
 */
fun Account.isOnDemo(servers: List<TradeServer>?): Boolean = Accounts.isDemo(servers, this)

fun Account.isActive(
    accountsRepository: AccountsRepository
): Boolean {
    val account = accountsRepository.getActiveAccount()
    // TextUtils.equals accepts nulls, so two null ids count as equal, while having no active
    // account gives false.
    return account != null && TextUtils.equals(account.id, id)
}

/**
 * Resolves the feed source by the marketplace account's white label first,
 * falling back to the account's server type.
 */
fun Account.getSource(
    account: MarketplaceAccountInfo?
): String {
    account?.let {
        // A non-empty wl is matched ignoring case; if nothing matches, control falls through to
        // the serverType lookup instead of returning.
        if (!TextUtils.isEmpty(account.wl)) {
            val serverList = FEED_SOURCES.filter { it.wl.equals(account.wl, true) }
            // The return inside the lambda exits getSource itself with the first matching entry's
            // source.
            serverList.firstOrNull()?.let { return it.source }
        }
    }

    val serverType = serverType
    if (!TextUtils.isEmpty(serverType)) {
        // Matching ignores case, so "CENT" and "cent" find the same entry; when nothing matches,
        // or serverType is empty, the result is an empty string.
        val list = FEED_SOURCES.filter { it.sclass.equals(serverType, true) }
        return list.firstOrNull()?.source ?: ""
    }
    return ""
}

/**
 * Partner accounts are those run under a partner program.
 */
fun AccountsOverview.isPartnerAccount(): Boolean = !partnerProgramAlias.isNullOrEmpty()

/**
 * Accounts that follow a leader through copy trading.
 */
fun AccountsOverview.isShareFollower(): Boolean = isShare4YouFollower

/**
 * Accounts the user trades on himself, i.e. not following a leader.
 */
fun AccountsOverview.isTrader(): Boolean = !isShare4YouFollower

/**
 * Fields an overview lacks get fixed values: isFxPro is always true, shareStatus is empty, and
 * tradeAccount and mCurrencySymbol are null.
 */
fun AccountsOverview.toAccount(): Account = Account(
    id = id,
    name = name,
    userAccountId = accNumber,
    type = type,
    shareStatus = "",
    currency = currency,
    group = group,
    insertDate = insertDate,
    isFxPro = true,
    tradeAccount = null,
    mLeverage = leverage,
    mTradeServer = server,
    mIsCent = isCent,
    mIsSwapFree = swapMode == SWAP_FREE_MODE,
    mCurrencySymbol = null,
    serverType = serverType,
)

/**
 * toAccount compares swapMode to this with ==, so only an exact, case-sensitive "S" marks the
 * account as swap-free.
 */
private const val SWAP_FREE_MODE = "S"
