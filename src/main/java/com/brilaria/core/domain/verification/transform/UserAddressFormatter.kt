package com.brilaria.core.domain.verification.transform

import com.brilaria.core.domain.user.model.UserInfo

/**
 * The user's address on one line: street, city, postcode and country, blank parts left out.
 */
object UserAddressFormatter {
    fun address(user: UserInfo): String =
        listOfNotNull(user.address, user.city, user.zipCode, user.country?.name)
            .filter { it.isNotBlank() }
            .joinToString(", ")
}
