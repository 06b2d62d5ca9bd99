package com.brilaria.common

/**
 * Marks an activity whose screens need a live session; AppSessionManager checks only these.
 */
interface SessionDependable
