package com.brilaria.core.domain.verification.upload_document

import com.brilaria.core.domain.utils.ExampleDocumentUrlBuilder
import com.brilaria.core.domain.verification.model.DocumentType
import com.brilaria.core.util.uri.UriWrapper
import javax.inject.Inject

/**
 * The example image of a document type, in the user's locale when there is one for it.
 */
class GetDocumentExampleUseCase @Inject constructor(
    private val exampleDocumentUrlBuilder: ExampleDocumentUrlBuilder,
) {
    operator fun invoke(locale: String, documentType: DocumentType): UriWrapper =
        exampleDocumentUrlBuilder.getUri(locale, documentType)
}
