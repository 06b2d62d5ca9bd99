/*
 * Gives two views of one country entity: toModel keeps id, name and code, while toDescriptionModel
 * keeps id, code and description.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.config.model.country.CountryDescriptionModel
import com.brilaria.core.domain.config.model.country.CountryModel
import com.brilaria.core.network.model.country.CountryEntity

fun CountryEntity.toModel(): CountryModel = CountryModel(
    id = id,
    name = name,
    code = code
)

fun CountryEntity.toDescriptionModel(): CountryDescriptionModel = CountryDescriptionModel(
    id = id,
    code = code,
    description = description
)
