/*
 * Defines a single method that takes a Throwable to log; implementations decide where it goes.
 */
package com.brilaria.analytics.analytics.firebase

interface FirebaseErrorLogger {
    fun log(error: Throwable)
}
