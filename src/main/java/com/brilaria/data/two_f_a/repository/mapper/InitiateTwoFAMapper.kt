/*
 * Converts a two-factor initiation response into domain InitData by translating the network
 * delivery method to its domain counterpart and passing the recipient through unchanged.
 */
package com.brilaria.data.two_f_a.repository.mapper

import com.brilaria.core.domain.two_f_a.model.DeliveryMethodType
import com.brilaria.core.domain.two_f_a.model.InitData
import com.brilaria.core.network.model.two_f_a.DeliveryMethod
import com.brilaria.core.network.model.two_f_a.InitiateTwoFAResponse
import javax.inject.Inject

class InitiateTwoFAMapper @Inject constructor() {

    fun initDataToModel(
        initData: InitiateTwoFAResponse
    ): InitData = initData.run {
        InitData(
            method = when (method) {
                DeliveryMethod.SMS -> DeliveryMethodType.SMS
                DeliveryMethod.EMAIL -> DeliveryMethodType.EMAIL
            },
            recipient = recipient
        )
    }
}
