/*
 * Lists the three initial screen states passed when navigating to document upload.
 */
package com.brilaria.feature.profile.verification.upload.model

enum class InitScreenState {
    CAMERA,
    GALLERY,
    STATUS,
}
