/*
 * Supplies fixed build descriptors for injection; only isDebug varies, and the no-argument
 * constructor sets it to false.
 */
package com.brilaria.data.build_flavor

import com.brilaria.core.domain.build_flavor.FlavorProvider
import javax.inject.Inject

class FlavorProviderImpl @Inject constructor(override val isDebug: Boolean) : FlavorProvider {

    override val flavor: String = "markets4you"
    override val system: String = "google"
    override val environment: String = "prod"
    override val distribution: String = "market"

    constructor() : this(false)
}
