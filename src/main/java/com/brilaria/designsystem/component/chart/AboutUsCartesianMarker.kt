package com.brilaria.designsystem.component.chart

import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.component.Component
import com.patrykandpatrick.vico.core.common.component.LineComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent

/**
 * The marker of the about-us chart: vico's default marker, with its label at [labelPosition] and
 * an indicator [indicatorSizeDp] wide drawn in the point's colour.
 */
open class AboutUsCartesianMarker(
    label: TextComponent,
    indicator: ((Int) -> Component)?,
    valueFormatter: CartesianMarkerValueFormatter,
    labelPosition: LabelPosition,
    guideline: LineComponent?,
    indicatorSizeDp: Float,
) : DefaultCartesianMarker(
    label,
    valueFormatter,
    DefaultCartesianMarker.LabelPosition.valueOf(labelPosition.name),
    indicator,
    indicatorSizeDp,
    guideline,
) {
    enum class LabelPosition {
        Top,
        Bottom,
        AroundPoint,
        AbovePoint,
    }
}
