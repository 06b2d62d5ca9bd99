package com.brilaria.designsystem.theme

import androidx.compose.ui.graphics.Color

/** Text colour that stays white in both schemes, for text on coloured buttons. */
val AlwaysWhiteTextColor = Color(0xFFFFFFFF)

/** Progress colour on the portfolio trade buttons, white on their coloured fill. */
val PortfolioTrade = Color(0xFFFFFFFF)
