/*
 * Records through the rate-us repository that the in-app review has been shown.
 */
package com.trading.feature.self_trading.main

internal suspend fun MainActivity.markInAppReviewShown() {
    rateUsRepository.setInAppReviewShown()
}
