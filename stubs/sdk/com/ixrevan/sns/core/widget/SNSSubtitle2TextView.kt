// Stand-in for the KYC SDK's widget com.ixrevan.sns.core.widget.SNSSubtitle2TextView (no artifact under this name):
// a plain TextView, as SnsVideoIdentBottomSheetBinding and its layout use it.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

open class SNSSubtitle2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextView(context, attrs)
