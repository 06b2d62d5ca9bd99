/*
 * Provides two string lists from the app's resources. Hilt builds both lists anew on each
 * injection, because neither provider is scoped; the qualifiers keep the two List<String> bindings
 * apart.
 */
package com.ixlatec.app.di

import android.content.Context

import com.ixlatec.app.R
import com.brilaria.common.di.SupportedChartLanguages
import com.brilaria.common.di.SupportedLanguages

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * The language codes the app and its charts offer, from the app's resources.
 */
@Module
@InstallIn(SingletonComponent::class)
class LanguageModule {

    /**
     * The codes keep the order of the array resource; toList copies the array into a List.
     */
    @SupportedLanguages
    @Provides
    fun provideSupportedLanguages(@ApplicationContext context: Context): List<String> =
        context.resources.getStringArray(R.array.supported_languages_codes).toList()

    @SupportedChartLanguages
    @Provides
    fun provideSupportedChartLanguages(@ApplicationContext context: Context): List<String> =
        context.resources.getStringArray(R.array.supported_chart_languages_codes).toList()
}
