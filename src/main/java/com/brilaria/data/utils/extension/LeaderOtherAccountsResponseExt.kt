/*
 * Turns a paged response of a leader's other accounts into a PaginatorResult. Each entry is mapped
 * to a LeaderOtherAccount in the same order, and the response's count is carried as the paging
 * Meta.
 */
package com.brilaria.data.utils.extension

import com.brilaria.core.domain.leaders.model.other_account.LeaderOtherAccount
import com.brilaria.core.domain.pagination.PaginatorResult
import com.brilaria.core.domain.pagination.model.Meta
import com.brilaria.core.network.model.leader_other_accounts.LeaderOtherAccountEntity
import com.brilaria.core.network.model.leader_other_accounts.LeaderOtherAccountsResponse

fun LeaderOtherAccountsResponse.toModel(): PaginatorResult<LeaderOtherAccount, Meta> {
    val content = data.map { it.toModel() }
    // Meta takes the response's count field, not the size of the mapped list.
    val meta = Meta(count)
    return PaginatorResult(content, meta)
}

/**
 * The account's own fields come from the entry; gain, followers, age and the archived flag from
 * its leader part.
 */
fun LeaderOtherAccountEntity.toModel(): LeaderOtherAccount = LeaderOtherAccount(
    id = id,
    accountId = accountId,
    accountIdHidden = accountIdHidden,
    name = name,
    serverName = serverName,
    gain = leaderOtherAccount?.gain,
    maxGain = leaderOtherAccount?.maxGain,
    activeFollowersCount = leaderOtherAccount?.activeFollowersCount,
    maxActiveFollowersCount = leaderOtherAccount?.maxActiveFollowersCount,
    age = leaderOtherAccount?.age,
    isArchived = leaderOtherAccount?.isArchived,
)
