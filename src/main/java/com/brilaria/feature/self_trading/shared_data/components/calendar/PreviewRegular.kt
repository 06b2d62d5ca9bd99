package com.brilaria.feature.self_trading.shared_data.components.calendar

import androidx.compose.ui.tooling.preview.Preview

/** Previews a component at the regular font scale, with a background. */
@Preview(name = "Regular", fontScale = 1f, showBackground = true)
annotation class PreviewRegular
