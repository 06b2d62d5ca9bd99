/*
 * Converts an Int pixel count to Dp using the current composition's screen density.
 */
package com.brilaria.core.util.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Int.toDp(): Dp {
  val density = LocalDensity.current
  return with(density) { this@toDp.toDp() }
}
