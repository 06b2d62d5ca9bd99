/*
 * Exposes build settings as nullable strings and derives yes/no checks by exact, case-sensitive
 * comparison, so a null or differently cased value makes its check false.
 */
package com.brilaria.core.domain.build_flavor

interface FlavorProvider {
    val distribution: String?
    val environment: String?
    val flavor: String?
    val isDebug: Boolean
    val system: String?

    val isProd: Boolean
        get() = environment == "prod"

    val isStage: Boolean
        get() = environment == "stage"

    val isSideload: Boolean
        get() = distribution == "sideload"

    fun isHuawei(): Boolean =
        system == "huawei"

    fun isShare4You(): Boolean =
        flavor == "share4you"

    fun isMarkets4You(): Boolean =
        flavor == "markets4you"
}
