// Stand-in for the KYC SDK's com.ixrevan.sns.core.data.model.SNSCompletionResult (no artifact under this name):
// how the SDK flow ended, passed to the app's completion handler.
package com.ixrevan.sns.core.data.model

sealed class SNSCompletionResult {
    object SuccessTermination : SNSCompletionResult()
}
