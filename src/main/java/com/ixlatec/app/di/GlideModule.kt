/*
 * Configures Glide so images loaded from URLs are fetched through the app's REST API OkHttp client
 * instead of Glide's default network stack. Glide creates this module itself, outside Hilt's
 * injection, so the client is pulled from the singleton component through an entry point.
 */
package com.ixlatec.app.di

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.Excludes
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.brilaria.core.network.di.qualifier.RestApiOkHttpClientQualifier

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.io.InputStream

import okhttp3.OkHttpClient

/**
 * Excluding OkHttpLibraryGlideModule stops the integration library's own module from registering a
 * competing OkHttp loader built with a default client.
 */
@Excludes(OkHttpLibraryGlideModule::class)
@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val appContext = context.applicationContext
        // fromApplication expects the application context, which is why the context is converted
        // first.
        val entryPoint = EntryPointAccessors.fromApplication(appContext, GlideModuleEntryPoint::class.java)
        val client = entryPoint.okHttpClient()

        // Load URL images through the app's REST API OkHttp client
        registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(client)
        )
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface GlideModuleEntryPoint {
        @RestApiOkHttpClientQualifier
        fun okHttpClient(): OkHttpClient
    }
}
