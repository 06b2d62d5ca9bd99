package com.brilaria.feature.auth.login.navigation.recovery

import kotlinx.serialization.Serializable

/***************************************************************
 * ✅ Ruta Serializable:
 *
 * Esta ruta NO recibe argumentos.
 *
 * Sirve para subflujo de navegación.
 * Contiene:
 *  - Pantalla de verificación del código
 *  - Pantallas de Password (recuperación)
 ***************************************************************/
@Serializable
object LoginRecoveryVerificationRoutePattern
