/*
 * Builds the URI of an example image for a document type as baseUrl, then the type's stringValue,
 * then an optional locale segment, then example.jpg. The locale segment is added only when that
 * type lists the locale.
 */
package com.brilaria.core.domain.utils

import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.util.uri.UriConverter
import com.brilaria.core.util.uri.UriWrapper

/**
 * Utility class to build the Uri of example documents.
 */
class ExampleDocumentUrlBuilder(
    private val baseUrl: String,
    private val uriConverter: UriConverter
) {
    fun getUri(locale: String, documentType: DocumentType): UriWrapper {
        // For example, Passport with "de" ends in /de/example.jpg, while DriversLicense with "cn"
        // drops the segment. baseUrl is joined with no separator, so it has to end with one.
        val localeSub = getLocale(locale, documentType)?.let { "$it/" } ?: ""
        return uriConverter.toUriWrapper("${baseUrl}${documentType.stringValue}/${localeSub}example.jpg")
    }

    private companion object {
        fun supportedLocales(documentType: DocumentType): Set<String> {
            // Unlisted types get an empty set, so they never get a locale segment.
            val set = when (documentType) {
                DocumentType.Passport -> setOf(
                    "bd", "cn", "de", "id", "in", "kz", "md", "my", "pk", "ru", "th", "ua", "uz", "vn"
                )

                DocumentType.DriversLicense -> setOf("de", "kz", "md", "ru", "uz")

                DocumentType.DigitalId,
                DocumentType.UtilityBill -> setOf(
                    "bd", "cn", "de", "in", "kz", "md", "my", "pk", "ru", "th", "ua", "uz", "vn"
                )

                else -> emptySet()
            }
            return set
        }

        fun getLocale(locale: String, documentType: DocumentType): String? {
            val supportedLocales = supportedLocales(documentType)
            // The match is exact and case-sensitive, so "DE" is not found.
            return if (locale in supportedLocales) locale else null
        }
    }
}
