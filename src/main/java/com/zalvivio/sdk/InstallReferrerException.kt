/*
 * Exception subclass whose only data is the message passed to its constructor.
 */
package com.zalvivio.sdk

class InstallReferrerException(message: String) : Exception(message)
