/*
 * Saves a PDF response body into the public Downloads folder and reports the result in a toast.
 * downloadPdf asks for the storage write permission inside the given lifecycle scope. When it is
 * granted, or on Android 11 and later, it names a file from the current time and streams the body
 * into it with saveToFile. It then picks a localized success or failure message from the returned
 * flag.
 */
package com.brilaria.data.kyc.repository

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.lifecycle.LifecycleCoroutineScope
import com.brilaria.core.domain.kyc.repository.KycHelper
import com.brilaria.designsystem.localization.Localization
import com.vanniktech.rxpermission.Permission
import com.vanniktech.rxpermission.RxPermission
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class KycHelperImpl(
    private val rxPermission: RxPermission,
    private val localization: Localization,
) : KycHelper {

    override fun downloadPdf(
        response: ResponseBody,
        lifecycleScope: LifecycleCoroutineScope,
        context: Context,
    ) {
        lifecycleScope.launch {
            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { permission ->
                    try {
                        // From Android 11 on, saving to Downloads works without the storage permission
                        val message = if (permission.state() == Permission.State.GRANTED ||
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                        ) {
                            val file = createFileForKycAnswers()
                            val isDownloadSuccess = saveToFile(response, file)

                            if (isDownloadSuccess) {
                                localization.get(
                                    "kyc_pdf_downloaded_successfully",
                                    file.name,
                                )
                            } else {
                                localization.get("kyc_pdf_downloaded_unsuccessfully")
                            }
                        } else {
                            // The body is not read on this branch, so it is closed here to release
                            // the response.
                            response.close()
                            localization.get("kyc_pdf_download_no_permissions")
                        }

                        showToast(message, context)
                    } catch (ex: Exception) {
                        // saveToFile handles its own copy errors, so this mostly catches failures
                        // in file naming, localization or the toast. In that case no toast is
                        // shown and the error is only logged.
                        Timber.d("Couldn't download the PDF file: $ex")
                    }
                }
        }
    }

    private fun showToast(message: String, context: Context) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun createFileForKycAnswers(): File {
        // The pattern is hour, day, month and year. Two downloads in the same hour of the same day
        // therefore get the same name, and FileOutputStream overwrites the earlier file.
        val hash = SimpleDateFormat("HHddMMyyyy", Locale.US).format(Date())
        val fileName = "KYC_ANSWERS_$hash.pdf"
        val outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        return File(outputDir, fileName)
    }

    private fun saveToFile(response: ResponseBody, file: File): Boolean {
        var input: InputStream? = null

        return try {
            val stream = response.byteStream()
            input = stream
            FileOutputStream(file).use { output -> stream.copyTo(output) }
            true
        } catch (e: Exception) {
            Timber.e(e)
            // A failed copy can leave a partly written file, which is removed so no truncated PDF
            // stays in Downloads.
            if (file.exists()) {
                file.delete()
            }
            false
        } finally {
            // This runs on success and on failure; the output stream is already closed by use.
            input?.close()
        }
    }
}
