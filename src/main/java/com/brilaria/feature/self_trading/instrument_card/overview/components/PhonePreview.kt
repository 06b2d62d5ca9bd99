package com.brilaria.feature.self_trading.instrument_card.overview.components

import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview

/** Previews a component on a phone-sized screen. */
@Preview(name = "Phone", device = Devices.PHONE, showBackground = true)
annotation class PhonePreview
