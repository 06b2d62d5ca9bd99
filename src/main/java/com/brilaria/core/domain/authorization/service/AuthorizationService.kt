/*
 * Login takes a locale and credentials and yields a Session as a Single; logout is a Completable.
 */
package com.brilaria.core.domain.authorization.service

import com.brilaria.core.domain.session.model.Session
import io.reactivex.Completable
import io.reactivex.Single

interface AuthorizationService {
    fun login(locale: String, username: String, password: String): Single<Session>

    fun logout(): Completable

}
