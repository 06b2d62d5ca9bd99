package com.brilaria.core.util

import java.util.UUID

/**
 * Hands out random ids; injected so the id source of new uploads is one place.
 */
class Uuid {
    fun randomUUID(): String = UUID.randomUUID().toString()
}
