package com.brilaria.core.network.adapter

import com.squareup.moshi.JsonQualifier

/**
 * Marks the ChartPoint that ChartPointAdapter writes as its plain string form.
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ChartPointCustom
