/*
 * Builds JSON request bodies for the game's server calls and launches each one in viewModelScope,
 * so pending work is cancelled along with the ViewModel. Most methods read the user id and profile
 * from the Storage singleton and fill a Gson JsonObject. They then pass it to a top-level request
 * function imported under a ...Request alias, or to an action object constructed with this
 * ViewModel. Results reach the caller through the ResponseCallback passed in, and shop data is
 * also published through shopData. getConfig can skip both routes and post its own OkHttp request,
 * moving its callback onto GoConfig.mainHandler.
 */
package com.nortalor.cyranix

import com.nortalor.cyranix.notifyFriends as notifyFriendsRequest
import com.nortalor.cyranix.inviteForSpecialMatch as inviteForSpecialMatchRequest
import com.nortalor.cyranix.matchRejected as matchRejectedRequest
import com.nortalor.cyranix.loggingCyraNix as loggingCyraNixRequest
import com.nortalor.cyranix.logOfflineMode as logOfflineModeRequest
import com.nortalor.cyranix.updateCoins as updateCoinsRequest
import com.nortalor.cyranix.userLogInWithFb as userLogInWithFbRequest
import com.nortalor.cyranix.sendReferralNotification as sendReferralNotificationRequest
import com.nortalor.cyranix.inviteForMatch as inviteForMatchRequest
import com.nortalor.cyranix.inviteAddFriend as inviteAddFriendRequest
import com.nortalor.cyranix.sendNotification as sendNotificationRequest
import com.nortalor.cyranix.logRewardedEvent as logRewardedEventRequest
import com.nortalor.cyranix.logDAU as logDAURequest
import com.nortalor.cyranix.updateGuestForReferredId as updateGuestForReferredIdRequest
import com.nortalor.cyranix.updateGuestIdentifier as updateGuestIdentifierRequest
import com.nortalor.cyranix.updateFCMToken as updateFCMTokenRequest
import android.content.pm.PackageManager
import android.util.Base64
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.models.CoinsUpdateResponse
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.models.KingOfTheWeekResponse
import com.nortalor.cyranix.models.LeaderboardRankResponse
import com.nortalor.cyranix.models.LeaderboardResponse
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoConfig
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.retrofit.UserRepository
import com.nortalor.cyranix.utils.RemoteConfig
import com.nortalor.cyranix.utils.Utilities
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.IOException
import java.security.MessageDigest

/**
 * The imported request functions are aliased with a Request suffix because, inside these members,
 * an unqualified call with the same name would resolve to the member itself. The repository is
 * called directly only by getISTTime, getKingOfTheWeek and getShopDataConfig, which await its
 * result in the coroutine.
 */
class MainViewModel(val repository: UserRepository) : ViewModel() {
    /**
     * Internal, so other code in the module can write it. It stays null until getShopDataConfig
     * receives non-null data.
     */
    internal val _shopData = MutableLiveData<Map<String, ShopData>?>(null)
    val shopData: LiveData<Map<String, ShopData>?> = _shopData

    /**
     * Sends the uid, the friend list as a JSON array and, when the stored user can be read, the
     * user's name and avatar. friendAccepted, matchRejected and inviteAddFriend build this same
     * body shape.
     */
    fun notifyFriends(friends: ArrayList<String>, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.add("friends", Gson().toJsonTree(friends))
        // If getUser throws, only name and avatar are dropped; the request is still launched
        // without them.
        try {
            val me = Storage.getInstance().getUser()
            body.addProperty("name", me.n)
            body.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            notifyFriendsRequest(body, callback)
        }
    }

    /**
     * Same body as notifyFriends plus matchFee, betId and noOfRounds, each sent as the string the
     * caller gave.
     */
    fun inviteForSpecialMatch(friends: ArrayList<String>, matchFee: String, betId: String, noOfRounds: String, callback: ResponseCallback<ApiResponse<Unit>>) {
        val gson = JsonObject()
        gson.addProperty("uid", Storage.getInstance().getUserID())
        gson.add("friends", Gson().toJsonTree(friends))
        gson.addProperty("matchFee", matchFee)
        gson.addProperty("betId", betId)
        gson.addProperty("noOfRounds", noOfRounds)
        try {
            val me = Storage.getInstance().getUser()
            gson.addProperty("name", me.n)
            gson.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            inviteForSpecialMatchRequest(gson, callback)
        }
    }

    fun friendAccepted(friends: ArrayList<String>, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.add("friends", Gson().toJsonTree(friends))
        try {
            val me = Storage.getInstance().getUser()
            body.addProperty("name", me.n)
            body.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            // Handed to an action object that receives this ViewModel and the body, rather than to
            // a top-level request function.
            FriendAcceptedAction(this@MainViewModel, body, callback).execute()
        }
    }

    fun matchRejected(friends: ArrayList<String>, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.add("friends", Gson().toJsonTree(friends))
        try {
            val me = Storage.getInstance().getUser()
            body.addProperty("name", me.n)
            body.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            matchRejectedRequest(body, callback)
        }
    }

    /**
     * Forwards the caller's JsonObject unchanged: no uid or profile fields are added here or in
     * logOfflineMode.
     */
    fun loggingCyraNix(jsonObject: JsonObject, callback: ResponseCallback<ApiResponse<Unit>>) {
        viewModelScope.launch {
            loggingCyraNixRequest(jsonObject, callback)
        }
    }

    fun logOfflineMode(jsonObject: JsonObject, callback: ResponseCallback<ApiResponse<Unit>>) {
        viewModelScope.launch {
            logOfflineModeRequest(jsonObject, callback)
        }
    }

    /**
     * Unlike the friend methods, the profile keys are userName, userAvatar and country, and a
     * failure reading the user is printed instead of ignored.
     */
    fun updateCoins(coins : Long, callback: ResponseCallback<CoinsUpdateResponse>) {
        val coinsUpdateRequest = JsonObject()
        coinsUpdateRequest.addProperty("uid", Storage.getInstance().getUserID())
        // The Long goes out as a JSON number, e.g. 250 becomes "update_coins":250.
        coinsUpdateRequest.addProperty("update_coins", coins)
        coinsUpdateRequest.addProperty("versionName", "9.7.32")
        try {
            val userData = Storage.getInstance().user
            coinsUpdateRequest.addProperty("userName", userData.n)
            coinsUpdateRequest.addProperty("userAvatar", userData.a)
            coinsUpdateRequest.addProperty("country", userData.c)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        viewModelScope.launch {
            updateCoinsRequest(coinsUpdateRequest, callback)
        }
    }

    /**
     * Has two routes. With a server URL in RemoteConfig, it POSTs directly to base/v1/config;
     * otherwise it hands a uid-only body to GetConfigAction. On the direct route, a network
     * failure, a non-2xx status or an unparsable body all end as onFailed("Empty Response
     * Received.").
     */
    fun getConfig(
        callback: ResponseCallback<ConfigResponse>
    ) {
        if (RemoteConfig.getServerUrl() != null) {
            val uid = Storage.getInstance().getUserID()
            val userCountry = Storage.getUserCountry()
            // Single end point for the direct route. A non-null config is saved to Storage before
            // the callback sees it, in the same order as deliverConfig.
            val onConfig: (ConfigResponse?) -> Unit = {
                if (it != null) {
                    Storage.getInstance().saveConfig(it)
                    callback.invoke(it)
                } else callback.onFailed("Empty Response Received.")
            }
            // Turn the socket URL into an HTTP(S) base URL without a trailing slash
            var baseUrl: String? = null
            var serverUrl = RemoteConfig.getServerUrl()
            if (serverUrl != null) {
                if (serverUrl.startsWith("wss://")) {
                    serverUrl = "https://" + serverUrl.removePrefix("wss://")
                } else if (serverUrl.startsWith("ws://")) {
                    serverUrl = "http://" + serverUrl.removePrefix("ws://")
                }
                baseUrl = serverUrl.trimEnd('/')
            }
            if (baseUrl == null) {
                // Posted rather than called inline, so in every branch the callback runs through
                // the main handler.
                GoConfig.mainHandler.post { onConfig(null) }
                return
            }
            // A null uid or country is sent as an empty string; os and vc are fixed values.
            val payload = JSONObject()
                .put("uid", uid ?: "")
                .put("ac_s", userCountry ?: "")
                .put("os", "android")
                .put("vc", 4047)
            val configUrl = "$baseUrl/v1/config"
            val request = Request.Builder()
                .url(configUrl)
                .post(payload.toString().toRequestBody(GoConfig.jsonMediaType))
                .build()
            // enqueue runs the call on OkHttp's own threads, so both outcomes post back through
            // mainHandler before Storage or the caller is touched.
            GoConfig.httpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    GoConfig.mainHandler.post { onConfig(null) }
                }

                override fun onResponse(call: Call, response: Response) {
                    // use closes the response in every case. A parse exception becomes null
                    // through runCatching instead of escaping on OkHttp's thread.
                    val config = response.use {
                        if (!it.isSuccessful) null
                        else runCatching { Gson().fromJson(it.body?.string(), ConfigResponse::class.java) }.getOrNull()
                    }
                    GoConfig.mainHandler.post { onConfig(config) }
                }
            })
            // Returning here keeps the fallback action below from also running.
            return
        }
        // Fallback used only when RemoteConfig gives no server URL.
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        viewModelScope.launch {
            GetConfigAction(this@MainViewModel, body, callback).execute()
        }
    }

    /**
     * Success with data passes the string on, and success with null data reports "Empty Response
     * Received.". An exception reports its message, which may itself be null.
     */
    fun getISTTime(callback: ResponseCallback<String>) {
        viewModelScope.launch {
            val resource = repository.getISTTime()
            if (resource.isSuccess) {
                resource.getOrNull()?.data?.let {
                    callback.invoke(it)
                } ?: callback.onFailed("Empty Response Received.")
            }
            resource.exceptionOrNull()?.let {
                callback.onFailed(it.message)
            }
        }
    }

    /**
     * The body carries the signing-certificate hash as instanceId and the stored invitation id as
     * ref_id. guestUserLogIn sends the same two values under instanceId and refId.
     */
    fun userLogInWithFb(
        uid: String,
        fbId: String,
        callback: ResponseCallback<AuthResponse>
    ) {
        val userLogInWithFbRequest = JsonObject()
        userLogInWithFbRequest.addProperty("versionName", "9.7.32")
        userLogInWithFbRequest.addProperty("instanceId", Utilities().getAppSignatureHash())
        userLogInWithFbRequest.addProperty("uid", uid)
        userLogInWithFbRequest.addProperty("fbId", fbId)
        userLogInWithFbRequest.addProperty("ref_id", Storage.getInstance().getInvitedUserID())
        viewModelScope.launch {
            userLogInWithFbRequest(userLogInWithFbRequest, callback)
        }
    }



    /**
     * Reads no user id: the referrer id, name and coin count come from the caller, and only the
     * avatar comes from Storage.
     */
    fun sendReferralNotification(refererId: String, name: String, coins: Int, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("reffererId", refererId)
        body.addProperty("name", name)
        body.addProperty("i_coins", coins)
        try {
            val me = Storage.getInstance().getUser()
            body.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            sendReferralNotificationRequest(body, callback)
        }
    }
    /**
     * Adds roomId and matchFee to the shared invite body.
     */
    fun inviteForMatch(friends: ArrayList<String>, roomId: String, matchFee: String, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.add("friends", Gson().toJsonTree(friends))
        body.addProperty("roomId", roomId)
        body.addProperty("matchFee", matchFee)
        try {
            val me = Storage.getInstance().getUser()
            body.addProperty("name", me.n)
            body.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            inviteForMatchRequest(body, callback)
        }
    }
    fun inviteAddFriend(friends: ArrayList<String>, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.add("friends", Gson().toJsonTree(friends))
        try {
            val me = Storage.getInstance().getUser()
            body.addProperty("name", me.n)
            body.addProperty("avatar", me.a)
        } catch (e: Exception) {
            //ignore
        }
        viewModelScope.launch {
            inviteAddFriendRequest(body, callback)
        }
    }

    /**
     * Title and message are sent with the uid; no profile fields are read.
     */
    fun sendNotification(title: String, message: String, callback: ResponseCallback<ApiResponse<Unit>>) {
        val sendNotificationRequest = JsonObject()
        sendNotificationRequest.addProperty("uid", Storage.getInstance().getUserID())
        sendNotificationRequest.addProperty("title", title)
        sendNotificationRequest.addProperty("message", message)
        viewModelScope.launch {
            sendNotificationRequest(sendNotificationRequest, callback)
        }
    }

    @JvmOverloads
    fun logRewardedEvent(
        uid: String?,
        placement: String,
        eventType: String,
        eventId: String?,
        adType: String? = null,
        callback: ResponseCallback<ApiResponse<Unit>>? = null
    ) {
        // A null uid becomes "" in both the toast text and the body.
        val uidSafe = uid ?: ""
        val ts = System.currentTimeMillis()
        val logLine = "RV_LOG uid=$uidSafe, placement=$placement, type=$eventType, eventId=$eventId, adType=$adType, ts=$ts, appVersion=9.7.32"
        // The toast appears only when the rewardedlogs remote-config flag is true. It shows the
        // same ts that goes into the body, so the two can be matched.
        if (shouldShowRewardedLogToast()) {
            try {
                // Any exception from building or showing the toast is swallowed, so the server log
                // is still sent.
                Toast.makeText(CyraNixApp.appContext, logLine, Toast.LENGTH_SHORT).show()
            } catch (_: Exception) {

            }
        }
        val body = JsonObject()
        body.addProperty("uid", uidSafe)
        body.addProperty("placement", placement)
        body.addProperty("eventType", eventType)
        body.addProperty("ts", ts)
        body.addProperty("appVersion", "9.7.32")
        // A null eventId or adType leaves its key out, rather than sending a JSON null.
        if (eventId != null) body.addProperty("eventId", eventId)
        if (adType != null) body.addProperty("adType", adType)
        viewModelScope.launch {
            // The callback may be null here and is passed on as is.
            logRewardedEventRequest(body, callback)
        }
    }

    private fun shouldShowRewardedLogToast(): Boolean {
        return try {
            // Any exception from Firebase Remote Config counts as false, which hides the toast.
            FirebaseRemoteConfig.getInstance().getBoolean("rewardedlogs")
        } catch (_: Exception) {
            false
        }
    }
    /**
     * Unlike the other bodies, the fields are nested one level under data:
     * {"data":{"app_versioncode":4047,"uid":...}}.
     */
    fun logDAU(callback: ResponseCallback<ApiResponse<Unit>>) {
        val logDAURequest = JsonObject()
        logDAURequest.addProperty("app_versioncode", 4047)
        logDAURequest.addProperty("uid", Storage.getInstance().getUserID())
        val dataBody = JsonObject()
        dataBody.add("data",logDAURequest)
        viewModelScope.launch {
            logDAURequest(dataBody, callback)
        }
    }

    /**
     * userPseudoId comes from the analytics id stored in Storage; androidId is supplied by the
     * caller.
     */
    fun guestUserLogIn(androidId: String, callback: ResponseCallback<AuthResponse>) {
        val guestUserLogIn = JsonObject()
        guestUserLogIn.addProperty("versionName", "9.7.32")
        guestUserLogIn.addProperty("instanceId", Utilities().getAppSignatureHash())
        guestUserLogIn.addProperty("userPseudoId", Storage.getInstance().getAnalyticsPseudoId())
        guestUserLogIn.addProperty("androidId", androidId)
        guestUserLogIn.addProperty("refId", Storage.getInstance().getInvitedUserID())
        viewModelScope.launch {
            GuestUserLogInAction(this@MainViewModel, guestUserLogIn, callback).execute()
        }
    }


    /**
     * Sends the stored invitation id together with an existing guest id.
     */
    fun updateGuestForReferredId(
        guestId: String,
        callback: ResponseCallback<AuthResponse>
    ) {
        val updateGuestForReferredIdRequest = JsonObject()
        updateGuestForReferredIdRequest.addProperty("versionName", "9.7.32")
        updateGuestForReferredIdRequest.addProperty("guestId", guestId)
        updateGuestForReferredIdRequest.addProperty(
            "refId",
            Storage.getInstance().getInvitedUserID()
        )
        viewModelScope.launch {
            updateGuestForReferredIdRequest(updateGuestForReferredIdRequest, callback)
        }
    }

    /**
     * Both rank requests identify the user by uid, while the two full leaderboard requests below
     * send no uid.
     */
    fun getWeeklyLeaderboardRank (callback: ResponseCallback<LeaderboardRankResponse>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.addProperty("versionName", "9.7.32")
        viewModelScope.launch {
            GetWeeklyLeaderboardRankAction(this@MainViewModel, body, callback).execute()
        }
    }

    fun getDailyLeaderboardRank(callback: ResponseCallback<LeaderboardRankResponse>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.addProperty("versionName", "9.7.32")
        viewModelScope.launch {
            GetDailyLeaderboardRankAction(this@MainViewModel, body, callback).execute()
        }
    }

    /**
     * force is sent unchanged as f_data.
     */
    fun getWeeklyLeaderboard(force : Int, callback: ResponseCallback<LeaderboardResponse>) {
        val body = JsonObject()
        body.addProperty("f_data", force)
        body.addProperty("versionName", "9.7.32")
        viewModelScope.launch {
            GetWeeklyLeaderboardAction(this@MainViewModel, body, callback).execute()
        }
    }

    fun getDailyLeaderboard(force : Int, callback: ResponseCallback<LeaderboardResponse>) {
        val body = JsonObject()
        body.addProperty("f_data", force)
        body.addProperty("versionName", "9.7.32")
        viewModelScope.launch {
            GetDailyLeaderboardAction(this@MainViewModel, body, callback).execute()
        }
    }

    /**
     * Sends the caller's androidId together with the guest id.
     */
    fun updateGuestIdentifier(
        androidId: String,
        guestId: String,
        callback: ResponseCallback<AuthResponse>
    ) {
        val updateGuestIdentifierRequest = JsonObject()
        updateGuestIdentifierRequest.addProperty("versionName", "9.7.32")
        updateGuestIdentifierRequest.addProperty("guestId", guestId)
        updateGuestIdentifierRequest.addProperty("androidId", androidId)
        viewModelScope.launch {
            updateGuestIdentifierRequest(updateGuestIdentifierRequest, callback)
        }
    }


    /**
     * Sends an empty JsonObject and handles the result the same way getISTTime does.
     */
    fun getKingOfTheWeek(callback: ResponseCallback<KingOfTheWeekResponse>) {
        viewModelScope.launch {
            val body = JsonObject()
            val response = repository.getKingOfTheWeek(body)
            if (response.isSuccess) {
                response.getOrNull()?.data?.let {
                    callback.invoke(it)
                } ?: callback.onFailed("Empty Response Received.")
            }
            response.exceptionOrNull()?.let {
                callback.onFailed(it.message)
            }
        }
    }

    /**
     * The callback is optional. Without one, data still reaches shopData, and failures go
     * unreported.
     */
    fun getShopDataConfig(
        callback: ResponseCallback<Map<String , ShopData>>? = null
    ) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        viewModelScope.launch {
            val response = repository.getShopDataConfig(body)
            if (response.isSuccess) {
                val data = response.getOrNull()?.data
                if (data != null) {
                    // postValue queues the update for observers on the main thread, so the
                    // callback on the next line may see the map before observers do.
                    _shopData.postValue(data)
                    callback?.invoke(data)
                } else {
                    callback?.onFailed("Empty Response Received.")
                }
            }
            response.exceptionOrNull()?.let {
                callback?.onFailed(it.message)
            }
        }
    }


    companion object {
        // A config handed on the way getConfig hands one on: stored first, then passed to the caller.
        @JvmStatic
        fun deliverConfig(callback: ResponseCallback<ConfigResponse>, config: ConfigResponse) {
            Storage.getInstance().saveConfig(config)
            callback.invoke(config)
        }
    }

    /**
     * Registers the messaging token under the current uid.
     */
    fun updateFCMToken(token : String, callback: ResponseCallback<ApiResponse<Unit>>) {
        val body = JsonObject()
        body.addProperty("uid", Storage.getInstance().getUserID())
        body.addProperty("token", token)
        viewModelScope.launch {
            updateFCMTokenRequest(body, callback)
        }
    }

}

/**
 * The login requests' instanceId: the SHA-256 of the app's signing certificate, Base64. Utilities
 * holds no context, so the application's is used; a package without a signature gives "".
 */
private fun Utilities.getAppSignatureHash(): String {
    val context = CyraNixApp.appContext
    // The only signature hashed is the first one returned by the deprecated GET_SIGNATURES lookup,
    // so a package with several signers is identified by its first.
    @Suppress("DEPRECATION")
    val signature = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        .signatures?.firstOrNull() ?: return ""
    // NO_WRAP keeps the Base64 on one line with no trailing newline, so it can be placed in a JSON
    // string as is.
    return Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(signature.toByteArray()), Base64.NO_WRAP)
}
