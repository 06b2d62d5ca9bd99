/*
 * Abstracts a suspending query for whether two-factor authentication is enabled.
 */
package com.brilaria.core.domain.two_f_a.repository

interface TwoFARepository {

    suspend fun isTwoFAEnabled(): Boolean
}
