/*
 * Request body holding the user's locale name, which Moshi writes as "localeName".
 */
package com.brilaria.core.network.model.notifications.push

import com.squareup.moshi.Json

data class PushCurrentUserBody(
    @Json(name = "localeName")
    val localeName: String,
)
