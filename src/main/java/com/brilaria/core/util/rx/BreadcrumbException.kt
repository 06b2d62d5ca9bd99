package com.brilaria.core.util.rx

/**
 * Carries the stack trace of the place where dropBreadcrumb was applied, so an Rx error shows
 * which call assembled the failing stream.
 */
class BreadcrumbException : Exception()
