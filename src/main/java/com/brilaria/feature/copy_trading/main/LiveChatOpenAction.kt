/*
 * Function object that opens live chat by delegating to the activity.
 */
package com.brilaria.feature.copy_trading.main

internal class LiveChatOpenAction(private val activity: CopyTradingActivity) : () -> Unit {
    override fun invoke() {
        activity.onLiveChatOpen()
    }
}
