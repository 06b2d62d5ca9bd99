/*
 * Holds the delivery method and recipient returned by initiateTwoFactorAuthentication.
 */
package com.brilaria.core.domain.two_f_a.model

data class InitData(val method: DeliveryMethodType, val recipient: String)
