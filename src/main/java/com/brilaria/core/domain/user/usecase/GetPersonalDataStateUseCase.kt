/*
 * Derives a three-way personal-data state from two flows, the session's personal-data flag and the
 * demo-account flag, and emits a new state whenever either input changes.
 */
package com.brilaria.core.domain.user.usecase

import com.brilaria.core.domain.account.repository.AccountsRepository
import com.brilaria.core.domain.session.repository.SessionRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import javax.inject.Inject

class GetPersonalDataStateUseCase @Inject constructor(private val sessionRepository: SessionRepository,
                                                      private val accountsRepository: AccountsRepository) {

  operator fun invoke(): Flow<PersonalDataState> {
      // distinctUntilChanged drops repeated input values, and combine emits only after both flows
      // have produced a value; the resulting state itself is not deduplicated.
      return combine(sessionRepository.hasPersonalData().distinctUntilChanged(),
                   accountsRepository.observeHasDemoAccount().distinctUntilChanged()
      ) { hasPersonalData, hasDemoAccount ->
          when {
              // Personal data wins: (true, true) and (true, false) both fall to HAS_PERSONAL_DATA,
              // so the demo flag matters only without personal data.
              !hasPersonalData && !hasDemoAccount -> PersonalDataState.NO_PERSONAL_DATA

              !hasPersonalData && hasDemoAccount -> PersonalDataState.DEMO_ACCOUNT_WITHOUT_PERSONAL_DATA

              else -> PersonalDataState.HAS_PERSONAL_DATA
          }
      }
  }
}
