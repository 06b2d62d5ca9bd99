/*
 * A Dagger qualifier for the default MarketplaceApi; binary retention is enough because Dagger
 * resolves qualifiers at compile time.
 */
package com.brilaria.core.network.marketplace

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultMarketplaceApiQualifier
