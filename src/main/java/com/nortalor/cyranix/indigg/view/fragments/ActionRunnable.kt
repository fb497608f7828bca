package com.nortalor.cyranix.indigg.view.fragments

/**
 * DispatchRunnable under the name MultiplayerBetAmountAdapter imports; taskId 2 scrolls its bet list.
 */
class ActionRunnable(target: Any?, taskId: Int) : Runnable by DispatchRunnable(target, taskId)
