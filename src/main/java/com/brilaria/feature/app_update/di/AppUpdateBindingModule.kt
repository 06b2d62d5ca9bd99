/*
 * Hilt module that supplies AppUpdateManagerImpl wherever AppUpdateManager is injected in the
 * singleton component.
 */
package com.brilaria.feature.app_update.di

import com.brilaria.feature.app_update.data_source.AppUpdateManager
import com.brilaria.feature.app_update.data_source.AppUpdateManagerImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
interface AppUpdateBindingModule {
    @Binds
    fun bindAppUpdateManager(appUpdateManagerImpl: AppUpdateManagerImpl): AppUpdateManager
}
