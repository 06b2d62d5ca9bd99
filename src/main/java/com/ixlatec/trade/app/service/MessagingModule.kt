/*
 * Installs one app-wide messaging helper in the singleton component, built around the default
 * FirebaseMessaging instance.
 */
package com.ixlatec.trade.app.service

import com.google.firebase.messaging.FirebaseMessaging
import com.brilaria.core.domain.messaging.MessagingHelper

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Binds the push messaging helper to Firebase Cloud Messaging.
 */
@Module
@InstallIn(SingletonComponent::class)
class MessagingModule {

    /**
     * The singleton scope gives one helper for the whole app, created on first injection.
     */
    @Singleton
    @Provides
    fun provideMessagingHelper(): MessagingHelper =
        MessagingHelperImpl(FirebaseMessaging.getInstance())
}
