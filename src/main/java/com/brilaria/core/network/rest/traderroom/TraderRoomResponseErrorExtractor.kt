/*
 * Turns the error body of a failed Retrofit HTTP call into an Error value. getErrorResponse parses
 * the body leniently as a JSON object and reads a message, a numeric code, a flat list of error
 * strings through getErrors, and per-property errors, recursing through nested "children" objects
 * with getPropertyErrorHolder. A missing body, or any exception thrown while parsing or reading
 * fields, yields an Error with code 0 and every field empty.
 */
package com.brilaria.core.network.rest.traderroom

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.stream.JsonReader
import com.brilaria.core.network.extractor.ResponseErrorMessageExtractor
import com.brilaria.core.util.Error
import retrofit2.HttpException
import timber.log.Timber

object TraderRoomResponseErrorExtractor : ResponseErrorMessageExtractor {
    private const val PARAM_ERROR = "error"
    private const val PARAM_CODE = "code"
    private const val PARAM_MESSAGE = "message"
    private const val PARAM_PROPERTY_PATH = "property_path"
    private const val PARAM_ERRORS = "errors"
    private const val PARAM_CHILDREN = "children"

    override fun getErrorResponse(exception: HttpException): Error {
        // The response itself can be null, so either a null response or a null body leads to the
        // empty Error in the final branch.
        val errorBody = exception.response()?.errorBody()

        return if(errorBody != null) {
            try {
                // Lenient mode accepts loosely formed JSON; a top-level value that is not an
                // object makes asJsonObject throw, which the outer catch handles.
                val json = JsonReader(errorBody.charStream()).apply {
                    isLenient = true
                }.let { JsonParser.parseReader(it) }.asJsonObject

                var errorMessage: String? = null
                // A present "error" object wins even without a message inside it; the top-level
                // "message" is then never read.
                if(json.has(PARAM_ERROR) && json[PARAM_ERROR].isJsonObject) {
                    val error = json[PARAM_ERROR].asJsonObject
                    if(error.has(PARAM_MESSAGE) && !error[PARAM_MESSAGE].isJsonNull) {
                        errorMessage = error[PARAM_MESSAGE].asString
                    }
                }
                else if(json.has(PARAM_MESSAGE) && !json[PARAM_MESSAGE].isJsonNull) {
                    errorMessage = json[PARAM_MESSAGE].asString
                }

                // Stays 0 when "code" is absent or null; a non-numeric code makes asInt throw and
                // drops the whole result into the catch branch.
                var errorCode = 0
                if(json.has(PARAM_CODE) && !json[PARAM_CODE].isJsonNull) {
                    errorCode = json[PARAM_CODE].asInt
                }

                var errors: List<String>? = null
                var propertiesErrors: List<Error.PropertyErrorHolder>? = null

                if(json.has(PARAM_ERRORS) && !json[PARAM_ERRORS].isJsonNull) {

                    // "errors" may come either as an object or as an array
                    val jerrors: JsonElement = try {
                        // A primitive "errors" value also fails asJsonArray, and that
                        // IllegalStateException is not caught here, so it reaches the outer catch.
                        json[PARAM_ERRORS].asJsonObject
                    } catch (e: IllegalStateException) {
                        json[PARAM_ERRORS].asJsonArray
                    }

                    errors = getErrors(jerrors)
                    if(jerrors.isJsonObject) {
                        val jserrors = jerrors.asJsonObject
                        if(jserrors.has(PARAM_CHILDREN) && !jserrors[PARAM_CHILDREN].isJsonNull) {
                            val jchildren = jserrors.getAsJsonObject(PARAM_CHILDREN)
                            // Every child value must be an object, or asJsonObject throws and the
                            // whole parse fails.
                            propertiesErrors = jchildren.entrySet().map {
                                getPropertyErrorHolder(it.key, it.value.asJsonObject)
                            }
                        }
                    }
                    else if(jerrors.isJsonArray) {
                        propertiesErrors = jerrors.asJsonArray.mapNotNull {
                            if(it.isJsonObject) {
                                val jitem = it.asJsonObject
                                // Items lacking either key are dropped; each kept item becomes a
                                // holder with one message and no children.
                                if (jitem.has(PARAM_MESSAGE) && jitem.has(PARAM_PROPERTY_PATH))
                                    Error.PropertyErrorHolder(
                                        property = jitem[PARAM_PROPERTY_PATH].asString,
                                        errors = arrayListOf(jitem["message"].asString),
                                        children = arrayListOf()
                                    )
                                else null
                            }
                            else null
                        }
                    }
                }

                // Nulls become empty values; errorBodyJson is the re-serialized parsed object, not
                // the raw body text.
                Error(
                    code = errorCode,
                    message = errorMessage ?: "",
                    errors = errors ?: emptyList(),
                    properties = propertiesErrors ?: emptyList(),
                    errorBodyJson = json.toString()
                )

            } catch (pexc: Exception) {
                // Any parse failure is only logged; errorBodyJson is left empty, so the raw body is
                // lost.
                Timber.e(pexc, "Failed to parse error body")
                Error(
                    code = 0,
                    message = "",
                    errors = emptyList(),
                    properties = emptyList(),
                    errorBodyJson = ""
                )
            }
        }
        else {
            Error(
                code = 0,
                message = "",
                errors = emptyList(),
                properties = emptyList(),
                errorBodyJson = ""
            )
        }
    }

    /**
     * Builds a tree recursively, for example {"email":{"errors":["Taken"],"children":{}}} gives
     * property email with errors ["Taken"] and no children; a non-object "children" is ignored.
     */
    private fun getPropertyErrorHolder(name: String, jproperty: JsonObject): Error.PropertyErrorHolder =
        Error.PropertyErrorHolder(
            property = name,
            errors = getErrors(jproperty) ?: emptyList(),
            children = if(jproperty.has(PARAM_CHILDREN) && jproperty[PARAM_CHILDREN].isJsonObject) {
                               jproperty.getAsJsonObject(PARAM_CHILDREN).entrySet().map {
                                   getPropertyErrorHolder(it.key, it.value.asJsonObject)
                               }
                    }
                    else emptyList()
        )

    /**
     * For an object it returns its nested "errors" array as strings, or null when that key is
     * absent; for an array it collects the "message" of each object item and skips other items.
     */
    private fun getErrors(el: JsonElement): List<String>? {
        return if(el.isJsonObject) {
            val jsonError = el.asJsonObject
            if(jsonError.has("errors")) {
                // Throws if "errors" is not an array or holds non-string items, which ends in the
                // caller's catch.
                jsonError.getAsJsonArray("errors").map { it.asString }
            }
            else null
        }
        else {
            el.asJsonArray.mapNotNull {
                if(it.isJsonObject) {
                    val jobj = it.asJsonObject
                    if(jobj.has("message")) {
                        jobj[PARAM_MESSAGE].asString
                    }
                    else null

                }
                else null
            }
        }
    }
}
