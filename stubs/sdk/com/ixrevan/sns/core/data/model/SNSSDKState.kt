// Stand-in for the KYC SDK's com.ixrevan.sns.core.data.model.SNSSDKState (no artifact under this name):
// the SDK's state when its flow ended, passed to the app's completion handler.
package com.ixrevan.sns.core.data.model

sealed class SNSSDKState {
    object Closed : SNSSDKState()
}
