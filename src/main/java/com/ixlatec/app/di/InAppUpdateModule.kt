/*
 * Binds the in-app update manager interface to its implementation in the application-wide Hilt
 * component. It feeds the manager the update-info use case, the application context and coroutine
 * scope, a debug flag, remote config and the flavor provider.
 */
package com.ixlatec.app.di

import android.content.Context

import com.brilaria.common.di.ApplicationScope
import com.brilaria.common.di.IsDebugType
import com.brilaria.core.domain.build_flavor.FlavorProvider
import com.brilaria.core.domain.in_app_update.GetAppUpdateInfoUseCase
import com.brilaria.core.domain.in_app_update.manager.InAppUpdateManager
import com.brilaria.data.in_app_update.manager.InAppUpdateManagerImpl
import com.brilaria.remote_config.FireBaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope

@Module
@InstallIn(SingletonComponent::class)
class InAppUpdateModule {

    /**
     * Singleton scope means the whole app shares one manager. Arguments are passed by position in
     * the constructor's own order, which puts the context ahead of the use case, unlike this
     * parameter list.
     */
    @Provides
    @Singleton
    fun provideInAppUpdateManager(
        getAppUpdateInfoUseCase: GetAppUpdateInfoUseCase,
        @ApplicationContext context: Context,
        @ApplicationScope coroutineScope: CoroutineScope,
        @IsDebugType isDebug: Boolean,
        remoteConfig: FireBaseRemoteConfig,
        flavorProvider: FlavorProvider
    ): InAppUpdateManager = InAppUpdateManagerImpl(
        context,
        getAppUpdateInfoUseCase,
        coroutineScope,
        isDebug,
        remoteConfig,
        flavorProvider
    )
}
