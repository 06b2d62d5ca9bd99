/*
 * Maps account-type network responses to domain models. The mappings nest: the top-level params
 * mapper builds Children by calling Param.toModel on each of its five entries, and the overview
 * mapper calls toModel on leverage and server. Only text fields get defaults (null becomes empty);
 * all other values pass through as they are.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.account.model.AccountTypeParams
import com.brilaria.core.domain.account.model.AccountsOverview
import com.brilaria.core.domain.authorization.model.AccountTypeData
import com.brilaria.core.network.model.account.response.AccountTypeParamsResponse
import com.brilaria.core.network.model.account.response.AccountsOverviewResponse
import com.brilaria.core.network.model.auth.response.AccountTypeResponse

/**
 * required is copied once for the whole set, while each Param also keeps its own required flag.
 */
fun AccountTypeParamsResponse.toModel(): AccountTypeParams = AccountTypeParams(
    required = required,
    children = AccountTypeParams.Children(
        leverage = children.leverage.toModel(),
        currency = children.currency.toModel(),
        swapType = children.swapType.toModel(),
        sendReport = children.sendReport.toModel(),
        password = children.password.toModel(),
    ),
)

/**
 * choices is passed on as-is, with no copying or filtering.
 */
fun AccountTypeParamsResponse.Param.toModel(): AccountTypeParams.Param = AccountTypeParams.Param(
    value = value,
    required = required,
    choices = choices,
)

/**
 * Missing texts become empty strings.
 */
fun AccountTypeResponse.toModel(): AccountTypeData = AccountTypeData(
    name = name.orEmpty(),
    title = title.orEmpty(),
    description = description.orEmpty(),
    client = client.orEmpty(),
)

/**
 * id and accNumber are turned into strings with toString, so 12345 becomes "12345"; a null name
 * becomes an empty string.
 */
fun AccountsOverviewResponse.toModel(): AccountsOverview = AccountsOverview(
    id = id.toString(),
    accNumber = accNumber.toString(),
    name = name.orEmpty(),
    currency = currency,
    insertDate = insertDate,
    isCent = isCent,
    leverage = leverage.toModel(),
    archivable = archivable,
    unarchivable = unarchivable,
    archived = archived,
    isFavourite = isFavourite,
    isShare4YouLeader = isShare4YouLeader,
    isShare4YouFollower = isShare4YouFollower,
    serverType = serverType,
    server = server.toModel(),
    section = section,
    type = type,
    group = group,
    partnerProgramAlias = partnerProgramAlias,
    swapMode = swapMode,
)
