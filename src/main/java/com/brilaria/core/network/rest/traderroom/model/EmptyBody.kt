/*
 * Singleton with no fields, usable as a request body carrying no data.
 */
package com.brilaria.core.network.rest.traderroom.model

data object EmptyBody
