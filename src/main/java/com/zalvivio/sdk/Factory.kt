/*
 * Process-wide singleton holding the shared logger and one SDK configuration; setConfig must be
 * called before getConfig, which throws IllegalStateException while no config is stored.
 */
package com.zalvivio.sdk

import java.util.logging.Level
import java.util.logging.Logger

object Factory {

    private val logger = Logger.getLogger("apptrovesdk")
    init {
        // Only SEVERE messages are logged until setLogLevel changes the level.
        logger.level = Level.SEVERE
    }

    fun getLogger(): Logger {
        return logger
    }

    fun setLogLevel(value: Level) {
        logger.level = value
    }

    /**
     * Volatile so a config stored on one thread is visible to getConfig on other threads.
     */
    @Volatile
    private var config: ZalviVioSDKConfig? = null

    fun setConfig(sdkConfig: ZalviVioSDKConfig) {
        // The first configuration wins; later calls are ignored
        if (config != null) {
            logger.warning("ZalviVioSDKConfig was already initialised – second initialisation ignored.")
            return
        }
        config = sdkConfig
    }

    fun getConfig(): ZalviVioSDKConfig =
        config ?: throw IllegalStateException("ZalviVioSDKConfig is not initialized.")
}
