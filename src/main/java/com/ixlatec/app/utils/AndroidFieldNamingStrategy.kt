/*
 * A Gson naming strategy that drops an m prefix from field names, so mUserName serializes as
 * userName.
 */
package com.ixlatec.app.utils

import com.google.gson.FieldNamingPolicy
import com.google.gson.FieldNamingStrategy
import com.google.gson.annotations.SerializedName

import java.lang.reflect.Field
import java.util.Locale

class AndroidFieldNamingStrategy : FieldNamingStrategy {
    override fun translateName(field: Field): String {
        var fieldName: String = FieldNamingPolicy.IDENTITY.translateName(field)
        // This applies only when the second letter is uppercase and no @SerializedName is present;
        // mode and a bare m stay unchanged.
        if (fieldName.startsWith("m") && fieldName.length > 1 && fieldName[1].isUpperCase() && !field.isAnnotationPresent(
                SerializedName::class.java
            )
        ) {
            val name = field.name.substring(1)
            val firstLetter = name.substring(0, 1).lowercase(Locale.getDefault())
            val restLetters = name.substring(1)
            fieldName = firstLetter + restLetters
        }
        return fieldName
    }
}
