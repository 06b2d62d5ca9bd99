/*
 * Builds natural-order comparators and equality predicates, either on whole values or on a
 * selected key.
 */
package com.brilaria.core.util.collection

import java.util.Comparator

fun <T : Comparable<T>> compare(): Comparator<T> {
    return Comparator(Comparable<T>::compareTo)
}

/**
 * Two null selector results count as equal.
 */
inline fun <T> equalBy(crossinline selector: (T) -> Any?): (T, T) -> Boolean {
    return { o1, o2 -> selector(o1) == selector(o2) }
}

fun <T> equal(): (T, T) -> Boolean {
    return { o1, o2 -> o1 == o2 }
}

/**
 * True when the collection holds no elements.
 */
fun <T> Collection<T>.empty(): Boolean = isEmpty()
