/*
 * Turns a list of [x, y] rows into a ChartModel. Column 0 becomes the x series and column 1 the y
 * series, with RISK values shifted up by one. The y bounds are then padded according to the chart
 * type. toModel is the entry point, and each private helper branches on the same ChartType.
 */
package com.brilaria.core.domain.chart.mapper

import com.brilaria.core.domain.chart.model.ChartModel
import com.brilaria.core.domain.chart.model.ChartParams
import com.brilaria.core.domain.chart.model.ChartType
import com.brilaria.core.domain.chart.model.DEFAULT_MAX_Y_COUNT
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor

object ChartMapper {

    private const val MIN_MAX_ADDITIONAL_PERCENT = 0.05f
    private const val FOLLOWERS_Y_AXIS_ITEM_COUNT = 7
    private const val FOLLOWERS_Y_AXIS_DIV = 6

    /**
     * Every row needs at least two entries, and an empty list makes max() throw. Both bounds stay
     * null unless max is strictly greater than min, so a GAIN series of all 5.0 gives null bounds.
     */
    fun List<List<Double>>.toModel(parameters: ChartParams): ChartModel {
        val yCollection = mapYCollection(this, parameters.type)
        val xCollection = mapXCollection(this, parameters.type)
        val yMinYMax = yCollection.getYMinYMax(parameters.type)

        return ChartModel(
            yMax = yMinYMax.second.takeIf { it > yMinYMax.first },
            yMin = yMinYMax.first.takeIf { yMinYMax.second > it },
            yCollection = yCollection,
            xCollection = xCollection,
            averageValue = yCollection.average().toFloat(),
            maxYItemCount = getMaxYItemCount(parameters.type),
            period = parameters.period,
            type = parameters.type
        )
    }

    /**
     * FOLLOWERS gets 7 y items, one per edge of its six padded steps.
     */
    private fun getMaxYItemCount(type: ChartType): Int {
        return when (type) {
            ChartType.FOLLOWERS -> FOLLOWERS_Y_AXIS_ITEM_COUNT
            else -> DEFAULT_MAX_Y_COUNT
        }
    }

    private fun mapYCollection(source: List<List<Double>>, type: ChartType): List<Double> {
        return when (type) {
            ChartType.FOLLOWERS,
            ChartType.GAIN,
            ChartType.EQUITY,
            ChartType.BALANCE -> source.map { it[1] }
            ChartType.RISK -> source.map { it[1]+1 }
        }
    }

    private fun mapXCollection(source: List<List<Double>>, type: ChartType): List<Double> {
        return when (type) {
            ChartType.FOLLOWERS,
            ChartType.GAIN,
            ChartType.EQUITY,
            ChartType.BALANCE,
            ChartType.RISK -> source.map { it[0] }
        }
    }

    private fun List<Double>.getYMinYMax(type: ChartType): Pair<Float, Float> {
        var yMax = this.max().toFloat()
        var yMin = this.min().toFloat()
        // diff is 5% of the range, 5% of |yMax| when the series is flat, or 1 when everything is
        // zero. Only RISK uses it.
        val diff = when {
            yMax == 0f && yMin == 0f -> 1f
            yMax == yMin -> abs(yMax) * MIN_MAX_ADDITIONAL_PERCENT
            else -> abs(yMax - yMin) * MIN_MAX_ADDITIONAL_PERCENT
        }

        when (type) {
            ChartType.FOLLOWERS -> {
                // Pad the range so it splits evenly into FOLLOWERS_Y_AXIS_DIV steps, never going below zero
                val div = (FOLLOWERS_Y_AXIS_DIV - (yMax - yMin) % FOLLOWERS_Y_AXIS_DIV) / 2
                // For min 10 and max 21, the range is 11 and 11 % 6 = 5, so div is 0.5 and the
                // bounds become 10..22. A range already divisible by 6 still gets 3 added on each
                // side.
                val maxDiff = ceil(div).toFloat()
                val minDiff = floor(div).toFloat()

                if (yMin - minDiff >= 0) {
                    yMax += maxDiff
                    yMin -= minDiff
                } else {
                    yMax += maxDiff + minDiff
                }
            }

            // These types keep the raw min and max.
            ChartType.GAIN,
            ChartType.EQUITY,
            ChartType.BALANCE -> {
            }

            ChartType.RISK -> {
                // RISK always starts at zero: min 1 and max 3 give diff 0.1, so the bounds become
                // 0..3.1.
                yMin = 0f
                yMax += diff
            }
        }

        return yMin to yMax
    }
}
