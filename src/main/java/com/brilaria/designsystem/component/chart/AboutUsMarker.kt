/*
 * Builds a remembered chart marker from themed parts: a text label on a cornered, shadowed
 * background, a dashed pill guideline, and a factory that makes pill indicators in a given color.
 * All of these go to AboutUsCartesianMarker. Its updateInsets override reserves vertical room for
 * the label and its shadow on the side where the label is drawn, so neither is cut off at the
 * chart edge. The marker is rebuilt only when one of its parts or parameters changes.
 */
package com.brilaria.designsystem.component.chart

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.common.component.fixed
import com.patrykandpatrick.vico.compose.common.component.rememberShadow
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.of
import com.patrykandpatrick.vico.compose.common.shape.dashed
import com.patrykandpatrick.vico.compose.common.shape.markerCornered
import com.patrykandpatrick.vico.core.cartesian.CartesianMeasuringContext
import com.patrykandpatrick.vico.core.cartesian.HorizontalDimensions
import com.patrykandpatrick.vico.core.cartesian.Insets
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerValueFormatter
import com.patrykandpatrick.vico.core.common.Dimensions
import com.patrykandpatrick.vico.core.common.LayeredComponent
import com.patrykandpatrick.vico.core.common.component.ShapeComponent
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shape.Corner
import com.patrykandpatrick.vico.core.common.shape.RoundedCornerTreatment
import com.patrykandpatrick.vico.core.common.shape.Shape
import com.brilaria.designsystem.theme.ForexTheme

/**
 * labelPosition decides which edge gets the extra inset in updateInsets. valueFormatter and
 * indicatorRadius are passed through unchanged, and all three are remember keys.
 */
@Composable
public fun rememberMarker(
    labelPosition: AboutUsCartesianMarker.LabelPosition = AboutUsCartesianMarker.LabelPosition.Top,
    valueFormatter: CartesianMarkerValueFormatter,
    indicatorRadius: Float,
): CartesianMarker {
    // Shadow radius and vertical offset, in dp. Both feed the inset math in updateInsets, where
    // the offset is subtracted from the top margin and added to the bottom one.
    val labelBackgroundShadowRadius = 1f
    val labelBackgroundShadowDy = 2f

    // AboutUs chart colors
    val shadowColor = ForexTheme.colors.primaryOnLight
    val textColor = ForexTheme.colors.primaryOnLight
    val labelBackgroundColor = ForexTheme.colors.primaryOnDark

    // Scales the shadow radius up to a margin slightly wider than the blur: 1.4 × 1 dp gives a 1.4
    // dp base inset.
    val clippingFreeShadowMultiplier = 1.4f
    // Corners are sized relative to the shape, at 20 percent.
    val labelBackgroundShape = Shape.markerCornered(Corner.Relative(20, RoundedCornerTreatment))
    val labelBackground = rememberShapeComponent(
        color = labelBackgroundColor,
        shape = labelBackgroundShape,
        shadow = rememberShadow(radius = labelBackgroundShadowRadius.dp)
    )
    // The 40 dp minimum width keeps short values from producing a tiny label. Padding is 8 dp on
    // each side and 4 dp above and below.
    val label = rememberTextComponent(
        color = textColor,
        padding = Dimensions.of(horizontal = 8.dp, vertical = 4.dp),
        background = labelBackground,
        minWidth = TextComponent.MinWidth.fixed(40.dp),
    )
    val indicator = rememberShapeComponent(shape = Shape.Pill, color = shadowColor)
    // The guideline is made of pill-shaped dashes 7 dp long with 6 dp gaps.
    val guideline = rememberAxisGuidelineComponent(
        color = shadowColor,
        shape = Shape.dashed(Shape.Pill, 7.dp, 6.dp),
    )
    // Rebuilt only when the label, indicator, guideline, label position, value formatter or
    // indicator radius change.
    return remember(label, indicator, guideline, labelPosition, valueFormatter, indicatorRadius) {
        // The lambda builds an indicator for a color: a pill in that color behind a default
        // ShapeComponent, inset by 10 dp of padding.
        object : AboutUsCartesianMarker(
            label = label,
            { color ->
                LayeredComponent(
                    rear = ShapeComponent(color, Shape.Pill),
                    front = ShapeComponent(),
                    padding = Dimensions.of(10.dp),
                )
            },
            valueFormatter,
            labelPosition,
            guideline,
            indicatorRadius,
        ) {
            override fun updateInsets(
                context: CartesianMeasuringContext,
                horizontalDimensions: HorizontalDimensions,
                model: CartesianChartModel,
                insets: Insets,
            ) {
                with(context) {
                    val baseShadowInsetDp = clippingFreeShadowMultiplier * labelBackgroundShadowRadius
                    // With the constants above, top starts at 1.4 − 2 = −0.6 dp and bottom at 1.4
                    // + 2 = 3.4 dp, both converted to pixels.
                    var topInset = (baseShadowInsetDp - labelBackgroundShadowDy).pixels
                    var bottomInset = (baseShadowInsetDp + labelBackgroundShadowDy).pixels
                    // Only the label's side gets the label height plus the tick size. For example,
                    // Top gives −0.6 dp plus the label height plus the tick size at the top, while
                    // the bottom stays at 3.4 dp.
                    when (labelPosition) {
                        LabelPosition.Top, LabelPosition.AbovePoint ->
                            topInset += label.getHeight(context) + tickSizeDp.pixels
                        LabelPosition.Bottom ->
                            bottomInset += label.getHeight(context) + tickSizeDp.pixels
                        LabelPosition.AroundPoint -> Unit
                    }
                    // Only raises insets that are smaller, so larger insets requested elsewhere
                    // are kept and a negative top value has no effect.
                    insets.ensureValuesAtLeast(top = topInset, bottom = bottomInset)
                }
            }
        }
    }
}
