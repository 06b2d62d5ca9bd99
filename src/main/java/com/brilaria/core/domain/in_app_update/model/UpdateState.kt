/*
 * Steps and outcomes of an app update, including the manual force and optional update cases.
 */
package com.brilaria.core.domain.in_app_update.model

enum class UpdateState {
    SKIP,
    SHOW_UPDATE_DIALOG,
    IN_PROGRESS,
    COMPLETED,
    FINISHED,
    CANCELLED,
    CLOSE_APP,
    REQUIRE_MANUAL_UPDATE,
    MANUAL_FORCE_UPDATE,
    MANUAL_OPTIONAL_UPDATE,
}
