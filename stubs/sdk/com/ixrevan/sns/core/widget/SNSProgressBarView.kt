// Stand-in for the KYC SDK's widget com.ixrevan.sns.core.widget.SNSProgressBarView (no artifact under this name):
// a plain ProgressBar, as SnsVideoIdentBottomSheetBinding and its layout use it.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

open class SNSProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs)
