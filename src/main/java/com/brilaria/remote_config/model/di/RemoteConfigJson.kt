/*
 * Qualifier that tags the Json instance used to decode remote config values.
 */
package com.brilaria.remote_config.model.di

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteConfigJson
