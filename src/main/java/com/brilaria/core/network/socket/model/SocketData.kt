/*
 * Abstract base type with no members, usable only through subclasses.
 */
package com.brilaria.core.network.socket.model

public abstract class SocketData
