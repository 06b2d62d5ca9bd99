/*
 * Defines two delivery methods, SMS and EMAIL, carried in InitData's method field.
 */
package com.brilaria.core.domain.two_f_a.model

enum class DeliveryMethodType { SMS, EMAIL }
