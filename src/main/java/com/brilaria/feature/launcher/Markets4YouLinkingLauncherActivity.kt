package com.brilaria.feature.launcher

import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher of the Markets4You flavour.
 */
@AndroidEntryPoint(LinkingLauncherActivity::class)
class Markets4YouLinkingLauncherActivity : Hilt_Markets4YouLinkingLauncherActivity()
