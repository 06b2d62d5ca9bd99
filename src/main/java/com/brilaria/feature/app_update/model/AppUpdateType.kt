/*
 * Update kind passed to AppUpdateActivity and on to its navigation host.
 */
package com.brilaria.feature.app_update.model

enum class AppUpdateType {
    FORCE, OPTIONAL
}
