/*
 * Hilt module that provides the deep-link storage helper and the deep-link service as app-wide
 * singletons.
 */
package com.brilaria.deeplinking.di

import android.content.Context
import com.brilaria.deeplinking.DeepLinkStorageHelper
import com.brilaria.deeplinking.DeepLinkingService
import com.brilaria.deeplinking.impl.DeepLinkStorageHelperImpl
import com.brilaria.deeplinking.impl.DeepLinkingServiceImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class DeeplinkModule {

    @Provides
    @Singleton
    fun provideDeepLinkStorageHelper(@ApplicationContext context: Context): DeepLinkStorageHelper {
        // The helper gets the application context, so it does not hold on to an activity.
        return DeepLinkStorageHelperImpl(context)
    }

    /**
     * Because both are singletons, the service wraps the one storage helper that Hilt injects
     * here.
     */
    @Provides
    @Singleton
    fun provideDeepLinkingService(deepLinkStorageHelper: DeepLinkStorageHelper): DeepLinkingService {
        return DeepLinkingServiceImpl(deepLinkStorageHelper)
    }
}
