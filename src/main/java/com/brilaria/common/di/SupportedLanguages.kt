/*
 * Qualifier distinguishing this binding from others of the same injected type.
 */
package com.brilaria.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SupportedLanguages
