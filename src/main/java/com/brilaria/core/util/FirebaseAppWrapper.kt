/*
 * Initializes the default Firebase app for the given context.
 */
package com.brilaria.core.util

import android.content.Context
import com.google.firebase.FirebaseApp

object FirebaseAppWrapper {
    fun initializeApp(context: Context) {
        FirebaseApp.initializeApp(context)
    }
}
