package com.brilaria.feature.launcher

import dagger.hilt.android.AndroidEntryPoint

/**
 * The launcher of the Share4You flavour.
 */
@AndroidEntryPoint(LinkingLauncherActivity::class)
class Share4YouLinkingLauncherActivity : Hilt_Share4YouLinkingLauncherActivity()
