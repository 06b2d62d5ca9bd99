package com.brilaria.core.domain.config.model.call_us

import com.brilaria.core.domain.utils.CodeToFlagConverter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One support line of the remote "call us" config.
 */
@Serializable
data class CallUsEntity(
    val lang: String,
    val country: String,
    val phone: String,
    val email: String,
    @SerialName("working_hours") val workingHours: String,
)

/**
 * The config holds one text per line, whatever the app's language ([locale]).
 */
fun CallUsEntity.toModel(@Suppress("UNUSED_PARAMETER") locale: String) = CallUsItem(
    lang = lang,
    flagIcon = CodeToFlagConverter.getFlagRes(lang.uppercase()),
    title = country,
    workingHours = workingHours,
    phone = phone,
    email = email,
)
