package com.brilaria.core.domain.rate_us.repository

/**
 * Repository for managing rate-us triggers state.
 * Tracks events and determines when to show rate-us prompts.
 */
interface RateUsRepository {
    // ---- Event tracking ----

    /**
     * Called when app is opened.
     */
    suspend fun onAppLaunched()

    /**
     * Called when an order is opened.
     */
    suspend fun onOrderOpened()

    /**
     * Called when an order is closed.
     */
    suspend fun onOrderClosed()

    // ---- In-App Review ----

    /**
     * Checks if user should see In-App Review prompt.
     */
    suspend fun shouldShowInAppReview(): Boolean

    /**
     * Called when In-App Review is shown.
     */
    suspend fun setInAppReviewShown()

    /**
     * Clears In-App Review triggers.
     */
    suspend fun clearInAppReview()

    // ---- Trustpilot Review ----

    /** Returns true if the Trustpilot review should be shown */
    suspend fun shouldShowTrustpilotReview(): Boolean

    /**
     * Clears Trustpilot review triggers.
     */
    suspend fun clearTrustpilot()
}
