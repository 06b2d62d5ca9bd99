/*
 * Supplies remembered Vico axis value formatters. The horizontal ones treat the axis value as an
 * index into a list. The vertical ones format the number itself. The index-based ones truncate the
 * value with toInt and return an empty string when the index falls outside the list.
 */
package com.brilaria.designsystem.component.chart.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.brilaria.designsystem.util.short
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlin.math.roundToInt

@Composable
fun chartHorizontalDateValueFormatter(
    dateFormat: String,
    collection: List<Double>,
): CartesianValueFormatter = remember(collection, dateFormat) {
    // Entries are epoch seconds stored as Double. For example, value 2.0 reads collection[2],
    // drops any fraction of a second, reads it as UTC, and formats it with a DateTimeFormatter
    // built on each call.
    CartesianValueFormatter { value, _, _ ->
        collection.getOrNull(value.toInt())?.let {
            LocalDateTime.ofEpochSecond(it.toLong(), 0, ZoneOffset.UTC)
                .format(DateTimeFormatter.ofPattern(dateFormat))
        }.orEmpty()
    }
}


@Composable
fun chartHorizontalValueFormatter(
    collection: List<String>,
): CartesianValueFormatter = remember(collection) {
    CartesianValueFormatter { value, _, _ ->
        collection.getOrNull(value.toInt()).orEmpty()
    }
}

/**
 * Start and end vertical formatters currently produce identical text through short().
 */
@Composable
fun chartStartVerticalDoubleValueFormatter(): CartesianValueFormatter = remember {
    CartesianValueFormatter { value, _, _ ->
        value.short()
    }
}

@Composable
fun chartEndVerticalDoubleValueFormatter(): CartesianValueFormatter = remember {
    CartesianValueFormatter { value, _, _ ->
        value.short()
    }
}

@Composable
fun chartVerticalPercentageFormatter(): CartesianValueFormatter = remember {
    // Expects fractions, so 0.256 becomes 25.6, which rounds to "26%".
    CartesianValueFormatter { value, _, _ ->
        "${(value * 100).roundToInt()}%"
    }
}
