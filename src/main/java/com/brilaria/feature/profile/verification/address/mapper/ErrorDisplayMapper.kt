/*
 * Flattens a nested address verification error response into one object listing each form field's
 * errors, with citizenship read from under the fatca node's own children.
 */
package com.brilaria.feature.profile.verification.address.mapper

import com.brilaria.core.domain.verification.model.address.errors.ActiveAddressVerificationErrors
import com.brilaria.core.domain.verification.model.address.errors.AddressVerificationErrors

class ErrorDisplayMapper {

    fun displayError(error: AddressVerificationErrors?): ActiveAddressVerificationErrors {
        // A null error, or any missing level on the way down, leaves the affected fields null
        // instead of failing.
        val children = error?.errors?.children
        return ActiveAddressVerificationErrors(
            address = children?.address?.errors,
            city = children?.city?.errors,
            country = children?.country?.errors,
            citizenship = children?.fatca?.children?.citizenship?.errors,
            zipcode = children?.zipcode?.errors,
            birthday = children?.birthday?.errors,
        )
    }
}
