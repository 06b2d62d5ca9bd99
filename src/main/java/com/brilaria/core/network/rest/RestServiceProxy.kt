package com.brilaria.core.network.rest

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * Puts a RestService behind a dynamic proxy: each call goes to the wrapped service, and an
 * exception it throws reaches the caller as itself, not wrapped in InvocationTargetException.
 */
object RestServiceProxy {
    fun of(service: RestService): RestService =
        Proxy.newProxyInstance(RestService::class.java.classLoader, arrayOf(RestService::class.java)) { _, method, args ->
            try {
                method.invoke(service, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as RestService
}
