/*
 * A Retrofit endpoint that downloads the current localization file as nested string maps, with
 * access controlled by a token query parameter.
 */
package com.brilaria.core.network.rest.licalisation

import retrofit2.http.GET
import retrofit2.http.Query

interface LocalizationApi {

    @GET("v0/b/storage-bucket.example/o/localisations%2FPROJECT_ID%2Fcurrent_version.json?alt=media")
    suspend fun fetch(
        @Query("token") token: String,
    ): Map<String, Map<String, String>>
}
