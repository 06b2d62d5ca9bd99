// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.listeners.ZSIQEventCompletionListener.
package com.zoho.zsiqcore.av.listeners

fun interface ZSIQEventCompletionListener<T> {
    fun onResult(result: T)
}
