/*
 * A qualifier that marks the converter factory binding meant for localization, separate from
 * others of the same type.
 */
package com.brilaria.core.network.rest.licalisation.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LocalizationConverterFactoryQualifier()
