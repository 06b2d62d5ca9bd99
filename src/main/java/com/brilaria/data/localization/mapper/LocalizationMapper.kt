/*
 * Flattens a name-to-locale-to-translation map into one entity per pair, and turns the entities of
 * one locale back into a name-to-translation map.
 */
package com.brilaria.data.localization.mapper

import com.brilaria.core.database.entity.LocalizationEntity

internal fun Map<String, Map<String, String>>.toLocalizationEntities(): List<LocalizationEntity> {
    return flatMap { (name, translations) ->
        translations.map { (locale, translation) ->
            LocalizationEntity(
                name = name,
                translation = translation,
                locale = locale
            )
        }
    }
}

internal fun List<LocalizationEntity>.toSingleLocaleMap(): Map<String, String> {
    // If a name appears twice, the later entity's translation wins.
    return associate { it.name to it.translation }
}
