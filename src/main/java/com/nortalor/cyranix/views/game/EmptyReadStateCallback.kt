/*
 * Implements RtmShared.ReadStateCallBack without overriding anything, so only the interface's own
 * bodies apply.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.rdb.multiplayer.RtmShared

internal class EmptyReadStateCallback : RtmShared.ReadStateCallBack
