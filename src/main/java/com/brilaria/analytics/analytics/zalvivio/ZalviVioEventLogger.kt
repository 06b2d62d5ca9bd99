package com.brilaria.analytics.analytics.zalvivio

/**
 * Contract for ZalviVio tracking, from setup through per-user login and logout.
 */
interface ZalviVioEventLogger {
    fun init()
    fun logEvent(eventName: String, params: Map<String, Any?>)
    fun logConversionOpen(conversionData: Map<String, Any>?)
    fun logConversionRegistration()
    fun login(identity: String)
    fun logout()
    fun getZalviVioId(): String
}
