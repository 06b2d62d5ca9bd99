/*
 * Suspend calls over the user's copy rules. Reads return the searched list, the totals and one
 * rule's details. Create and update send a CopyRule, while pause and delete need only the id.
 */
package com.brilaria.core.domain.copy_rules.repository

import com.brilaria.core.domain.copy_rules.model.CopyRule
import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem
import com.brilaria.core.domain.copy_rules.model.CopyRulesGeneralInfo
import com.brilaria.core.domain.copy_rules.model.DetailedCopyRule

interface CopyRulesRepository {
    suspend fun getCopyRulesList(search: String): List<CopyRuleListItem>

    suspend fun getCopyRulesGeneralInfo(): CopyRulesGeneralInfo

    suspend fun getDetailedCopyRule(copyRuleId: Int): DetailedCopyRule

    suspend fun pauseCopyRule(copyRuleId: Int)

    suspend fun updateCopyRule(copyRuleId: Int, copyRule: CopyRule)

    suspend fun createCopyRule(rule: CopyRule)

    suspend fun deleteCopyRule(copyRuleId: Int)

}
