package com.brilaria.core.util

/**
 * A readable title for a document type key as the server sends it, e.g. "proof_of_address"
 * becomes "Proof of address".
 */
fun String.getDocumentTypeTitle(): String =
    replace('_', ' ').trim().replaceFirstChar { it.uppercase() }
