package com.brilaria.core.network.adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Makes every adapter after it write null properties as JSON null instead of leaving them out.
 */
class AlwaysSerializeNullsFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*> =
        moshi.nextAdapter<Any>(this, type, annotations).serializeNulls()
}
