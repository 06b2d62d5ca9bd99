/*
 * LeaderV1 is a kotlinx.serialization model of one leader record, with over eighty properties that
 * are all nullable and default to null, so a decoded payload may omit any key and still produce an
 * object. Every property is a val, so an instance keeps the values it was built with. Nested
 * values such as balances, fees, country, descriptions and the gain chart are separate
 * serializable types. equals, hashCode and toString are written by hand and walk the same
 * properties in the same declaration order. Adding, renaming or removing a property means editing
 * all three methods as well as the declaration.
 */
package com.brilaria.core.network.model.copyrules

import kotlinx.serialization.Serializable

/**
 * The serialization plugin generates the serializer from the body properties. Because each
 * property has a null initializer, a key missing from the input leaves that property null instead
 * of failing decoding.
 */
@Serializable
class LeaderV1 {
    /** Аккаунт лидера */
    val accountId: Int? = null
    /**
     * This is a three-state Boolean. Null means the key was absent or sent as null, so callers
     * must not treat null as false without deciding to.
     */
    val accountIdHidden: Boolean? = null
    val advisorAvatarUrl: String? = null
    val ageInDays: Int? = null
    val aggression: String? = null
    val avatarSmallUrl: String? = null
    val avatarUrl: String? = null
    /**
     * This is kept as a String, so any parsing into a duration is left to the caller, and equality
     * compares the raw text.
     */
    val averageTradeTime: String? = null
    val averageWeeklyGain: Double? = null
    val balance: Double? = null
    /**
     * equals and hashCode delegate to this nested type's own methods, so whether two leaders match
     * on this field depends entirely on how that type defines equality.
     */
    val balanceInCurrency: BalanceInCurrency? = null
    val canReview: Boolean? = null
    val closedTradesPublic: Boolean? = null
    val copyCommission: CopyCommission? = null
    val copyFee: CopyFee? = null
    val country: CopyRuleCountry? = null
    val currency: String? = null
    /** Предполагаемая ежедневная просадка */
    val dailyLossExpectation: Double? = null
    /** Описание рейтинга */
    val descriptions: CopyRuleDescriptions? = null
    /** Отображаемое имя рейтинга */
    val displayName: String? = null
    val equity: Double? = null
    val equityInCurrency: EquityInCurrency? = null
    val equityStopLossLevel: Double? = null
    /**
     * This timestamp stays as text. Two values naming the same instant in different formats count
     * as different in equals.
     */
    val firstCopiedTradeAt: String? = null
    val followerControl: Boolean? = null
    val followerFunds: Double? = null
    val followers: Int? = null
    val followersChange7d: Int? = null
    val followersProfit: Double? = null
    val fullName: String? = null
    /** Доход */
    val gain: Double? = null
    /** Выручка за год */
    val gain1y: Double? = null
    /** Выручка за 30 дней */
    val gain30Days: Double? = null
    val gainChart: CopyRuleGainChart? = null
    /** ID рейтинга */
    val id: Int? = null
    val investmentUsd: Double? = null
    val isArchived: Boolean? = null
    val latestDailyGain: Double? = null
    /** Последний стоп-аут */
    val latestStopOutAt: String? = null
    val leverage: Double? = null
    val manualTradeRatio: Double? = null
    /** Просадка рейтинга */
    val maxDrawdown: Double? = null
    /** Максимальная просадка за год */
    val maxDrawdown1y: Double? = null
    val maxEquityUsd: Double? = null
    val maxTradeVolume30d: Double? = null
    val minDeposit: Double? = null
    val minTradeVolume30d: Double? = null
    val mpFollowers: Boolean? = null
    val mul: Double? = null
    val name: String? = null
    val newCopyRulesAccepted: Boolean? = null
    val openTradesPublic: Boolean? = null
    val partnerReward: CopyRulePartnerReward? = null
    val perfScore: Double? = null
    val perfScore2: Double? = null
    val photoUrl: String? = null
    /** Прибыльность */
    val profitabilityCurrent: Double? = null
    val profitabilityFixed: Double? = null
    val profitableTrades: Double? = null
    val profitableTrades30Days: Double? = null
    val projectedFollowerProfitability: Double? = null
    val projectedProfitabilityPeriod: Int? = null
    /** Рекомендуемая шкала рейтинга */
    val recommendedScale: Double? = null
    /**
     * List equality is element by element and in order. A payload that lists the same servers in a
     * different order makes two leaders unequal, and a null list differs from an empty one.
     */
    val recommendedServers: List<CopyRuleRecommendedServer>? = null
    val reviewCount: Int? = null
    val risk: Int? = null
    val server: CopyRuleServer? = null
    val serverName: String? = null
    /** Тип рейтинга */
    val serviceType: String? = null
    val serviceTypeDisplay: String? = null
    val swapFree: Boolean? = null
    /**
     * The same order-sensitive list comparison applies here and to tags below. For example,
     * listOf("A", "B") and listOf("B", "A") compare unequal.
     */
    val symbols: List<String>? = null
    val tags: List<String>? = null
    val tradeVolume30d: Double? = null
    val tradingDays30d: Int? = null
    val tradingMethod: String? = null
    val userAccountId: Int? = null
    val visitors: Int? = null
    val volatility: Double? = null
    /** Внутригодовая волатильность */
    val volatility1y: Double? = null
    /** Внутримесячная волатильность */
    val volatility30d: Double? = null
    val watchers: Int? = null

    /**
     * Equality here is full structural equality over every property, not identity by id. Two
     * records with the same id but a different gain or follower count are not equal.
     */
    override fun equals(other: Any?): Boolean {
        // The identity short-cut returns true before any field is compared. This also keeps an
        // instance equal to itself even when a field holds a value that compares unequal to
        // itself.
        if (this === other) return true
        // LeaderV1 is final, so this type check accepts only LeaderV1 instances. The smart cast
        // that follows lets each line read other's properties directly.
        if (other !is LeaderV1) return false

        // Each comparison treats null as a value: null against null passes, and null against any
        // value fails. For example, accountId null on both sides passes, but null against 5
        // returns false at once.
        if (accountId != other.accountId) return false
        if (accountIdHidden != other.accountIdHidden) return false
        if (advisorAvatarUrl != other.advisorAvatarUrl) return false
        if (ageInDays != other.ageInDays) return false
        if (aggression != other.aggression) return false
        if (avatarSmallUrl != other.avatarSmallUrl) return false
        if (avatarUrl != other.avatarUrl) return false
        if (averageTradeTime != other.averageTradeTime) return false
        if (averageWeeklyGain != other.averageWeeklyGain) return false
        if (balance != other.balance) return false
        if (balanceInCurrency != other.balanceInCurrency) return false
        if (canReview != other.canReview) return false
        if (closedTradesPublic != other.closedTradesPublic) return false
        if (copyCommission != other.copyCommission) return false
        if (copyFee != other.copyFee) return false
        if (country != other.country) return false
        if (currency != other.currency) return false
        if (dailyLossExpectation != other.dailyLossExpectation) return false
        if (descriptions != other.descriptions) return false
        if (displayName != other.displayName) return false
        if (equity != other.equity) return false
        if (equityInCurrency != other.equityInCurrency) return false
        if (equityStopLossLevel != other.equityStopLossLevel) return false
        if (firstCopiedTradeAt != other.firstCopiedTradeAt) return false
        if (followerControl != other.followerControl) return false
        if (followerFunds != other.followerFunds) return false
        if (followers != other.followers) return false
        if (followersChange7d != other.followersChange7d) return false
        if (followersProfit != other.followersProfit) return false
        if (fullName != other.fullName) return false
        if (gain != other.gain) return false
        if (gain1y != other.gain1y) return false
        if (gain30Days != other.gain30Days) return false
        if (gainChart != other.gainChart) return false
        // The id gets no special treatment. It is checked in declaration order like the rest, and
        // the first mismatch anywhere ends the method.
        if (id != other.id) return false
        if (investmentUsd != other.investmentUsd) return false
        if (isArchived != other.isArchived) return false
        if (latestDailyGain != other.latestDailyGain) return false
        if (latestStopOutAt != other.latestStopOutAt) return false
        if (leverage != other.leverage) return false
        if (manualTradeRatio != other.manualTradeRatio) return false
        if (maxDrawdown != other.maxDrawdown) return false
        if (maxDrawdown1y != other.maxDrawdown1y) return false
        if (maxEquityUsd != other.maxEquityUsd) return false
        if (maxTradeVolume30d != other.maxTradeVolume30d) return false
        if (minDeposit != other.minDeposit) return false
        if (minTradeVolume30d != other.minTradeVolume30d) return false
        if (mpFollowers != other.mpFollowers) return false
        if (mul != other.mul) return false
        if (name != other.name) return false
        if (newCopyRulesAccepted != other.newCopyRulesAccepted) return false
        if (openTradesPublic != other.openTradesPublic) return false
        if (partnerReward != other.partnerReward) return false
        if (perfScore != other.perfScore) return false
        if (perfScore2 != other.perfScore2) return false
        if (photoUrl != other.photoUrl) return false
        if (profitabilityCurrent != other.profitabilityCurrent) return false
        if (profitabilityFixed != other.profitabilityFixed) return false
        if (profitableTrades != other.profitableTrades) return false
        if (profitableTrades30Days != other.profitableTrades30Days) return false
        if (projectedFollowerProfitability != other.projectedFollowerProfitability) return false
        if (projectedProfitabilityPeriod != other.projectedProfitabilityPeriod) return false
        if (recommendedScale != other.recommendedScale) return false
        if (recommendedServers != other.recommendedServers) return false
        if (reviewCount != other.reviewCount) return false
        if (risk != other.risk) return false
        if (server != other.server) return false
        if (serverName != other.serverName) return false
        if (serviceType != other.serviceType) return false
        if (serviceTypeDisplay != other.serviceTypeDisplay) return false
        if (swapFree != other.swapFree) return false
        if (symbols != other.symbols) return false
        if (tags != other.tags) return false
        if (tradeVolume30d != other.tradeVolume30d) return false
        if (tradingDays30d != other.tradingDays30d) return false
        if (tradingMethod != other.tradingMethod) return false
        if (userAccountId != other.userAccountId) return false
        if (visitors != other.visitors) return false
        if (volatility != other.volatility) return false
        if (volatility1y != other.volatility1y) return false
        if (volatility30d != other.volatility30d) return false
        if (watchers != other.watchers) return false

        // This is reached only after every property comparison has passed, which is what keeps
        // equals consistent with hashCode below.
        return true
    }

    /**
     * The hash is built by folding every property in declaration order: multiply the running value
     * by 31, then add the next property's hash, using 0 for null. Because equals compares the same
     * properties, equal objects produce equal hashes here. Reordering these lines changes every
     * hash, though not correctness.
     */
    override fun hashCode(): Int {
        // The accumulator is seeded directly with the first property's hash. An Int hashes to its
        // own value, so accountId 5 starts result at 5.
        var result = accountId?.hashCode() ?: 0
        // Worked example: with result 5 and accountIdHidden true, whose JVM hash is 1231, the
        // result becomes 5 * 31 + 1231 = 1386. If accountIdHidden were null, it would become 155.
        result = result * 31 + (accountIdHidden?.hashCode() ?: 0)
        result = result * 31 + (advisorAvatarUrl?.hashCode() ?: 0)
        result = result * 31 + (ageInDays?.hashCode() ?: 0)
        result = result * 31 + (aggression?.hashCode() ?: 0)
        result = result * 31 + (avatarSmallUrl?.hashCode() ?: 0)
        result = result * 31 + (avatarUrl?.hashCode() ?: 0)
        result = result * 31 + (averageTradeTime?.hashCode() ?: 0)
        result = result * 31 + (averageWeeklyGain?.hashCode() ?: 0)
        result = result * 31 + (balance?.hashCode() ?: 0)
        result = result * 31 + (balanceInCurrency?.hashCode() ?: 0)
        result = result * 31 + (canReview?.hashCode() ?: 0)
        result = result * 31 + (closedTradesPublic?.hashCode() ?: 0)
        result = result * 31 + (copyCommission?.hashCode() ?: 0)
        result = result * 31 + (copyFee?.hashCode() ?: 0)
        result = result * 31 + (country?.hashCode() ?: 0)
        result = result * 31 + (currency?.hashCode() ?: 0)
        result = result * 31 + (dailyLossExpectation?.hashCode() ?: 0)
        result = result * 31 + (descriptions?.hashCode() ?: 0)
        result = result * 31 + (displayName?.hashCode() ?: 0)
        result = result * 31 + (equity?.hashCode() ?: 0)
        result = result * 31 + (equityInCurrency?.hashCode() ?: 0)
        result = result * 31 + (equityStopLossLevel?.hashCode() ?: 0)
        result = result * 31 + (firstCopiedTradeAt?.hashCode() ?: 0)
        result = result * 31 + (followerControl?.hashCode() ?: 0)
        result = result * 31 + (followerFunds?.hashCode() ?: 0)
        result = result * 31 + (followers?.hashCode() ?: 0)
        result = result * 31 + (followersChange7d?.hashCode() ?: 0)
        result = result * 31 + (followersProfit?.hashCode() ?: 0)
        result = result * 31 + (fullName?.hashCode() ?: 0)
        result = result * 31 + (gain?.hashCode() ?: 0)
        result = result * 31 + (gain1y?.hashCode() ?: 0)
        result = result * 31 + (gain30Days?.hashCode() ?: 0)
        result = result * 31 + (gainChart?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (investmentUsd?.hashCode() ?: 0)
        result = result * 31 + (isArchived?.hashCode() ?: 0)
        result = result * 31 + (latestDailyGain?.hashCode() ?: 0)
        result = result * 31 + (latestStopOutAt?.hashCode() ?: 0)
        result = result * 31 + (leverage?.hashCode() ?: 0)
        result = result * 31 + (manualTradeRatio?.hashCode() ?: 0)
        result = result * 31 + (maxDrawdown?.hashCode() ?: 0)
        result = result * 31 + (maxDrawdown1y?.hashCode() ?: 0)
        result = result * 31 + (maxEquityUsd?.hashCode() ?: 0)
        result = result * 31 + (maxTradeVolume30d?.hashCode() ?: 0)
        result = result * 31 + (minDeposit?.hashCode() ?: 0)
        result = result * 31 + (minTradeVolume30d?.hashCode() ?: 0)
        result = result * 31 + (mpFollowers?.hashCode() ?: 0)
        result = result * 31 + (mul?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (newCopyRulesAccepted?.hashCode() ?: 0)
        result = result * 31 + (openTradesPublic?.hashCode() ?: 0)
        result = result * 31 + (partnerReward?.hashCode() ?: 0)
        result = result * 31 + (perfScore?.hashCode() ?: 0)
        result = result * 31 + (perfScore2?.hashCode() ?: 0)
        result = result * 31 + (photoUrl?.hashCode() ?: 0)
        result = result * 31 + (profitabilityCurrent?.hashCode() ?: 0)
        result = result * 31 + (profitabilityFixed?.hashCode() ?: 0)
        result = result * 31 + (profitableTrades?.hashCode() ?: 0)
        result = result * 31 + (profitableTrades30Days?.hashCode() ?: 0)
        result = result * 31 + (projectedFollowerProfitability?.hashCode() ?: 0)
        result = result * 31 + (projectedProfitabilityPeriod?.hashCode() ?: 0)
        result = result * 31 + (recommendedScale?.hashCode() ?: 0)
        // A list's hash combines its elements in order, so the same servers in a different order
        // give a different contribution, matching the order-sensitive equals.
        result = result * 31 + (recommendedServers?.hashCode() ?: 0)
        result = result * 31 + (reviewCount?.hashCode() ?: 0)
        result = result * 31 + (risk?.hashCode() ?: 0)
        result = result * 31 + (server?.hashCode() ?: 0)
        result = result * 31 + (serverName?.hashCode() ?: 0)
        result = result * 31 + (serviceType?.hashCode() ?: 0)
        result = result * 31 + (serviceTypeDisplay?.hashCode() ?: 0)
        result = result * 31 + (swapFree?.hashCode() ?: 0)
        result = result * 31 + (symbols?.hashCode() ?: 0)
        result = result * 31 + (tags?.hashCode() ?: 0)
        result = result * 31 + (tradeVolume30d?.hashCode() ?: 0)
        result = result * 31 + (tradingDays30d?.hashCode() ?: 0)
        result = result * 31 + (tradingMethod?.hashCode() ?: 0)
        result = result * 31 + (userAccountId?.hashCode() ?: 0)
        result = result * 31 + (visitors?.hashCode() ?: 0)
        result = result * 31 + (volatility?.hashCode() ?: 0)
        result = result * 31 + (volatility1y?.hashCode() ?: 0)
        result = result * 31 + (volatility30d?.hashCode() ?: 0)
        result = result * 31 + (watchers?.hashCode() ?: 0)
        // Int multiplication overflows and wraps silently over this many steps. That is expected
        // for a hash, so the result may be negative.
        return result
    }

    /**
     * The output lists every property in declaration order as name=value. Null prints as null, and
     * nested objects and lists print through their own toString. Anything that logs a leader
     * therefore writes out names, account ids and URLs along with the figures.
     */
    override fun toString(): String {
        // The literal is split into concatenated pieces only to keep lines short. A property added
        // to the class must be added here by hand, or it will not appear in the output.
        return "LeaderV1(accountId=$accountId, accountIdHidden=$accountIdHidden, advisorAvatarUrl=$advisorAvatarUrl" +
            ", ageInDays=$ageInDays, aggression=$aggression, avatarSmallUrl=$avatarSmallUrl, avatarUrl=$avatarUrl" +
            ", averageTradeTime=$averageTradeTime, averageWeeklyGain=$averageWeeklyGain, balance=$balance" +
            ", balanceInCurrency=$balanceInCurrency, canReview=$canReview, closedTradesPublic=$closedTradesPublic" +
            ", copyCommission=$copyCommission, copyFee=$copyFee, country=$country, currency=$currency" +
            ", dailyLossExpectation=$dailyLossExpectation, descriptions=$descriptions, displayName=$displayName" +
            ", equity=$equity, equityInCurrency=$equityInCurrency, equityStopLossLevel=$equityStopLossLevel" +
            ", firstCopiedTradeAt=$firstCopiedTradeAt, followerControl=$followerControl, followerFunds=$followerFunds" +
            ", followers=$followers, followersChange7d=$followersChange7d, followersProfit=$followersProfit" +
            ", fullName=$fullName, gain=$gain, gain1y=$gain1y, gain30Days=$gain30Days, gainChart=$gainChart" +
            ", id=$id, investmentUsd=$investmentUsd, isArchived=$isArchived, latestDailyGain=$latestDailyGain" +
            ", latestStopOutAt=$latestStopOutAt, leverage=$leverage, manualTradeRatio=$manualTradeRatio" +
            ", maxDrawdown=$maxDrawdown, maxDrawdown1y=$maxDrawdown1y, maxEquityUsd=$maxEquityUsd" +
            ", maxTradeVolume30d=$maxTradeVolume30d, minDeposit=$minDeposit, minTradeVolume30d=$minTradeVolume30d" +
            ", mpFollowers=$mpFollowers, mul=$mul, name=$name, newCopyRulesAccepted=$newCopyRulesAccepted" +
            ", openTradesPublic=$openTradesPublic, partnerReward=$partnerReward, perfScore=$perfScore" +
            ", perfScore2=$perfScore2, photoUrl=$photoUrl, profitabilityCurrent=$profitabilityCurrent" +
            ", profitabilityFixed=$profitabilityFixed, profitableTrades=$profitableTrades" +
            ", profitableTrades30Days=$profitableTrades30Days" +
            ", projectedFollowerProfitability=$projectedFollowerProfitability" +
            ", projectedProfitabilityPeriod=$projectedProfitabilityPeriod, recommendedScale=$recommendedScale" +
            ", recommendedServers=$recommendedServers, reviewCount=$reviewCount, risk=$risk, server=$server" +
            ", serverName=$serverName, serviceType=$serviceType, serviceTypeDisplay=$serviceTypeDisplay" +
            ", swapFree=$swapFree, symbols=$symbols, tags=$tags, tradeVolume30d=$tradeVolume30d" +
            ", tradingDays30d=$tradingDays30d, tradingMethod=$tradingMethod, userAccountId=$userAccountId" +
            ", visitors=$visitors, volatility=$volatility, volatility1y=$volatility1y" +
            ", volatility30d=$volatility30d, watchers=$watchers)"
    }

}
