/*
 * Wraps domain copy-rule list entries for display; an entry is either a loaded rule or a
 * placeholder carrying only an Int id.
 */
package com.brilaria.feature.copy_trading.copy_rules.model

import com.brilaria.core.domain.copy_rules.model.CopyRuleListItem

sealed class CopyRuleItem {

    companion object {
        fun CopyRuleListItem.toCopyRuleItem() = CopyRuleLoadedItem(this)
        /**
         * Converts each entry with toCopyRuleItem, keeping input order and size.
         */
        fun List<CopyRuleListItem>.toCopyRuleItemList() = map { it.toCopyRuleItem() }
    }

    data class CopyRuleLoadedItem(val copyRule: CopyRuleListItem) : CopyRuleItem() {
        companion object {
            fun empty() = CopyRuleLoadedItem(CopyRuleListItem.empty())
        }
    }

    data class CopyRulePlaceholderItem(val id: Int) : CopyRuleItem()
}
