package com.brilaria.core.util

import android.os.Environment
import android.os.StatFs

/**
 * Free space of the internal storage, read when asked.
 */
object Memory {
    val availableInternalMemorySize: Long
        get() = StatFs(Environment.getDataDirectory().path).availableBytes
}
