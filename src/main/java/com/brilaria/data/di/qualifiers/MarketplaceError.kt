/*
 * Dagger qualifier that marks one binding as MarketplaceError.
 */
package com.brilaria.data.di.qualifiers

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MarketplaceError
