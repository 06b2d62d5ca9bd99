// Stand-in for Zoho SalesIQ Mobilisten (not served here): the call module's com.zoho.zsiqcore.av.model.ZSIQAVMetaData.
package com.zoho.zsiqcore.av.model

import android.graphics.Bitmap

class ZSIQAVMetaData(val profileImage: Bitmap? = null)
