/*
 * Prefixes a token with "Bearer " unless it already contains Bearer.
 */
package com.brilaria.core.network

fun String.toBearer(): String =
    if (TOKEN_TYPE in this) this else "$TOKEN_TYPE $this"

private const val TOKEN_TYPE = "Bearer"
