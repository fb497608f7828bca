/*
 * Defines the closed set of result states for the lobby, each carrying the payload of one outcome,
 * such as a fetched tournament, a session, OTP results, reward figures or leaderboard rows.
 * Because the class is sealed, a `when` over these states can be exhaustive. Every subclass except
 * CloseOtpDialog hand-writes equals, hashCode and toString over its constructor properties. Two
 * instances with the same values therefore compare equal and hash alike, while CloseOtpDialog
 * keeps identity equality from Any. The hashes fold fields with the usual 31 multiplier, so equals
 * and hashCode must be kept over the same fields whenever a property is added or removed.
 */
package com.nortalor.cyranix.indigg.states.lobby

import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse

sealed class IndiggDataState {
    /**
     * Two instances are equal only when both the tournament and the first-time flag match, so the
     * same tournament with a different flag counts as a distinct state.
     */
    class ActiveTournamentSuccess(val activeTournament: ActiveTournament, val isFirstTimeUser: Boolean) :
        IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActiveTournamentSuccess) return false

            if (activeTournament != other.activeTournament) return false
            if (isFirstTimeUser != other.isFirstTimeUser) return false

            return true
        }

        override fun hashCode(): Int {
            // Worked example: if activeTournament hashes to 5 and isFirstTimeUser is true (Boolean
            // hash 1231 on the JVM), the result is 31 * 5 + 1231 = 1386.
            var result = activeTournament.hashCode()
            result = 31 * result + isFirstTimeUser.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActiveTournamentSuccess(activeTournament=$activeTournament, isFirstTimeUser=$isFirstTimeUser)"
        }
    }

    /**
     * Equality and hash depend on the message text alone, so two errors with identical text are
     * indistinguishable.
     */
    class ApiError(val message: String) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ApiError) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "ApiError(message=$message)"
        }
    }

    /**
     * The availability flag and the amount are independent fields, and equals checks both.
     */
    class RewardsAvailable(
        val isRewardsAvailable: Boolean, val rewardAmount: Int
    ) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardsAvailable) return false

            if (isRewardsAvailable != other.isRewardsAvailable) return false
            if (rewardAmount != other.rewardAmount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isRewardsAvailable.hashCode()
            // An Int hashes to itself, so for false and 100 the result is 31 * 1237 + 100 = 38447.
            result = 31 * result + rewardAmount.hashCode()
            return result
        }

        override fun toString(): String {
            return "RewardsAvailable(isRewardsAvailable=$isRewardsAvailable, rewardAmount=$rewardAmount)"
        }
    }

    class TournamentLobbyCashPopUpCallback(val navigateToTournament: Boolean) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TournamentLobbyCashPopUpCallback) return false

            if (navigateToTournament != other.navigateToTournament) return false

            return true
        }

        override fun hashCode(): Int {
            return navigateToTournament.hashCode()
        }

        override fun toString(): String {
            return "TournamentLobbyCashPopUpCallback(navigateToTournament=$navigateToTournament)"
        }
    }

    /**
     * Equality rests only on tournamentId.
     */
    class DisplayLeaderBoard(val tournamentId: String) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayLeaderBoard) return false

            if (tournamentId != other.tournamentId) return false

            return true
        }

        override fun hashCode(): Int {
            return tournamentId.hashCode()
        }

        override fun toString(): String {
            return "DisplayLeaderBoard(tournamentId=$tournamentId)"
        }
    }

    class DisplayIndiggLogo(val isLogoVisible: Boolean) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayIndiggLogo) return false

            if (isLogoVisible != other.isLogoVisible) return false

            return true
        }

        override fun hashCode(): Int {
            return isLogoVisible.hashCode()
        }

        override fun toString(): String {
            return "DisplayIndiggLogo(isLogoVisible=$isLogoVisible)"
        }
    }

    /**
     * Equality and hash are delegated entirely to SessionResponse's own equals and hashCode.
     */
    class SessionApiSuccess(val data: SessionResponse) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SessionApiSuccess) return false

            if (data != other.data) return false

            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "SessionApiSuccess(data=$data)"
        }
    }

    class DisplayOtpFlow(val isOtpFlowEnabled: Boolean) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayOtpFlow) return false

            if (isOtpFlowEnabled != other.isOtpFlowEnabled) return false

            return true
        }

        override fun hashCode(): Int {
            return isOtpFlowEnabled.hashCode()
        }

        override fun toString(): String {
            // The label printed here is isTrue rather than the property name isOtpFlowEnabled, so
            // log output shows that label.
            return "DisplayOtpFlow(isTrue=$isOtpFlowEnabled)"
        }
    }

    class GetOtpApiFailure(
        val message: String
    ) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetOtpApiFailure) return false

            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "GetOtpApiFailure(message=$message)"
        }
    }

    /**
     * The constructor order is authCode then mobileNumber. IndiggOnEventState.ValidateOtp takes
     * mobileNumber first, so positional arguments must not be copied across between the two.
     */
    class GetOtpApiSuccess(val authCode: String, val mobileNumber: String) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetOtpApiSuccess) return false

            if (authCode != other.authCode) return false
            if (mobileNumber != other.mobileNumber) return false

            return true
        }

        override fun hashCode(): Int {
            var result = authCode.hashCode()
            result = 31 * result + mobileNumber.hashCode()
            return result
        }

        override fun toString(): String {
            return "GetOtpApiSuccess(authCode=$authCode, mobileNumber=$mobileNumber)"
        }
    }

    class ValidateOtpApiSuccess(val message: String) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ValidateOtpApiSuccess) return false
            if (message != other.message) return false
            return true
        }

        override fun hashCode(): Int {
            return message.hashCode()
        }

        override fun toString(): String {
            return "ValidateOtpApiSuccess(message=$message)"
        }
    }

    /**
     * This state carries the active and passive tournament ids side by side with flags saying
     * whether each kind is present.
     */
    class TournamentLobbyCashOnResumePopUpCallback(
        val showPopup: Boolean,
        val tournamentId: String,
        val passiveTournamentId: String,
        val isActiveTournamentPresent: Boolean,
        val isPassiveTournamentPresent: Boolean
    ) : IndiggDataState() {
        /**
         * This convenience constructor supplies only the presence flags: showPopup becomes false
         * and both ids become empty strings.
         */
        constructor(
            isActiveTournamentPresent: Boolean,
            isPassiveTournamentPresent: Boolean
        ) : this(
            false,
            "",
            "",
            isActiveTournamentPresent,
            isPassiveTournamentPresent
        )

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TournamentLobbyCashOnResumePopUpCallback) return false

            if (showPopup != other.showPopup) return false
            if (tournamentId != other.tournamentId) return false
            if (passiveTournamentId != other.passiveTournamentId) return false
            if (isActiveTournamentPresent != other.isActiveTournamentPresent) return false
            if (isPassiveTournamentPresent != other.isPassiveTournamentPresent) return false

            return true
        }

        /**
         * The five fields are hashed in declaration order, matching the five comparisons in
         * equals.
         */
        override fun hashCode(): Int {
            var result = showPopup.hashCode()
            result = 31 * result + tournamentId.hashCode()
            result = 31 * result + passiveTournamentId.hashCode()
            result = 31 * result + isActiveTournamentPresent.hashCode()
            result = 31 * result + isPassiveTournamentPresent.hashCode()
            return result
        }

        override fun toString(): String {
            return "TournamentLobbyCashOnResumePopUpCallback(showPopup=$showPopup, tournamentId=$tournamentId, " +
                    "passiveTournamentId=$passiveTournamentId, " +
                    "isActiveTournamentPresent=$isActiveTournamentPresent, " +
                    "isPassiveTournamentPresent=$isPassiveTournamentPresent)"
        }
    }

    /**
     * ArrayList equality is element-wise and order-sensitive, so the same ids in a different order
     * produce an unequal state.
     */
    class GetSessionForCurrentContextSuccess(val tournaments: ArrayList<String>) :
        IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetSessionForCurrentContextSuccess) return false

            if (tournaments != other.tournaments) return false

            return true
        }

        override fun hashCode(): Int {
            return tournaments.hashCode()
        }

        override fun toString(): String {
            return "GetSessionForCurrentContextSuccess(tournaments=$tournaments)"
        }
    }

    class RewardsLeaderboardData(
        val rewardsAmount: Int,
        val loggedInUserRank: String,
        val leaderBoardList: List<LeaderBoardUserData>
    ) : IndiggDataState() {
        /**
         * Equality requires the amount, the whole leaderboard list (compared element by element
         * via LeaderBoardUserData.equals) and the rank string to all match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RewardsLeaderboardData) return false

            if (rewardsAmount != other.rewardsAmount) return false
            if (leaderBoardList != other.leaderBoardList) return false
            if (loggedInUserRank != other.loggedInUserRank) return false

            return true
        }

        override fun hashCode(): Int {
            // The Int amount seeds the hash directly. For example, with amount 2 and an empty list
            // (List hash 1), the running value is 31 * 2 + 1 = 63 before the rank is folded in.
            var result = rewardsAmount
            result = 31 * result + leaderBoardList.hashCode()
            result = 31 * result + loggedInUserRank.hashCode()
            return result
        }

        override fun toString(): String {
            return "RewardsLeaderboardData(" +
                    "rewardsAmount=$rewardsAmount, leaderBoardList=$leaderBoardList, " +
                    "loggedInUserRank=$loggedInUserRank" +
                    ")"
        }
    }

    /**
     * Equality depends only on the isSuccess flag.
     */
    class JoinTournamentApiSuccess(val isSuccess: Boolean) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinTournamentApiSuccess) return false

            if (isSuccess != other.isSuccess) return false

            return true
        }

        override fun hashCode(): Int {
            return isSuccess.hashCode()
        }

        override fun toString(): String {
            return "JoinTournamentApiSuccess(" + "isSuccess=$isSuccess" + ")"
        }
    }

    /**
     * With no properties, every instance equals every other, which matches the constant hash
     * below.
     */
    class JoinTournamentApiFailure : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is JoinTournamentApiFailure) return false
            return true
        }

        override fun hashCode(): Int {
            // The message is always null, so the hash is the constant 0
            return 0
        }

        override fun toString(): String {
            return "JoinTournamentApiFailure(" + "message=null" + ")"
        }
    }

    /**
     * No overrides exist here, so equality is identity: two separately constructed CloseOtpDialog
     * objects are not equal.
     */
    class CloseOtpDialog : IndiggDataState()

    /**
     * Equality depends only on the isSuccessful flag.
     */
    class ClaimRewardsStatus(
        val isSuccessful: Boolean
    ) : IndiggDataState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClaimRewardsStatus) return false
            if (isSuccessful != other.isSuccessful) return false
            return true
        }

        override fun hashCode(): Int {
            return isSuccessful.hashCode()
        }

        override fun toString(): String {
            return "ClaimRewardsStatus(" + "isSuccessful=$isSuccessful" + ")"
        }
    }
}
