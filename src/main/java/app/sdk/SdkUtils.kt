/*
 * Groups static helpers in a companion for unrelated jobs. They attach a per-activity
 * LayoutObserver to root-view global layout events, with CrashGuard catching failures, and read or
 * write the AccessTokenManager token or rebuild one from JSON. Others save cloud bridge
 * credentials, build AdError values, run migration clean-ups, estimate RecyclerView scrollbar
 * extent, offset and range from two boundary children, unwrap one pair of parentheses for
 * comparison, and escape values into printable text. Register and unregister share
 * LayoutObserver.observers, keyed by activity hashCode, so both calls must receive the same
 * activity.
 */
package app.sdk

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.AccessTokenSource
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.android.gms.ads.AdError
import com.google.android.gms.internal.fido.zzcz
import crashguard.CrashGuard
import migration.DataUpdater
import migration.MigrationStep
import observer.LayoutObserver
import org.json.JSONObject
import viewutil.ViewUtils
import java.util.HashMap
import kotlin.math.abs

abstract class SdkUtils {

    companion object {

        var retryDelayMillis : Long = 3000

        var maxDelayMillis : Long = 30000

        var maxRetries : Int = 3

        var isDebugLogEnabled: Boolean = false

        var isAutoLogEnabled: Boolean = false

        @Volatile
        var isEnabled: Boolean = true

        /**
         * Starts observing global layouts of the activity's root view, keeping one observer per activity.
         */
        @JvmStatic
        fun registerGlobalLayoutListener(activity: android.app.Activity) {
            // The map key is the activity's hashCode, so unregister finds this observer only when
            // given an activity with the same hash, normally the same instance.
            val key = activity.hashCode()
            var observers: HashMap<Int, LayoutObserver>? = null
            // The shared map is read only while CrashGuard has not flagged LayoutObserver. If
            // reading it throws, the throwable goes to CrashGuard and observers stays null, so the
            // method returns at the next check.
            if (!CrashGuard.isCrashing(LayoutObserver::class.java)) {
                try {
                    observers = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(LayoutObserver::class.java, e)
                }
            }
            if (observers == null) return
            var observer = observers!![key]
            // There is one observer per activity key: a repeated call reuses the stored observer
            // instead of creating a second one.
            if (observer == null) {
                observer = LayoutObserver(activity)
                observers[key] = observer
            }
            if (!CrashGuard.isCrashing(LayoutObserver::class.java)) {
                try {
                    // There are two guard levels. Errors inside this block are reported against
                    // the observer instance. Errors escaping it are reported against the
                    // LayoutObserver class, and later calls then skip the map while CrashGuard
                    // reports the class as crashing.
                    if (!CrashGuard.isCrashing(observer)) {
                        try {
                            // getAndSet(true) lets only the first caller for this observer attach
                            // it, so repeated registration never adds the same listener twice.
                            if (!observer.isTracking.getAndSet(true)) {
                                val rootView = ViewUtils.getRootView(observer.activityReference.get())
                                if (rootView != null) {
                                    val vto = rootView.viewTreeObserver
                                    // Adding a listener to a ViewTreeObserver that is no longer
                                    // alive throws IllegalStateException, hence the check.
                                    if (vto.isAlive) {
                                        vto.addOnGlobalLayoutListener(observer)
                                        observer.refresh()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(LayoutObserver::class.java, e)
                }
            }
        }

        /**
         * Stops observing global layouts for the given activity and forgets its observer.
         */
        @JvmStatic
        fun unregisterGlobalLayoutListener(activity: android.app.Activity) {
            val key = activity.hashCode()
            var observers: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isCrashing(LayoutObserver::class.java)) {
                try {
                    observers = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(LayoutObserver::class.java, e)
                }
            }
            // The observer is removed from the map before detaching, so it is forgotten even if
            // detaching fails or is skipped, and a later register builds a fresh one.
            val observer = observers?.remove(key)
            if (observer != null && !CrashGuard.isCrashing(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isCrashing(observer)) {
                        try {
                            // getAndSet(false) clears the tracking flag and detaches only if the
                            // flag was set, so an observer that never attached leaves the view
                            // tree untouched.
                            if (observer.isTracking.getAndSet(false)) {
                                val rootView = ViewUtils.getRootView(observer.activityReference.get())
                                if (rootView != null) {
                                    val vto = rootView.viewTreeObserver
                                    if (vto.isAlive) {
                                        vto.removeOnGlobalLayoutListener(observer)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(observer, e)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(LayoutObserver::class.java, e)
                }
            }
        }


        /**
         * Returns the current access token.
         *
         * This method retrieves the current access token from the AccessTokenManager.
         * If no access token exists, this method returns null.
         *
         * @return The current access token, or null if none exists.
         */

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? {
            return AccessTokenManager.getInstance().currentAccessToken
        }

        /**
         * Checks if the user is currently logged in.
         *
         * This method checks if the current access token exists and is not expired. If the access token exists and is not expired,
         * then the user is considered to be logged in.
         *
         * @return true if the user is currently logged in, false otherwise.
         */
        @JvmStatic
        fun isLoggedIn(): Boolean {
            val accessToken = getCurrentAccessToken()
            return accessToken != null && !accessToken.isExpired
        }

        /**
         * Sets the access token to use the information specified on the AccessToken object.
         *
         * This method updates the current access token of the AccessTokenManager with the provided access token.
         * To clear an existing access token, pass null as the parameter.
         *
         * @param token The AccessToken to use.
         */
        @JvmStatic
        fun setCurrentAccessToken(token: com.facebook.AccessToken?) {
            AccessTokenManager.getInstance().currentAccessToken = token
        }

        fun logDebug(message: String) {
            val tag = "BswAds"
            "$tag/$tag"
        }

        /**
         * Accepts serialization versions up to 1; a higher version throws FacebookException.
         * Missing required keys make the getX calls throw JSONException, and a "source" that names
         * no AccessTokenSource constant makes valueOf throw IllegalArgumentException.
         */
        @Throws(FacebookException::class)
        fun accessTokenFromJson(accessTokenInfo: org.json.JSONObject): AccessToken {
            val version = accessTokenInfo.getInt("version")
            if (version > 1) {
                throw FacebookException("Unknown AccessToken serialization format.")
            }
            val token = accessTokenInfo.getString("token")
            // expires_at and last_refresh are read as epoch milliseconds for java.util.Date.
            val expires =
                java.util.Date(accessTokenInfo.getLong("expires_at"))
            val permissionsArray = accessTokenInfo.getJSONArray("permissions")
            val declinedPermissionsArray = accessTokenInfo.getJSONArray("declined_permissions")
            val expiredPermissionsArray = accessTokenInfo.optJSONArray("expired_permissions")
            val lastRefresh =
                java.util.Date(accessTokenInfo.getLong("last_refresh"))
            val source = AccessTokenSource.valueOf(
                accessTokenInfo.getString(
                    "source"
                )
            )
            val applicationId = accessTokenInfo.getString("application_id")
            val userId = accessTokenInfo.getString("user_id")
            // A missing data_access_expiration_time defaults to 0, which becomes the epoch instant
            // rather than null.
            val dataAccessExpirationTime = java.util.Date(
                accessTokenInfo.optLong(
                    "data_access_expiration_time",
                    0
                )
            )
            val graphDomain = accessTokenInfo.optString("graph_domain", null)
            // permissions and declined_permissions are required, while a missing
            // expired_permissions array becomes an empty list.
            return AccessToken(
                token,
                applicationId,
                userId,
                Utility.jsonArrayToStringList(permissionsArray),
                Utility.jsonArrayToStringList(declinedPermissionsArray),
                if (expiredPermissionsArray == null) java.util.ArrayList() else  Utility.jsonArrayToStringList(expiredPermissionsArray),
                source,
                expires,
                lastRefresh,
                dataAccessExpirationTime,
                graphDomain
            )
        }

        /**
         * 这个方法用来存储CloudBridgeCredentials
         */
        fun saveCloudBridgeCredentials(cloudBridgeCredentials: HashMap<String, Any?>?) {
            val sharedPreferences = FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.sdk.CloudBridgeSavedCredentials", Context.MODE_PRIVATE)
            if (sharedPreferences != null) {
                // A null map throws NullPointerException here through !!.
                val datasetID = cloudBridgeCredentials!![FriendResolveCallback.DATASETID.key()]
                val url = cloudBridgeCredentials[FriendResolveCallback.URL.key()]
                val accessKey = cloudBridgeCredentials[FriendResolveCallback.ACCESSKEY.key()]
                // All three values must be non-null or nothing is written. Each is stored through
                // toString(), so non-string values are saved as their text form.
                if (datasetID != null && url != null && accessKey != null) {
                    val editor = sharedPreferences.edit()
                    editor.putString(
                        FriendResolveCallback.DATASETID.key(),
                        datasetID.toString()
                    )
                    editor.putString(
                        FriendResolveCallback.URL.key(),
                        url.toString()
                    )
                    editor.putString(
                        FriendResolveCallback.ACCESSKEY.key(),
                        accessKey.toString()
                    )
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the log below can run before the file is written.
                    editor.apply()
                    Logger.log(
                        LoggingBehavior.APP_EVENTS,
                        "e9.e".toString(),
                        " \n\nSaving Cloudbridge settings from saved Prefs: \n================\n DATASETID: %s\n URL: %s \n ACCESSKEY: %s \n\n ",
                        datasetID, url, accessKey
                    )
                }
            }
        }

        /**
         * Every error built here carries the same fixed domain string and no underlying cause, so
         * callers can tell errors apart only by code and message.
         */
        fun createAdError(responseCode: Int, errorMessage: String?): AdError {
            val domain = "com.google.ads.mediation.inmobi"
            return AdError(responseCode, errorMessage, domain, null)
        }


        /**
         * Runs the update step, which collects clean-up actions, then runs every clean-up
         * and rethrows the first failure with the later ones suppressed.
         */
        suspend fun List<Any?>.invokeAllSuspend(updater: DataUpdater) {
            // The updater receives the receiver list and this empty list inside MigrationStep and
            // may add clean-ups to it. Those clean-ups run afterwards in insertion order.
            val cleanUps = ArrayList<suspend () -> Unit>()
            // update is outside any try, so if it throws, no clean-up runs and its exception
            // propagates unchanged.
            updater.update(MigrationStep(this, cleanUps, null))
            var cause: Throwable? = null
            for (cleanUp in cleanUps) {
                // Every throwable is caught, including cancellation, so each later clean-up still
                // runs. For example, if the second of three fails and then the third, the second's
                // exception is thrown with the third's attached as suppressed.
                try {
                    cleanUp()
                } catch (ex: Throwable) {
                    when (cause) {
                        null -> cause = ex
                        else -> cause.addSuppressed(ex)
                    }
                }
            }
            cause?.let { throw it }
        }

        /**
         * transform, when given, takes precedence even for null elements. Without it, null appends
         * the text "null", a Char is appended as a character rather than its numeric code, and any
         * other object goes through toString().
         */
        fun StringBuilder.appendValue(element: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> append(transform(element))
                element == null -> append(null as String?)
                element is CharSequence -> append(element)
                element is Char -> append(element)
                else -> append(element.toString())
            }
        }

        internal fun countVisibleItems(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            measurePixels: Boolean,
        ): Int {
            // With no laid-out children, no items, or a missing boundary child, the result is 0;
            // the offset and range methods below open with the same check.
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            // Item mode counts positions inclusively and ignores which child comes first. For
            // example, children at positions 3 and 7 give |3 - 7| + 1 = 5.
            if (!measurePixels) {
                return Math.abs(
                    layoutManager.getPosition(startChild) - layoutManager.getPosition(
                        endChild
                    )
                ) + 1
            }
            // Pixel mode measures from startChild's decorated start to endChild's decorated end,
            // capped at the helper's total space. For example, 100 to 1300 with totalSpace 1000
            // gives 1000.
            return Math.min(
                orientationHelper.totalSpace,
                orientationHelper.getDecoratedEnd(endChild) - orientationHelper.getDecoratedStart(
                    startChild
                )
            )
        }

        internal fun computeScrollOffset(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
            reverseLayout: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            // Ordering the positions with min and max lets the start and end children arrive in
            // either order.
            val minPosition = Math.min(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild)
            )
            val maxPosition = Math.max(
                layoutManager.getPosition(startChild),
                layoutManager.getPosition(endChild)
            )
            // This counts the items before the visible block. From the top it is minPosition; in
            // reverse layout it is counted from the end, never below 0. For example, 100 items
            // with visible positions 10 to 14 give 10 forward and 100 - 14 - 1 = 85 reversed.
            val itemsBeforePosition =
                if (reverseLayout) Math.max(0, state.itemCount - maxPosition - 1) else Math.max(
                    0,
                    minPosition
                )
            // Without smooth scrolling the offset is in whole items, the same unit
            // computeScrollRange uses when it returns itemCount.
            if (!smoothScrollbarEnabled) {
                return itemsBeforePosition
            }
            val laidOutArea: Int = abs(
                orientationHelper.getDecoratedEnd(endChild) -
                        orientationHelper.getDecoratedStart(startChild)
            )
            val laidOutRange: Int = abs(
                layoutManager.getPosition(startChild) - layoutManager.getPosition(
                    endChild
                )
            ) + 1
            // The average item size is the laid-out pixel span divided by the inclusive item
            // count. For example, 500 px over 5 items gives 100 px.
            val avgSizePerRow = laidOutArea.toFloat() / laidOutRange
            // The offset adds the hidden part of the first child. For example, with 10 items
            // before at 100 px each, padding start 0 and startChild's decorated start at -30, the
            // result is 10 * 100 + 30 = 1030.
            return Math.round(
                itemsBeforePosition * avgSizePerRow + (orientationHelper.startAfterPadding - orientationHelper.getDecoratedStart(
                    startChild
                ))
            )
        }

        internal fun computeScrollRange(
            state: RecyclerView.State,
            orientationHelper: OrientationHelper,
            startChild: View?,
            endChild: View?,
            layoutManager: RecyclerView.LayoutManager,
            smoothScrollbarEnabled: Boolean,
        ): Int {
            if (layoutManager.childCount == 0 || state.itemCount == 0 || startChild == null || endChild == null) {
                return 0
            }
            if (!smoothScrollbarEnabled) {
                return state.itemCount
            }
            // smooth scrollbar enabled. try to estimate virtual position
            val laidOutArea: Int = orientationHelper.getDecoratedEnd(endChild) -
                        orientationHelper.getDecoratedStart(startChild)
            val laidOutRange: Int = abs(
                layoutManager.getPosition(startChild) -
                        layoutManager.getPosition(endChild)
            ) + 1
            // The range scales the average item size to every item, and toInt drops any fraction.
            // For example, 500 px over 5 laid-out items with 100 items in total gives 10000.
            return (laidOutArea.toFloat()
                    / laidOutRange * state.itemCount).toInt()
        }

        /**
         * Returns true when current equals input, or when one pair of parentheses wraps all of
         * current and the trimmed inside equals input. For example, "( a )" matches "a", and
         * "((a))" matches "(a)" but not "a", since only one layer is removed. An empty current
         * never matches a different input.
         */
        fun matchesUnwrapped(current: String, input: String?): Boolean {
            if (current == input) {
                return true
            } else if (current.isEmpty()) {
                return false
            } else {
                var balance = 0
                for ((index, c) in current.withIndex()) {
                    // The first character must open a parenthesis, otherwise there is no outer
                    // wrapper.
                    if (index == 0 && c != '(') {
                        return false
                    } else if (c == '(') {
                        balance++
                    } else if (c == ')') {
                        // If the first opening parenthesis closes before the last character, the
                        // parentheses do not wrap the whole string. For example, "(a)(b)" closes
                        // at index 2 and fails.
                        if (--balance == 0) {
                            if (index != current.length - 1) {
                                return false
                            }
                        }
                    }
                }
                // A nonzero balance means unmatched parentheses, as in "((a)", and never matches.
                if (balance == 0) {
                    return current.substring(1, current.length - 1).trim() == input
                } else {
                    return false
                }
            }

        }

        /**
         * Converts each value from index 0 until message.i() into printable text. Quotes,
         * backslash and the listed control codes become backslash escapes, codes 32 to 126 pass
         * through, and every other code becomes a backslash plus three octal digits.
         */
        fun toEscapedString(message: zzcz): String {
            // The builder is pre-sized to the loop bound. Escapes can make the output longer, and
            // StringBuilder grows as needed.
            val buf = StringBuilder(message.i())
            var i = 0
            while (i < message.i()) {
                // For example, -1 becomes 255, so every code lands in 0..255 before the match.
                val c =
                    message.d(i).toInt() and 0xFF // Because Java's byte type is always SIGNED
                when (c) {
                    92 -> buf.append("\\\\")
                    34 ->
                        // Escape quotation marks (but not single quotes)
                        buf.append("\\\"")

                    39 ->
                        // Escape single quotes (but not quotation marks)
                        buf.append("\\\'")
                    7 -> buf.append("\\a")
                    8 -> buf.append("\\b")
                    12 -> buf.append("\\f")
                    10 -> buf.append("\\n")
                    13 -> buf.append("\\r")
                    9 -> buf.append("\\t")
                    11 -> buf.append("\\v")
                    else -> if (c in 32..126) {
                        buf.append(c.toChar())
                    } else {
                        // Use octal for characters that are not printable
                        buf.append('\\');
                        // The three digits come from bits 6-7, 3-5 and 0-2, each offset by 48 to
                        // form a digit character. For example, 255 gives \377 and 0 gives \000.
                        buf.append(((c ushr 6 and 3) + 48).toChar())
                        buf.append(((c ushr 3 and 7) + 48).toChar())
                        buf.append(((c and 7) + 48).toChar())
                    }
                }
                i++
            }
            return buf.toString()
        }

    }

    /**
     * Subclasses supply these instance members. The companion helpers never call them, so they
     * work without any subclass instance.
     */
    abstract fun getItemOffset(view: View, marginLayoutParams: ViewGroup.MarginLayoutParams): Int

    abstract fun getSpanCount(): Int

    abstract fun animateItem(offset: Int, view: View) : ViewPropertyAnimator
}
