package com.brilaria.data.verification.repository

import com.brilaria.core.domain.verification.model.UploadDocument

//----------------------------------------------------------------------------------------------------------------------

private val allDocumentsCombiner: suspend (List<UploadDocument>, List<UploadDocument>) -> List<UploadDocument> = { kyc, verifications ->
    kyc + verifications
}

//----------------------------------------------------------------------------------------------------------------------
