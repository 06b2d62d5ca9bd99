package com.ixlatec.app.di

import com.brilaria.common.di.LocaleQualifier
import com.brilaria.core.domain.session.repository.SessionRepository
import com.brilaria.core.domain.verification.repository.UploadDocumentsRepository
import com.brilaria.core.network.ForexNetworkClient
import com.brilaria.core.util.Uuid
import com.brilaria.core.util.io.FileReader
import com.brilaria.core.util.rx.Schedulers
import com.brilaria.data.verification.repository.UploadDocumentsRepositoryImpl

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.threeten.bp.format.DateTimeFormatter

/**
 * Binds the repository of the documents a user uploads for verification and KYC.
 */
@Module
@InstallIn(SingletonComponent::class)
class UploadModule {

    /**
     * Singleton, because the repository keeps the picked and fetched documents in memory.
     */
    @Singleton
    @Provides
    fun provideUploadDocumentsRepository(
        rest: ForexNetworkClient,
        sessionRepository: SessionRepository,
        schedulers: Schedulers,
        fileReader: FileReader,
        uuid: Uuid,
        timeFormatter: DateTimeFormatter,
        @LocaleQualifier locale: () -> String,
    ): UploadDocumentsRepository = UploadDocumentsRepositoryImpl(
        rest,
        sessionRepository,
        schedulers,
        fileReader,
        uuid,
        timeFormatter,
        locale
    )
}
