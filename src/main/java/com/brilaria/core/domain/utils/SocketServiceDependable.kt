package com.brilaria.core.domain.utils

/**
 * Marks an activity that needs the price socket while it is in the foreground.
 */
interface SocketServiceDependable
