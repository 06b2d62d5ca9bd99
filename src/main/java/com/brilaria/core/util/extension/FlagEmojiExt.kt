package com.brilaria.core.util.extension

/**
 * Represents each country's flag as Emoji.
 * */
fun String.toFlagEmoji(): String {
  // Country code must be 2 letters, ex. LV.
  if (this.length != 2) {
    return this
  }

  val countryCodeCaps = this.uppercase()
  // Regional indicator letters start at 0x1F1E6 for 'A', so 'L' (0x4C) maps to 0x1F1F1.
  val firstLetter = Character.codePointAt(countryCodeCaps, 0) - 0x41 + 0x1F1E6
  val secondLetter = Character.codePointAt(countryCodeCaps, 1) - 0x41 + 0x1F1E6

  // Two-character codes that aren't both letters come back unchanged.
  return if (
    Character.isLetter(countryCodeCaps[0]) &&
    Character.isLetter(countryCodeCaps[1])
  ) {
    String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
  } else {
    this
  }
}
