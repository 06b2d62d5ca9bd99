import android.content.Context
import android.os.Bundle

/**
 * A wrapper class for Firebase Analytics.
 */
class FirebaseAnalyticsWrapper(context: Context) {
    fun setUserProperty(name: String, value: String) {
    }

    fun setUserId(id: String?) {
    }

    fun logEvent(name: String, params: Bundle) {
    }
}
