/*
 * Defines the closed set of lobby event types, which a `when` can match exhaustively because the
 * class is sealed. Some events carry inputs: a SessionResponse, an ActiveTournament, a mobile
 * number, an auth code with OTP, a tournament id or a first-time flag. Others carry nothing.
 * Payload events, and several empty ones, override equals, hashCode and toString to behave as
 * values. The four empty classes without overrides keep identity equality:
 * CheckIfRewardAreAvailable, TournamentLobbyCashPopUpCallback, ClaimRewards and
 * TournamentLobbyCashOnResumeFlowPopUpCallback.
 */
package com.nortalor.cyranix.indigg.states.lobby

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse

sealed class IndiggOnEventState {
    /**
     * All instances compare equal. The hash is the fixed false.hashCode() (1237 on the JVM), and
     * toString prints a constant isDisplayTrue=false.
     */
    class ValidateKcashDialogDisplay : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidateKcashDialogDisplay) return false
            return true
        }

        override fun hashCode(): Int {
            return false.hashCode()
        }

        override fun toString(): String {
            return "ValidateKcashDialogDisplay(" + "isDisplayTrue=false" + ")"
        }
    }

    /**
     * Equality and hash come entirely from the wrapped SessionResponse.
     */
    class SaveSessionCode(val data: SessionResponse) : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SaveSessionCode) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "SaveSessionCode(data=$data)"
        }
    }

    class CheckIfRewardAreAvailable : IndiggOnEventState()
    /**
     * Equality and hash come entirely from the wrapped ActiveTournament.
     */
    class JoinTournament(val data: ActiveTournament) : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinTournament) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "JoinTournament(data=$data)"
        }
    }

    /**
     * Like ValidateKcashDialogDisplay, every instance is equal and hashes to the constant 1237.
     * The printed isNewUser=false is fixed text, not a field.
     */
    class StartTournamentEntry : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartTournamentEntry) return false

            return true
        }

        override fun hashCode(): Int {
            return false.hashCode()
        }

        override fun toString(): String {
            return "StartTournamentEntry(isNewUser=false)"
        }
    }

    /**
     * Every instance compares equal, since equals checks only the type.
     */
    class AnalyticsEventClaimCash : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AnalyticsEventClaimCash) return false

            return true
        }

        override fun hashCode(): Int {
            // The metrics are always null, so the hash is the constant 0
            return 0
        }

        override fun toString(): String {
            return "AnalyticsEventClaimCash(" +
                    "dispMetrics=null" + ")"
        }
    }

    /**
     * This is a different type from IndiggDataState.TournamentLobbyCashPopUpCallback despite the
     * same simple name. It has no navigate flag and uses identity equality.
     */
    class TournamentLobbyCashPopUpCallback : IndiggOnEventState()
    /**
     * Two events are equal only if mobile number, auth code and OTP all match. The hash folds them
     * in that same order.
     */
    class ValidateOtp(
        val mobileNumber: String,
        val authCode: String,
        val otp: String
    ) : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidateOtp) return false

            if (mobileNumber != other.mobileNumber) return false
            if (authCode != other.authCode) return false
            if (otp != other.otp) return false

            return true
        }

        override fun hashCode(): Int {
            var result = mobileNumber.hashCode()
            result = 31 * result + authCode.hashCode()
            result = 31 * result + otp.hashCode()
            return result
        }

        override fun toString(): String {
            return "ValidateOtp(" +
                    "mobileNumber=$mobileNumber, " +
                    "authCode=$authCode, " + "otp=$otp" + ")"
        }
    }

    class ClaimRewards : IndiggOnEventState()
    /**
     * Every instance is equal, consistent with the constant hash.
     */
    class GetSessionForCurrentContext : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetSessionForCurrentContext) return false
            return true
        }

        override fun hashCode(): Int {
            // The unit is always null, so the hash is the constant 0
            return 0
        }

        override fun toString(): String {
            return "GetSessionForCurrentContext(" + "unit=null" + ")"
        }
    }

    /**
     * Equality depends only on the mobile number string.
     */
    class InitiateOtp(val mobileNumber: String) : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitiateOtp) return false

            if (mobileNumber != other.mobileNumber) return false

            return true
        }

        override fun hashCode(): Int {
            return mobileNumber.hashCode()
        }

        override fun toString(): String {
            return "InitiateOtp(mobileNumber=$mobileNumber)"
        }
    }

    /**
     * Equality depends only on tournamentId.
     */
    class InitiateRewardsLeaderboardData(val tournamentId: String) : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InitiateRewardsLeaderboardData) return false

            if (tournamentId != other.tournamentId) return false

            return true
        }

        override fun hashCode(): Int {
            return tournamentId.hashCode()
        }

        override fun toString(): String {
            return "InitiateRewardsLeaderboardData(" +
                    "tournamentId=$tournamentId" +
                    ")"
        }
    }

    class TournamentLobbyCashOnResumeFlowPopUpCallback : IndiggOnEventState()

    /**
     * The hash is 1231 when isFirstTimeUser is true and 1237 when it is false, following the JVM
     * Boolean hash.
     */
    class GetActiveTournaments(val isFirstTimeUser: Boolean) : IndiggOnEventState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetActiveTournaments) return false

            if (isFirstTimeUser != other.isFirstTimeUser) return false

            return true
        }

        override fun hashCode(): Int {
            return isFirstTimeUser.hashCode()
        }

        override fun toString(): String {
            return "GetActiveTournaments(isFirstTimeUser=$isFirstTimeUser)"
        }
    }
}
