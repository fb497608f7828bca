/*
 * Holds login state for the app in one lazily created LogInUtil and drives sign-in.
 * loginOnMainServer signs in to Firebase with a custom token, and loginWithFacebookSession asks
 * the main server to log in with the Facebook id. Given a signed-in FirebaseUser, onAuthSuccess
 * builds a profile from a saved legacy user, the Facebook session or random defaults, then posts
 * it to the profile ensure endpoint. Friend lists are served from memory first, then from today's
 * Storage copy, then from a Graph request, with answers going through onPushDataReceived.
 * In-flight flags stop overlapping logins, and reset clears the caches but keeps the instance.
 */
package com.nortalor.cyranix.rdb.util

import android.content.Context
import android.os.Bundle
import com.nortalor.cyranix.MainViewModel
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.models.MainServerConfig
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoResponseCallback
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.DrawableResources
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.MainActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.Profile
import com.facebook.ProfileTracker
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.common.internal.Preconditions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.Calendar
import java.util.HashMap
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

class LogInUtil {
    @JvmField
    var profileTracker: ProfileTracker? = null
    @JvmField
    var currentProfile: Profile? = null
    @JvmField
    var friendIds: Array<String?>? = null
    /**
     * Weak, so this long-lived object does not keep the FcmCallback alive, and reads may give null
     * once it is collected.
     */
    @JvmField
    var contextRef: WeakReference<FcmCallback?>? = null
    /** MainActivity's name for contextRef: the FcmCallback that push invites are handed to. */
    var fcmCallbackRef: WeakReference<FcmCallback?>?
        get() = contextRef
        set(value) { contextRef = value }
    /**
     * Set when loginOnMainServer starts, so a second call while it is true returns at once. In
     * this method it is cleared only when FirebaseAuth is unavailable.
     */
    @JvmField
    val loginInFlight: AtomicBoolean = AtomicBoolean(false)
    /**
     * Guards onAuthSuccess, and the wrapped listener built there clears it on success or failure.
     */
    @JvmField
    val authInFlight: AtomicBoolean = AtomicBoolean(false)
    /**
     * Start time of the current onAuthSuccess run, which lets a new run take over once 30 seconds
     * have passed.
     */
    @Volatile
    @JvmField
    var lastAuthTimeMillis: Long = 0L
    /**
     * Set just before the profile ensure request, and while true onAuthSuccess returns before
     * posting another.
     */
    @JvmField
    var ensureInFlight: Boolean = false
    @JvmField
    val executor: ExecutorService =
        Executors.newSingleThreadExecutor()
    /**
     * Maps a Facebook id to a user id, is loaded lazily from Storage, and is saved back whole on
     * each change.
     */
    @JvmField
    val fbMapping =
        HashMap<String?, String?>()
    /**
     * A concurrent map, but getCachedUserInfo also locks on it so the empty check and the lookup
     * run as one step.
     */
    @JvmField
    val userInfoCache: ConcurrentHashMap<String?, Array<String?>?> =
        ConcurrentHashMap<String?, Array<String?>?>()
    /** Stats of players met at a table, by uid. */
    @JvmField
    val friendCache =
        HashMap<String?, UserStats?>()


    /**
     * Every call serializes the full map again, so Storage holds the whole current mapping, not
     * just the new pair.
     */
    fun saveFbMapping(fbId: String?, userId: String?) {
        fbMapping[fbId] = userId
        Storage.getInstance().saveFBMapping(Gson().toJson(fbMapping))
    }

    /**
     * Starts Firebase sign-in with the server-issued custom token. The CustomLoginListener
     * receives the result with this object, the config, model, context and listener.
     */
    fun loginOnMainServer(
        model: MainViewModel,
        context: Context,
        userData: MainServerConfig,
        listener: AuthLogInCallback?
    ) {
        Utilities.logD("LoginUtil", "LoginState : customLoginOnMainServer called")
        // Only one login may run: the call that flips the flag from false to true goes on, and the
        // others return.
        if (!loginInFlight.compareAndSet(false, true)) return
        // Any existing Firebase user is signed out first, so the custom-token sign-in replaces
        // that session.
        if ((FirebaseAuth.getInstance() != null
                    && FirebaseAuth.getInstance().currentUser != null
                    && FirebaseAuth.getInstance().currentUser!!.uid != null)
        ) {
            FirebaseAuth.getInstance().signOut()
        }
        if (FirebaseAuth.getInstance() != null) {
            // Firebase custom-token sign-in
            val auth = FirebaseAuth.getInstance()
            val customToken = userData.getC()
            // An empty or null token throws here, before any sign-in request is made.
            Preconditions.checkNotEmpty(customToken)
            auth.signInWithCustomToken(customToken)
                .addOnCompleteListener(
                    CustomLoginListener(
                        this,
                        userData,
                        model,
                        context,
                        listener
                    )
                )
        } else {
            loginInFlight.set(false)
        }
    }


    /**
     * Serves the friend list saved by a Graph fetch if it was saved today, and otherwise fetches
     * it again. Having no stored list also leads to a fetch.
     */
    fun loadCachedFbFriends(mainActivity: MainActivityCallBacks) {
        val fbFriendsData = Storage.getInstance().getSavedFBFriends()
        if (fbFriendsData != null) {
            try {
                val timestamp = fbFriendsData.getLong("fts")
                val cal = Calendar.getInstance()
                cal.setTimeInMillis(timestamp)
                val currentCal = Calendar.getInstance()
                // The cached friend list is reused only on the day it was saved
                if ((currentCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)
                            && currentCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR))
                ) {
                    // Reached only when day-of-year and year both match in local time, so a list
                    // saved on 31 December is fetched again on 1 January even if only hours old.
                    val friendsList =
                        Gson().fromJson<Array<String?>?>(
                            fbFriendsData.getString("fbf"),
                            Array<String?>::class.java
                        )
                    // The stored list also becomes the in-memory copy, so later
                    // getFbFriendsOrFetch calls skip Storage.
                    friendIds = friendsList
                    val resultData =
                        HashMap<String?, Array<String?>?>()
                    resultData.put("fbf", friendsList)
                    mainActivity.onPushDataReceived(resultData)
                } else {
                    fetchFbFriends(mainActivity)
                }
            } catch (e: JSONException) {
                // A stored object missing fts or fbf lands here: the callback gets null and no
                // fetch is tried.
                e.printStackTrace()
                CommonUtil.logException(e)
                mainActivity.onPushDataReceived(null)
            }
        } else fetchFbFriends(mainActivity)
    }

    /**
     * Checks memory first, then the daily stored list, then Graph. An empty but non-null array
     * counts as present and is returned as is.
     */
    fun getFbFriendsOrFetch(activityCallBacks: MainActivityCallBacks) {
        if (friendIds != null) {
            val resultData =
                HashMap<String?, Array<String?>?>()
            resultData.put("fbf", friendIds)
            activityCallBacks.onPushDataReceived(resultData)
        } else {
            loadCachedFbFriends(activityCallBacks)
        }
    }

    /**
     * An empty cache starts an async load from Storage through IdentifierResultListener, but the
     * lookup does not wait for that load.
     */
    fun getCachedUserInfo(key: String?): Array<String?>? {
        synchronized(userInfoCache) {
            if (userInfoCache.isEmpty()) {
                Storage.getInstance().getUserInfoMapAsync(IdentifierResultListener(this))
            }
            return userInfoCache.get(key)
        }
    }


    /**
     * Loads the saved mapping from Storage only while the in-memory map is empty, then answers
     * from memory, so an unknown id gives null.
     */
    fun getFbMappedId(fbId: String?): String? {
        if (fbMapping.isEmpty()) {
            val fbMappingJson = Storage.getInstance().getSavedFBMapping()
            if (fbMappingJson != null && !fbMappingJson.isEmpty()) {
                val type: java.lang.reflect.Type =
                    object : TypeToken<Map<String?, String?>?>() {}.getType()
                fbMapping.putAll(
                    Gson().fromJson<Map<String?, String?>?>(
                        fbMappingJson,
                        type
                    )
                )
            }
        }
        return fbMapping.get(fbId)
    }

    /** Hands the friend list to the callback, which tells those friends this user is online. */
    fun broadcastOnlineStatus(activityCallBacks: MainActivityCallBacks) = getFbFriendsOrFetch(activityCallBacks)

    /** Reloads the friend list: today's stored list, otherwise a new Graph request. */
    fun refreshUser(activityCallBacks: MainActivityCallBacks) = loadCachedFbFriends(activityCallBacks)

    /**
     * Requests the user's friends with the id and first_name fields. A missing or expired token
     * answers null at once, with no request.
     */
    fun fetchFbFriends(activityCallBacks: MainActivityCallBacks) {
        val accessToken = AccessToken.getCurrentAccessToken()
        if (accessToken != null && !accessToken.isExpired) {
            val request = GraphRequest(
                accessToken,
                "/" + accessToken.userId + "/friends"
            )
            request.httpMethod = HttpMethod.GET
            val params = Bundle().apply {
                putString("access_token", accessToken.token)
                putString("fields", "id,first_name")
            }
            request.parameters = params
            // Type 0 makes FacebookGraphCallback treat this object as the LogInUtil to fill and
            // the callbacks as the receiver.
            request.callback =
                FacebookGraphCallback(
                    0,
                    this,
                    activityCallBacks
                )
            request.executeAsync()
        } else {
            activityCallBacks.onPushDataReceived(null)
        }
    }

    /**
     * Builds the player's profile for a signed-in Firebase user and posts it to
     * /v1/profile/ensure. loginListener is handed on only inside a wrapper that clears
     * authInFlight before forwarding.
     */
    fun onAuthSuccess(
        ayMainActivity: Context,
        authResult: FirebaseUser,
        loginListener: AuthLogInCallback?
    ) {
        val now = System.currentTimeMillis()
        // If another run holds the flag, a call within 30 seconds of that run's start is dropped
        // and a later one goes on. For a start at 0 s, a call at 10 s returns, and a call at 40 s
        // continues and resets the start time.
        if (!authInFlight.compareAndSet(false, true)) {
            if (now - lastAuthTimeMillis < 30_000) {
                Utilities.logD("LoginUtil", "duplicate login flow suppressed (onAuthSuccess already running) uid=" + authResult.uid)
                return
            }
            authResult.uid
        }
        lastAuthTimeMillis = now
        val safeListener = object : AuthLogInCallback {
            override fun onSuccess(user: User?) {
                authInFlight.set(false)
                loginListener?.onSuccess(user)
            }

            override fun onFailure() {
                authInFlight.set(false)
                loginListener?.onFailure()
            }
        }
        val firebaseUser = authResult
        // For uid "1" or "2", login data, stored preferences and the auth session are cleared; the
        // listener is then told of failure and no profile is built.
        if (firebaseUser.uid.equals("1") || firebaseUser.uid.equals("2")) {
            AnalyticsHelper.init(ayMainActivity)
            AnalyticsHelper.logForceSignOut()
            FirebaseAuth.getInstance().signOut()
            Storage.getInstance().setUserID(null)
            Storage.clearLoginRelatedData()
            SharedPrefUtils.clearPreferences(ayMainActivity)
            safeListener.onFailure()
            return
        }

        val tempName = firebaseUser.displayName
        val userInfo = Storage.getInstance().getUserInfo()
        val accessToken = AccessToken.getCurrentAccessToken()
        val userData = User()
        userData.setC(Utilities.getUserCountry(ayMainActivity))
        // Profile sources are tried in this order: a saved legacy user with a name, then a
        // Facebook user (user type 1 with a token), else a guest.
        val savedUser = Storage.getInstance().getLegacyUser()
        // Legacy data replaces the defaults, except the country, which keeps the device value when
        // the saved one is null. No inviter is sent in this case.
        if (savedUser != null && savedUser.getN() != null) {
            userData.setN(savedUser.getN())
            userData.setA(savedUser.getA())
            if (savedUser.getC() != null) {
                userData.setC(savedUser.getC())
            }
            userData.setP(savedUser.getP())
            userData.setF(savedUser.getF())
            userData.setI(null)
        } else if (accessToken != null && userInfo != null && userInfo.getUserType() == 1) {
            // For a Facebook player the avatar is fb_ plus the Facebook id. The name comes from
            // the tracked profile, or is random when the Firebase name is empty; with a non-empty
            // Firebase name and no profile, n stays unset.
            userData.setP("1")
            userData.setA("fb_" + accessToken.userId)
            val profile = currentProfile
            if (profile != null) {
                userData.setN(profile.name)
            } else if (tempName == null || tempName.isEmpty()) {
                userData.setN(Utilities.getRandomName())
            }
            Storage.getInstance().getInvitedUserID()
            if (Storage.getInstance().getInvitedUserID() != null) {
                userData.setI(Storage.getInstance().getInvitedUserID())
            } else {
                userData.setI(null)
            }

            userData.setF(accessToken.userId)
            Utilities.logD(
                "LoginUtil_fb_login",
                "userData.setA fb = fb_" + accessToken.userId
            )
        } else {
            // For a guest player, one avatar is picked uniformly from DrawableResources.avatarIds,
            // there is no Facebook id, and the name is the Firebase display name or a random one.
            userData.setP("0")
            val avatarNames = DrawableResources.avatarIds
            userData.setA(avatarNames[Random().nextInt(avatarNames.size)])
            userData.setF(null)
            if (tempName == null || tempName.isEmpty()) {
                userData.setN(Utilities.getRandomName())
            } else {
                userData.setN(tempName)
            }
        }
        Utilities.logD(
            "LoginUtil_fb_login",
            "userData.setA anonymous = " + authResult.isAnonymous + " : avatar = " + userData.getA()
        )
        val uid = firebaseUser.uid
        // Checked only after the profile is built. A run that gets here while an ensure is pending
        // is dropped.
        if (ensureInFlight) {
            Utilities.logD("LoginUtil", "duplicate ensure suppressed (already in flight) uid=$uid")
            return
        }
        ensureInFlight = true
        val nickName = userData.getN()
        val photoUrl = userData.getA()
        val country = userData.getC()
        val playerType = userData.getP()
        val fbId = userData.getF()
        val invitedUserID = userData.getI()
        val ensureCb = LogInResponseHandler(
                this,
                uid,
                userData,
                safeListener
            )
        // Null fields are sent as empty strings, so the body always carries all six keys n, a, c,
        // p, f and i.
        val profile = JSONObject()
            .put("n", nickName ?: "")
            .put("a", photoUrl ?: "")
            .put("c", country ?: "")
            .put("p", playerType ?: "")
            .put("f", fbId ?: "")
            .put("i", invitedUserID ?: "")
        GoRewards.post("/v1/profile/ensure", profile, ensureCb)
    }

    /**
     * Tracks the Facebook profile if none is loaded yet, then asks the main server to log in with
     * the Firebase uid and the Facebook user id. A missing token, missing reply or failure reports
     * onFailure.
     */
    fun loginWithFacebookSession(
        context: Context,
        loginListener: AuthLogInCallback,
        viewModel: MainViewModel
    ) {
        if (Profile.getCurrentProfile() == null) {
            profileTracker = object : ProfileTracker() {
                // Keeps the new profile when present and the old one otherwise, then stops
                // tracking after the first change.
                override fun onCurrentProfileChanged(oldProfile: Profile?, currentProfile: Profile?) {
                    this@LogInUtil.currentProfile = oldProfile
                    if (currentProfile != null) {
                        this@LogInUtil.currentProfile = currentProfile
                    }
                    val tracker = profileTracker!!
                    if (!tracker.isTracking) {
                        return
                    }
                    tracker.stopTracking()
                }
            }
        } else {
            currentProfile = Profile.getCurrentProfile()
        }
        val fbToken = AccessToken.getCurrentAccessToken()
        if (fbToken != null) {
            // When there is no uid, "-1" is sent in its place.
            val fcmToken: String =
                if (FirebaseAuth.getInstance()
                        .uid != null
                ) FirebaseAuth.getInstance()
                    .uid!! else "-1"
            // Any non-null reply goes to handleAuthResponse, which still checks its status flag.
            val cb = object : ResponseCallback<AuthResponse> {
                override fun invoke(response: AuthResponse?) {
                    if (response != null) {
                        handleAuthResponse(context, viewModel, response, loginListener, this@LogInUtil)
                        return
                    }
                    loginListener.onFailure()
                }

                override fun onFailed(errorCode: String?) {
                    loginListener.onFailure()
                }
            }
            viewModel.userLogInWithFb(fcmToken, fbToken.userId, cb)
        } else {
            loginListener.onFailure()
        }
    }

    /**
     * Holds the shared instance and the helpers that Java calls through JvmStatic.
     */
    companion object {
        @JvmField
        var instance: LogInUtil? = null

        /** Drops the shared object's friend lists, id mappings and callback reference. */
        @JvmStatic
        fun reset() {
            // The instance itself, its executor, in-flight flags and profile state are left as
            // they are.
            val util = instance ?: return
            util.friendIds = null
            util.contextRef = null
            util.fbMapping.clear()
            util.userInfoCache.clear()
            util.friendCache.clear()
        }

        /**
         * A successful reply runs AuthResponseTask on a new background thread, not the main
         * thread. A failed or missing reply reports onFailure on the caller's thread.
         */
        @JvmStatic
        fun handleAuthResponse(
            ayMainActivity: Context,
            viewModel: MainViewModel,
            response: AuthResponse?,
            loginListener: AuthLogInCallback,
            loginUtil: LogInUtil
        ) {
            if (response != null && response.status) {
                val loginThread =
                    Thread(AuthResponseTask(
                        ayMainActivity,
                        viewModel,
                        response,
                        loginListener,
                        loginUtil
                    ))
                loginThread.start()
            } else {
                if (response != null) {
                    response.errorCode
                    response.errorMsg
                }
                loginListener.onFailure()
            }
        }

        /**
         * Created on first use, and later calls return the same object until instance is replaced.
         */
        @JvmStatic
        fun getInstance(): LogInUtil {
            var current = instance
            if (current == null) {
                current = LogInUtil()
                instance = current
            }
            return current
        }

        // Returns a numeric code describing the current login state.
        @JvmStatic
        fun getLoginState(user: FirebaseUser?): Int {
            // Codes work as follows. 1 means user or userInfo is null and there is no token, and 2
            // means the same with a token, or a type 0 user with a token. 3 means no saved user, 5
            // means type 1 with a token, 7 means type 1 without one, and 6 covers any other type,
            // or type 0 without a token. For example, type 0 with no token goes past the first two
            // checks and returns 6.
            val userInfo = Storage.getInstance().getUserInfo()
            val savedUser = Storage.getInstance().getUser()
            // The token is read only when the Facebook SDK is initialized; otherwise the method
            // behaves as if no token exists.
            val accessToken: AccessToken? = if (FacebookSdk.isInitialized()) AccessToken.getCurrentAccessToken() else null
            Utilities.logD("MainA_stats", "accessToken : accessToken " + (accessToken != null))
            if (user != null && userInfo != null) {
                if (savedUser == null) {
                    return 3
                }
                if (userInfo.getUserType() == 1 && accessToken == null) {
                    return 7
                }
                if (userInfo.getUserType() != 0 || accessToken == null) {
                    return if (userInfo.getUserType() == 1) 5 else 6
                }
            } else if (accessToken == null) {
                return 1
            }
            return 2
        }

        @JvmStatic
        fun isFacebookLogin(user: FirebaseUser?): Boolean = isFacebookUser(user)

        /** A Firebase user whose account the server has answered for (a saved user). */
        @JvmStatic
        fun isSignedIn(user: FirebaseUser?): Boolean = user != null && Storage.getInstance().getUser() != null

        @JvmStatic
        fun fetchFbProfile(activityCallBacks: MainActivityCallBacks) = fetchProfileByFbId(activityCallBacks)

        /**
         * True only for state 5: a signed-in type 1 user with saved user info, a saved user and a
         * Facebook token.
         */
        @JvmStatic
        fun isFacebookUser(user: FirebaseUser?): Boolean {
            return getLoginState(user) == 5
        }

        @JvmStatic
        fun fetchProfileByFbId(activityCallBacks: MainActivityCallBacks) {
            val user = Storage.getInstance().getUser()
            val userStats = Storage.getInstance().getUserStats()
            if (FirebaseAuth.getInstance().currentUser != null && user != null && userStats != null) {
                if (AccessToken.getCurrentAccessToken() != null && AccessToken.getCurrentAccessToken()!!.userId != null) {
                    val fbId = AccessToken.getCurrentAccessToken()!!.userId
                    GoRewards.request(
                        "GET",
                        "/v1/profile/by-fb?fbId=" + URLEncoder.encode(fbId, "UTF-8"),
                        null,
                        GoResponseCallback(UserMapCallback(activityCallBacks), 3)
                    )
                    return
                }
                activityCallBacks.onPushDataReceived(null)
                return
            }
            activityCallBacks.onPushDataReceived(null)
        }

        @JvmStatic
        fun loginWithReadPermissions(
            activity: MainActivity,
            callbackManager: CallbackManager,
            permissions: List<String>?,
            callback: FacebookCallback<LoginResult>
        ) {
            // App-open ads stay suppressed from here until success, cancel or error, and each of
            // those ends the suppression before forwarding.
            BswAdsBridge.beginAppOpenSuppress()
            val wrappedCallback = object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    BswAdsBridge.endAppOpenSuppress()
                    callback.onSuccess(result)
                }

                override fun onCancel() {
                    BswAdsBridge.endAppOpenSuppress()
                    callback.onCancel()
                }

                override fun onError(error: FacebookException) {
                    BswAdsBridge.endAppOpenSuppress()
                    callback.onError(error)
                }
            }
            // The wrapped callback receives the login result; only read permissions may be
            // requested here.
            LoginManager.getInstance().registerCallback(callbackManager, wrappedCallback)
            // A null permission list asks for no permissions.
            LoginManager.getInstance().logInWithReadPermissions(activity, permissions ?: emptyList())
        }
    }
}
