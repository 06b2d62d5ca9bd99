// Stand-in for the KYC SDK's widget com.ixrevan.sns.core.widget.SNSPrimaryButton (no artifact under this name):
// a plain Button, as SnsVideoIdentBottomSheetBinding and its layout use it.
package com.ixrevan.sns.core.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

open class SNSPrimaryButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Button(context, attrs)
