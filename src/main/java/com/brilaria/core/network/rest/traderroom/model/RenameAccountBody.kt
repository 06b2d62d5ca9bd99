/*
 * Request body sending an account name under the "name" key; null allowed.
 */
package com.brilaria.core.network.rest.traderroom.model

import com.google.gson.annotations.SerializedName

class RenameAccountBody(@SerializedName("name") val name: String?)
