/*
 * Hilt bindings that give the app a single FireBaseRemoteConfig, built from the default Firebase
 * instance plus the application scope, IO dispatcher and a qualified Json.
 */
package com.brilaria.remote_config.model.di

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IoDispatcher
import com.brilaria.remote_config.FireBaseRemoteConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
class FirebaseRemoteConfigModule {

    @Singleton
    @Provides
    fun fireBaseRemoteConfig(
        @ApplicationScope scope: CoroutineScope,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        @RemoteConfigJson json: Json
    ): FireBaseRemoteConfig {
        return FireBaseRemoteConfig(
            FirebaseRemoteConfig.getInstance(),
            scope,
            dispatcher,
            json
        )
    }

    /**
     * No scope annotation, so each request builds a new Json; the qualifier keeps it apart from
     * other Json bindings.
     */
    @Provides
    @RemoteConfigJson
    fun remoteConfigJson(): Json {
        return Json {
            // Keys in remote payloads that the models don't declare are skipped rather than
            // failing decoding.
            ignoreUnknownKeys = true
            explicitNulls = true
        }
    }
}
