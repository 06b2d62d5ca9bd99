/*
 * Hilt module whose providers are unscoped, so each injection gets a new DatesHelper and a new
 * Uuid; PhoneNumberUtil comes from its own shared getInstance.
 */
package com.brilaria.core.util.di

import com.brilaria.common.di.SettingUseLocalTime
import com.brilaria.core.util.Uuid
import com.brilaria.core.util.dates.DatesHelper
import com.google.i18n.phonenumbers.PhoneNumberUtil
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class UtilModule {

    @Provides
    fun provideDatesHelper(@SettingUseLocalTime useLocalTime: Boolean): DatesHelper = DatesHelper(useLocalTime)

    @Provides
    fun providePhoneNumberUtil(): PhoneNumberUtil = PhoneNumberUtil.getInstance()

    @Provides
    fun uuid(): Uuid = Uuid()
}
