/*
 * An empty singleton object that declares no members at all.
 */
package com.nortalor.cyranix.gameserver

object GameClientFactory
