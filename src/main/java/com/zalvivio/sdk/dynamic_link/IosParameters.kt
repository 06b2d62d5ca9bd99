/*
 * Builds an immutable holder for one redirect link; the builder starts it as an empty string and
 * its setter can be chained before build().
 */
package com.zalvivio.sdk.dynamic_link

class IosParameters private constructor(
    val redirectLink: String,
) {
    class Builder {
        private var redirectLink: String = ""

        fun setRedirectLink(redirectLink: String): Builder {
            this.redirectLink = redirectLink
            return this
        }

        fun build(): IosParameters = IosParameters(this.redirectLink)
    }
}
