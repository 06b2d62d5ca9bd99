// Stand-in for the KYC SDK's widget com.ixrevan.sns.core.widget.SNSBottomSheetHandleView (no artifact under this name):
// a plain View, as SnsVideoIdentBottomSheetBinding and its layout use it.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class SNSBottomSheetHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
