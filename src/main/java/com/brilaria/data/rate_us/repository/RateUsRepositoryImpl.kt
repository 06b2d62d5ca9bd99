/*
 * Tracks how often the app is launched and orders are opened or closed, and decides from those
 * counts when to offer an in-app review or a Trustpilot review. Every value is kept in
 * ForexPreferencesStore under the key constants below, as two separate sets of counters plus a
 * shown flag for each prompt. The event methods increment both sets at once. The should-show
 * methods then compare one set against its thresholds, and the clear methods reset that set.
 */
package com.brilaria.data.rate_us.repository

import com.brilaria.core.domain.rate_us.repository.RateUsRepository
import com.brilaria.core.preferences_store.ForexPreferencesStore

class RateUsRepositoryImpl(
    private val forexPreferencesStore: ForexPreferencesStore
) : RateUsRepository {

    /**
     * Only the three in-app counters are zeroed. KEY_IN_APP_REVIEW_SHOWN is left as it is, so
     * after setInAppReviewShown the check keeps returning false.
     */
    override suspend fun clearInAppReview() {
        forexPreferencesStore.set(KEY_APP_OPEN_COUNT_IN_APP_REVIEW, 0)
        forexPreferencesStore.set(KEY_ORDER_OPENED_COUNT_IN_APP_REVIEW, 0)
        forexPreferencesStore.set(KEY_ORDER_CLOSED_COUNT_IN_APP_REVIEW, 0)
    }

    /**
     * shouldShowInAppReview only reads this flag and never sets it, so the caller must mark the
     * prompt as shown itself.
     */
    override suspend fun setInAppReviewShown() {
        forexPreferencesStore.setBoolean(KEY_IN_APP_REVIEW_SHOWN, true)
    }

    /**
     * Unlike clearInAppReview, this also clears the shown flag, so Trustpilot can be offered again
     * once the counts reach the thresholds again.
     */
    override suspend fun clearTrustpilot() {
        forexPreferencesStore.set(KEY_APP_OPEN_COUNT_TRUSTPILOT, 0)
        forexPreferencesStore.set(KEY_ORDER_OPENED_COUNT_TRUSTPILOT, 0)
        forexPreferencesStore.set(KEY_ORDER_CLOSED_COUNT_TRUSTPILOT, 0)
        forexPreferencesStore.setFalse(KEY_TRUSTPILOT_REVIEW_SHOWN)
    }

    override suspend fun onAppLaunched() {
        val currentCount = forexPreferencesStore.getInt(KEY_APP_OPEN_COUNT_TRUSTPILOT, 0)
        // The count is read before the increments below. Zero means no launch has been recorded
        // since install or since clearTrustpilot, so the flag is reset for a fresh cycle.
        if (currentCount == 0) {
            forexPreferencesStore.setFalse(KEY_TRUSTPILOT_REVIEW_SHOWN)
        }

        forexPreferencesStore.incrementCounter(KEY_APP_OPEN_COUNT_TRUSTPILOT)
        forexPreferencesStore.incrementCounter(KEY_APP_OPEN_COUNT_IN_APP_REVIEW)
    }

    override suspend fun onOrderOpened() {
        forexPreferencesStore.incrementCounter(KEY_ORDER_OPENED_COUNT_IN_APP_REVIEW)
        forexPreferencesStore.incrementCounter(KEY_ORDER_OPENED_COUNT_TRUSTPILOT)
    }

    override suspend fun onOrderClosed() {
        forexPreferencesStore.incrementCounter(KEY_ORDER_CLOSED_COUNT_IN_APP_REVIEW)
        forexPreferencesStore.incrementCounter(KEY_ORDER_CLOSED_COUNT_TRUSTPILOT)
    }

    override suspend fun shouldShowInAppReview(): Boolean {
        if (forexPreferencesStore.getBoolean(KEY_IN_APP_REVIEW_SHOWN, false)) return false

        val openCount = forexPreferencesStore.getInt(KEY_APP_OPEN_COUNT_IN_APP_REVIEW, 0)
        // The checks stop at the first unmet minimum. For example, 2 launches, 3 closed orders and
        // 5 opened orders return true, but 4 opened orders return false.
        if (openCount < MIN_APP_LAUNCH) return false

        val orderClosedCount = forexPreferencesStore.getInt(KEY_ORDER_CLOSED_COUNT_IN_APP_REVIEW, 0)
        if (orderClosedCount < MIN_ORDER_CLOSED) return false

        val orderOpenedCount = forexPreferencesStore.getInt(KEY_ORDER_OPENED_COUNT_IN_APP_REVIEW, 0)
        return orderOpenedCount >= MIN_ORDER_OPENED
    }

    override suspend fun shouldShowTrustpilotReview(): Boolean {
        if (forexPreferencesStore.getBoolean(KEY_TRUSTPILOT_REVIEW_SHOWN, false)) return false

        val openCount = forexPreferencesStore.getInt(KEY_APP_OPEN_COUNT_TRUSTPILOT, 0)
        if (openCount < MIN_TRUSTPILOT_APP_LAUNCH) return false

        val orderOpenedCount = forexPreferencesStore.getInt(KEY_ORDER_OPENED_COUNT_TRUSTPILOT, 0)
        // Returning true also sets the shown flag, so a second call returns false until the flag
        // is cleared. Call this only when the prompt will actually be displayed.
        return if (orderOpenedCount >= MIN_TRUSTPILOT_ORDER_OPENED) {
            forexPreferencesStore.setTrue(KEY_TRUSTPILOT_REVIEW_SHOWN)
            return true
        } else {
            false
        }
    }

    companion object {
        /**
         * These thresholds are inclusive minimums. With MIN_APP_LAUNCH = 2, the second launch is
         * already enough.
         */
        private const val MIN_APP_LAUNCH = 2
        private const val MIN_ORDER_CLOSED = 3
        private const val MIN_ORDER_OPENED = 5

        private const val MIN_TRUSTPILOT_APP_LAUNCH = 2
        private const val MIN_TRUSTPILOT_ORDER_OPENED = 2

        /**
         * These strings name the persisted entries. Renaming one makes the store fall back to its
         * default, 0 or false, for that entry.
         */
        private const val KEY_IN_APP_REVIEW_SHOWN = "KEY_IN_APP_REVIEW_SHOWN"
        private const val KEY_APP_OPEN_COUNT_IN_APP_REVIEW = "KEY_APP_OPEN_COUNT_IN_APP_REVIEW"
        private const val KEY_ORDER_OPENED_COUNT_IN_APP_REVIEW = "KEY_ORDER_OPENED_COUNT_IN_APP_REVIEW"
        private const val KEY_ORDER_CLOSED_COUNT_IN_APP_REVIEW = "KEY_ORDER_CLOSED_COUNT_IN_APP_REVIEW"

        private const val KEY_TRUSTPILOT_REVIEW_SHOWN = "KEY_TRUSTPILOT_REVIEW_SHOWN"
        private const val KEY_APP_OPEN_COUNT_TRUSTPILOT = "KEY_APP_OPEN_COUNT_TRUSTPILOT"
        private const val KEY_ORDER_OPENED_COUNT_TRUSTPILOT = "KEY_ORDER_OPENED_COUNT_TRUSTPILOT"
        private const val KEY_ORDER_CLOSED_COUNT_TRUSTPILOT = "KEY_ORDER_CLOSED_COUNT_TRUSTPILOT"
    }
}
