/*
 * Error categories: connection failure, plus a generic fallback.
 */
package com.brilaria.feature.app_update.model

enum class AppUpdateErrorType {
    CONNECTION_FAILED,
    SOMETHING_WENT_WRONG,
}
