/*
 * Renders a rounded card with three rows for the user's email, phone and address, each drawn by
 * ProfileDetailsDataItem with its own icon and click callback. This composable decides whether
 * each row shows its button, using the row's verification status and flags from the caller. The
 * card holds no state and passes clicks up through the callbacks. The two previews feed fixed
 * sample data with the isUserInChina and isSmsAvailable flags set differently.
 */
package com.brilaria.feature.profile.profile_details.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.brilaria.core.domain.profile.profile_details.model.Address
import com.brilaria.core.domain.profile.profile_details.model.Email
import com.brilaria.core.domain.profile.profile_details.model.Phone
import com.brilaria.core.domain.verification.model.VerificationStatus
import com.brilaria.core.domain.verification.model.VerificationStatusWrapper
import com.brilaria.designsystem.R
import com.brilaria.designsystem.theme.ForexTheme

/**
 * The callbacks default to no-ops, so a caller that leaves one out still gets the row and its
 * button, but tapping it does nothing.
 */
@Composable
fun ProfileDetailsPersonalDataCard(
    modifier: Modifier = Modifier,
    email: Email,
    phone: Phone,
    address: Address,
    shouldShowVerifyAddress: Boolean,
    isUserInChina: Boolean,
    isSmsAvailable: Boolean,
    onEmailClicked: () -> Unit = {},
    onPhoneClicked: () -> Unit = {},
    onAddressClicked: () -> Unit = {}
) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(20.dp),
        colors = CardDefaults.cardColors(
            containerColor = ForexTheme.colors.primarySurface
        ),
    ) {
        Column {
            // The email button depends only on the status: it shows whenever verified() returns
            // false, and no caller flag can hide it.
            ProfileDetailsDataItem(
                value = email.email,
                icon = R.drawable.v2_ic_email_method,
                showButton = !email.verificationStatus.verificationStatus.verified(),
                onClick = onEmailClicked
            )
            Spacer(modifier = Modifier.height(2.dp))
            // The phone button needs all three conditions: isUserInChina is false, the status is
            // not verified, and either SMS is available or no number is entered yet. For example,
            // with isSmsAvailable false, an unverified blank number still shows the button but a
            // non-blank one hides it. isUserInChina true hides it in every case.
            ProfileDetailsDataItem(
                value = phone.phone,
                icon = R.drawable.ic_phone,
                showButton = !isUserInChina && !phone.verificationStatus.verificationStatus.verified() && (isSmsAvailable || phone.phone.isBlank()),
                onClick = onPhoneClicked
            )
            Spacer(modifier = Modifier.height(2.dp))
            // Unlike email, the address button also needs shouldShowVerifyAddress, so the caller
            // can hide it even when the address is unverified.
            ProfileDetailsDataItem(
                value = address.address,
                icon = R.drawable.ic_address,
                showButton = !address.verificationStatus.verificationStatus.verified() && shouldShowVerifyAddress,
                onClick = onAddressClicked
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // SMS is available and isUserInChina is false here, so the phone and address buttons depend
    // only on how verified() treats REVERIFICATION and ERROR.
    ProfileDetailsPersonalDataCard(
        isSmsAvailable = true,
        email = Email(
            email = "user@mail.example",
            verificationStatus = VerificationStatusWrapper(
                verificationStatus = VerificationStatus.VERIFIED,
                needToBeVerified = false
            )
        ),
        phone = Phone(
            phone = "000000000",
            verificationStatus = VerificationStatusWrapper(
                verificationStatus = VerificationStatus.REVERIFICATION,
                needToBeVerified = false
            )
        ),
        address = Address(
            address = "1 Sample Street, Sample City, Sampleland",
            verificationStatus = VerificationStatusWrapper(
                verificationStatus = VerificationStatus.ERROR,
                needToBeVerified = false
            )
        ),
        shouldShowVerifyAddress = true,
        isUserInChina = false
    )
}

@Preview
@Composable
private fun PreviewChina() {
    // Because isUserInChina is true, the phone button stays hidden here whatever its
    // REVERIFICATION status or the SMS flag.
    ProfileDetailsPersonalDataCard(
        isSmsAvailable = false,
        email = Email(
            email = "user@mail.example",
            verificationStatus = VerificationStatusWrapper(
                verificationStatus = VerificationStatus.REVERIFICATION,
                needToBeVerified = false,
            )
        ),
        phone = Phone(
            phone = "000000000",
            verificationStatus = VerificationStatusWrapper(
                verificationStatus = VerificationStatus.REVERIFICATION,
                needToBeVerified = false
            )
        ),
        address = Address(
            address = "1 Sample Street, Sample City, Sampleland",
            verificationStatus = VerificationStatusWrapper(
                verificationStatus = VerificationStatus.ERROR,
                needToBeVerified = false
            )
        ),
        shouldShowVerifyAddress = true,
        isUserInChina = true
    )
}
