// Stand-in for the Bouquet PDF reader's com.rizzi.bouquet.ResourceType (io.github.grizzi91:bouquet is not
// served here): where the PDF comes from, as the app passes it.
package com.rizzi.bouquet

sealed class ResourceType {
    data class Remote(val url: String) : ResourceType()
}
