/*
 * Converts DynamicLinkConfig to and from JSON objects whose snake_case keys are matched by
 * position in a fixed options table. fromJson reads keys in any order into local variables,
 * rejects null or missing values for the four required strings, and tracks in a bit mask which of
 * the six optional properties appeared. When all six appeared it calls the primary constructor;
 * otherwise it uses a reflective default-arguments constructor, cached in constructorRef, so
 * absent properties take their declared defaults. toJson writes every property back under the same
 * keys.
 */
package com.zalvivio.sdk.dynamic_link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi-generated JsonAdapter for DynamicLinkConfig
 */
class DynamicLinkConfigJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicLinkConfig>() {
    /**
     * The position of each name is the index selectName returns in fromJson, and it also matches
     * the constructor parameter order the mask bits follow, so reordering this list means
     * renumbering both; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "install_id",
        "app_key",
        "template_id",
        "link",
        "brand_domain",
        "deep_link_value",
        "sdk_parameter",
        "redirection",
        "attr_parameter",
        "social_media"
    )

    /**
     * Shared by all four required string properties, whose JSON nulls fromJson turns into errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "installId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "brandDomain")
    /**
     * One map adapter serves both sdk_parameter and attr_parameter, since both are nullable
     * String-to-String maps.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
        emptySet(),
        "sdkParameter"
    )
    private val nullableRedirectionAdapter: JsonAdapter<Redirection?> = moshi.adapter(Redirection::class.java, emptySet(), "redirection")
    private val nullableSocialMediaAdapter: JsonAdapter<SocialMedia?> = moshi.adapter(SocialMedia::class.java, emptySet(), "socialMedia")

    @Volatile
    private var constructorRef: Constructor<DynamicLinkConfig>? = null

    /**
     * The capacity 39 is the exact length of "GeneratedJsonAdapter(DynamicLinkConfig)": 21 + 17 +
     * 1 characters.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("DynamicLinkConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): DynamicLinkConfig {
        var installId: String? = null
        var appKey: String? = null
        var templateId: String? = null
        var link: String? = null
        var brandDomain: String? = null
        var deepLinkValue: String? = null
        var sdkParameter: Map<String, String>? = null
        var redirection: Redirection? = null
        var attrParameter: Map<String, String>? = null
        var socialMedia: SocialMedia? = null
        // A set bit marks an optional property that was absent, so its default value is used
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with unexpectedNull, while an
                // absent key is reported after the loop by missingProperty; a repeated key simply
                // overwrites the earlier value.
                0 -> installId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("installId", "install_id", reader)
                1 -> appKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appKey", "app_key", reader)
                2 -> templateId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("templateId", "template_id", reader)
                3 -> link = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("link", "link", reader)
                4 -> {
                    // An explicit null clears the bit just like a real value, so "brand_domain":
                    // null yields null rather than the property's default.
                    brandDomain = nullableStringAdapter.fromJson(reader)
                    // 0x10 is bit 4, matching brandDomain as the fifth constructor parameter; bits
                    // 0 to 3 belong to the required strings and are never cleared.
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    deepLinkValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    sdkParameter = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    redirection = nullableRedirectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    attrParameter = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    socialMedia = nullableSocialMediaAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their whole value, however nested,
                    // so extra fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All optional properties were present
        if (mask0 == -1009) {
            // -1009 is -1 with the six optional bits 0x10 through 0x200 cleared: -1 minus 0x3F0
            // (1008) gives -1009, leaving only the required bits 0 to 3 set.
            return DynamicLinkConfig(
                installId = installId ?: throw Util.missingProperty("installId", "install_id", reader),
                appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
                templateId = templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
                link = link ?: throw Util.missingProperty("link", "link", reader),
                brandDomain = brandDomain,
                deepLinkValue = deepLinkValue,
                sdkParameter = sdkParameter,
                redirection = redirection,
                attrParameter = attrParameter,
                socialMedia = socialMedia
            )
        }

        // Use the synthetic default-arguments constructor so absent properties get their defaults
        val localConstructor: Constructor<DynamicLinkConfig> = constructorRef
            ?: DynamicLinkConfig::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Map::class.java,
                Redirection::class.java,
                Map::class.java,
                SocialMedia::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // The mask tells the synthetic constructor which arguments to replace with defaults; if
        // only social_media was absent, the mask is -1009 plus 0x200, that is -497, and the
        // trailing null fills its marker parameter. Required values are checked as the arguments
        // are evaluated, before newInstance runs.
        return localConstructor.newInstance(
            installId ?: throw Util.missingProperty("installId", "install_id", reader),
            appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
            templateId ?: throw Util.missingProperty("templateId", "template_id", reader),
            link ?: throw Util.missingProperty("link", "link", reader),
            brandDomain,
            deepLinkValue,
            sdkParameter,
            redirection,
            attrParameter,
            socialMedia,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DynamicLinkConfig?) {
        // Null is refused instead of written; callers that need a JSON null wrap the adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written on each call, including optional ones holding null; whether those
        // null pairs appear in the output depends on the writer's serializeNulls setting.
        writer.name("install_id")
        stringAdapter.toJson(writer, value.installId)
        writer.name("app_key")
        stringAdapter.toJson(writer, value.appKey)
        writer.name("template_id")
        stringAdapter.toJson(writer, value.templateId)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("brand_domain")
        nullableStringAdapter.toJson(writer, value.brandDomain)
        writer.name("deep_link_value")
        nullableStringAdapter.toJson(writer, value.deepLinkValue)
        writer.name("sdk_parameter")
        nullableMapOfStringStringAdapter.toJson(writer, value.sdkParameter)
        writer.name("redirection")
        nullableRedirectionAdapter.toJson(writer, value.redirection)
        writer.name("attr_parameter")
        nullableMapOfStringStringAdapter.toJson(writer, value.attrParameter)
        writer.name("social_media")
        nullableSocialMediaAdapter.toJson(writer, value.socialMedia)
        writer.endObject()
    }
}
