// The app's backend stand-in: the Trader Room REST API (TraderRoomApi and ForexNetworkApi of the app):
// registration with codes, log-in, tokens, accounts, balances, transfers, KYC, verification, 2FA,
// notifications, messages, leaders and copy rules, push settings. Paths are /api/trader/{locale}/... and
// /push-notifications/...; error bodies carry "type", "message" and "code".
package stub.backend

import okhttp3.mockwebserver.MockResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class TraderRoom(private val s: Store) {
    private val iso = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private fun date(ms: Long) = synchronized(iso) { iso.format(Date(ms)) }

    fun handle(r: Req): MockResponse {
        val seg = if (r.segments[0] == "api") r.segments.drop(3) else r.segments // drop api/trader/{locale}
        val path = seg.joinToString("/")
        val m = r.method
        return when {
            r.segments[0] == "push-notifications" -> push(r, seg.drop(1).joinToString("/"))
            path == "v2/auth/authenticate" -> authenticate(r)
            path == "v2/auth/send-registration-code" -> { s.sendCode(recipient(r), "registration by ${r.p("delivery_method") ?: "email"}"); noContent() }
            path == "v2/auth/validate-data" -> { validate(r); noContent() }
            path == "v2/auth/validate-affid" -> { affid(r); noContent() }
            path == "v2/auth/register" -> register(r)
            path == "v2/auth/send-login-verification-code" -> { known(recipient(r)); s.sendCode(recipient(r), "log-in"); noContent() }
            path == "v2/auth/verify-login-code" -> {
                s.checkCode(recipient(r), r.p("code", "verification_code")); known(recipient(r)).needsLoginVerification = false; noContent()
            }
            path == "v2/auth/send-reset-password-code" -> { known(recipient(r)); s.sendCode(recipient(r), "password reset"); noContent() }
            path == "v2/auth/change-password" -> { resetPassword(r, recipient(r)); noContent() }
            path == "forgot-password/send-verification-code" -> {
                val who = r.p("identifier") ?: recipient(r)
                if (r.p("code") == null) s.sendCode(who, "password reset") else resetPassword(r, who)
                noContent()
            }
            path.startsWith("v2/auth/2fa/") -> twoFa(r, seg.last())
            path == "jwtoken/renew" -> { s.userOf(r); noContent() }
            path == "config/trade-servers" -> ok(listOf(Store.DEMO_SERVER, Store.REAL_SERVER))
            path == "config/countries" -> ok(COUNTRIES.map { (code, name, dial) -> country(code, name, dial) })
            path == "dimension/jurisdiction" -> ok(obj("jurisdiction" to jurisdiction(r.p("country")),
                "company" to if (jurisdiction(r.p("country")) == "svg") "Trader LLC" else "Trader Ltd."))
            path == "registration/trade-server/classes" -> { s.userOf(r); ok(listOf("demo" to "Demo", "classic_ndd" to "Classic").map { (id, t) ->
                obj("id" to id, "name" to id, "title" to t, "description" to "$t account, up to 1:${LEVERAGES.last()}", "client" to "mt5", "type" to id) }) }
            path == "user" && m == "GET" -> ok(user(s.userOf(r)))
            path == "user" && m == "PUT" -> ok(updateUser(r, s.userOf(r)).let { it + ("user" to it) })
            path == "user/change-password" -> {
                val u = s.userOf(r)
                if (r.p("currentPassword", "current_password") != u.password) fail(422, "invalid_password", "The current password is wrong", "currentPassword")
                u.password = newPassword(r); noContent()
            }
            // the app reads a body from these two replies (an empty 204 fails it)
            path == "user/send-email-verification-code" -> { s.userOf(r); val e = r.p("email") ?: fail(422, "invalid_email", "No e-mail"); s.sendCode(e, "e-mail"); ok(mapOf("recipient" to e)) }
            path == "user/send-phone-verification-code" -> { s.userOf(r); val ph = r.p("phone") ?: fail(422, "invalid_phone", "No phone"); s.sendCode(ph, "phone"); ok(mapOf("recipient" to ph)) }
            path.startsWith("user/verification") || path.startsWith("user/kyc") -> verification(r, path, s.userOf(r))
            path == "unverified/limits" -> s.userOf(r).let { u ->
                val deposits = s.accounts.filter { it.user == u && !it.demo }.sumOf { a -> a.history.filter { it.operation == "DEPOSIT" }.sumOf { it.amount } }
                ok(obj("deposit_limit" to 2000.0, "deposit_amount" to deposits, "currency" to "USD"))
            }
            path.startsWith("subscription/") -> { s.userOf(r).subscriptions[seg.last()] = events(r); noContent() }
            path == "v2/system-notifications/enabled" -> { s.userOf(r); ok(s.notices.filter { it.enabled }.map { n -> mapOf(
                "date" to mapOf("day_of_week" to n.dayOfWeek, "date_from" to n.dateFrom, "date_to" to n.dateTo, "start_time" to n.startTime, "end_time" to n.endTime),
                "translations" to listOf(mapOf("locale" to r.segments.getOrElse(2) { "en" }, "title" to n.title, "text" to n.text))) }) }
            path.startsWith("messages") || path == "v2/messages" -> messages(r, seg, s.userOf(r))
            path == "v1/transfers" -> transfers(r, s.userOf(r))
            path == "v1/balance/history" -> balanceHistory(r, s.userOf(r))
            path == "sum-sub/access-token" -> s.userOf(r).let { u -> // the identity check's access token, kept as the user's current one
                u.sumSubToken = "sumsub-" + u.id + "-" + System.currentTimeMillis(); ok(obj("token" to u.sumSubToken, "user_id" to u.id.toString())) }
            path.startsWith("contest/") -> { s.userOf(r); noContent() }
            path.startsWith("accounts") -> accounts(r, seg.drop(1), s.userOf(r))
            path.startsWith("share4you") -> Copy(s, this).handle(r, seg.drop(1))
            else -> notFound(r)
        }
    }

    // ---- registration, log-in, passwords ----
    private fun recipient(r: Req): String =
        r.p("recipient", "phoneNumber", "phone_number", "pin", "identifier", "email", "phone", "userName", "username")
            ?: fail(422, "invalid_recipient", "No e-mail or phone number given")

    private fun known(login: String): User = s.findUser(login) ?: fail(404, "user_not_found", "No user with $login")

    private fun authenticate(r: Req): MockResponse {
        val login = r.p("userName", "username", "user_name", "login", "email", "phone")
        val u = s.findUser(login)
        if (u == null || u.password != r.p("password")) fail(401, "invalid_credentials", "Wrong login or password")
        if (u.needsLoginVerification) fail(403, "invalid_verification", "Confirm the log-in with the code we send you")
        val token = s.token(u)
        return ok(obj("token" to token, "refresh_token" to token, "expires_in" to 86_400, "two_factor_auth_required" to u.twoFaEnabled))
    }

    /**
     * Checks the form of what is sent; a taken e-mail or phone is refused only for registration data (with a password
     * or a name): password recovery sends the e-mail or the phone alone, and that must pass for a registered account.
     */
    private fun validate(r: Req) {
        val email = r.p("email"); val phone = r.p("phoneNumber", "phone_number", "phone")
        if (email != null && !Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email.trim())) fail(422, "invalid_email", "The e-mail address is not valid")
        if (phone != null && phone.count { it.isDigit() } < 6) fail(422, "invalid_phone", "The phone number is not valid")
        val registering = listOf("password", "name", "surname", "firstname", "lastname").any { r.p(it) != null }
        if (registering && email != null && s.findUser(email) != null) fail(422, "email_taken", "This e-mail is already registered")
        if (registering && phone != null && s.findUser(phone) != null) fail(422, "phone_taken", "This phone number is already registered")
        r.p("confirmPassword", "password")?.let { if (it.length < 8) fail(422, "weak_password", "The password needs at least 8 characters") }
        affid(r)
    }

    /** An invitation code (affid), where one is given, must be one of the partners' codes. */
    private fun affid(r: Req) = r.p("affid")?.takeIf { it.isNotBlank() }?.let {
        if (it !in s.affids) fail(422, "invalid_affid", "The invitation code is not valid", "affid")
    }

    private fun register(r: Req): MockResponse {
        val email = r.p("email")?.takeIf { it.isNotBlank() }; val phone = r.p("phone")?.takeIf { it.isNotBlank() }
        val byEmail = r.p("verification_code_delivery_method")?.lowercase() !in setOf("sms", "whatsapp")
        s.checkCode(if (byEmail) email else phone, r.p("verification_code"))
        validate(r)
        val u = User(s.nextId(), email, phone, r.p("password") ?: fail(422, "invalid_password", "No password")).apply {
            firstName = r.p("firstname") ?: ""; lastName = r.p("lastname") ?: ""; country = r.p("country") ?: "GB"; state = r.p("state")
            emailVerified = byEmail && email != null; phoneVerified = !byEmail
        }
        s.users += u
        u.messages += Message(s.nextId(), "Welcome", "Welcome, ${u.firstName}!", System.currentTimeMillis())
        log("registered ${u.login}")
        return noContent()
    }

    private fun newPassword(r: Req): String {
        val p = r.p("password")?.takeIf { !it.startsWith("{") } ?: r.json?.let { findNested(r) } ?: fail(422, "invalid_password", "No password", "password")
        val c = r.p("password_confirmation", "confirmation_password")
        if (c != null && c != p) fail(422, "password_mismatch", "The passwords differ", "password")
        if (p.length < 8) fail(422, "weak_password", "The password needs at least 8 characters", "password")
        return p
    }

    private fun findNested(r: Req): String? = r.obj().let { o ->
        listOf("change_password", "forgot_password").firstNotNullOfOrNull { k -> o.getAsJsonObject(k)?.getAsJsonObject("password")?.get("password")?.asString }
    }

    private fun resetPassword(r: Req, who: String) {
        val u = known(who)
        s.checkCode(who, r.p("code"))
        u.password = newPassword(r)
    }

    // ---- 2FA: a code to the e-mail approves the set-up, then a TOTP secret (RFC 6238) is used ----
    private fun twoFa(r: Req, action: String): MockResponse {
        val u = s.userOf(r)
        return when (action) {
            "initiate-setup" -> { s.sendCode(u.login, "2FA ${r.p("action")}"); ok(mapOf("delivery_method" to if (u.email != null) "email" else "sms", "recipient" to u.login)) }
            "verify-action-approval-code" -> {
                s.checkCode(u.login, r.p("approval_code"))
                val secret = Totp.newSecret().also { u.pendingSecret = it }
                log("2FA secret for ${u.login}: $secret (current code ${Totp.code(secret)})")
                ok(mapOf("secret" to secret, "qr_code_url" to "otpauth://totp/Trader:${u.login}?secret=$secret&issuer=Trader"))
            }
            "finalize-enable" -> {
                val secret = u.pendingSecret ?: fail(409, "no_setup", "Start the 2FA set-up first")
                if (!Totp.check(secret, r.p("two_factor_auth_code"))) fail(422, "invalid_code", "Wrong 2FA code")
                u.twoFaSecret = secret; u.twoFaEnabled = true; u.pendingSecret = null; noContent()
            }
            "check-code" -> {
                if (!u.twoFaEnabled || !Totp.check(u.twoFaSecret!!, r.p("code"))) fail(422, "invalid_code", "Wrong 2FA code")
                noContent()
            }
            else -> notFound(r)
        }
    }

    // ---- the user ----
    fun user(u: User): Map<String, Any?> {
        val accs = s.accounts.filter { it.user == u }
        return obj("id" to u.id, "email" to u.email, "phone" to u.phone, "login" to u.login, "name" to "${u.firstName} ${u.lastName}".trim(),
            "first_name" to u.firstName, "firstname" to u.firstName, "last_name" to u.lastName, "lastname" to u.lastName,
            "city" to u.city, "zip_code" to u.zip, "zipcode" to u.zip, "address" to u.address, "birthday" to u.birthday,
            "lang" to u.language, "language" to obj("code" to u.language, "name" to "English", "native_name" to "English"),
            "is_verified" to u.verified, "is_two_factor_auth_enabled" to u.twoFaEnabled,
            "phone_number_verified" to u.phoneVerified, "email_verified" to u.emailVerified, "country" to countryOf(u.country),
            "is_block" to false, "has_deposits" to accs.any { a -> !a.demo && a.history.any { it.operation == "DEPOSIT" } },
            "has_demo_account" to accs.any { it.demo }, "has_trading_account" to accs.any { !it.demo },
            "has_leader_account" to false, "has_follower_account" to s.copyRules.any { it.follower.user == u },
            "subscriptions" to u.subscriptions.flatMap { (channel, events) -> events.map {
                obj("event" to it, "is_enabled" to true, "is_email_delivery_method" to (channel == "email")) } }, "jurisdiction" to jurisdiction(u.country), "is_reverification" to false,
            "is_kyc_questionnaire" to !u.kycFinalized, "is_kyc_documents" to !u.kycDocumentsConfirmed, "state" to u.state,
            "tax_info" to taxInfo(u))
    }

    private fun updateUser(r: Req, u: User): Map<String, Any?> {
        r.p("email")?.let { e ->
            if (!e.equals(u.email, true) && s.findUser(e) != null) fail(422, "email_taken", "This e-mail is already registered")
            r.p("code", "verification_code", "email_verification_code", "emailVerificationCode")?.let { s.checkCode(e, it); u.emailVerified = true }
            if (!e.equals(u.email, true)) { u.email = e; u.emailVerified = r.p("code", "verification_code", "email_verification_code", "emailVerificationCode") != null }
        }
        r.p("phone")?.let { ph ->
            r.p("code", "verification_code", "phone_verification_code", "phoneVerificationCode")?.let { s.checkCode(ph, it, "phone_verification_code"); u.phoneVerified = true }
            u.phone = ph
        }
        r.p("firstname", "first_name", "firstName")?.let { u.firstName = it }
        r.p("lastname", "last_name", "lastName")?.let { u.lastName = it }
        r.p("city")?.let { u.city = it }; r.p("zipcode", "zip_code", "zipCode")?.let { u.zip = it }
        r.p("address")?.let { u.address = it }; r.p("birthday", "dob")?.let { u.birthday = it }
        r.p("country")?.let { u.country = it }; r.p("lang", "language")?.let { u.language = it }
        return user(u)
    }

    private fun country(code: String, name: String, dial: String) = obj("id" to (COUNTRY_IDS[code] ?: 0), "code" to code, "iso" to code, "iso_code" to code,
        "name" to name, "phone_code" to dial, "dial_code" to dial, "is_allowed" to true, "is_us" to (code == "US"))

    private fun countryOf(code: String) = (COUNTRIES.firstOrNull { it.first == code } ?: Triple(code, code, "")).let { (c, n, d) -> country(c, n, d) }

    /** The ISO code of a country given by its numeric id (as FatcaAddressBody sends it) or by its code. */
    private fun codeOf(v: String) = COUNTRY_IDS.entries.firstOrNull { it.value.toString() == v.substringBefore('.') }?.key ?: v

    private fun jurisdiction(country: String?) = when (country?.let(::codeOf)?.uppercase()) { "GB", "DE", "FR", "IT", "ES", "CY" -> "svg"; else -> "bvi" }

    // ---- accounts ----
    fun account(a: Account) = obj("id" to a.id.toString(), "name" to a.name, "user_account_id" to a.login.toString(), "type" to a.type,
        "share_status" to "", "currency" to a.currency, "group" to if (a.demo) "demo" else "real", "insert_date" to date(a.created),
        "fx_pro" to true, "on_marketplace" to true, "trade_account" to tradeAccount(a),
        "leverage" to leverage(a.leverage), "m_leverage" to leverage(a.leverage), "trade_server" to a.server, "m_trade_server" to a.server,
        "server" to a.server, "is_cent" to false, "m_is_cent" to false, "is_swap_free" to a.swapFree, "m_is_swap_free" to a.swapFree,
        "currency_symbol" to "$", "m_currency_symbol" to "$", "server_type" to a.serverType,
        "archived" to a.archived, "is_favourite" to a.favourite)

    private fun tradeAccount(a: Account) = obj("balance" to a.balance, "margin" to s.usedMargin(a), "freemargin" to s.equity(a) - s.usedMargin(a),
        "equity" to s.equity(a), "credit" to 0.0, "leverage" to a.leverage, "group" to if (a.demo) "demo" else "real",
        "enabled" to true, "read_only" to false, "opened_operations" to a.orders.count { it.opened })

    private fun leverage(l: Int) = obj("leverage" to l, "value" to l.toString(), "display_value" to "1:$l", "id" to l)

    private fun overview(a: Account) = mapOf("id" to a.id, "user_account_id" to a.login, "name" to a.name, "currency" to a.currency,
        "insert_date" to date(a.created), "is_cent" to false, "trade_server" to a.server, "leverage" to leverage(a.leverage),
        "archivable" to !a.archived, "unarchivable" to a.archived, "archived" to a.archived, "is_favourite" to a.favourite,
        "is_share4you_leader" to false, "is_share4you_follower" to s.copyRules.any { it.follower == a },
        "server_type" to a.serverType, "server" to a.server, "section" to if (a.demo) "demo" else "real", "type" to a.type,
        "group" to if (a.demo) "demo" else "real", "on_marketplace" to true, "partner_program_alias" to null, "affid" to null,
        "welcome_bonus_account" to false, "swap_mode" to null, "under_quarantine" to false, "is_old_local_depositor_client" to false,
        "is_local_depositor" to false, "is_allowed_to_deposit" to !a.demo, "is_allowed_to_withdraw" to !a.demo,
        "balance" to a.balance, "equity" to s.equity(a))

    private fun accounts(r: Req, seg: List<String>, u: User): MockResponse {
        val m = r.method
        val first = seg.firstOrNull()
        return when {
            first == null -> ok(s.accounts.filter { it.user == u }.map(::account))
            first == "overview" -> ok(s.accounts.filter { it.user == u }.map(::overview))
            first == "form" -> ok(mapOf("required" to true, "children" to mapOf(
                "leverage" to param(if (seg[1].contains("demo")) "500" else "100", LEVERAGES.associate { it.toString() to it.toString() }),
                "currency" to param("USD", mapOf("USD" to "USD", "EUR" to "EUR")),
                "swap_type" to param("", mapOf("swap" to "", "swap_free" to "S")),
                "send_report" to param("0", mapOf("0" to "No", "1" to "Yes")), "password" to param("", emptyMap()))))
            first.startsWith("create-default-") -> {
                val demo = first.contains("demo")
                val acc = s.createAccount(u, demo, r.p("currency") ?: "USD", r.i("leverage") ?: if (demo) 500 else 100)
                    .apply { serverType = first.removePrefix("create-default-").substringBeforeLast('-'); swapFree = r.p("swap_type") == "S" }
                log("account ${acc.login} (${if (demo) "demo" else "real"}) for ${u.login}"); ok(account(acc))
            }
            first == "demo" && seg.getOrNull(2) == "deposit" -> {
                val a = s.accountOf(u, seg[1]).also { if (!it.demo) fail(400, "not_demo", "Only demo accounts take demo funds") }
                val amount = r.d("amount") ?: fail(422, "invalid_amount", "No amount")
                if (amount <= 0 || amount > 1_000_000) fail(422, "invalid_amount", "The amount must be between 0 and 1000000")
                s.operation(a, "DEPOSIT", amount)
                ok(obj("id" to a.history.last().id, "amount" to amount, "status" to "completed"))
            }
            else -> {
                val a = s.accountOf(u, first)
                when (seg.getOrNull(1)) {
                    null -> ok(account(a))
                    "marketplace-token" -> ok(mapOf("token" to java.util.UUID.randomUUID().toString().also { s.marketTokens[it] = a },
                        "marketplace_url" to s.baseUrl + "mp/"))
                    "name" -> { a.name = r.p("name"); noContent() }
                    "archive" -> { a.archived = true; noContent() }
                    "unarchive" -> { a.archived = false; noContent() }
                    "favourite" -> { a.favourite = m == "PUT"; noContent() }
                    "leverages" -> if (m == "GET") ok(LEVERAGES.map(::leverage).map { it + ("selected" to (it["leverage"] == a.leverage)) }) else {
                        val l = r.i("leverage") ?: fail(422, "invalid_leverage", "No leverage")
                        if (l !in LEVERAGES) fail(422, "invalid_leverage", "Leverage 1:$l is not offered")
                        if (a.orders.any { it.opened }) fail(409, "has_open_orders", "has_open_orders")
                        a.leverage = l; noContent()
                    }
                    "trader-room-urls" -> ok(obj("url" to "${s.baseUrl}traderroom/${seg[2]}?account=${a.login}", "type" to seg[2]))
                    else -> notFound(r)
                }
            }
        }
    }

    private fun param(v: String, choices: Map<String, String>) = mapOf("value" to v, "required" to true, "choices" to choices)

    // ---- transfers and balance history ----
    private fun ops(r: Req, u: User) = s.accounts.filter { it.user == u && !it.demo }
        .filter { a -> r.p("filterByAccountId", "filter_by_account_id")?.let { it == a.id.toString() || it == a.login.toString() } ?: true }
        .flatMap { a -> a.history.filter { it.operation == "DEPOSIT" || it.operation == "WITHDRAWAL" || it.operation == "INT" }.map { a to it } }
        .filter { (_, o) -> (r.p("filterByStartCreatedAt")?.toLongOrNull()?.let { o.time / 1000 >= it } ?: true) &&
            (r.p("filterByEndCreatedAt")?.toLongOrNull()?.let { o.time / 1000 < it + 86_400 } ?: true) &&
            (r.p("filterByStatus")?.let { it == "completed" } ?: true) } // every operation here is completed
        .sortedByDescending { it.second.time }

    private fun page(r: Req, items: List<Any>): Map<String, Any> {
        val page = (r.i("page") ?: 1).coerceAtLeast(1); val per = (r.i("perPage") ?: 20).coerceAtLeast(1)
        return mapOf("items" to items.drop((page - 1) * per).take(per), "totalItems" to items.size)
    }

    private fun balanceHistory(r: Req, u: User) = ok(page(r, ops(r, u).filter { it.second.operation != "INT" }.map { (a, o) ->
        mapOf("id" to o.id.toInt(), "type" to if (o.amount >= 0) "deposit" else "withdrawal", "status" to "completed", "amount" to abs(o.amount),
            "currency" to a.currency, "accountId" to a.login, "paymentSystemAlias" to "card", "createdAt" to o.time / 1000)
    }.filter { m -> r.p("filterByType")?.let { it == m["type"] } ?: true }))

    // transfers between the user's own accounts are "internal"; a completed one is "success" in this list
    private fun transfers(r: Req, u: User) = ok(page(r, ops(r, u).filter { it.second.operation == "INT" && (r.p("filterByType")?.let { t -> t == "internal" } ?: true) }
        .distinctBy { it.second.id }.map { (a, o) ->
        val peer = o.peer ?: a
        val me = mapOf("number" to a.login, "amount_value" to abs(o.amount), "amount_currency" to a.currency)
        val other = mapOf("number" to peer.login, "amount_value" to abs(o.amount), "amount_currency" to peer.currency)
        mapOf("external_id" to o.id.toInt(), "status" to "success", "type" to "internal", "created_at" to o.time / 1000,
            "sender" to if (o.amount < 0) me else other, "recipient" to if (o.amount < 0) other else me)
    }))

    // ---- documents, KYC, address ----
    private fun doc(d: Document, status: String) = obj("id" to d.id.toString(), "type" to d.type, "name" to d.file, "original_name" to d.file, "status" to status, "comment" to null, "is_reverification" to false,
        "created_at" to date(d.created).take(10), "checked_at" to null, "file" to d.file, "document_photo" to d.file)

    private fun verification(r: Req, path: String, u: User): MockResponse {
        val m = r.method
        val docStatus = if (u.documentsConfirmed) "pending" else "uploaded"
        val kycStatus = if (u.kycDocumentsConfirmed) "pending" else "uploaded"
        return when {
            path == "user/verification/documents" && m == "GET" -> ok(u.documents.map { doc(it, docStatus) })
            path == "user/verification/documents" -> ok(doc(Document(s.nextId(), r.p("type") ?: "other", r.p("document", "documentPhoto", "document_photo", "file") ?: "photo.jpg").also { u.documents += it }, docStatus))
            path == "user/verification/documents/confirm" -> { if (u.documents.isEmpty()) fail(422, "no_documents", "Upload documents first"); u.documentsConfirmed = true; noContent() }
            path.startsWith("user/verification/documents/") -> { u.documents.removeIf { it.id.toString() == r.segments.last() }; noContent() }
            path == "user/verification/personal-data" && m == "GET" -> ok(mapOf("user" to address(u), "settings" to INVESTMENT_SETTINGS))
            path == "user/verification/personal-data" -> { // FatcaAddressBody: countries by numeric id, tax_info and fatca nested
                r.p("city")?.let { u.city = it }; r.p("zipcode", "zip_code")?.let { u.zip = it }; r.p("address")?.let { u.address = it }
                r.p("country")?.let { u.country = codeOf(it) }; r.p("birthday")?.let { u.birthday = it }; u.plannedInvestment = r.p("plannedInvestment")
                val b = r.obj()
                u.taxInfo = map(b.get("tax_info"))
                u.fatca = map(b.get("fatca"))?.let { f -> f + ("citizenship" to f["citizenship"]?.let { countryOf(codeOf(it.toString())) }) }
                ok(obj("city" to u.city, "zipcode" to u.zip, "address" to u.address, "country" to countryOf(u.country), "birthday" to u.birthday))
            }
            // every type the user owes, with its KycVerificationStatus: required until a file is there, then in_progress; its files as verification's
            path == "user/kyc/documents" && m == "GET" -> ok((KYC_DOCUMENT_TYPES + u.kycDocuments.map { it.type }).distinct().map { type ->
                val ds = u.kycDocuments.filter { it.type == type }
                val status = if (u.kycDocumentsConfirmed) "waiting_for_review" else if (ds.isEmpty()) "required" else "in_progress"
                obj("type" to type, "status" to status, "files" to ds.map { doc(it, kycStatus) }) })
            path == "user/kyc/documents" -> { if (u.kycDocuments.isEmpty()) fail(422, "no_documents", "Upload documents first"); u.kycDocumentsConfirmed = true; noContent() }
            path == "user/kyc/documents/files" -> ok(doc(Document(s.nextId(), r.p("type") ?: "other", r.p("document", "documentPhoto", "document_photo", "file") ?: "photo.jpg").also { u.kycDocuments += it }, kycStatus))
            path.startsWith("user/kyc/documents/files/") -> { u.kycDocuments.removeIf { it.id.toString() == r.segments.last() }; noContent() }
            path == "user/kyc/questionnaire" && m == "GET" -> ok(u.kyc + obj("status" to kycState(u), "is_finalized" to u.kycFinalized, "is_signed" to (u.kyc["sign"] != null)))
            path == "user/kyc/questionnaire" -> {
                if (u.kycFinalized) fail(409, "kyc_finalized", "The questionnaire is already finalised")
                // sections stored under their snake_case names (KycData's), whichever way the body spells them; the body's
                // "type" only names the section it carries
                r.obj().entrySet().filter { it.key != "type" }.forEach { (k, v) -> u.kyc[k.replace(Regex("([a-z])([A-Z])"), "$1_$2").lowercase()] = gson.fromJson(v, Any::class.java) }; noContent()
            }
            path == "user/kyc/questionnaire/finalize" -> {
                if (u.kyc.isEmpty()) fail(422, "kyc_incomplete", "Answer the questionnaire first")
                u.kycFinalized = true; noContent()
            }
            path == "user/kyc/questionnaire/export" -> MockResponse().setHeader("Content-Type", "application/pdf").setBody(pdf("KYC answers of ${u.login}: " + gson.toJson(u.kyc)))
            else -> notFound(r)
        }
    }

    // KycStatus's values: required, in_progress, waiting_for_review, approved, declined
    private fun kycState(u: User) = when { u.kycFinalized -> "waiting_for_review"; u.kyc.isEmpty() -> "required"; else -> "in_progress" }

    private fun address(u: User) = obj("city" to u.city, "zipcode" to u.zip, "address" to u.address, "country" to countryOf(u.country),
        "tax_info" to taxInfo(u), "fatca" to u.fatca, "plannedInvestment" to u.plannedInvestment,
        "jurisdiction" to jurisdiction(u.country), "birthday" to u.birthday?.let { if ('T' in it) it else "${it}T00:00:00Z" }) // a date-time here

    private fun taxInfo(u: User) = u.taxInfo ?: mapOf("tin" to null, "country" to u.country, "reason" to null)

    @Suppress("UNCHECKED_CAST")
    private fun map(e: com.google.gson.JsonElement?) = e?.takeIf { it.isJsonObject }?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }

    // ---- messages, subscriptions, push ----
    private fun messages(r: Req, seg: List<String>, u: User): MockResponse = when {
        seg.last() == "unread-count" -> ok(mapOf("unread_messages_number" to u.messages.count { !it.opened }))
        seg.last() == "open" -> { u.messages.firstOrNull { it.id.toString() == seg[1] }?.opened = true; noContent() }
        else -> {
            val list = u.messages.filter { m -> r.p("filter_by_opened")?.let { it.toBoolean() == m.opened } ?: true }.sortedByDescending { it.created }
            val page = (r.i("page") ?: 1).coerceAtLeast(1)
            ok(mapOf("data" to list.drop((page - 1) * 20).take(20).map {
                obj("id" to it.id, "recipient_id" to it.id.toString(), "title" to it.title, "subject" to it.title, "body" to it.body, "text" to it.body,
                    "is_opened" to it.opened, "opened" to it.opened, "created_at" to date(it.created), "sent_at" to date(it.created))
            }, "pagination" to obj("total_pages" to (list.size + 19) / 20, "total" to list.size, "page" to page, "per_page" to 20)))
        }
    }

    private fun events(r: Req): List<String> = r.obj().entrySet().map { it.value }.plus(r.obj()).filter { it.isJsonObject }
        .firstNotNullOfOrNull { it.asJsonObject.get("event")?.takeIf { e -> e.isJsonArray } }?.asJsonArray?.map { it.asString } ?: emptyList()

    private fun push(r: Req, path: String): MockResponse {
        val u = s.userOf(r)
        return when {
            path == "users/self" && r.method == "GET" -> ok(mapOf("id" to u.id.toString(), "localeName" to u.pushLocale,
                "subscriptions" to u.pushSubscriptions.map { (id, e) -> mapOf("id" to id, "eventType" to e) }, "created" to date(0), "updated" to date(System.currentTimeMillis())))
            path == "users/self" -> { r.p("localeName")?.let { u.pushLocale = it }; noContent() }
            path == "users/self/associate-registration-token" -> { u.fcmToken = r.p("registrationToken", "registration_token", "token"); noContent() }
            path == "subscriptions" && r.method == "POST" -> {
                val e = r.p("eventType") ?: fail(422, "invalid_event", "No eventType")
                val id = u.pushSubscriptions.entries.firstOrNull { it.value == e }?.key ?: s.nextId().also { u.pushSubscriptions[it] = e }
                ok(mapOf("id" to id, "eventType" to e))
            }
            path.startsWith("subscriptions/") -> { u.pushSubscriptions.remove(path.substringAfter('/').toIntOrNull()); noContent() }
            else -> notFound(r)
        }
    }

    companion object {
        val LEVERAGES = listOf(1, 10, 50, 100, 200, 500, 1000)
        /** The additional documents the KYC check asks of every user. */
        val KYC_DOCUMENT_TYPES = listOf("proof_of_income", "bank_statement")
        val COUNTRIES = listOf(Triple("GB", "United Kingdom", "+44"), Triple("DE", "Germany", "+49"), Triple("FR", "France", "+33"),
            Triple("CY", "Cyprus", "+357"), Triple("AE", "United Arab Emirates", "+971"), Triple("TH", "Thailand", "+66"),
            Triple("BR", "Brazil", "+55"), Triple("ZA", "South Africa", "+27"), Triple("US", "United States", "+1"))
        /** Numeric country ids (ISO 3166 numeric), as CountryEntity, UserCountryResponse and FatcaAddressBody carry them. */
        val COUNTRY_IDS = mapOf("GB" to 826, "DE" to 276, "FR" to 250, "CY" to 196, "AE" to 784, "TH" to 764, "BR" to 76, "ZA" to 710, "US" to 840)
        /** The choices of the address form (UserAddressResponse.settings), as keys InvestmentMapper translates. */
        val INVESTMENT_SETTINGS = mapOf(
            "total_annual_income" to listOf("less_than_10000", "between_10000_50000", "between_50000_100000", "between_100000_500000",
                "between_500000_1000000", "more_than_1000000"),
            "planned_investment" to listOf("less_than_5000", "between_5000_10000", "between_10000_50000", "between_50000_100000", "more_than_1000000"),
            "amount_of_funds_to_be_invested" to listOf("less_than_10000", "between_10000_50000", "between_50000_100000", "between_100000_500000",
                "between_500000_1000000", "between_1000000_5000000", "more_than_5000000"),
            "source_of_funds_to_be_invested" to listOf("salary", "savings", "investment_profit", "property_estate_sell", "gifts_and_inheritance",
                "royalties", "loan", "government_assistance", "other"))
    }
}

/** Time-based one-time codes (RFC 6238, SHA-1, 6 digits, 30 s) for the 2FA set-up. */
object Totp {
    private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567"

    fun newSecret(): String = (1..16).map { ALPHABET[java.security.SecureRandom().nextInt(32)] }.joinToString("")

    fun code(secret: String, step: Long = System.currentTimeMillis() / 30_000): String {
        val bits = secret.uppercase().filter { it in ALPHABET }.map { ALPHABET.indexOf(it).toString(2).padStart(5, '0') }.joinToString("")
        val key = bits.chunked(8).filter { it.length == 8 }.map { it.toInt(2).toByte() }.toByteArray()
        val mac = javax.crypto.Mac.getInstance("HmacSHA1").apply { init(javax.crypto.spec.SecretKeySpec(key, "HmacSHA1")) }
        val h = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(step).array())
        val o = h.last().toInt() and 0xf
        val n = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
        return (n % 1_000_000).toString().padStart(6, '0')
    }

    fun check(secret: String, code: String?): Boolean {
        val now = System.currentTimeMillis() / 30_000
        return code != null && (-1L..1L).any { code(secret, now + it) == code }
    }
}

/** A one-page PDF showing [text] (the KYC export, the legal documents). */
internal fun pdf(text: String): String {
    val content = "BT /F1 10 Tf 40 800 Td (${text.replace("(", "").replace(")", "").replace("\\", "").take(200)}) Tj ET"
    return "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj\n" +
        "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>endobj\n" +
        "4 0 obj<</Length ${content.length}>>stream\n$content\nendstream endobj\n5 0 obj<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>endobj\n" +
        "trailer<</Root 1 0 R>>\n%%EOF\n"
}
