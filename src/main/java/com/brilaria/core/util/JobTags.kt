/*
 * Holds constant string tags that name background jobs.
 */
package com.brilaria.core.util

object JobTags{
  const val LOGIN_DATA = "Login-Data"
  const val CACHE_HISTORICAL_DATA = "Cache-Historical-Data"
}
