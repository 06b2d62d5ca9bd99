package com.brilaria.core.network

import com.brilaria.core.network.model.notifications.EmailNotificationsBody
import com.brilaria.core.network.model.notifications.InternalNotificationsBody
import com.brilaria.core.network.model.notifications.SmsNotificationsBody
import com.brilaria.core.network.model.notifications.push.PushNotificationBody
import com.brilaria.core.network.model.notifications.push.PushNotificationResponse
import com.brilaria.core.network.model.notifications.push.SubscriptionResponse
import com.brilaria.core.network.model.verification.UploadDocumentResponse
import com.brilaria.core.network.retrofit.ForexNetworkApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Each call obtains the API from the factory and runs it through the request executor.
@Singleton
class ForexNetworkClient @Inject constructor(
    rootUrl: String,
    okHttpCallFactory: dagger.Lazy<Call.Factory>,
    private val networkJson: Json,
    private val forexNetworkApi: ForexNetworkApi.Factory,
) {

    /**
     * The executor is built from the same Json instance passed to this client, so every call below
     * decodes with one shared configuration.
     */
    private val apiRequestExecutor = ApiRequestExecutor(networkJson)

    /**
     * Push calls take only the token, while the internal, email and SMS setters below also need a
     * locale as their first argument.
     */
    suspend fun getPushNotificationSettings(token: String): PushNotificationResponse =
        apiRequestExecutor.execute { forexNetworkApi.get().getPushNotificationSettings(token) }

    suspend fun subscribeToPushNotification(token: String, body: PushNotificationBody): SubscriptionResponse =
        apiRequestExecutor.execute { forexNetworkApi.get().subscribeToPushNotification(token, body) }

    /**
     * Uses executeVoid because the caller gets no decoded body back, unlike the typed execute
     * calls above.
     */
    suspend fun unsubscribeFromPushNotification(token: String, id: Int) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().unsubscribeFromPushNotification(token, id) }

    suspend fun setInternalNotificationSettings(locale: String, token: String, body: InternalNotificationsBody) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().setInternalNotificationSettings(locale, token, body) }

    suspend fun setEmailNotificationSettings(locale: String, token: String, body: EmailNotificationsBody) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().setEmailNotificationSettings(locale, token, body) }

    suspend fun setSmsNotificationSettings(locale: String, token: String, body: SmsNotificationsBody) =
        apiRequestExecutor.executeVoid { forexNetworkApi.get().setSmsNotificationSettings(locale, token, body) }

    /**
     * Here token comes before locale, but deleteDocument and uploadDocument take locale first;
     * callers passing two plain strings positionally must mind this order.
     */
    suspend fun documents(
        token: String,
        locale: String
    ): List<UploadDocumentResponse> = apiRequestExecutor.execute {
        // Named arguments map the locale onto the API's language parameter.
        forexNetworkApi.get().documents(
            language= locale,
            token = token
        )
    }

    suspend fun deleteDocument(locale: String, token: String, id: String) = apiRequestExecutor.executeVoid {
        forexNetworkApi.get().deleteDocument(language = locale,token = token, documentId = id)
    }

    suspend fun uploadDocument(
        locale: String,
        token: String,
        type: String,
        mediaType: String,
        photoName: String,
        photo: ByteArray
    ): UploadDocumentResponse = apiRequestExecutor.execute {

        // Wraps the photo bytes in a multipart form part carrying its file name
        val descriptor = "form-data; name=document"
        // A malformed media type string gives null here rather than throwing, and the body is then
        // sent without a content type.
        val identifier = mediaType.toMediaTypeOrNull()
        val file = photo.toRequestBody(identifier)
        // addUnsafeNonAscii lets a file name with non-ASCII characters through, where a plain add
        // would reject it; the header reads, for example, form-data; name=document;
        // filename="scan.jpg".
        val request = MultipartBody.Part.create(
            Headers.Builder().addUnsafeNonAscii(
                "Content-Disposition",
                "$descriptor; filename=\"${photoName.replace("\"", "%22")}\""
            ).build(),
            file
        )

        // The document type travels as its own argument beside the file part.
        forexNetworkApi.get().uploadDocument(
            language = locale,
            token = token,
            documentType = type,
            document = request,
        )
    }
}
