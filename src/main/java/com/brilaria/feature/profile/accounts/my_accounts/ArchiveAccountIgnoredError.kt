/*
 * Singleton error callback for archiving an account that drops the exception and leaves state as
 * it was.
 */
package com.brilaria.feature.profile.accounts.my_accounts

import kotlin.jvm.functions.Function2

object ArchiveAccountIgnoredError : Function2<Exception, Void?, Unit> {
    override fun invoke(ex: Exception, obj: Void?) {
        // Errors are ignored here.
    }

}
