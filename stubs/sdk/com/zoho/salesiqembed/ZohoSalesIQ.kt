// Stand-in for Zoho SalesIQ Mobilisten's entry point com.zoho.salesiqembed.ZohoSalesIQ (not served here):
// only the members the app calls. No network: init, register and unregister report success at once.
package com.zoho.salesiqembed

import android.app.Application
import android.content.Context
import com.zoho.livechat.android.listeners.InitListener
import com.zoho.livechat.android.listeners.RegisterListener
import com.zoho.livechat.android.listeners.UnRegisterListener
import com.zoho.livechat.android.provider.MobilistenInitProvider

object ZohoSalesIQ {

    private var application: Application? = null

    /** The app passes null for the fourth argument (no extra configuration). */
    @JvmStatic
    fun init(
        application: Application,
        appKey: String,
        accessKey: String,
        config: Any?,
        listener: InitListener?,
    ) {
        this.application = application
        MobilistenInitProvider.application = application
        listener?.onInitSuccess()
    }

    @JvmStatic
    fun registerVisitor(userId: String, listener: RegisterListener?) {
        Visitor.userId = userId
        listener?.onSuccess()
    }

    @JvmStatic
    fun unregisterVisitor(context: Context, listener: UnRegisterListener?) {
        Visitor.userId = null
        Visitor.email = null
        Visitor.name = null
        listener?.onSuccess()
    }

    /** The theme the SDK's screens use: the platform's day/night theme. */
    @JvmStatic
    fun getStyleForCurrentThemeMode(): Int = android.R.style.Theme_DeviceDefault_DayNight

    /** Opens the chat window; the stand-in has none to show. */
    @JvmStatic
    fun present() = Unit

    object Visitor {
        internal var userId: String? = null
        internal var email: String? = null
        internal var name: String? = null

        @JvmStatic
        fun setEmail(email: String?) {
            this.email = email
        }

        @JvmStatic
        fun setName(name: String?) {
            this.name = name
        }
    }

    object Launcher {
        var visibilityMode: VisibilityMode = VisibilityMode.ALWAYS
            private set

        @JvmStatic
        fun show(mode: VisibilityMode) {
            visibilityMode = mode
        }

        enum class VisibilityMode { ALWAYS, NEVER }
    }
}
