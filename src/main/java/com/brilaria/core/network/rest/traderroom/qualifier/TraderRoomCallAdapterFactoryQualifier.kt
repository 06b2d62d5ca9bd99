/*
 * Dagger qualifier that marks one call adapter factory binding.
 */
package com.brilaria.core.network.rest.traderroom.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TraderRoomCallAdapterFactoryQualifier
