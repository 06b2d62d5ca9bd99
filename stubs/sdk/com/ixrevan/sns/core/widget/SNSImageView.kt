// Stand-in for the KYC SDK's widget com.ixrevan.sns.core.widget.SNSImageView (no artifact under this name):
// a plain ImageView, as SnsVideoIdentBottomSheetBinding and its layout use it.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

open class SNSImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ImageView(context, attrs)
