/*
 * Sorts an error string into a personal-data field by searching it for each entry's errorId, and
 * offers helpers that test a possibly null type.
 */
package com.brilaria.feature.auth.registration.personal_data.model

enum class PersonalDataType(val errorId: String) {
    FIRST_NAME("firstname"),
    LAST_NAME("lastname"),
    EMAIL("e-mail"),
    OTHER("");

    companion object {
        /**
         * Checks run in declaration order, so a string containing both "firstname" and "lastname"
         * yields FIRST_NAME. Null or unmatched strings give OTHER.
         */
        fun String?.getErrorType(): PersonalDataType = when {
            this == null -> OTHER
            contains(FIRST_NAME.errorId) -> FIRST_NAME
            contains(LAST_NAME.errorId) -> LAST_NAME
            contains(EMAIL.errorId) -> EMAIL
            else -> OTHER
        }

        fun isFirstName(type: PersonalDataType?): Boolean = type == FIRST_NAME
        fun isLastName(type: PersonalDataType?): Boolean = type == LAST_NAME
        fun isEmail(type: PersonalDataType?): Boolean = type == EMAIL
        fun isOther(type: PersonalDataType?): Boolean = type == OTHER
    }
}
