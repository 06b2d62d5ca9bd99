// The app's backend stand-in: the copy-trading part of the Trader Room API (api/trader/{locale}/share4you/...):
// leaders with statistics computed from their seeded growth, charts, reviews, the watch list, copy rules
// (create, pause, update, delete) and their general info. Keys as each response class of the app names them (LeaderEntity snake_case, rule details camelCase).
package stub.backend

import okhttp3.mockwebserver.MockResponse
import kotlin.math.pow

class Copy(private val s: Store, private val tr: TraderRoom) {

    fun handle(r: Req, seg: List<String>): MockResponse {
        val user = r.bearer?.let { s.tokens[it] }
        fun u() = user ?: fail(401, "unauthorized", "Invalid or expired token")
        return when {
            seg == listOf("leaders") -> leaders(r, s.leaders.filter { l -> (r.p("phrase")?.let { l.name.contains(it, true) } ?: true) && filtered(r, l) &&
                (r.p("leader_set") != "watched" || user?.watched?.contains(l.accountId) == true) }, user)
            seg.getOrNull(0) == "leaders" && seg.getOrNull(1) == "similar_to" ->
                leaders(r, s.leaders.filter { it.accountId.toString() != seg[2] && it.id.toString() != seg[2] }, user)
            seg.getOrNull(0) == "leaders" -> leader(r, leaderOf(seg[1]), seg.drop(2), user)
            seg.getOrNull(0) == "copy-rules" && seg.size == 1 -> create(r, u())
            seg.getOrNull(0) == "copy-rules" -> {
                val rule = ruleOf(seg[1], u())
                when {
                    seg.getOrNull(2) == "pause" -> { rule.paused = !rule.paused; noContent() }
                    seg.getOrNull(2) == "applicable-accounts" -> applicable(u(), rule.leader)
                    r.method == "DELETE" -> { s.copyRules.remove(rule); noContent() }
                    else -> { settings(r, rule); noContent() }
                }
            }
            seg.take(3) == listOf("api", "v1", "copy-rules") -> rules(r, seg.drop(3), u())
            else -> notFound(r)
        }
    }

    /** The advanced filters' ranges ("min:max"), each on the figure the leader entity shows under that name. */
    private fun filtered(r: Req, l: Leader): Boolean {
        fun within(key: String, v: Double) = r.p(key)?.split(":")?.let { (min, max) -> v >= min.toDouble() && v <= max.toDouble() } ?: true
        return within("filter_by_gain", gain(l, l.ageDays)) && within("filter_by_gain_30_days", gain(l, 30)) &&
            within("filter_by_profitable_trades_30_days", 55.0 + l.id % 30) && within("filter_by_equity", s.equity(account(l))) &&
            within("filter_by_followers", (l.followers + s.copyRules.count { it.leader == l }).toDouble())
    }

    /** A leader by its account number, its own id or its Trader Room account id (leaderTrId, as copy-rule details ask). */
    private fun leaderOf(id: String) = s.leaders.firstOrNull { it.accountId.toString() == id || it.id.toString() == id || account(it).id.toString() == id }
        ?: fail(404, "leader_not_found", "Leader $id not found")

    private fun ruleOf(id: String, u: User) = s.copyRules.firstOrNull { it.id.toString() == id && it.follower.user == u }
        ?: fail(404, "copy_rule_not_found", "Copy rule $id not found")

    private fun leaders(r: Req, list: List<Leader>, u: User?): MockResponse {
        val offset = r.i("offset") ?: 0; val limit = r.i("limit") ?: 20
        val sorted = list.sortedByDescending { gain(it, 30) }
        return ok(mapOf("data" to sorted.drop(offset).take(limit).map { entity(it, u) }, "count" to list.size))
    }

    /** The growth (%) of a leader over [days]: compounding its daily gain with a small computed wobble. */
    private fun gain(l: Leader, days: Int): Double = ((1 + l.gainPerDay / 100).pow(days.coerceAtMost(l.ageDays)) - 1) * 100

    private fun points(l: Leader, n: Int) = (0 until n).map { i ->
        val day = l.ageDays * i / (n - 1).coerceAtLeast(1)
        gain(l, day) + kotlin.math.sin(day / 5.0 + l.id) * 0.8
    }

    private fun account(l: Leader) = s.accounts.first { it.login == l.accountId }

    /** A leader as LeaderEntity reads it (snake_case keys). */
    fun entity(l: Leader, u: User?): Map<String, Any?> {
        val acc = account(l)
        val pts = points(l, 30)
        val day = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val now = System.currentTimeMillis()
        val followers = l.followers + s.copyRules.count { it.leader == l }
        return mapOf("id" to l.id, "account_id" to l.accountId, "user_account_id" to l.accountId, "account_id_hidden" to false,
            "display_name" to l.name, "name" to l.name, "country" to mapOf("code" to l.country, "name" to l.country),
            "descriptions" to mapOf("en" to "${l.name}: a steady, rules-based strategy."),
            "average_rating" to l.reviews.map { it.rating }.average().takeIf { !it.isNaN() }, "risk" to (1 + l.id % 5),
            "gain_30_days" to gain(l, 30), "gain" to gain(l, l.ageDays),
            "gain_chart" to mapOf("y_max" to pts.maxOrNull(), "points" to pts.mapIndexed { i, v -> listOf(day.format(java.util.Date(now - (29 - i) * 86_400_000L)), v) }),
            "avatar_url" to null, "followers" to followers, "in_watch_list" to (u?.watched?.contains(l.accountId) ?: false), "age_in_days" to l.ageDays,
            "average_trade_time" to "${2 + l.id % 9}h", "volatility_30d" to 3.5 + l.id % 4, "trade_volume_30d" to 120 + l.id % 50,
            "min_trade_volume_30d" to 0.01, "max_trade_volume_30d" to 5.0, "profitable_trades_30_days" to 55 + l.id % 30,
            "balance_in_currency" to mapOf("USD" to acc.balance, "EUR" to acc.balance / s.toUsd("EUR")),
            "equity_in_currency" to mapOf("USD" to s.equity(acc), "EUR" to s.equity(acc) / s.toUsd("EUR")), "leverage" to acc.leverage,
            "copy_fee" to mapOf("mode" to "profit", "profit_fraction" to l.fee / 100, "multiplier" to 1.0, "commission_scale" to 1.0),
            "commission_per_lot_usd" to mapOf("USD" to 0.0, "EUR" to 0.0, "RUB" to 0.0, "multiplier" to 1.0, "commission_scale" to 1.0),
            "projected_follower_profitability" to gain(l, 30), "projected_profitability_period" to 30, "trading_method" to "Trend following",
            "symbols" to symbols(l), "is_archived" to false)
    }

    /** The symbols a leader trades: one more for every two months of its age. */
    private fun symbols(l: Leader) = s.instruments.keys.take((l.ageDays / 60).coerceIn(1, s.instruments.size))

    /** The leader inside a copy rule (DetailedCopyRuleLeaderResponse). */
    private fun ruleLeader(l: Leader) = mapOf("id" to l.id, "accountId" to l.accountId, "displayName" to l.name, "avatarUrl" to null,
        "countryCode" to l.country, "gain" to gain(l, l.ageDays), "risk" to (1 + l.id % 5), "leaderTrId" to account(l).id,
        "isArchived" to false, "isPublic" to true)

    private fun leader(r: Req, l: Leader, rest: List<String>, u: User?): MockResponse = when (rest.firstOrNull()) {
        null -> ok(entity(l, u))
        "watch" -> { val w = (u ?: fail(401, "unauthorized", "Log in first")).watched; if (r.method == "DELETE") w.remove(l.accountId) else w.add(l.accountId); noContent() }
        "applicable-accounts" -> applicable(u ?: fail(401, "unauthorized", "Log in first"), l)
        "other-accounts" -> ok(mapOf("data" to emptyList<Any>(), "count" to 0))
        "charts" -> if (rest.getOrNull(1) == "traded-instruments") ok(symbols(l).let { syms ->
            // The first symbol takes the largest share of the trades, each next one less (1, 1/2, 1/3 ...)
            val total = syms.indices.sumOf { 1.0 / (it + 1) }
            syms.mapIndexed { i, sym -> val f = 1.0 / (i + 1) / total
                mapOf("instrument" to sym, "count" to (f * 200).toInt(), "trades_fraction" to f, "average_profit" to 42.0 * f + l.gainPerDay,
                    "average_loss" to -18.0 * f, "profitable_fraction" to 0.55 + f / 10) } })
        else {
            val n = 60
            val now = System.currentTimeMillis()
            ok(mapOf("series" to points(l, n).mapIndexed { i, v -> listOf((now - (n - 1 - i) * l.ageDays * 86_400_000L / n).toDouble(), v) }))
        }
        "reviews" -> if (rest.size == 1 && r.method == "POST") {
            val author = u ?: fail(401, "unauthorized", "Log in first")
            val rating = r.i("rating") ?: fail(422, "invalid_rating", "No rating")
            if (rating !in 1..5) fail(422, "invalid_rating", "The rating must be 1 to 5")
            val rev = Review(s.nextId(), author.firstName.ifBlank { author.login }, rating, r.p("content", "text") ?: "", System.currentTimeMillis(),
                userId = author.id, language = r.segments[2])
            l.reviews += rev; ok(review(rev, author, l))
        } else if (rest.size >= 3) {
            val rev = l.reviews.firstOrNull { it.id.toString() == rest[1] } ?: fail(404, "review_not_found", "No review ${rest[1]}")
            val liked = (u ?: fail(401, "unauthorized", "Log in first")).likedReviews
            if (r.method == "DELETE") { if (liked.remove(rev.id)) rev.likes-- } else if (liked.add(rev.id)) rev.likes++
            noContent()
        } else {
            val offset = r.i("offset") ?: 0; val limit = r.i("limit") ?: 20
            ok(mapOf("data" to l.reviews.sortedByDescending { it.created }.drop(offset).take(limit).map { review(it, u, l) }, "count" to l.reviews.size,
                "can_review" to canReview(u, l)))
        }
        else -> notFound(r)
    }

    private fun canReview(u: User?, l: Leader) = u != null && s.copyRules.any { it.leader == l && it.follower.user == u }

    /** A review as ReviewEntity reads it. */
    private fun review(rv: Review, u: User?, l: Leader) = mapOf("id" to rv.id, "author_name" to rv.author, "author_profile" to null, "title" to null,
        "content" to rv.text, "rating" to rv.rating.toFloat(), "likes_count" to rv.likes, "language" to rv.language,
        "created_at_relative" to relative(rv.created), "has_liked" to (u?.likedReviews?.contains(rv.id) ?: false),
        "is_owner" to (u != null && rv.userId == u.id), "can_review" to canReview(u, l))

    private fun relative(t: Long): String {
        val min = (System.currentTimeMillis() - t) / 60_000
        return when { min < 1 -> "just now"; min < 60 -> "$min minutes ago"; min < 1440 -> "${min / 60} hours ago"; else -> "${min / 1440} days ago" }
    }

    private fun applicable(u: User, l: Leader): MockResponse = ok(mapOf("data" to s.accounts.filter { it.user == u && !it.archived }.map { a ->
        mapOf("accountId" to a.login, "accountIdHidden" to false, "balance" to a.balance, "currency" to a.currency, "equity" to s.equity(a),
            "id" to a.id, "isValidCommissionAccount" to true, "leader" to l.accountId, "leverage" to a.leverage, "minLot" to 0.01, "mul" to 1.0,
            "name" to a.name, "serverId" to if (a.demo) 1 else 2, "serverName" to if (a.demo) "MP-Demo" else "MP-Real",
            "serviceType" to if (a.demo) "demo" else "real", "serviceTypeDisplay" to if (a.demo) "Demo" else "Real",
            "convertedBalance" to mapOf("USD" to a.balance), "convertedEquity" to mapOf("USD" to s.equity(a)))
    }, "count" to s.accounts.count { it.user == u }))

    private fun settings(r: Req, rule: CopyRule) {
        r.d("investment")?.let { if (it <= 0) fail(422, "invalid_investment", "The investment must be positive"); rule.investment = it }
        r.d("scale")?.let { rule.scale = it }
        r.d("stop_loss_spreads")?.let { rule.stopLoss = it }
        r.p("copy_open_trades")?.let { rule.copyOpenTrades = it.toBoolean() }
        r.p("name")?.let { rule.name = it }; r.p("auto_rescale")?.let { rule.autoRescale = it.toBoolean() }
        r.d("min_trade_volume")?.let { rule.minTradeVolume = it }; r.d("max_trade_volume")?.let { rule.maxTradeVolume = it }
        r.d("max_total_volume")?.let { rule.maxTotalVolume = it }
        r.obj().get("allowed_symbols")?.takeIf { it.isJsonArray }?.let { a -> rule.allowedSymbols = a.asJsonArray.map { it.asString } }
    }

    private fun create(r: Req, u: User): MockResponse {
        val l = leaderOf(r.p("leader") ?: fail(422, "invalid_leader", "No leader"))
        val accId = r.p("follower_account_id")
        val acc = accId?.let { s.accountOf(u, it) } ?: s.accounts.first { it.user == u && !it.archived }
        val investment = r.d("investment") ?: fail(422, "invalid_investment", "No investment")
        if (investment <= 0 || investment > s.equity(acc)) fail(422, "insufficient_funds", "The investment exceeds the account's equity")
        val rule = CopyRule(s.nextId(), l, acc, investment, r.d("scale") ?: 1.0).also { settings(r, it); s.copyRules += it }
        log("copy rule ${rule.id}: ${acc.login} copies ${l.name}")
        return ok(ruleMap(rule) + mapOf("allowCopy" to true, "auto" to false,
            "createAccountAuto" to false, "created" to rule.created.toString(), "feeMode" to "profit", "followerAccountId" to acc.login,
            "investment" to investment, "investmentCurrency" to acc.currency, "isMirrored" to false, "leader" to l.accountId,
            "openTradeCount" to 0, "pendingReview" to false, "profitCurrency" to acc.currency, "profitFeePaid" to 0.0, "version" to 1,
            "warnings" to listOf<String>()))
    }

    private fun ruleMap(c: CopyRule) = mapOf("id" to c.id, "name" to c.name, "profit" to c.profit, "equity" to c.investment + c.profit,
        "balance" to c.investment, "currency" to c.follower.currency, "isPaused" to c.paused, "scale" to c.scale,
        "stopLossSpreads" to c.stopLoss, "copyOpenTrades" to c.copyOpenTrades, "followerAccountId" to c.follower.login, "leverage" to c.follower.leverage,
        "autoRescale" to c.autoRescale, "minTradeVolume" to c.minTradeVolume, "maxTradeVolume" to c.maxTradeVolume, "maxTotalVolume" to c.maxTotalVolume,
        "allowedSymbols" to c.allowedSymbols)

    private fun rules(r: Req, rest: List<String>, u: User): MockResponse {
        val mine = s.copyRules.filter { it.follower.user == u }
        return when (rest.firstOrNull()) {
            null -> ok(mapOf("data" to mine.filter { c -> r.p("search")?.let { c.leader.name.contains(it, true) } ?: true }.map { c ->
                mapOf("id" to c.id, "name" to c.name, "profit" to c.profit, "equity" to c.investment + c.profit, "balance" to c.investment,
                    "currency" to c.follower.currency, "is_deleted" to false, "follower_account_id" to c.follower.login,
                    "follower_tr_id" to c.follower.id, "leader" to ruleLeader(c.leader))
            }, "count" to mine.size))
            "general-info" -> ok(mapOf("equity" to mine.sumOf { it.investment + it.profit }, "balance" to mine.sumOf { it.investment },
                "profit" to mine.sumOf { it.profit }, "currency" to "USD", "copy_rules_count" to mine.size))
            else -> {
                val c = ruleOf(rest[0], u)
                ok(mapOf("id" to c.id, "leader" to ruleLeader(c.leader), "equity" to c.investment + c.profit, "balance" to c.investment,
                    "profit" to c.profit, "currency" to c.follower.currency, "openTrades" to c.leader.id % 4, "isPaused" to c.paused,
                    "settings" to mapOf("investment" to c.investment, "scale" to c.scale, "stopLossSpreads" to c.stopLoss,
                        "copyOpenTrades" to c.copyOpenTrades, "maxTradeVolume" to c.maxTradeVolume, "minTradeVolume" to c.minTradeVolume,
                        "name" to c.name, "allowedSymbols" to c.allowedSymbols, "autoRescale" to c.autoRescale, "maxTotalVolume" to c.maxTotalVolume),
                    "followerAccountId" to c.follower.login, "followerTrId" to c.follower.id,
                    "followerServerName" to if (c.follower.demo) "MP-Demo" else "MP-Real", "leverage" to c.follower.leverage))
            }
        }
    }
}
