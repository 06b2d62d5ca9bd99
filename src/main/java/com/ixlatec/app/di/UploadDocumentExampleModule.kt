/*
 * Supplies an ExampleDocumentUrlBuilder whose base URL comes from a string resource; the provider
 * is unscoped, so each injection gets a new builder.
 */
package com.ixlatec.app.di

import android.content.Context
import com.ixlatec.app.R
import com.brilaria.core.domain.utils.ExampleDocumentUrlBuilder
import com.brilaria.core.util.uri.UriConverter
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object UploadDocumentExampleModule {

    @Provides
    fun exampleDocumentUrlBuilder(
        uriConverter: UriConverter,
        @ApplicationContext context: Context,
    ): ExampleDocumentUrlBuilder {
        // The resource is read through the application context when the builder is created,
        // following that context's configuration at that moment.
        val baseUrl = context.getString(R.string.document_example_base_url)
        return ExampleDocumentUrlBuilder(
            baseUrl = baseUrl,
            uriConverter = uriConverter,
        )
    }

}
