package com.brilaria.designsystem.component.buttons.model

/**
 * Sizes of an icon button, all in dp as plain Ints: the button's side, its corner radius and the
 * icon's side.
 */
enum class IconButtonSize(val size: Int, val radius: Int, val iconSize: Int) {
    LARGE(size = 56, radius = 16, iconSize = 24),
    MEDIUM(size = 40, radius = 12, iconSize = 20),
    SMALL(size = 32, radius = 8, iconSize = 16),
    EXTRA_SMALL(size = 24, radius = 6, iconSize = 12),
}
