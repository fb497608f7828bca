package com.nortalor.cyranix.presenter

import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.views.game.models.Card

/**
 * Uses the declaration order of the cardValue enum, so values compare by ordinal.
 */
fun Card.getCardValueOrdinal(): Int = baseCard.cardValue.ordinal
fun Card.getCardSuit(): BaseCard.CardSuit = baseCard.suitValue
