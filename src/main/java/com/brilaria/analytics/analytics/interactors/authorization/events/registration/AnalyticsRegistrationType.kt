/*
 * Two registration channels; toConstant() maps each to its analytics string.
 */
package com.brilaria.analytics.analytics.interactors.authorization.events.registration

enum class AnalyticsRegistrationType { EMAIL, PHONE }
