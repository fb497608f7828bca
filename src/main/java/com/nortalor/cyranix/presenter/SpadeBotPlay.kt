/*
 * Chooses the card a computer-controlled Spades seat plays on its turn. playCard is the only
 * public play method: it copies the seat's own bid and its partner's bid from SpadeLogic into
 * playerBid and teamBid, orders the trumped-suit lists as own side first, and hands off to lead on
 * an empty table or to follow otherwise. follow picks one of six helpers depending on whether the
 * player or the partner bid zero or less and whether the hand holds the lead suit. All strength
 * comparisons use the CardValue enum ordinal, and playHighestKnown asks CurrentDealStats which
 * card of a suit to cash.
 */
package com.nortalor.cyranix.presenter

import androidx.annotation.Keep

import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.views.game.models.Card
import com.nortalor.cyranix.views.game.models.Player


/**
 * Strength is the CardValue enum ordinal, so every comparison in this file depends on that enum's
 * declaration order. Cards of different suits are compared by this ordinal alone.
 */
fun Card.getCardValueOrdinal(): Int = baseCard.cardValue.ordinal
fun Card.getCardSuit(): BaseCard.CardSuit = baseCard.suitValue

@Keep
object SpadeBotPlay {

    /**
     * These hold the seat and partner bids from the latest playCard call. They live on the shared
     * object and are read by lead, follow and their helpers, so they are only meaningful after
     * playCard has set them, and a call for another seat overwrites them.
     */
    var playerBid: Int = 0
    var teamBid: Int = 0

    /**
     * leadSuit must be non-null whenever tableCards is not empty, because it is forced with !! for
     * follow. Only the lead path can return null, for example on an empty hand; the follow helpers
     * throw instead.
     */
    fun playCard(
        dealStats: CurrentDealStats,
        allPlayableCards: List<Card>,
        tableCards: List<Card>,
        leadSuit: BaseCard.CardSuit?,
        spadeLogic: SpadeLogic,
        teamCard: Card?,
        player: Player.PlayerPosition,
        isCallBroken: Boolean,
    ): Card? {

        // first: suits trumped by the player's own team, second: suits trumped by the opponents
        val (trumpedSuitTeam1, trumpedSuitTeam2) = if (player == Player.PlayerPosition.PLAYER_BOTTOM
            || player == Player.PlayerPosition.PLAYER_TOP
        ) {
            // Bottom and top use team 1's list first and left and right use team 2's, so the first
            // list is always the caller's own side.
            Pair(
                spadeLogic.trumpedSuitTeam1 ?: arrayListOf(),
                spadeLogic.trumpedSuitTeam2 ?: arrayListOf()
            )
        } else {
            Pair(
                spadeLogic.trumpedSuitTeam2 ?: arrayListOf(),
                spadeLogic.trumpedSuitTeam1 ?: arrayListOf()
            )
        }


        playerBid =
            when (player) {
                Player.PlayerPosition.PLAYER_BOTTOM -> spadeLogic.bottomBid
                Player.PlayerPosition.PLAYER_LEFT -> spadeLogic.leftBid
                Player.PlayerPosition.PLAYER_TOP -> spadeLogic.topBid
                Player.PlayerPosition.PLAYER_RIGHT -> spadeLogic.rightBid
            }
        // The partner is the opposite seat: bottom pairs with top and left pairs with right.
        teamBid =
            when (player) {
                Player.PlayerPosition.PLAYER_BOTTOM -> spadeLogic.topBid
                Player.PlayerPosition.PLAYER_LEFT -> spadeLogic.rightBid
                Player.PlayerPosition.PLAYER_TOP -> spadeLogic.bottomBid
                Player.PlayerPosition.PLAYER_RIGHT -> spadeLogic.leftBid
            }

        logd("Player Bid: $playerBid and Partner Bid: $teamBid")
        return if (tableCards.isEmpty()) {
            lead(
                dealStats,
                allPlayableCards,
                isCallBroken,
                trumpedSuitTeam1,
                trumpedSuitTeam2
            )
        } else {
            // Only the partner's trumped suits reach follow; the opponents' list is used only when
            // leading.
            follow(
                dealStats,
                allPlayableCards,
                tableCards,
                leadSuit!!,
                teamCard,
                trumpedSuitTeam1,
            )
        }
    }

    // used to ask different logic based on signals received when leading the cards
    private fun lead(
        dealStats: CurrentDealStats,
        playableCards: List<Card>,
        spadeBroken: Boolean,
        partnerTrumpedSuit: ArrayList<BaseCard.CardSuit>,
        opponentTrumpedSuit: ArrayList<BaseCard.CardSuit>,
    ): Card? {
        logd("Start leading card...")
        // With a positive bid, the player first tries to cash a card in a non-spade suit.
        // playHighestKnown visits those suits in random order.
        if (playerBid > 0) {
            logd("start of if PlayerBid>0")
            playHighestKnown(dealStats, playableCards)?.also { return@lead it }
            // When the partner bid zero or less, this branch always returns and never reaches the
            // low-lead rules below.
            if (teamBid <= 0) {
                logd("team bid <=0")
                if (spadeBroken) {
                    playHighestKnown(dealStats, playableCards, arrayListOf(BaseCard.CardSuit.SPADES))?.also { return it }
                }
                logd("##==>>suspicious line")
                val maxOverAllCard = playableCards.maxByOrNull { it.cardRank() }
                val hasOverAllMaxSpadeCard = maxOverAllCard?.baseCard?.suitValue == BaseCard.CardSuit.SPADES
                val allHandSuitSpade = playableCards.all { it.baseCard.suitValue == BaseCard.CardSuit.SPADES }
                // Example: the hand holds hearts at ordinals 3 and 9 and a spade at 12, and spades
                // are unbroken. The spade is the maximum and the hand is not all spades, so the
                // heart at 9 is led instead. On equal ordinals, the first card in list order wins.
                if (hasOverAllMaxSpadeCard && !spadeBroken && !allHandSuitSpade) {
                    return playableCards.filterNot { it.baseCard.suitValue == BaseCard.CardSuit.SPADES }.maxByOrNull { it.cardRank() }
                } else
                    return playableCards.maxByOrNull { it.cardRank() }
            }
            logd("end of if PlayerBid>0 ")
        }
        // if PlayerBid<=0 or playerBid>0 and teamBid>0//
        if (partnerTrumpedSuit.any()) {
            logd("partnerTrumpedSuit")
            // optional use opponent trumped suit to further filter cards
            val lowestCardGivenPartnerSuitNotBestNotTrumped = playableCards.filter {
                partnerTrumpedSuit.contains(it.suit()) && !opponentTrumpedSuit.contains(it.suit()) && it.suit() != BaseCard.CardSuit.SPADES
            }
            if (lowestCardGivenPartnerSuitNotBestNotTrumped.any()) {
                return lowestCardGivenPartnerSuitNotBestNotTrumped.minByOrNull { getCardValueOrdinal(it) }
            }
            val lowestCardGivenPartnerSuitNotBest =
                playableCards.filter { partnerTrumpedSuit.contains(it.suit()) && it.suit() != BaseCard.CardSuit.SPADES }
            if (lowestCardGivenPartnerSuitNotBest.any()) {
                return lowestCardGivenPartnerSuitNotBest.minByOrNull { getCardValueOrdinal(it) }
            }
        }

        // partner have not trumped, same suit cards have not shorted
        playableCards.filter { it.suit() != BaseCard.CardSuit.SPADES }.also { notSpadePlayableCards ->
            if (notSpadePlayableCards.any())
                return notSpadePlayableCards.minByOrNull { getCardValueOrdinal(it) }
        }

        return playableCards.minByOrNull { getCardValueOrdinal(it) }
    }

    private fun logd(str: String) {
    }

    private fun Card.suit() = getCardSuit()
    private fun Card.cardRank() = getCardValueOrdinal()
    private fun getCardValueOrdinal(card: Card) = card.getCardValueOrdinal()

    /**
     * Shuffles suitList in place. Then, suit by suit, it passes the hand's cards of that suit to
     * dealStats.getHighestCardIfAvailable and returns the first non-null answer, or null if no
     * suit gives one. Every caller passes a newly built list, so the shuffle does not carry over
     * between calls.
     */
    private fun playHighestKnown(
        dealStats: CurrentDealStats,
        playableCards: List<Card>,
        suitList: ArrayList<BaseCard.CardSuit> = arrayListOf(
            BaseCard.CardSuit.HEARTS,
            BaseCard.CardSuit.CLUBS,
            BaseCard.CardSuit.DIAMONDS,
        ),
    ): Card? {
        var highestCard: Card? = null

        suitList.shuffle()
        for (i in suitList) {
            highestCard = dealStats.getHighestCardIfAvailable(
                playableCards.filter { it.suit() == i })
            if (highestCard != null)
                break
        }
        return highestCard
    }

    /**
     * Used when the player bid zero or less and holds no lead-suit card. It discards in this
     * order: a high card from a short non-spade suit, then the best spade under the table's top
     * spade, then the highest non-spade, then the lowest spade.
     */
    private fun playNilOffSuit(playableCards: List<Card>, tableCards: List<Card>): Card {
        logd("Playing nil off suit (follow)")

        val partnerSuitList = playableCards.groupBy { it.suit() }
        // A suit qualifies if it is not spades, has at most two cards and holds a card with
        // ordinal above 10. The shortest qualifying suit wins, and on a tie the suit met first in
        // the hand. Example: hearts 4 and 11, diamonds 2, 5 and 12 gives only hearts, so the heart
        // at 11 is returned.
        val shortSuitHighCardWithoutSpade =
            partnerSuitList.filter { it.key != BaseCard.CardSuit.SPADES && it.value.size <= 2 && it.value.any { card -> getCardValueOrdinal(card) > 10 } }
        if (shortSuitHighCardWithoutSpade.isNotEmpty()) {
            val minSuitList = shortSuitHighCardWithoutSpade.minByOrNull { it.value.size }!!
            return minSuitList.value.maxByOrNull { getCardValueOrdinal(it) }!!
        }

        // Example: the table's top spade is at 8 and the hand holds spades at 3, 6 and 10, so 6 is
        // played.
        if (tableCards.any { it.suit() == BaseCard.CardSuit.SPADES }) {  // spade has been shorted
            val highestShortedSpade =
                tableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }.maxByOrNull { getCardValueOrdinal(it) }!!
            val lowestSpadePlayableCards = playableCards.filter {
                it.suit() == BaseCard.CardSuit.SPADES && getCardValueOrdinal(it) < getCardValueOrdinal(
                    highestShortedSpade
                )
            }
            if (lowestSpadePlayableCards.any())
                return lowestSpadePlayableCards.maxByOrNull { getCardValueOrdinal(it) }!!
        }

        if (playableCards.any { it.suit() != BaseCard.CardSuit.SPADES }) {
            val playableCardsWithoutSpade = playableCards.filter { it.suit() != BaseCard.CardSuit.SPADES }
            return playableCardsWithoutSpade.maxByOrNull { getCardValueOrdinal(it) }!!
        } else {
            return playableCards.minByOrNull { getCardValueOrdinal(it) }!!
        }
    }

    /**
     * Used when the player bid zero or less and holds the lead suit. Every path returns a
     * lead-suit card. Without a spade on the table, the !! below needs at least one lead-suit card
     * on the table.
     */
    private fun playNilOnSuit(
        playableCards: List<Card>,
        tableCards: List<Card>,
        leadSuit: BaseCard.CardSuit,
    ): Card {
        logd("Playing nil on suit (follow)")

        if (tableCards.any { it.suit() == BaseCard.CardSuit.SPADES }) { // spade has been shorted
            return playableCards.filter { it.suit() == leadSuit }.maxByOrNull { getCardValueOrdinal(it) }!!
        }

        // Despite its name, this holds the table's highest lead-suit card. Example: the table's
        // top is 9 and the hand holds 4, 7 and 12 in the lead suit, so 7, the highest card under
        // 9, is played. Holding only 12, the lowest lead-suit card, 12, is played.
        val lowestRegularSuitCard = tableCards.filter { it.suit() == leadSuit }
            .maxByOrNull { getCardValueOrdinal(it) }!!
        if (playableCards.any { it.suit() == leadSuit && getCardValueOrdinal(it) < getCardValueOrdinal(lowestRegularSuitCard) })
            return playableCards.filter { it.suit() == leadSuit && getCardValueOrdinal(it) < getCardValueOrdinal(lowestRegularSuitCard) }.maxByOrNull { getCardValueOrdinal(it) }!!
        return playableCards.filter { it.suit() == leadSuit }.minByOrNull { getCardValueOrdinal(it) }!!
    }

    /**
     * Used when both bids are positive and the hand has no lead-suit card. The !! needs a
     * lead-suit card on the table. alreadyTeamCard is true when the partner's card, compared with
     * ==, is the current top: the highest spade if any spade is down, otherwise the highest
     * lead-suit card.
     */
    private fun playOffSuit(
        dealStats: CurrentDealStats,
        playableCards: List<Card>,
        tableCards: List<Card>,
        leadSuit: BaseCard.CardSuit,
        teamCard: Card?,
    ): Card {
        logd("Playing off suit (follow)")
        val highestLeadSuitShortCard =
            tableCards.filter { it.suit() == leadSuit }.maxByOrNull { getCardValueOrdinal(it) }!!
        val highestSpadesTeamCard =
            tableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }.maxByOrNull { getCardValueOrdinal(it) }
        val alreadyTeamCard = if (teamCard != null) {
            if (tableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }.any()
            ) {
                highestSpadesTeamCard == teamCard
            } else {
                highestLeadSuitShortCard == teamCard
            }
        } else {
            false
        }

        // Only when the partner is on top and three cards are already down does it discard low,
        // using a non-spade if the hand has one.
        if (alreadyTeamCard && tableCards.size == 3)
            playableCards.filterNot { it.suit() == BaseCard.CardSuit.SPADES }.also { playableNonSpades ->
                if (playableNonSpades.any())
                    return playableNonSpades.minByOrNull { getCardValueOrdinal(it) }!!
                else
                    return playableCards.minByOrNull { getCardValueOrdinal(it) }
                        ?: playableCards.last()
            }

        // With spades in hand: if a spade is down and the partner's card is not the top spade, it
        // plays the lowest spade that beats it. In every other case, including a null teamCard, it
        // plays the lowest spade. Example: the table's top spade is 7 and the hand holds spades at
        // 5, 9 and 12, so 9 is played.
        if (playableCards.any { it.suit() == BaseCard.CardSuit.SPADES }) {
            // if table has spades
            if (tableCards.any { it.suit() == BaseCard.CardSuit.SPADES }) {
                val teamCardForShortedSpade = tableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }
                    .maxByOrNull { getCardValueOrdinal(it) } ?: tableCards.last()
                if (teamCard != null && teamCard.baseCard != teamCardForShortedSpade.baseCard) {
                    val minShortedSpadePlayableCards = playableCards.filter {
                        it.suit() == BaseCard.CardSuit.SPADES && getCardValueOrdinal(it) > getCardValueOrdinal(
                            teamCardForShortedSpade
                        )
                    }
                    if (minShortedSpadePlayableCards.any()) {
                        return minShortedSpadePlayableCards.minByOrNull { getCardValueOrdinal(it) }
                            ?: minShortedSpadePlayableCards.last()
                    }
                }
            }
            return playableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }
                .minByOrNull { getCardValueOrdinal(it) }
                ?: playableCards.last()
        } else {
            // LOWEST CARDS
            return playableCards.minByOrNull { getCardValueOrdinal(it) }
                ?: playableCards.last()
        }
    }

    /**
     * The player's own bid is checked first, so when both partners bid zero or less, the player's
     * own zero-bid helpers decide.
     */
    private fun follow(
        dealStats: CurrentDealStats,
        playableCards: List<Card>,
        tableCards: List<Card>,
        leadSuit: BaseCard.CardSuit,
        partnerCard: Card?,
        partnerTrumpedSuit: ArrayList<BaseCard.CardSuit>,
    ): Card {

        val hasLeadSuit = playableCards.any { it.suit() == leadSuit }
        if (playerBid <= 0) { // if player zero NIL Bid
            return if (hasLeadSuit) {
                playNilOnSuit(playableCards, tableCards, leadSuit)
            } else {
                playNilOffSuit(playableCards, tableCards)
            }
        }
        if (teamBid <= 0) { // Partner NIL bid
            return if (hasLeadSuit) {
                playPartnerNilOnSuit(dealStats, playableCards, tableCards, leadSuit, partnerCard)
            } else { // No Lead Suit
                playPartnerNilOffSuit(playableCards, leadSuit, partnerTrumpedSuit)
            }
        }
        return if (hasLeadSuit) {
            playOnSuit(dealStats, playableCards, tableCards, leadSuit, partnerCard)
        } else { // No Lead Suit
            playOffSuit(dealStats, playableCards, tableCards, leadSuit, partnerCard)
        }
    }

    /**
     * Used when both bids are positive and the hand holds the lead suit. Every path returns a
     * lead-suit card, and the !! needs a lead-suit card on the table. If any spade is on the
     * table, it goes straight to the lowest lead-suit card at the end.
     */
    private fun playOnSuit(
        dealStats: CurrentDealStats,
        playableCards: List<Card>,
        tableCards: List<Card>,
        leadSuit: BaseCard.CardSuit,
        teamCard: Card?,
    ): Card {
        logd("Playing on suit (follow)")
        val highestLeadSuitShortCard =
            tableCards.filter { it.suit() == leadSuit }.maxByOrNull { getCardValueOrdinal(it) }!!
        val highestSpadesTeamCard =
            tableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }
                .maxByOrNull { getCardValueOrdinal(it) }
        val hasPartnerAlreadyPlayedHighestCard = if (teamCard != null) {
            if (tableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }.any()) {
                highestSpadesTeamCard == teamCard
            } else {
                highestLeadSuitShortCard == teamCard
            }
        } else {
            false
        }

        // if there is no spade cut means suit is heart or diamond/club
        if (highestSpadesTeamCard == null) {
            if (!hasPartnerAlreadyPlayedHighestCard) { // partner has not played the highest card
                // last to play: win with the lowest lead suit card above the table's highest
                if (tableCards.size == 3) {
                    val higherLeadSuitPlayableCards = playableCards.filter {
                        it.suit() == leadSuit && getCardValueOrdinal(it) > getCardValueOrdinal(
                            highestLeadSuitShortCard
                        )
                    }
                    if (higherLeadSuitPlayableCards.any())
                        return higherLeadSuitPlayableCards.minByOrNull { getCardValueOrdinal(it) }!!
                }
                // This is tried whether or not the player is last. The cashed card must also
                // outrank the table's highest lead-suit card.
                val highestKnownCardInSuit = playHighestKnown(dealStats, playableCards, arrayListOf(leadSuit))
                if (highestKnownCardInSuit != null && getCardValueOrdinal(highestKnownCardInSuit) > getCardValueOrdinal(
                        highestLeadSuitShortCard
                    )
                ) {
                    // Skipped when the table's highest lead-suit card is the partner's card,
                    // since the partner already holds the trick.
                    if (teamCard == null || highestLeadSuitShortCard.baseCard.cardValue != teamCard.baseCard.cardValue || highestLeadSuitShortCard.suit() != teamCard.suit()) {
                        return highestKnownCardInSuit
                    }
                }
            }

            // This runs with two cards down, even when the partner already holds the top card. If
            // the cashed card outranks the partner's card, each ordinal strictly between them is
            // probed. The flag clears when dealStats reports a probe unplayed while the hand lacks
            // the table's top lead-suit card. Example: partner at 8 and a cashed card at 11 probe
            // ordinals 9 and 10.
            if (tableCards.size == 2) {
                val highestKnownCardInSuit = playHighestKnown(dealStats, playableCards, arrayListOf(leadSuit))
                if (highestKnownCardInSuit != null && teamCard != null && getCardValueOrdinal(highestKnownCardInSuit) > getCardValueOrdinal(
                        teamCard
                    )
                ) {
                    var ourCardIsOnlyRemaining = true
                    for (i in getCardValueOrdinal(teamCard) + 1 until getCardValueOrdinal(
                        highestKnownCardInSuit
                    )) {
                        if (!dealStats.isCardPlayed(generateCard(i, leadSuit)) && !playableCards.contains(
                                highestLeadSuitShortCard
                            )
                        ) {
                            ourCardIsOnlyRemaining = false
                        }
                    }

                    if (!ourCardIsOnlyRemaining) {
                        return highestKnownCardInSuit
                    }
                }
            }
        }
        // Fallback for every other case: the lowest lead-suit card.
        return playableCards.filter { it.suit() == leadSuit }.minByOrNull {  getCardValueOrdinal(it)
        }!!
    }

    /**
     * Used when the partner bid zero or less and the hand has no lead-suit card. With spades, it
     * plays the highest spade if the partner has trumped the lead suit before, and the lowest
     * spade otherwise. Without spades, it plays the highest card of any suit.
     */
    private fun playPartnerNilOffSuit(
        playableCards: List<Card>,
        leadSuit: BaseCard.CardSuit,
        partnerTrumpedSuit: ArrayList<BaseCard.CardSuit>,
    ): Card {
        logd("Playing partner nil off suit (follow)")
        if (playableCards.any { it.suit() == BaseCard.CardSuit.SPADES }) {
            if (partnerTrumpedSuit.contains(leadSuit))
                return playableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }
                    .maxByOrNull { getCardValueOrdinal(it) }!!
            return playableCards.filter { it.suit() == BaseCard.CardSuit.SPADES }
                .minByOrNull { getCardValueOrdinal(it) }!!
        }
        return playableCards.maxByOrNull { getCardValueOrdinal(it) }!!
    }

    /**
     * Used when the partner bid zero or less and the hand holds the lead suit; every return is a
     * lead-suit card.
     */
    private fun playPartnerNilOnSuit(
        dealStats: CurrentDealStats,
        playableCards: List<Card>,
        tableCards: List<Card>,
        leadSuit: BaseCard.CardSuit,
        partnerCard: Card?,
    ): Card {
        logd("Playing partner nil on suit (follow)")
        if (partnerCard == null) {
            return playableCards.filter { it.suit() == leadSuit }
                .maxByOrNull { getCardValueOrdinal(it) }!!
        }
        val highestLeadSuitShortCard =
            tableCards.filter { it.suit() == leadSuit }.maxByOrNull { getCardValueOrdinal(it) }!!
        // When the partner's card is neither the lead suit nor a spade and no spade is on the
        // table, it cashes a lead-suit card if that card outranks the table's highest lead-suit
        // card.
        if (partnerCard.suit() != leadSuit && partnerCard.suit() != BaseCard.CardSuit.SPADES && !tableCards.any { it.suit() == BaseCard.CardSuit.SPADES }) {
            val highestKnownCardInSuit =
                playHighestKnown(dealStats, playableCards, arrayListOf(leadSuit))
            if (highestKnownCardInSuit != null && getCardValueOrdinal(highestLeadSuitShortCard) < getCardValueOrdinal(
                    highestKnownCardInSuit
                )
            ) {
                return highestKnownCardInSuit
            }
        }
        // Otherwise it plays the lowest lead-suit card whose ordinal is above the partner's card,
        // whatever the partner's suit. Example: partner at 6 and lead-suit cards at 4, 8 and 11 in
        // hand, so 8 is played.
        if (playableCards.any { it.suit() == leadSuit && getCardValueOrdinal(it) > getCardValueOrdinal(partnerCard) }) {
            return playableCards.filter { it.suit() == leadSuit && getCardValueOrdinal(it) > getCardValueOrdinal(partnerCard) }
                .minByOrNull { getCardValueOrdinal(it) }!!
        }
        return playableCards.filter { it.suit() == leadSuit }.minByOrNull { getCardValueOrdinal(it) }!!
    }

    /**
     * Maps an ordinal back to a card value for generateCard; any value outside 0 to 13 gives TWO.
     */
    private fun getCardValue(cardValue: Int): BaseCard.CardValue {
        return when (cardValue) {
            0 -> BaseCard.CardValue.TWO
            1 -> BaseCard.CardValue.TWO
            2 -> BaseCard.CardValue.THREE
            3 -> BaseCard.CardValue.FOUR
            4 -> BaseCard.CardValue.FIVE
            5 -> BaseCard.CardValue.SIX
            6 -> BaseCard.CardValue.SEVEN
            7 -> BaseCard.CardValue.EIGHT
            8 -> BaseCard.CardValue.NINE
            9 -> BaseCard.CardValue.TEN
            10 -> BaseCard.CardValue.JACK
            11 -> BaseCard.CardValue.QUEEN
            12 -> BaseCard.CardValue.KING
            13 -> BaseCard.CardValue.ACE
            else -> BaseCard.CardValue.TWO
        }
    }

    /**
     * Builds a probe card that only playOnSuit uses, for dealStats.isCardPlayed lookups.
     */
    private fun generateCard(cardValue: Int, suitValue: BaseCard.CardSuit): Card {
        return Card(BaseCard(getCardValue(cardValue), suitValue), 0)
    }

    @Keep
    class SpadeLogic @JvmOverloads constructor(
        var bottomBid: Int,
        var leftBid: Int,
        var topBid: Int,
        var rightBid: Int,
        val trumpedSuitTeam1: ArrayList<BaseCard.CardSuit> = arrayListOf(),
        val trumpedSuitTeam2: ArrayList<BaseCard.CardSuit> = arrayListOf()
    )
}
