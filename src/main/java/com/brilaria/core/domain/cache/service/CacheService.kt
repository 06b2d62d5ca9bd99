/*
 * Re-caches authorization data from a traderroomToken and the selected account id.
 */
package com.brilaria.core.domain.cache.service


interface CacheService {
    fun recacheAuthorizationData(traderroomToken: String, selectedAccountId: String)

}
