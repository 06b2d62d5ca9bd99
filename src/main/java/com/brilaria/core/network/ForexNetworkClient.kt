package com.brilaria.core.network

import com.brilaria.core.network.model.copyrules.CopyRuleUpdateBodyEntity
import com.brilaria.core.network.model.copyrules.CopyRulesGeneralInfoResponse
import com.brilaria.core.network.model.copyrules.CopyRulesListResponse
import com.brilaria.core.network.model.copyrules.DetailedCopyRuleResponse
import com.brilaria.core.network.retrofit.ForexNetworkApi

/**
 * Every call fetches the API from the factory inside the executor block, so the instance is looked
 * up when the request runs, not when this client is built.
 */
class ForexNetworkClient constructor(
    private val forexNetworkApi: ForexNetworkApi.Factory,
    private val apiRequestExecutor: ApiRequestExecutor,
) {

    suspend fun getCopyRulesList(
        authorization: String,
        locale: String,
        search: String
    ): CopyRulesListResponse = apiRequestExecutor.execute { forexNetworkApi.get().getCopyRulesList(authorization, locale, search) }

    suspend fun getCopyRulesGeneralInfo(authorization: String, locale: String): CopyRulesGeneralInfoResponse =
        apiRequestExecutor.execute { forexNetworkApi.get().getCopyRulesGeneralInfo(authorization, locale) }

    suspend fun getDetailedCopyRule(authorization: String, locale: String, id: Int): DetailedCopyRuleResponse =
        apiRequestExecutor.execute {
            forexNetworkApi.get().getDetailedCopyRule(authorization, locale, id)
        }

    /**
     * Pause, delete, update, follow and unfollow go through executeVoid; no response body is
     * returned to the caller.
     */
    suspend fun pauseCopyRule(authorization: String, locale: String, copyRuleId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().pauseCopyRule(authorization, locale, copyRuleId)
        }

    suspend fun deleteCopyRule(authorization: String, locale: String, copyRuleId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().deleteCopyRule(authorization, locale, copyRuleId)
        }

    suspend fun updateCopyRule(
        authorization: String,
        locale: String,
        copyRuleId: Int,
        copyRule: CopyRuleUpdateBodyEntity
    ) =
        apiRequestExecutor.executeVoid {
            // The API receives locale before authorization here, unlike the reads above; both are
            // String, so a reordering would still compile.
            forexNetworkApi.get().updateCopyRule(locale, authorization, copyRuleId, copyRule)
        }

    suspend fun followLeader(authorization: String, locale: String, accountId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().followLeader(locale, authorization, accountId)
        }

    suspend fun unFollowLeader(authorization: String, locale: String, accountId: Int) =
        apiRequestExecutor.executeVoid {
            forexNetworkApi.get().unfollowLeader(locale, authorization, accountId)
        }
}
