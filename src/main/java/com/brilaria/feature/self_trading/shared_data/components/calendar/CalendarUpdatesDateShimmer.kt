/*
 * Draws a placeholder skeleton for a calendar updates date block. `seed` modulo 4 picks one of
 * four card layouts, and the outer Box applies the forexShimmer modifier to whichever layout is
 * drawn. Each layout is a rounded primary-surface card: a small header bar, then a stack of two
 * row styles. FirstSubcomponent is a label plus a single 56dp row. SecondSubcomponent adds three
 * equal bars under that row. The previews render each layout inside ForexTheme without going
 * through the seed.
 */
package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brilaria.designsystem.component.shimmer.CircleShimmerElement
import com.brilaria.designsystem.component.shimmer.ShimmerElement
import com.brilaria.designsystem.component.shimmer.forexShimmer
import com.brilaria.designsystem.theme.ForexTheme
import com.brilaria.designsystem.theme.forexColors

/**
 * When the caller omits `seed`, the default is evaluated on every call. Each recomposition can
 * therefore land on a different layout; pass a fixed seed to keep one.
 */
@Composable
fun CalendarUpdatesDateShimmer(
	modifier: Modifier = Modifier,
	seed: Long = System.currentTimeMillis(),
) {
	// Kotlin's % keeps the sign of the dividend, so -5 % 4 is -1, which no branch below matches.
	// With a non-negative seed the remainder is always 0..3, e.g. 1_000_000_003 % 4 = 3 gives
	// FourthVariant.
	if (seed < 0) throw AssertionError("Assertion failed")
	// The seed picks one of the four placeholder layouts
	val variantNumber = seed % 4
	
	Box(
		modifier = modifier.forexShimmer(),
	) {
		// This `when` is a statement without `else`, so an unmatched value would draw nothing. The
		// check above rules that out.
		when(variantNumber) {
			0L -> FirstVariant()
			1L -> SecondVariant()
			2L -> ThirdVariant()
			3L -> FourthVariant()
		}
	}
}

@Composable
private fun FirstVariant() {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(20.dp)
			)
	) {
		// Padding is applied before size, so this 38x24 bar sits in a 70x56 slot, inset 16dp on
		// every side.
		ShimmerElement(
			modifier = Modifier
				.padding(16.dp)
				.size(
					width = 38.dp,
					height = 24.dp
				)
		)
		FirstSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 20.dp,
				)
		)

		FirstSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 20.dp,
				)
		)

		// The last row uses a 16dp bottom inset instead of 20dp, so the card's bottom edge matches
		// its 16dp side insets.
		FirstSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 16.dp,
				)
		)
	}
}

@Composable
private fun SecondVariant() {
	// Three expanded rows, the tallest of the four layouts.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(20.dp)
			)
	) {
		ShimmerElement(
			modifier = Modifier
				.padding(16.dp)
				.size(
					width = 38.dp,
					height = 24.dp
				)
		)

		SecondSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 20.dp,
				)
		)

		SecondSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 20.dp,
				)
		)

		SecondSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 16.dp,
				)
		)
	}
}

@Composable
private fun ThirdVariant() {
	// Mixes one expanded row with one compact row.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(20.dp)
			)
	) {
		ShimmerElement(
			modifier = Modifier
				.padding(16.dp)
				.size(
					width = 38.dp,
					height = 24.dp
				)
		)
		SecondSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 20.dp,
				)
		)

		FirstSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 16.dp,
				)
		)
	}
}

@Composable
private fun FourthVariant() {
	// A single compact row, the shortest layout.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.background(
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(20.dp)
			)
	) {
		ShimmerElement(
			modifier = Modifier
				.padding(16.dp)
				.size(
					width = 38.dp,
					height = 24.dp
				)
		)

		FirstSubcomponent(
			modifier = Modifier
				.padding(
					start = 16.dp,
					end = 16.dp,
					bottom = 16.dp,
				)
		)
	}
}

/**
 * The label bar sits 12dp above a 56dp pill. The pill holds a leading circle, a 76dp bar and a
 * trailing circle.
 */
@Composable
private fun FirstSubcomponent(
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier
	) {
		ShimmerElement(
			modifier = Modifier
				.padding(
					bottom = 12.dp,
				)
				.size(
					width = 38.dp,
					height = 16.dp
				)
		)

		Row(
			modifier = Modifier
				.height(56.dp)
				.fillMaxWidth()
				.background(
					color =  forexColors.secondarySurface,
					shape = RoundedCornerShape(20.dp)
				),
			verticalAlignment = Alignment.CenterVertically
		) {
			// Padding comes before size, so the circle takes 44dp of width: 16 + 24 + 4.
			CircleShimmerElement(
				modifier = Modifier
					.padding(
						start = 16.dp,
						end = 4.dp
					)
					.size(24.dp),
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(20.dp)
			)

			ShimmerElement(
				modifier = Modifier
					.size(
						width = 76.dp,
						height = 24.dp
					),
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(24.dp)
			)
			// The weighted spacer takes all width left over, pushing the trailing circle to 16dp
			// from the pill's end.
			Spacer(
				modifier = Modifier
					.weight(1f)
			)
			CircleShimmerElement(
				modifier = Modifier
					.padding(
						end = 16.dp,
					)
					.size(24.dp),
				color = forexColors.primarySurface,
				shape = RoundedCornerShape(20.dp)
			)
		}
	}
}

/**
 * Same label and pill as FirstSubcomponent. Here the secondary-surface background is on the
 * wrapping Column rather than the row, so it also spans the bar row beneath.
 */
@Composable
private fun SecondSubcomponent(
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier
	) {
		ShimmerElement(
			modifier = Modifier
				.padding(
					bottom = 12.dp,
				)
				.size(
					width = 38.dp,
					height = 16.dp
				)
		)


		Column(
			modifier = Modifier
				.background(
					color =  forexColors.secondarySurface,
					shape = RoundedCornerShape(20.dp)
				),
		) {
			Row(
				modifier = Modifier
					.height(56.dp)
					.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically
			) {
				CircleShimmerElement(
					modifier = Modifier
						.padding(
							start = 16.dp,
							end = 4.dp
						)
						.size(24.dp),
					color = forexColors.primarySurface,
					shape = RoundedCornerShape(20.dp)
				)

				ShimmerElement(
					modifier = Modifier
						.size(
							width = 76.dp,
							height = 24.dp
						),
					color = forexColors.primarySurface,
					shape = RoundedCornerShape(24.dp)
				)
				Spacer(
					modifier = Modifier
						.weight(1f)
				)
				CircleShimmerElement(
					modifier = Modifier
						.padding(
							end = 16.dp,
						)
						.size(24.dp),
					color = forexColors.primarySurface,
					shape = RoundedCornerShape(20.dp)
				)
			}

			// Bottom padding of 16dp closes the background below the bars. Top padding is none, so
			// the bars start right under the 56dp row.
			Row(
				modifier = Modifier
					.padding(
						start = 16.dp,
						end = 16.dp,
						bottom = 16.dp,
					),
				verticalAlignment = Alignment.Top,
			) {
				// The three bars each have weight 1f and split the width left after the two 16dp
				// spacers. With 300dp of content width, each gets (300 − 32) / 3 ≈ 89.3dp.
				ShimmerElement(
					modifier = Modifier
						.height(38.dp)
						.weight(1f),
					color = forexColors.primarySurface,
				)
				Spacer(
					modifier = Modifier
						.width(16.dp)
				)
				ShimmerElement(
					modifier = Modifier
						.height(38.dp)
						.weight(1f),
					color = forexColors.primarySurface,
				)
				Spacer(
					modifier = Modifier
						.width(16.dp)
				)
				ShimmerElement(
					modifier = Modifier
						.height(38.dp)
						.weight(1f),
					color = forexColors.primarySurface,
				)

			}
		}
	}
}

/**
 * Each preview calls one layout directly, so it shows without the forexShimmer modifier and
 * without a seed.
 */
@PreviewRegular
@Composable
private fun PreviewFirst() {
	ForexTheme(
		content = { FirstVariant() }
	)
}

@PreviewRegular
@Composable
private fun PreviewSecond() {
	ForexTheme(
		content = { SecondVariant() }
	)
}

@PreviewRegular
@Composable
private fun PreviewThird() {
	ForexTheme(
		content = { ThirdVariant() }
	)
}

@PreviewRegular
@Composable
private fun PreviewFourth() {
	ForexTheme(
		content = { FourthVariant() }
	)
}
