package com.brilaria.core.domain.instruments.util

import java.util.Locale

/**
 * Display name of an instrument group (sub type): the server's name with a capital first letter,
 * so "majors" and "Majors" both give "Majors".
 */
fun String.getInstrumentGroupName(): String =
    trim().replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
