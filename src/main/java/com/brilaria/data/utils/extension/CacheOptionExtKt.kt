/*
 * Maps a chart cache option to the network condition a WorkManager job requires.
 */
package com.brilaria.data.utils.extension

import androidx.work.NetworkType

import com.brilaria.core.domain.chart.model.CacheOption

/**
 * Converts [CacheOption] enum to [NetworkType] for WorkManager
 */
fun CacheOption.toWorkerNetworkType(): NetworkType = when (this) {
    CacheOption.WIFI_INTERNET -> NetworkType.CONNECTED
    // UNMETERED limits the work to networks such as Wi-Fi. Every other option, including ones
    // added later, falls to CONNECTED.
    CacheOption.WIFI -> NetworkType.UNMETERED
    else -> NetworkType.CONNECTED
}
