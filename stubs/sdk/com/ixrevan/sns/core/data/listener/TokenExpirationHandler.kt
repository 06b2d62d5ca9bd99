// Stand-in for the KYC SDK's com.ixrevan.sns.core.data.listener.TokenExpirationHandler (no artifact under this name).
package com.ixrevan.sns.core.data.listener

interface TokenExpirationHandler {
    /** Returns a fresh access token. */
    fun onTokenExpired(): String
}
