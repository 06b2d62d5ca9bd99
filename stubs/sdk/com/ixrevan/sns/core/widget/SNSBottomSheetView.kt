// Stand-in for the KYC SDK's widget com.ixrevan.sns.core.widget.SNSBottomSheetView (no artifact under this name):
// a plain LinearLayout, as SnsVideoIdentBottomSheetBinding and its layout use it.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

open class SNSBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs)
