/*
 * Flattens an applicable-account response into its list of mapped domain accounts.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.leaders.model.ApplicableAccount
import com.brilaria.core.network.model.ApplicableAccountResponse

fun ApplicableAccountResponse.toModel(): List<ApplicableAccount> =
    data.map {
        it.toModel()
    }
