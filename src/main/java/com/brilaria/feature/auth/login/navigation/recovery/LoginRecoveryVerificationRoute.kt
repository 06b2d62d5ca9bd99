package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

/***************************************************************
 * ✅ Ruta Serializable:
 *
 * Esta ruta NO recibe argumentos.
 ***************************************************************/
@Serializable
object LoginRecoveryVerificationRoute
