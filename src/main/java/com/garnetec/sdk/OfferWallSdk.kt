/*
 * Holds process-wide offer wall state in one object: a map of Achievement entries keyed by id,
 * built from stored claim and unlock state and an active id list, then reconciled with a cloud
 * function response and a realtime database listener. init stores the host callbacks and, three
 * seconds later on the main thread, runs createAchievementList, which fills the map, starts
 * apiCall and attaches the listener for the user. The fetch response sets coins and claim status
 * through onResponse. The listener rewrites statuses and prefs counters on a worker thread before
 * calling the DataChangeListener, while claims and unlocks go out through apiClaimAchievement and
 * setAchievementUnlock. The badge counters read the map together with prefs values, and dispose
 * clears most fields but leaves the listener attached.
 */
package com.garnetec.sdk

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.functions.FirebaseFunctions
import com.google.firebase.functions.FirebaseFunctionsException
import com.google.firebase.functions.HttpsCallableResult
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object OfferWallSdk {

    const val RC_SHARE = 12113
    /**
     * Filled on first use by getCustomTypeFace and getCustomBoldTypeFace, which load the same
     * asset but keep separate instances; dispose nulls these caches, so the next getter call loads
     * the asset again with whatever context it is given.
     */
    private var customBoldTypeFace: Typeface? = null
    private var customBebbasTypeFace: Typeface? = null
    private var customTypeFace: Typeface? = null
    /**
     * The comma-separated id string exactly as passed to init; the lookups in
     * createAchievementList use the parsed set below, not this string.
     */
    @JvmField var activeAchievementsIds: String? = null
    /**
     * Refilled by each init and kept through dispose. Membership is checked as "a" plus the id,
     * e.g. "a7" for entry 7.
     */
    private var activeAchievementsIdsSet = HashSet<String>()
    @JvmField var shareSuccess = false

    /**
     * Shared map of entries keyed by numeric id. createAchievementList replaces it, the database
     * listener thread and onResponse change entries in place, and the badge counters and claim
     * handling read it. It is null before the first build and after dispose, and the readers here
     * check for null before use.
     */
    @JvmField var achievementsList: LinkedHashMap<Int, Achievement>? = null
    @JvmField var watchVideoCallback: WatchVideoListener? = null
    /**
     * User id that setAchievementSteps uses to pick its database path. init and switchUser set it;
     * getAchievementUnlockStatus and setAchievementUnlock take their user id as a parameter
     * instead.
     */
    @JvmField var userId: String? = null
    @JvmField var triggerRemainingTime: RemainingTimeTrigger? = null
    @JvmField var collectCoins: Playable? = null
    @JvmField var addCoinsEvent: AddCoinsListener? = null
    @JvmField var CoinUpdateEvent: CoinUpdateListener? = null
    @JvmField var genericShare: ShareStatusRegistrar? = null
    @JvmField var coinsClaimedCallback: CoinsClaimedCallback? = null
    @JvmField var watchVideoTimeline: WatchVideoTimeline? = null
    @JvmField var activityResumeListener: ResumeEventRegistrar? = null
    @JvmField var analytics_interface: EventLogger?=null
    @JvmField var buildType: Boolean=false
    /**
     * Context kept for onResponse, which writes claim status through it. Only apiClaimAchievement
     * assigns it, so until a claim has been made in this process a fetch response updates coins
     * but writes no prefs.
     */
    @JvmField var ctx: Context? = null
    /**
     * Created on first use by apiCall or apiClaimAchievement and reused after that; dispose sets
     * it back to null so the next call fetches the instance again.
     */
    private var mFunctions: FirebaseFunctions? = null
    /**
     * Together with achValueListener this remembers the one database listener that is currently
     * attached, so getAchievementUnlockStatus can detach it before attaching a new one. dispose
     * does not clear these two fields.
     */
    private var achRefListened: DatabaseReference? = null
    private var achValueListener: ValueEventListener? = null


     /**
      * Asks the fetchAchList cloud function for achievement data, sending an empty payload. The
      * response is unwrapped to a map and handed to handleResponseForFunctions with attempt 0,
      * which on success passes it to onResponse to set coin values and claim status. The method
      * returns at once; the result is applied later on the task's completion callback.
      */
     private fun apiCall() {
         try {
             if (mFunctions == null) {
                 mFunctions = FirebaseFunctions.getInstance()
             }
             val eventData: MutableMap<String, Any?> = HashMap()
             val functions = mFunctions!!
             // Calls the "fetchAchList" cloud function
             functions.getHttpsCallable("fetchAchList").call(eventData)
                 .continueWith(object : Continuation<HttpsCallableResult, Map<String, Any>> {
                     override fun then(task: Task<HttpsCallableResult>): Map<String, Any>? {
                         // If the call failed, reading task.result throws inside this
                         // continuation, so the failure shows up as an unsuccessful task in the
                         // completion listener instead of a map. A successful call whose data is
                         // not a map fails the same way through the cast.
                         return task.result.data as Map<String, Any>?
                     }
                 }).addOnCompleteListener(object : OnCompleteListener<Map<String, Any>> {
                     override fun onComplete(task: Task<Map<String, Any>>) {
                         handleResponseForFunctions(task, 0)
                     }
                 })
         }catch (e: Exception){
             e.printStackTrace()
             if(analytics_interface!=null) {
                 val bundle = bundleOf("cmp" to "FirebaseFunctions")
                 analytics_interface!!.logEvent("fbisdue", bundle)
             }
         }
    }

    /**
     * Claims the reward for one entry through the claimAchievMent cloud function and reports the
     * outcome on claimAchievements. It also stores ctx in the shared field, which lets later fetch
     * responses write prefs. The listener gets false and 0 on a failed call or a false "s", true
     * and the "c" amount on code 200; for other response codes it is not called at all, see
     * onClaimAchievementResponse.
     */
    @JvmStatic fun apiClaimAchievement(ctx: Context, achId: Int,claimAchievements: ClaimStatusListener) {
        this.ctx = ctx
        // Claim status 1 is written before the network call, and this claim path never writes it
        // again; the value 2 comes from onResponse when a fetch lists the id.
        // createAchievementList treats a claim status of 1 like no claim and falls through to the
        // unlock check.
        OfferWallPrefs.setClaimStatus(
            ctx,
            getAchievementNameById(achId),
            1
        )
        try {
            if (mFunctions == null) {
                mFunctions = FirebaseFunctions.getInstance()
            }
            val eventData: MutableMap<String, Any?> = HashMap()
            // The server id is the letter a followed by the number, e.g. id 7 is sent as "a7", the
            // same form used in the active id set and in the database child names.
            eventData["id"] = "a$achId"
            val functions = mFunctions!!
            // Calls the "claimAchievMent" cloud function
            functions.getHttpsCallable("claimAchievMent").call(eventData)
                .continueWith(object : Continuation<HttpsCallableResult, Map<String, Any>> {
                    override fun then(task: Task<HttpsCallableResult>): Map<String, Any>? {
                        return task.result.data as Map<String, Any>?
                    }
                }).addOnCompleteListener(object : OnCompleteListener<Map<String, Any>> {
                    override fun onComplete(task: Task<Map<String, Any>>) {
                        // Only attempt 0 is ever passed, from here and from apiCall, so the
                        // attempt checks further down always take the first-attempt branch.
                        handleClaimAchievementResponse(task, 0, claimAchievements, achId)
                    }
                })
        }catch (e: Exception){
            e.printStackTrace()
            if(analytics_interface!=null) {
                val bundle = bundleOf("cmp" to "FirebaseFunctions")
                analytics_interface!!.logEvent("fbisdue", bundle)
            }
        }
    }


    /**
     * Builds achievementsList, then starts the fetch and, when uId is given, the database
     * listener. A non-null achList is used as given, with no prefs lookups. Otherwise each of ids
     * 1 to 14 and 16 to 20 gets a fresh entry whose status is derived from stored claim and unlock
     * state, and it is added only if its "a" id is in activeAchievementsIdsSet. Stored claim or
     * unlock status can be reset as a side effect.
     */
    private fun createAchievementList(
        ctx: Context,
        achList: LinkedHashMap<Int, Achievement>?,
        uId: String?,
        uh: DataChangeListener?
    ) {
        // timeInMillis is milliseconds since the epoch whatever the zone, so the GMT zone does not
        // change the elapsed-time arithmetic below. All the blocks compare against this one
        // reading taken at the start of the build.
        val cal =
            Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        val timestamp = cal.timeInMillis

        if (achList != null) {
            achievementsList = achList
        } else {
            // The new map is assigned before it is filled, so a reader on another thread may see
            // it partly built. LinkedHashMap keeps insertion order, so iteration follows id order
            // from 1 up to 20, minus the ids the active set leaves out.
            achievementsList =
                LinkedHashMap<Int, Achievement>()
            val loginFb =
                Achievement()
            loginFb.id = 1
            loginFb.name = getAchievementNameById(1)
            loginFb.coins = 40000
            // Type 1 entries keep claim status 2 for good; only type 0 entries take the daily
            // reset branch below. Among the defaults, ids 1 to 14 are type 1 and ids 16 to 20 are
            // type 0.
            loginFb.type = 1
            // Status is chosen in this order: claim status 2 gives 2 for type 1; claim status 2 on
            // a type 0 entry gives 2 within a day of the stored claim time and 0 after it;
            // otherwise an unlock status of exactly 1 gives 1; anything else gives 0. A claim
            // status of 1 from apiClaimAchievement or an unlock status of 2 from
            // setAchievementUnlock both end at the unlock check.
            if (OfferWallPrefs.getClaimStatus(ctx, loginFb.name) == 2 && loginFb.type == 1) {
                loginFb.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, loginFb.name) == 2
                && loginFb.type == 0
            ) {
                // toDays truncates, so the reset needs at least 86,400,000 ms since the stored
                // claim time. A claim at 10:00 checked at 09:59 the next day gives 86,340,000 ms,
                // which is 0 days, and keeps status 2; at 10:00 it gives 1 day and resets. A claim
                // time in the future gives a negative difference and never resets.
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, loginFb.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    // Resetting an entry also zeroes the shared last-day log value, then claim
                    // status goes back to 0, so the next build skips this branch and goes to the
                    // unlock check.
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        loginFb.name,
                        0
                    )
                    loginFb.status = 0
                } else {
                    loginFb.status = OfferWallPrefs.getClaimStatus(ctx, loginFb.name)
                }
            } else if (OfferWallPrefs.getUnlockStatus(ctx, loginFb.name) == 1
            ) {
                loginFb.status = 1
            } else {
                loginFb.status = 0
            }
            // Entries outside the active set are still built, and may still reset prefs above, but
            // are left out of the map. The check is an exact string match, so the id string must
            // hold tokens like a1,a2 with no spaces.
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a1")) {
                achievementsList!!.put(loginFb.id, loginFb)
            }

            val shareGame =
                Achievement()
            shareGame.id = 2
            shareGame.name = getAchievementNameById(2)
            // Id 2 is counted by offerWallBadge while its status is 0 and the stored share counter
            // is above 0. setAchievementUnlock writes a count of 1 for it, and the database
            // listener copies its server count into that counter.
            shareGame.coins = 3000
            shareGame.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, shareGame.name) == 2 && shareGame.type == 1) {
                shareGame.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, shareGame.name) == 2
                && shareGame.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, shareGame.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        shareGame.name,
                        0
                    )
                    shareGame.status = 0
                } else {
                    shareGame.status = OfferWallPrefs.getClaimStatus(ctx, shareGame.name)
                }
            } else if (OfferWallPrefs.getUnlockStatus(ctx, shareGame.name) == 1
            ) {
                shareGame.status = 1
            } else {
                shareGame.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a2")) {
                achievementsList!!.put(shareGame.id, shareGame)
            }


            val shareGame5 =
                Achievement()
            // Id 3 reads the same share counter as id 2, with a badge threshold of 4 or more, and
            // setAchievementUnlock writes a count of 5 for it.
            shareGame5.id = 3
            shareGame5.name = getAchievementNameById(3)
            shareGame5.coins = 20000
            shareGame5.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, shareGame5.name) == 2 && shareGame5.type == 1) {
                shareGame5.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, shareGame5.name) == 2
                && shareGame5.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, shareGame5.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        shareGame5.name,
                        0
                    )
                    shareGame5.status = 0
                } else {
                    shareGame5.status = OfferWallPrefs.getClaimStatus(ctx, shareGame5.name)
                }
            } else if (OfferWallPrefs.getUnlockStatus(ctx, shareGame5.name) == 1
            ) {
                shareGame5.status = 1
            } else {
                shareGame5.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a3")) {
                achievementsList!!.put(shareGame5.id, shareGame5)
            }

            val likePage =
                Achievement()
            // Id 4 has no condition in offerWallBadge, so it only shows up in offerWallBadgeNew
            // once its status is 1; its unlock writes the plain value 1 to the database.
            likePage.id = 4
            likePage.name = getAchievementNameById(4)
            likePage.coins = 2000
            likePage.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, likePage.name) == 2 && likePage.type == 1) {
                likePage.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, likePage.name) == 2
                && likePage.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, likePage.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        likePage.name,
                        0
                    )
                    likePage.status = 0
                } else {
                    likePage.status = OfferWallPrefs.getClaimStatus(ctx, likePage.name)
                }
            } else if (OfferWallPrefs.getUnlockStatus(ctx, likePage.name) == 1
            ) {
                likePage.status = 1
            } else {
                likePage.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a4")) {
                achievementsList!!.put(likePage.id, likePage)
            }

            val buddy1 =
                Achievement()
            // Ids 5, 6 and 7 share the buddies counter: the badge counts them at more than 0, more
            // than 4 and more than 9 buddies, and their unlocks write counts 1, 5 and 10.
            buddy1.id = 5
            buddy1.name = getAchievementNameById(5)
            buddy1.coins = 5000
            buddy1.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, buddy1.name) == 2 && buddy1.type == 1) {
                buddy1.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, buddy1.name) == 2
                && buddy1.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, buddy1.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        buddy1.name,
                        0
                    )
                    buddy1.status = 0
                } else {
                    buddy1.status = OfferWallPrefs.getClaimStatus(ctx, buddy1.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, buddy1.name) == 1
            ) {
                buddy1.status = 1
            }else {
                buddy1.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a5")) {
                achievementsList!!.put(buddy1.id, buddy1)
            }

            val buddies5 =
                Achievement()
            buddies5.id = 6
            buddies5.name = getAchievementNameById(6)
            buddies5.coins = 20000
            buddies5.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, buddies5.name) == 2 && buddies5.type == 1) {
                buddies5.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, buddies5.name) == 2
                && buddies5.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, buddies5.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        buddies5.name,
                        0
                    )
                    buddies5.status = 0
                } else {
                    buddies5.status = OfferWallPrefs.getClaimStatus(ctx, buddies5.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, buddies5.name) == 1
            ) {
                buddies5.status = 1
            } else {
                buddies5.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a6")) {
                achievementsList!!.put(buddies5.id, buddies5)
            }

            val buddies10 =
                Achievement()
            buddies10.id = 7
            buddies10.name = getAchievementNameById(7)
            buddies10.coins = 40000
            buddies10.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, buddies10.name) == 2 && buddies10.type == 1) {
                buddies10.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, buddies10.name) == 2
                && buddies10.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, buddies10.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        buddies10.name,
                        0
                    )
                    buddies10.status = 0
                } else {
                    buddies10.status = OfferWallPrefs.getClaimStatus(ctx, buddies10.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, buddies10.name) == 1
            ) {
                buddies10.status = 1
            } else {
                buddies10.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a7")) {
                achievementsList!!.put(buddies10.id, buddies10)
            }

            val f_friends1 =
                Achievement()
            // Ids 8, 9 and 10 follow the same pattern as ids 5 to 7 but read and write the friends
            // counter stored through setFBFriends.
            f_friends1.id = 8
            f_friends1.name = getAchievementNameById(8)
            f_friends1.coins = 5000
            f_friends1.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, f_friends1.name) == 2 && f_friends1.type == 1) {
                f_friends1.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, f_friends1.name) == 2
                && f_friends1.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, f_friends1.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        f_friends1.name,
                        0
                    )
                    f_friends1.status = 0
                } else {
                    f_friends1.status = OfferWallPrefs.getClaimStatus(ctx, f_friends1.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, f_friends1.name) == 1
            ) {
                f_friends1.status = 1
            } else {
                f_friends1.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a8")) {
                achievementsList!!.put(f_friends1.id, f_friends1)
            }

            val f_friends5 =
                Achievement()
            f_friends5.id = 9
            f_friends5.name = getAchievementNameById(9)
            f_friends5.coins = 20000
            f_friends5.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, f_friends5.name) == 2 && f_friends5.type == 1) {
                f_friends5.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, f_friends5.name) == 2
                && f_friends5.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, f_friends5.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        f_friends5.name,
                        0
                    )
                    f_friends5.status = 0
                } else {
                    f_friends5.status = OfferWallPrefs.getClaimStatus(ctx, f_friends5.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, f_friends5.name) == 1
            ) {
                f_friends5.status = 1
            } else {
                f_friends5.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a9")) {
                achievementsList!!.put(f_friends5.id, f_friends5)
            }

            val f_friends10 =
                Achievement()
            f_friends10.id = 10
            f_friends10.name = getAchievementNameById(10)
            f_friends10.coins = 40000
            f_friends10.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, f_friends10.name) == 2 && f_friends10.type == 1) {
                f_friends10.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, f_friends10.name) == 2
                && f_friends10.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, f_friends10.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        f_friends10.name,
                        0
                    )
                    f_friends10.status = 0
                } else {
                    f_friends10.status = OfferWallPrefs.getClaimStatus(ctx, f_friends10.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, f_friends10.name) == 1
            ) {
                f_friends10.status = 1
            } else {
                f_friends10.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a10")) {
                achievementsList!!.put(f_friends10.id, f_friends10)
            }

            val goBroke =
                Achievement()
            // Ids 11 and 12 are counted by offerWallBadge once the go-broke or first-purchase flag
            // has been set through setGoBroke or setFirstPurchase.
            goBroke.id = 11
            goBroke.name = getAchievementNameById(11)
            goBroke.coins = 10000
            goBroke.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, goBroke.name) == 2 && goBroke.type == 1) {
                goBroke.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, goBroke.name) == 2
                && goBroke.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, goBroke.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        goBroke.name,
                        0
                    )
                    goBroke.status = 0
                } else {
                    goBroke.status = OfferWallPrefs.getClaimStatus(ctx, goBroke.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, goBroke.name) == 1
            ) {
                goBroke.status = 1
            } else {
                goBroke.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a11")) {
                achievementsList!!.put(goBroke.id, goBroke)
            }

            val firstPurchase =
                Achievement()
            firstPurchase.id = 12
            firstPurchase.name = getAchievementNameById(12)
            firstPurchase.coins = 80000
            firstPurchase.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, firstPurchase.name) == 2 && firstPurchase.type == 1) {
                firstPurchase.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, firstPurchase.name) == 2
                && firstPurchase.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, firstPurchase.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        firstPurchase.name,
                        0
                    )
                    firstPurchase.status = 0
                } else {
                    firstPurchase.status = OfferWallPrefs.getClaimStatus(ctx, firstPurchase.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, firstPurchase.name) == 1
            ) {
                firstPurchase.status = 1
            } else {
                firstPurchase.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a12")) {
                achievementsList!!.put(firstPurchase.id, firstPurchase)
            }

            val installCarrom =
                Achievement()
            // Ids 13 and 14 are counted by offerWallBadge when isAppInstalled finds the package
            // name written there for each id.
            installCarrom.id = 13
            installCarrom.name = getAchievementNameById(13)
            installCarrom.coins = 20000
            installCarrom.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, installCarrom.name) == 2 && installCarrom.type == 1) {
                installCarrom.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, installCarrom.name) == 2
                && installCarrom.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, installCarrom.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        installCarrom.name,
                        0
                    )
                    installCarrom.status = 0
                } else {
                    installCarrom.status = OfferWallPrefs.getClaimStatus(ctx, installCarrom.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, installCarrom.name) == 1
            ) {
                installCarrom.status = 1
            } else {
                installCarrom.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a13")) {
                achievementsList!!.put(installCarrom.id, installCarrom)
            }

            val installLudo =
                Achievement()
            installLudo.id = 14
            installLudo.name = getAchievementNameById(14)
            installLudo.coins = 20000
            installLudo.type = 1
            if (OfferWallPrefs.getClaimStatus(ctx, installLudo.name) == 2 && installLudo.type == 1) {
                installLudo.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, installLudo.name) == 2
                && installLudo.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, installLudo.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        installLudo.name,
                        0
                    )
                    installLudo.status = 0
                } else {
                    installLudo.status = OfferWallPrefs.getClaimStatus(ctx, installLudo.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, installLudo.name) == 1
            ) {
                installLudo.status = 1
            } else {
                installLudo.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a14")) {
                achievementsList!!.put(installLudo.id, installLudo)
            }

            val firstMultiplayerWin =
                Achievement()
            // From here on the entries are type 0, so a claim status of 2 lasts only a day past
            // the stored claim time. For id 16 the database listener also clears the first-win
            // flag, and its unlock writes a RewardData with s set to 1.
            firstMultiplayerWin.id = 16
            firstMultiplayerWin.name = getAchievementNameById(16)
            firstMultiplayerWin.coins = 1000
            firstMultiplayerWin.type = 0
            if (OfferWallPrefs.getClaimStatus(ctx, firstMultiplayerWin.name) == 2 && firstMultiplayerWin.type == 1) {
                firstMultiplayerWin.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, firstMultiplayerWin.name) == 2
                && firstMultiplayerWin.type == 0
            ) {
                val diffTime =
                    timestamp - OfferWallPrefs.getClaimTime(ctx, firstMultiplayerWin.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        firstMultiplayerWin.name,
                        0
                    )
                    firstMultiplayerWin.status = 0
                } else {
                    firstMultiplayerWin.status =
                        OfferWallPrefs.getClaimStatus(ctx, firstMultiplayerWin.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, firstMultiplayerWin.name) == 1
            ) {
                firstMultiplayerWin.status = 1
            } else {
                firstMultiplayerWin.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a16")) {
                achievementsList!!.put(firstMultiplayerWin.id, firstMultiplayerWin)
            }

            val complete5games =
                Achievement()
            // Id 17 is counted by offerWallBadge once the completed games counter is above 4; the
            // listener copies the server value into that counter, and its unlock writes a count of
            // 5.
            complete5games.id = 17
            complete5games.name = getAchievementNameById(17)
            complete5games.coins = 3000
            complete5games.type = 0
            if (OfferWallPrefs.getClaimStatus(ctx, complete5games.name) == 2 && complete5games.type == 1) {
                complete5games.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, complete5games.name) == 2
                && complete5games.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, complete5games.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        complete5games.name,
                        0
                    )
                    complete5games.status = 0
                } else {
                    complete5games.status = OfferWallPrefs.getClaimStatus(ctx, complete5games.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, complete5games.name) == 1
            ) {
                complete5games.status = 1
            } else {
                complete5games.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a17")) {
                achievementsList!!.put(complete5games.id, complete5games)
            }

            val blitzmodeWin =
                Achievement()
            // Ids 18 and 19 are tied to the blitz and robot flags read by offerWallBadge; the
            // listener clears the matching flag in every branch except a server status of 1 inside
            // the one-day window.
            blitzmodeWin.id = 18
            blitzmodeWin.name = getAchievementNameById(18)
            blitzmodeWin.coins = 4000
            blitzmodeWin.type = 0
            if (OfferWallPrefs.getClaimStatus(ctx, blitzmodeWin.name) == 2 && blitzmodeWin.type == 1) {
                blitzmodeWin.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, blitzmodeWin.name) == 2
                && blitzmodeWin.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, blitzmodeWin.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        blitzmodeWin.name,
                        0
                    )
                    blitzmodeWin.status = 0
                } else {
                    blitzmodeWin.status = OfferWallPrefs.getClaimStatus(ctx, blitzmodeWin.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, blitzmodeWin.name) == 1
            ) {
                blitzmodeWin.status = 1
            } else {
                blitzmodeWin.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a18")) {
                achievementsList!!.put(blitzmodeWin.id, blitzmodeWin)
            }

            val defeatRobot =
                Achievement()
            defeatRobot.id = 19
            // The name is written out here and matches getAchievementNameById. It is
            // also the prefs key and must stay equal to the literals in
            // getAchievementUnlockStatus, getDesc and getTitle.
            defeatRobot.name = "Defeat Robot"
            defeatRobot.coins = 100
            defeatRobot.type = 0
            if (OfferWallPrefs.getClaimStatus(ctx, defeatRobot.name) == 2 && defeatRobot.type == 1) {
                defeatRobot.status = 2
            } else if (OfferWallPrefs.getClaimStatus(ctx, defeatRobot.name) == 2
                && defeatRobot.type == 0
            ) {
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, defeatRobot.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setClaimStatus(
                        ctx,
                        defeatRobot.name,
                        0
                    )
                    defeatRobot.status = 0
                } else {
                    defeatRobot.status = OfferWallPrefs.getClaimStatus(ctx, defeatRobot.name)
                }
            } else  if (OfferWallPrefs.getUnlockStatus(ctx, defeatRobot.name) == 1
            ) {
                defeatRobot.status = 1
            } else {
                defeatRobot.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a19")) {
                achievementsList!!.put(defeatRobot.id, defeatRobot)
            }

            val invitedFJoined =
                Achievement()
            invitedFJoined.id = 20
            // Id 20 is driven by unlock status rather than claim status. An unlock status of 2, as
            // setAchievementUnlock writes, shows as 1 for a day after the stored claim time and is
            // then reset to 0; an unlock status of 1 always shows as 1.
            invitedFJoined.name = "When Invite Friend Joins"
            invitedFJoined.coins = 15000
            invitedFJoined.type = 0
            if (OfferWallPrefs.getUnlockStatus(ctx, invitedFJoined.name) == 2 && invitedFJoined.type == 1) {
                invitedFJoined.status = 1
            } else if (OfferWallPrefs.getUnlockStatus(ctx, invitedFJoined.name) == 2
                && invitedFJoined.type == 0
            ) {
                // The reset writes unlock status 0, not claim status, so the entry stays at 0 on
                // later builds until its unlock status changes again.
                val diffTime = timestamp - OfferWallPrefs.getClaimTime(ctx, invitedFJoined.name)
                if (TimeUnit.MILLISECONDS.toDays(diffTime) > 0) {
                    OfferWallPrefs.setLastDayLog(ctx, 0)
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        invitedFJoined.name,
                        0
                    )
                    invitedFJoined.status = 0
                } else {
                    invitedFJoined.status = 1
                }
            }else if (OfferWallPrefs.getUnlockStatus(ctx, invitedFJoined.name) == 1
            ) {
                invitedFJoined.status = 1
            } else {
                invitedFJoined.status = 0
            }
            if (achievementsList != null && activeAchievementsIdsSet != null && activeAchievementsIdsSet.contains("a20")) {
                achievementsList!!.put(invitedFJoined.id, invitedFJoined)
            }
        }
        // The fetch starts only after the map is in place on both paths, so its response can
        // update coins and claim status for listed entries. It runs even when uId is null.
        apiCall()
        // Without a user id no database listener is attached, so statuses stay as derived from
        // prefs and the DataChangeListener is never called from this build.
        if (uId != null) {
            getAchievementUnlockStatus(uId, ctx, uh)
        }
    }

    /**
     * Drops the host callbacks, the map, ctx, userId and the cached typefaces.
     * activeAchievementsIds, its set, shareSuccess and the database listener fields are kept, so
     * an attached listener keeps firing; its worker then finds achievementsList null and does
     * nothing. Calling init again restores the callbacks and schedules a new build.
     */
    @JvmStatic fun dispose() {
        this.ctx = null
        this.achievementsList = null
        this.watchVideoCallback = null
        this.activityResumeListener = null
        this.analytics_interface = null
        this.genericShare = null
        this.CoinUpdateEvent = null
        this.buildType = false
        this.mFunctions = null
        this.userId=null
        this.collectCoins=null
        this.customTypeFace=null
        this.customBoldTypeFace=null
        this.customBebbasTypeFace=null
        this.addCoinsEvent=null
        this.watchVideoTimeline=null
        this.triggerRemainingTime=null
        this.coinsClaimedCallback=null

    }

    /**
     * These names also serve as prefs keys and as the keys for getDesc and getTitle, so changing a
     * text changes which stored state is read. Id 15 and any unknown id return an empty
     * string.
     */
    @JvmStatic fun getAchievementNameById(achNum: Int): String {
        var achName = ""
        when (achNum) {
            1 -> achName = "Login To Facebook"
            2 -> achName = "Share the Game"
            3 -> achName = "Share the Game 5 times"
            4 -> achName = "Like our Facebook Page"
            5 -> achName = "Have 1 buddy"
            6 -> achName = "Have 5 buddies"
            7 -> achName = "Have 10 buddies"
            8 -> achName = "Have 1 Facebook friend"
            9 -> achName = "Have 5 Facebook Friends"
            10 -> achName = "Have 10 Facebook Friends"
            11 -> achName = "Go broke"
            12 -> achName = "Make your first purchase"
            13 -> achName = "Install Carrom"
            14 -> achName = "Install Ludo"
            16 -> achName = "First Multiplayer Win"
            17 -> achName = "Complete 5 games"
            18 -> achName = "Win Blitz Mode"
            19 -> achName = "Defeat Robot"
            20 -> achName = "When Invite Friend Joins"
        }
        return achName
    }

    /**
     * Attaches a value listener to this user's node under "H" and reconciles the map with each
     * snapshot. Each change runs on a new thread: ids 1 to 14 take server status unless prefs show
     * unlock status 1, ids 16 to 20 are reset after a day or set from server state, prefs counters
     * and flags are written, and then callback.dataChanged is called. Only one listener is
     * attached at a time.
     */
    @JvmStatic fun getAchievementUnlockStatus(
        uId: String,
        ctx: Context,
        callback: DataChangeListener?
    ) {
        val mDatabaseRef: DatabaseReference
        try {
            // If the database instance cannot be obtained, the method logs the same "fbisdue"
            // event, with "cmp" naming the database, and returns without attaching anything; any
            // earlier listener stays attached.
            mDatabaseRef = FirebaseDatabase.getInstance().reference
        }catch (e: Exception){
            e.printStackTrace()
            if(analytics_interface!=null) {
                val bundle = bundleOf("cmp" to "FirebaseDatabase")
                analytics_interface!!.logEvent("fbisdue", bundle)
            }
            return
        }
        val achRef = mDatabaseRef.child("H").child(uId)
        val listener = object : ValueEventListener {
            // A cancelled listen leaves the map as it is and does not call the callback.
            override fun onCancelled(databaseError: DatabaseError) {
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // The database delivers onDataChange on the main thread; the reconciliation moves
                // to a new thread, so callback.dataChanged also runs off the main thread and its
                // receiver must post any view work itself. Two quick changes can run on two
                // threads at once.
                Thread {
                    // Read once, so the whole update works on the same map.
                    val achievementsList = OfferWallSdk.achievementsList
                    // A node with no value, or a map cleared by dispose, skips the whole update
                    // and the callback.
                    if (dataSnapshot != null && dataSnapshot.value != null && achievementsList != null) {
                        val mAchList = dataSnapshot.getValue(
                            OfferRecord::class.java
                        )
                        // For ids 1 to 14 a local unlock status of exactly 1 wins over the server
                        // and the entry is left untouched. Otherwise ids 1, 4 and 11 to 14 take a
                        // plain server value, while the other ids take status from a nested record
                        // and also copy its c value into a prefs counter.
                        if (achievementsList!!.containsKey(1) && OfferWallPrefs.getUnlockStatus(
                                ctx,
                                "Login To Facebook"
                            ) != 1 && mAchList != null
                        ) {
                            achievementsList!![1]!!.status =
                                mAchList.a1
                        }
                        if (achievementsList!!.containsKey(2) && OfferWallPrefs.getUnlockStatus(
                                ctx,
                                "Share the Game"
                            ) != 1 &&
                            mAchList.a2 != null
                        ) {
                            achievementsList!![2]!!.status =
                                mAchList.a2.s
                            // Ids 2 and 3 both write the share counter, id 3 last, so with both
                            // present the counter ends with the a3 value. With a2.c of 1 and a3.c
                            // of 5 the counter becomes 5, and offerWallBadge can then count both
                            // ids.
                            OfferWallPrefs.setShareGameCounter(
                                ctx,
                                mAchList.a2.c
                            )
                        }
                        if (achievementsList!!.containsKey(3) && OfferWallPrefs.getUnlockStatus(
                                ctx,
                                "Share the Game 5 times"
                            ) != 1
                            &&
                            mAchList.a3 != null
                        ) {
                            achievementsList!![3]!!.status =
                                mAchList.a3.s
                            OfferWallPrefs.setShareGameCounter(
                                ctx,
                                mAchList.a3.c
                            )
                        }
                        if (achievementsList!!.containsKey(4) && OfferWallPrefs.getUnlockStatus(
                                ctx,
                                "Like our Facebook Page"
                            ) != 1
                        ) {
                            achievementsList!![4]!!.status =
                                mAchList.a4
                        }
                        // Buddy values are written for ids 5, 6 and 7 in that order, so the last
                        // present record decides the stored count; a5.c of 1 and a7.c of 10 leave
                        // 10. The friends counter for ids 8 to 10 is written the same way.
                        if (achievementsList!!.containsKey(5) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Have 1 buddy") != 1
                            &&
                            mAchList.a5 != null
                        ) {
                            achievementsList!![5]!!.status = mAchList.a5.s
                            setBuddies(ctx, mAchList.a5.c)
                        }
                        if (achievementsList!!.containsKey(6) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Have 5 buddies") != 1
                            &&
                            mAchList.a6 != null
                        ) {
                            achievementsList!![6]!!.status = mAchList.a6.s
                            setBuddies(ctx, mAchList.a6.c)
                        }
                        if (achievementsList!!.containsKey(7) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Have 10 buddies") != 1
                            &&
                            mAchList.a7 != null
                        ) {
                            achievementsList!![7]!!.status = mAchList.a7.s
                            setBuddies(ctx, mAchList.a7.c)
                        }
                        if (achievementsList!!.containsKey(8) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Have 1 Facebook friend") != 1
                            &&
                            mAchList.a8 != null
                        ) {
                            achievementsList!![8]!!.status = mAchList.a8.s
                            setFBFriends(ctx, mAchList.a8.c)
                        }
                        if (achievementsList!!.containsKey(9) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Have 5 Facebook Friends") != 1
                            &&
                            mAchList.a9 != null
                        ) {
                            achievementsList!![9]!!.status = mAchList.a9.s
                            setFBFriends(ctx, mAchList.a9.c)
                        }
                        if (achievementsList!!.containsKey(10) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Have 10 Facebook Friends") != 1
                            &&
                            mAchList.a10 != null
                        ) {
                            achievementsList!![10]!!.status = mAchList.a10.s
                            setFBFriends(ctx, mAchList.a10.c)
                        }
                        if (achievementsList!!.containsKey(11) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Go broke") != 1 &&
                            mAchList != null
                        ) {
                            achievementsList!![11]!!.status = mAchList.a11
                        }
                        // For ids 12 to 14 the entry and record are null-checked before
                        // assignment; the server value is copied as it is, even when it is 0.
                        if (achievementsList!!.containsKey(12) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Make your first purchase") != 1
                        ) {
                            val firstPurchase = achievementsList!![12]
                            if (firstPurchase != null && mAchList != null) {
                                firstPurchase.status = mAchList.a12
                            }
                        }
                        if (achievementsList!!.containsKey(13) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Install Carrom") != 1
                        ) {
                            val installCarrom = achievementsList!![13]
                            if (installCarrom != null && mAchList != null) {
                                installCarrom.status = mAchList.a13
                            }
                        }
                        if (achievementsList!!.containsKey(14) &&
                            OfferWallPrefs.getUnlockStatus(ctx, "Install Ludo") != 1
                        ) {
                            val installLudo = achievementsList!![14]
                            if (installLudo != null && mAchList != null) {
                                installLudo.status = mAchList.a14
                            }
                        }
                        // Id 20 is timed against the stored claim time in prefs, not a server
                        // time. More than a day since that time forces status 0, whatever the
                        // server and unlock state say.
                        if (achievementsList!!.containsKey(20)) {
                            val invitedFJoined = achievementsList!![20]
                            val cal =
                                Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                            val timestamp = cal.timeInMillis
                            val isTimeOut =
                                TimeUnit.MILLISECONDS.toDays(
                                    timestamp - OfferWallPrefs.getClaimTime(
                                        ctx,
                                        "When Invite Friend Joins"
                                    )
                                ) > 0
                            if (isTimeOut) {
                                if (invitedFJoined != null) {
                                    invitedFJoined.status = 0
                                }
                            } else if (OfferWallPrefs.getUnlockStatus(
                                    ctx,
                                    "When Invite Friend Joins"
                                ) != 1
                                &&
                                mAchList != null && mAchList.a20 != null && invitedFJoined != null
                            ) {
                                // Within the window the server status is copied only when unlock
                                // status is not 1 and the a20 record exists; otherwise the built
                                // status stays.
                                invitedFJoined.status = mAchList.a20.s
                            }
                        }
                        // Ids 16 to 19 are rebuilt from the server record with a one-day window
                        // measured from its tLong. No record: status 0 and the flag cleared,
                        // unless unlock status is 1. Server status 1 inside the window: status 1.
                        // Any other server status inside the window: status 2 and the flag
                        // cleared. Outside the window: status 0, timeStamp 0, claim time pref 0
                        // and the flag cleared.
                        if (achievementsList!!.containsKey(16)) {
                            val firstMPWin = achievementsList!![16]
                            // A null record and a missing a16 are handled alike, as no server
                            // state for this id.
                            if (mAchList == null || mAchList.a16 == null) {
                                if (OfferWallPrefs.getUnlockStatus(
                                        ctx,
                                        "First Multiplayer Win"
                                    ) != 1
                                ) {
                                    firstMPWin!!.status = 0
                                    setFirstMultiplayerWin(ctx, false)
                                }
                            } else {
                                if (mAchList.a16.s == 1) {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a16.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![16]!!.timeStamp =
                                            0
                                        achievementsList!![16]!!.status =
                                            0
                                        // Claim time 0 means a later createAchievementList that
                                        // finds claim status 2 for this name sees decades elapsed
                                        // and resets the entry to 0.
                                        OfferWallPrefs.setClaimTime(
                                            ctx,
                                            "First Multiplayer Win",
                                            0
                                        )
                                        setFirstMultiplayerWin(ctx, false)
                                    } else {
                                        achievementsList!![16]!!.status =
                                            1
                                    }
                                } else {
                                    // Any server status other than 1, including 0 or 2, shows as 2
                                    // inside the window, with the first-win flag cleared.
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a16.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![16]!!.timeStamp =
                                            0
                                        achievementsList!![16]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(
                                            ctx,
                                            "First Multiplayer Win",
                                            0
                                        )
                                        setFirstMultiplayerWin(ctx, false)
                                    } else {
                                        achievementsList!![16]!!.status =
                                            2
                                        setFirstMultiplayerWin(ctx, false)
                                    }
                                }
                            }
                        }
                        // Id 17 follows the id 16 rule but with the completed games counter: it is
                        // set to the server value while the server status is 1 inside the window,
                        // and to 0 in every other case handled here.
                        if (achievementsList!!.containsKey(17)) {
                            val firstMPWin = achievementsList!![17]
                            if (mAchList == null || mAchList.a17 == null) {
                                if (OfferWallPrefs.getUnlockStatus(
                                        ctx,
                                        "Complete 5 games"
                                    ) != 1
                                ) {
                                    firstMPWin!!.status = 0
                                    setCompletedGames(ctx, 0)
                                }
                            } else {
                                if (mAchList.a17.s == 1) {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a17.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![17]!!.timeStamp =
                                            0
                                        achievementsList!![17]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(
                                            ctx,
                                            "Complete 5 games",
                                            0
                                        )
                                        setCompletedGames(ctx, 0)
                                    } else {
                                        achievementsList!![17]!!.status =
                                            1
                                        // a17.c is converted with toInt, so a value of 3 sets the
                                        // counter to 3; offerWallBadge needs more than 4 for this
                                        // id.
                                        setCompletedGames(
                                            ctx,
                                            mAchList.a17.c.toInt()
                                        )
                                    }
                                } else {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a17.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![17]!!.timeStamp =
                                            0
                                        achievementsList!![17]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(
                                            ctx,
                                            "Complete 5 games",
                                            0
                                        )
                                        setCompletedGames(ctx, 0)
                                    } else {
                                        achievementsList!![17]!!.status =
                                            2
                                        setCompletedGames(ctx, 0)
                                    }
                                }
                            }
                        }
                        // Id 18, and id 19 below, apply the same window rule as id 16, with the
                        // blitz flag and the robot flag in place of the first-win flag.
                        if (achievementsList!!.containsKey(18)) {
                            if (mAchList.a18 != null) {
                                if (mAchList.a18.s == 1) {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a18.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![18]!!.timeStamp =
                                            0
                                        achievementsList!![18]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(
                                            ctx,
                                            "Win Blitz Mode",
                                            0
                                        )
                                        setBlitzMode(ctx, false)
                                    } else {
                                        achievementsList!![18]!!.status =
                                            1
                                    }
                                } else {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a18.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![18]!!.timeStamp =
                                            0
                                        achievementsList!![18]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(
                                            ctx,
                                            "Win Blitz Mode",
                                            0
                                        )
                                        setBlitzMode(ctx, false)
                                    } else {
                                        achievementsList!![18]!!.status =
                                            2
                                        setBlitzMode(ctx, false)
                                    }
                                }
                            } else {
                                if (OfferWallPrefs.getUnlockStatus(
                                        ctx,
                                        "Win Blitz Mode"
                                    ) != 1
                                ) {
                                    achievementsList!![18]!!.status = 0
                                    setBlitzMode(ctx, false)
                                }
                            }
                        }
                        if (achievementsList!!.containsKey(19)) {
                            if (mAchList.a19 != null) {
                                if (mAchList.a19.s == 1) {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a19.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![19]!!.timeStamp =
                                            0
                                        achievementsList!![19]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(ctx, "Defeat Robot", 0)
                                        setDefeatRobot(ctx, false)
                                    } else {
                                        achievementsList!![19]!!.status =
                                            1
                                    }
                                } else {
                                    val cal =
                                        Calendar.getInstance(TimeZone.getTimeZone("GMT"))
                                    val timestamp = cal.timeInMillis
                                    val isTimeOut =
                                        TimeUnit.MILLISECONDS.toDays(timestamp - mAchList.a19.tLong) > 0
                                    if (isTimeOut) {
                                        achievementsList!![19]!!.timeStamp =
                                            0
                                        achievementsList!![19]!!.status =
                                            0
                                        OfferWallPrefs.setClaimTime(ctx, "Defeat Robot", 0)
                                        setDefeatRobot(ctx, false)
                                    } else {
                                        achievementsList!![19]!!.status =
                                            2
                                        setDefeatRobot(ctx, false)
                                    }
                                }
                            } else {
                                // With no a19 record and unlock status not 1, the entry shows as 0
                                // and the robot flag is cleared; an unlock status of 1 keeps the
                                // status from the build.
                                if (OfferWallPrefs.getUnlockStatus(
                                        ctx,
                                        "Defeat Robot"
                                    ) != 1
                                ) {
                                    achievementsList!![19]!!.status = 0
                                    setDefeatRobot(ctx, false)
                                }
                            }
                        }
                        // The callback fires once per processed snapshot, after all entries have
                        // been updated, on the worker thread.
                        if (callback!=null) {
                            callback.dataChanged()
                        }
                    }
                }.start()
            }
        }
        // Registers the value listener on the user's achievement node, replacing an earlier one
        val oldListener = achValueListener
        // The old listener is removed from the reference it was added to, which may be another
        // user's node after switchUser, so only one node is listened to at a time.
        if (oldListener != null) achRefListened?.removeEventListener(oldListener)
        achRef.addValueEventListener(listener)
        // These are set only after the new listener is attached, so they always name the pair that
        // the next call has to remove.
        achRefListened = achRef
        achValueListener = listener
    }

    /**
     * Turns the claim task into at most one call on claimStatus. A failed task or a map whose "s"
     * is false gives claimStatus(false, 0) after the matching onResponse overload; a true "s"
     * passes the "m" code to onClaimAchievementResponse, which decides whether claimStatus is
     * called.
     */
    private fun handleClaimAchievementResponse(
        task: Task<Map<String, Any>>,
        attempt: Int,
        claimStatus: ClaimStatusListener?,
        ach_id: Int
    ) {
        if (!task.isSuccessful) {
            val e = task.exception
            e.toString()
            // The exception type picks the onResponse overload: function errors go with their
            // code, network errors go as they are, and anything else passes null, which resolves
            // to the network overload.
            if (e is FirebaseFunctionsException) {
                val ffe = e
                val details = ffe.code
                onResponse(ffe, details, attempt)
            } else if (e is FirebaseNetworkException) {
                onResponse(e, attempt)
            } else {
                onResponse(null, attempt)
            }
            claimStatus!!.claimStatus(false, 0)
            return
        }
        val result = task.result
        result.toString()
        if (result != null) {
            // The map must carry a Boolean under "s"; the non-null cast throws inside this
            // completion callback if it is missing or of another type, and then claimStatus is not
            // called.
            val status = result["s"] as Boolean
            if (status) {
                val responseCode = result["m"] as Int?
                onClaimAchievementResponse(
                    responseCode,
                    attempt,
                    result,
                    claimStatus,
                    ach_id
                )
            } else {
                claimStatus!!.claimStatus(false, 0)
                onResponse(null, attempt)
                return
            }
        } else {
            claimStatus!!.claimStatus(false, 0)
            onResponse(null, attempt)
            return
        }
    }

    /**
     * Handles the fetch task like the claim handler but with no listener: failures and a false "s"
     * only reach the error overloads of onResponse, while a true "s" hands the "m" code and the
     * map to the overload that applies the data.
     */
    private fun handleResponseForFunctions(
        task: Task<Map<String, Any>>,
        attempt: Int
    ) {
        if (!task.isSuccessful) {
            val e = task.exception
            e.toString()
            if (e is FirebaseFunctionsException) {
                val ffe = e
                val details = ffe.code
                onResponse(ffe, details, attempt)
            } else if (e is FirebaseNetworkException) {
                onResponse(e, attempt)
            } else {
                onResponse(null, attempt)
            }
            return
        }
        val result = task.result
        if (result != null) {
            val status = result["s"] as Boolean
            if (status) {
                // A missing "m" gives null here, and onResponse then treats the response like any
                // code other than 200: nothing is applied.
                val responseCode = result["m"] as Int?
                onResponse(responseCode, attempt, result)
            } else {
                onResponse(null, attempt)
                return
            }
        } else {
           onResponse(null, attempt)
            return
        }
    }

    /**
     * These setters store the counters and flags that offerWallBadge reads for ids 5 to 19; the
     * database listener calls several of them too, so a value set by the host can be overwritten
     * on the next snapshot.
     */
    @JvmStatic fun setFBFriends(ctx: Context, count: Int) {
        OfferWallPrefs.setFBFriends(ctx, count)
    }

    @JvmStatic fun setCompletedGames(ctx: Context, count: Int) {
        OfferWallPrefs.setCompletedGames(ctx, count)
    }

    @JvmStatic fun setBlitzMode(ctx: Context, enable:Boolean) {
        OfferWallPrefs.setBlitzMode(ctx, enable)
    }

    @JvmStatic fun setDefeatRobot(ctx: Context, enable:Boolean) {
        OfferWallPrefs.setDefeatRobot(ctx, enable)
    }

    @JvmStatic fun setFirstMultiplayerWin(ctx: Context, firstWin:Boolean) {
        OfferWallPrefs.setFirstMultiplayerWin(ctx,firstWin)
    }

    @JvmStatic fun setBuddies(ctx: Context, count: Int) {
        OfferWallPrefs.setBuddies(ctx, count)
    }

    @JvmStatic fun setGoBroke(ctx: Context, broke:Boolean) {
        OfferWallPrefs.setGoBroke(ctx,broke)
    }
    @JvmStatic fun setFirstPurchase(ctx: Context, firstPurchase:Boolean) {
        OfferWallPrefs.setFirstPurchase(ctx,firstPurchase)
    }

    /**
     * Loads the asset once, with the first context it is given, and returns the cached face
     * afterwards until dispose clears it.
     */
    @JvmStatic fun getCustomTypeFace(context: Context): Typeface? {
        if (customTypeFace == null) customTypeFace =
            Typeface.createFromAsset(context.assets, "montserrat_semibold.ttf")
        return customTypeFace
    }

    /**
     * Looks up the localized description by the English name that getAchievementNameById gives and
     * createAchievementList stores. The match is exact and case-sensitive; any other text,
     * including a name from a custom achList, returns an empty string.
     */
    @JvmStatic fun getDesc(context: Context, title: String): String {
        if (title.equals("Login To Facebook")) {
            return context.getString(R.string._1_ach_desc)
        } else if (title.equals("Share the Game")) {
            return context.getString(R.string._2_ach_desc)
        } else if (title.equals("Share the Game 5 times")) {
            return context.getString(R.string._3_ach_desc)
        } else if (title.equals("Like our Facebook Page")) {
            return context.getString(R.string._4_ach_desc)
        } else if (title.equals("Have 1 buddy")) {
            return context.getString(R.string._5_ach_desc)
        } else if (title.equals("Have 5 buddies")) {
            return context.getString(R.string._6_ach_desc)
        } else if (title.equals("Have 10 buddies")) {
            return context.getString(R.string._7_ach_desc)
        } else if (title.equals("Have 1 Facebook friend")) {
            return context.getString(R.string._8_ach_desc)
        } else if (title.equals("Have 5 Facebook Friends")) {
            return context.getString(R.string._9_ach_desc)
        } else if (title.equals("Have 10 Facebook Friends")) {
            return context.getString(R.string._10_ach_desc)
        } else if (title.equals("Go broke")) {
            return context.getString(R.string._11_ach_desc)
        } else if (title.equals("Make your first purchase")) {
            return context.getString(R.string._12_ach_desc)
        } else if (title.equals("Install Carrom")) {
            return context.getString(R.string._13_ach_desc)
        } else if (title.equals("Install Ludo")) {
            return context.getString(R.string._14_ach_desc)
        } else if (title.equals("First Multiplayer Win")) {
            return context.getString(R.string._16_ach_desc)
        } else if (title.equals("Complete 5 games")) {
            return context.getString(R.string._17_ach_desc)
        } else if (title.equals("Win Blitz Mode")) {
            return context.getString(R.string._18_ach_desc)
        } else if (title.equals("Defeat Robot")) {
            return context.getString(R.string._19_ach_desc)
        } else if (title.equals("When Invite Friend Joins")) {
            return context.getString(R.string._20_ach_desc)
        } else {
            return ""
        }
    }

    /**
     * Same lookup as getDesc, keyed by the same names, but returns the localized title string.
     */
    @JvmStatic fun getTitle(context: Context, title: String): String {
        if (title.equals("Login To Facebook")) {
            return context.getString(R.string._1_ach_name)
        } else if (title.equals("Share the Game")) {
            return context.getString(R.string._2_ach_name)
        } else if (title.equals("Share the Game 5 times")) {
            return context.getString(R.string._3_ach_name)
        } else if (title.equals("Like our Facebook Page")) {
            return context.getString(R.string._4_ach_name)
        } else if (title.equals("Have 1 buddy")) {
            return context.getString(R.string._5_ach_name)
        } else if (title.equals("Have 5 buddies")) {
            return context.getString(R.string._6_ach_name)
        } else if (title.equals("Have 10 buddies")) {
            return context.getString(R.string._7_ach_name)
        } else if (title.equals("Have 1 Facebook friend")) {
            return context.getString(R.string._8_ach_name)
        } else if (title.equals("Have 5 Facebook Friends")) {
            return context.getString(R.string._9_ach_name)
        } else if (title.equals("Have 10 Facebook Friends")) {
            return context.getString(R.string._10_ach_name)
        } else if (title.equals("Go broke")) {
            return context.getString(R.string._11_ach_name)
        } else if (title.equals("Make your first purchase")) {
            return context.getString(R.string._12_ach_name)
        } else if (title.equals("Install Carrom")) {
            return context.getString(R.string._13_ach_name)
        } else if (title.equals("Install Ludo")) {
            return context.getString(R.string._14_ach_name)
        } else if (title.equals("First Multiplayer Win")) {
            return context.getString(R.string._16_ach_name)
        } else if (title.equals("Complete 5 games")) {
            return context.getString(R.string._17_ach_name)
        } else if (title.equals("Win Blitz Mode")) {
            return context.getString(R.string._18_ach_name)
        } else if (title.equals("Defeat Robot")) {
            return context.getString(R.string._19_ach_name)
        } else if (title.equals("When Invite Friend Joins")) {
            return context.getString(R.string._20_ach_name)
        } else {
            return ""
        }
    }

    /**
     * Uses the same asset as getCustomTypeFace but is cached separately. On API 28 and later the
     * loaded face is given weight 700 before caching.
     */
    @JvmStatic fun getCustomBoldTypeFace(context: Context): Typeface? {
        if (customBoldTypeFace == null) {
            if (Build.VERSION.SDK_INT >= 28) {
                customBoldTypeFace = Typeface.create(
                    Typeface.createFromAsset(
                        context.assets,
                        "montserrat_semibold.ttf"
                    ), 700, false
                )
            } else {
                customBoldTypeFace = Typeface.createFromAsset(
                    context.assets,
                    "montserrat_semibold.ttf"
                )
            }

        }
        return customBoldTypeFace
    }

    /**
     * Stores the host callbacks and the active id set, then builds the map three seconds later on
     * the main thread. ctx, achList, uId and uh go only to that build; ctx is not stored in the
     * shared field. Each call overwrites every callback, including with null, and schedules
     * another build, so two quick calls build twice.
     */
    @JvmStatic fun init(
        ctx: Context?,
        achList: LinkedHashMap<Int, Achievement>?,
        uId: String?,
        watchVideoCallback: WatchVideoListener?,
        activityResumeListener: ResumeEventRegistrar?,
        collectCoins: Playable?,
        genericShare: ShareStatusRegistrar?,
        analytics_interface: EventLogger?,
        coinUpdateListener: CoinUpdateListener?,
        buildType: Boolean,
        watchVideoTimeline: WatchVideoTimeline?,
        triggerRemainingTime: RemainingTimeTrigger?,
        addCoinsEvent: AddCoinsListener?,
        coinsClaimedCallback: CoinsClaimedCallback?,
        activeAchievementsIds: String?,
        uh: DataChangeListener?
    ) {
        this.watchVideoCallback = watchVideoCallback
        this.collectCoins = collectCoins
        this.activityResumeListener =activityResumeListener
        this.analytics_interface=analytics_interface
        this.genericShare=genericShare
        this.buildType=buildType
        this.CoinUpdateEvent=coinUpdateListener
        this.watchVideoTimeline=watchVideoTimeline
        this.triggerRemainingTime=triggerRemainingTime
        this.userId=uId
        this.addCoinsEvent=addCoinsEvent
        this.coinsClaimedCallback=coinsClaimedCallback
        this.activeAchievementsIds=activeAchievementsIds

        // The set is cleared even when the new string is null, which leaves no active ids and an
        // empty default map.
        activeAchievementsIdsSet.clear()
        if(activeAchievementsIds!=null){
            // Tokens are split on commas only and not trimmed: "a1,a2,a16" gives a1, a2 and a16,
            // while "a1, a2" gives a1 and " a2", which matches no id.
            val activeAchievementsIdsList = activeAchievementsIds.split(",").toTypedArray()
            activeAchievementsIdsSet.addAll(activeAchievementsIdsList)
        }

        // Builds the achievement list on the main thread after a short delay
        Thread {
            try {
                // Until the posted build runs, achievementsList keeps its previous value, null on
                // first use, so badge counts are 0 and claim successes are not passed to the
                // listener. ctx must not be null: it is dereferenced with !! when the posted task
                // runs on the main thread.
                Thread.sleep(3000)
                Handler(Looper.getMainLooper()).post(
                    Runnable {
                        createAchievementList(
                            ctx!!,
                            achList,
                            uId,
                            uh
                        )
                    }
                )
            } catch (e: InterruptedException) {e.printStackTrace()}
        }.start()
    }

    /**
     * Reports whether the package manager knows the given package name; a null context or an
     * unknown name gives false.
     */
    @JvmStatic fun isAppInstalled(ctx: Context?, uri: String): Boolean {
        if (ctx == null) return false
        try {
            // GET_ACTIVITIES only adds activity details to the result; whether the lookup succeeds
            // is what decides the answer.
            ctx.packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            // Package not installed
        }
        return false
    }

   /**
    * Counts entries that still have status 0 but whose local condition is already met. The loop
    * runs over a copy of the values, and any exception ends the count early and returns what was
    * counted so far.
    */
   @JvmStatic fun offerWallBadge(ctx: Context): Int {
        var badgeCount = 0
        try {
            if (achievementsList != null) {
                val ach: List<Achievement> =
                    ArrayList(achievementsList!!.values)
                var a: Achievement? = null
                for (aStatus in ach) {
                    a = aStatus
                    // Thresholds are strict except for id 3: with 5 buddies ids 5 and 6 count but
                    // not 7, and with a share counter of 4 ids 2 and 3 both count. Ids 1, 4 and 20
                    // never count here.
                    if (a.status == 0 && a.id == 2 && OfferWallPrefs.getShareGameCounter(
                            ctx
                        ) > 0 ||
                        a.status == 0 && a.id == 3 && OfferWallPrefs.getShareGameCounter(
                            ctx
                        ) >= 4 ||
                        a.status == 0 && a.id == 5 && OfferWallPrefs.getBuddies(ctx) > 0 ||
                        a.status == 0 && a.id == 6 && OfferWallPrefs.getBuddies(
                            ctx
                        ) > 4 ||
                        a.status == 0 && a.id == 7 && OfferWallPrefs.getBuddies(
                            ctx
                        ) > 9 ||
                        a.status == 0 && a.id == 8 && OfferWallPrefs.getFBFriends(
                            ctx
                        ) > 0 ||
                        a.status == 0 && a.id == 9 && OfferWallPrefs.getFBFriends(
                            ctx
                        ) > 4 ||
                        a.status == 0 && a.id == 10 && OfferWallPrefs.getFBFriends(
                            ctx
                        ) > 9 ||
                        a.status == 0 && a.id == 11 && OfferWallPrefs.getGoBroke(ctx) ||
                        a.status == 0 && a.id == 12 && OfferWallPrefs.getFirstPurchase(
                            ctx
                        ) ||
                        a.status == 0 && a.id == 13 && isAppInstalled(
                            ctx,
                            "com.nortalor.carrom.multiplayer"
                        ) ||
                        a.status == 0 && a.id == 14 && isAppInstalled(
                            ctx,
                            "com.blacklightsw.ludo"
                        ) ||
                        a.status == 0 && a.id == 16 && OfferWallPrefs.getFirstMultiplayerWin(
                            ctx
                        )
                        ||
                        a.status == 0 && a.id == 17 && OfferWallPrefs.getCompletedGames(
                            ctx
                        ) > 4 ||
                        a.status == 0 && a.id == 18 && OfferWallPrefs.getBlitzMode(
                            ctx
                        ) ||
                        a.status == 0 && a.id == 19 && OfferWallPrefs.getDefeatRobot(
                            ctx
                        )
                    ) {
                        badgeCount++
                    }
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return badgeCount
    }

    /**
     * Counts entries with status 1 among ids 2 to 14 and 16 to 19; ids 1 and 20 are never counted,
     * and a null or empty map gives 0.
     */
    @JvmStatic fun offerWallBadgeNew(ctx: Context): Int {
        var badgeNewCount = 0
        try {
            if (achievementsList != null && achievementsList!!.size>0) {
                val ach: List<Achievement> =ArrayList(achievementsList!!.values)
                for (a in ach) {
                    if (a.status == 1 && a.id == 2 ||
                        a.status == 1 && a.id == 3 ||
                        a.status == 1 && a.id == 4 ||
                        a.status == 1 && a.id == 5 ||
                        a.status == 1 && a.id == 6 ||
                        a.status == 1 && a.id == 7 ||
                        a.status == 1 && a.id == 8 ||
                        a.status == 1 && a.id == 9 ||
                        a.status == 1 && a.id == 10 ||
                        a.status == 1 && a.id == 11 ||
                        a.status == 1 && a.id == 12 ||
                        a.status == 1 && a.id == 13 ||
                        a.status == 1 && a.id == 14 ||
                        a.status == 1 && a.id == 16 ||
                        a.status == 1 && a.id == 17 ||
                        a.status == 1 && a.id == 18 ||
                        a.status == 1 && a.id == 19) {badgeNewCount++}
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        return badgeNewCount
    }

    /**
     * Maps the claim response code onto claimStatus. Code 201 reports false. Code 200 on attempt 0
     * reports true with the "c" amount, but only when the map holds the id, and then logs an earn
     * event with the entry's name and its stored coins. Any other code, or a missing entry, leaves
     * claimStatus uncalled.
     */
    private fun onClaimAchievementResponse(
        responseCode: Int?,
        attempt: Int,
        result: Map<String, Any>,
        claimStatus: ClaimStatusListener?,
        ach_id: Int
    ) {
        // The code must be present: a response without "m" throws here through !!, inside the
        // completion callback, and no result is reported.
        if(responseCode!! == 201){
            claimStatus!!.claimStatus(false,0)
            return
        }
        if (responseCode == 200) {
            if(attempt==0){
                result["c"].toString()
                if (claimStatus != null) {
                    if (achievementsList!=null && achievementsList!!.containsKey(ach_id)) {
                        // The amount reported comes from the response "c" value and must be an
                        // Int; it can differ from the coins stored on the entry, which are what
                        // the analytics event carries.
                        claimStatus.claimStatus(true,result["c"] as Int)
                        val eventAttributes =Bundle()
                        eventAttributes.putString("VIRTUAL_CURRENCY_NAME", achievementsList!!.get(ach_id)!!.name);
                        eventAttributes.putString("VALUE", achievementsList!!.get(ach_id)!!.coins.toString());
                        if(analytics_interface!=null) {
                            analytics_interface!!.logEvent("EARN_VIRTUAL_CURRENCY", eventAttributes)
                        }
                    }
                }
            }
        }
    }


    /**
     * Applies a fetchAchList response. On code 200 and attempt 0 it reads the "a" map, whose keys
     * are ids in "a" form and whose values are stored as coins: each listed entry gets its coins
     * replaced and, if ctx is set, its name gets claim status 2. Code 201 and any other code
     * change nothing.
     */
    private fun onResponse(
        responseCode: Int?,
        attempt: Int,
        result: Map<String, Any>
    ) {
        try {
            if (responseCode == 201) {

            } else if (responseCode == 200) {
                if (attempt == 0) {
                    result["a"].toString()
                    if (result["a"] != null) {
                        // A value under "a" that is not a HashMap throws on the cast and is caught
                        // below, leaving the map untouched.
                        val map = result["a"] as HashMap<String, Any>?
                        val keys: Set<String>? = map?.keys
                        if (keys != null) {
                            for (key in keys) {
                                // Every letter a is removed, so "a12" gives 12. A key that leaves
                                // non-digits throws in toInt; the catch below then stops the loop,
                                // later keys are skipped and earlier ones stay applied.
                                val t = key.replace("a", "")
                                val ach_id = t.toInt()
                                if (achievementsList != null && achievementsList!!.containsKey(ach_id)) {
                                    // Coins are replaced with the response value, which must be an
                                    // Int; the new amount is what later earn events report for
                                    // this entry.
                                    achievementsList!![ach_id]?.coins=map[key] as Int
                                }
                                // The prefs write does not depend on the map: an id missing from
                                // the map or outside the active set still gets claim status 2
                                // under its name.
                                if (ctx != null) {
                                    OfferWallPrefs.setClaimStatus(
                                        ctx!!,
                                        getAchievementNameById(ach_id),
                                        2
                                    )
                                }
                            }
                        }
                    }
                }
            } else {
                return
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Overload reached for FirebaseFunctionsException failures, with the exception's code and the
     * attempt.
     */
    private fun onResponse(
        e: FirebaseFunctionsException,
        details: FirebaseFunctionsException.Code?,
        attempt: Int
    ) {}

    /**
     * Overload reached for network failures and, with null, for every other failure type or an
     * unsuccessful response.
     */
    private fun onResponse(
        e: FirebaseNetworkException?,
        attempt: Int
    ) {}

    /**
     * Writes steps as the progress count under the current userId. No completion listener is
     * passed, so the outcome is not reported. If getting the database throws, the error is printed
     * and "fbisdue" is logged.
     */
    @JvmStatic fun setAchievementSteps(steps: Int, achId: Int) {
        val mDatabaseRef: DatabaseReference
        try {
            mDatabaseRef = FirebaseDatabase.getInstance().reference
        }catch (e: Exception){
            e.printStackTrace()
            if(analytics_interface!=null) {
                val bundle = bundleOf("cmp" to "FirebaseDatabase")
                analytics_interface!!.logEvent("fbisdue", bundle)
            }
            return
        }
        val achRecord =
            AchievementProgress()
        achRecord.c = steps
        // With steps 3 and achId 17 this writes under H, then the current userId, then a17.
        // setValue replaces the whole child, so anything else stored there, such as the s value
        // written by setAchievementUnlock, is dropped.
        val achRef = mDatabaseRef
            .child("H").child(userId)
            .child("a$achId")
        // Writes the progress without a completion listener
        achRef.setValue(achRecord)
    }

    /**
     * Writes an unlock record under H, then achDefId, then the "a" id; when the write completes it
     * sets unlock status 2 in prefs and logs an analytics event. The record's shape depends on the
     * id, and the path uses achDefId, not the stored userId.
     */
    @JvmStatic fun setAchievementUnlock(ctx: Context, achDefId: String, achId: Int) {
        val mDatabaseRef: DatabaseReference
        try {
            mDatabaseRef = FirebaseDatabase.getInstance().reference
        }catch (e: Exception){
            e.printStackTrace()
            if(analytics_interface!=null) {
                val bundle = bundleOf("cmp" to "FirebaseDatabase")
                analytics_interface!!.logEvent("fbisdue", bundle)
            }
            return
        }
        // Ids 16, 18, 19 and 20 get a record with s set to 1 and no c value; ids 2, 3, 5 to 10 and
        // 17 below also carry a target c value; every other id gets the bare value 1.
        if(achId==16||achId==18||achId==19||achId==20){
            val achRecord = RewardData()
            achRecord.s = 1
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            // The completion runs once the write settles; error is not read, so the unlock status
            // and the event follow every completed attempt.
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==2){
            val achRecord = RewardData()
            achRecord.s = 1
            // Id 2 writes c as 1; ids 5 and 8 below use 1 too, ids 3, 6, 9 and 17 use 5, and ids 7
            // and 10 use 10.
            achRecord.c = 1
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==3){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 5
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==5){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 1
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==6){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 5
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==7){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 10
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==8){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 1
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==9){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 5
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==10){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 10
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else if(achId==17){
            val achRecord = RewardData()
            achRecord.s = 1
            achRecord.c = 5
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(achRecord, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    val bundle1 = Bundle()
                    bundle1.putString(
                        "ACHIEVEMENT_ID",
                        getAchievementNameById(achId)
                    )
                    if (analytics_interface != null) analytics_interface!!.logEvent("UNLOCK_ACHIEVEMENT",bundle1)
                }
            })
        }else {
            // Ids 1, 4 and 11 to 14, and any id not named above, write the plain integer 1 rather
            // than a record; the listener reads ids 1, 4 and 11 to 14 as plain values.
            val achRef = mDatabaseRef
                .child("H").child(achDefId)
                .child("a$achId")
            achRef.setValue(1, object : DatabaseReference.CompletionListener {
                override fun onComplete(error: DatabaseError?, ref: DatabaseReference) {
                    OfferWallPrefs.setUnlockStatus(
                        ctx,
                        getAchievementNameById(achId),
                        2
                    )
                    // Id 1 logs an earn event with the entry's name and coins if the map holds it,
                    // or with an empty bundle otherwise. Other ids here log an unlock event naming
                    // the entry from the map, while the branches above take the name from
                    // getAchievementNameById.
                    if (achId == 1 || achId == 20) {
                        val eventAttributes = Bundle()
                        if (achievementsList != null && achievementsList!!.size > 0 && achievementsList!!.get(
                                achId
                            ) != null
                        ) {
                            eventAttributes.putString(
                                "VIRTUAL_CURRENCY_NAME",
                                achievementsList!!.get(achId)!!.name
                            )
                            eventAttributes.putString(
                                "VALUE",
                                achievementsList!!.get(achId)!!.coins.toString()
                            );
                        }
                        if (analytics_interface != null) analytics_interface!!.logEvent(
                            "EARN_VIRTUAL_CURRENCY",
                            eventAttributes
                        )
                    } else {
                        val bundle1 = Bundle()
                        if (achievementsList != null && achievementsList!!.size > 0 && achievementsList!!.get(
                                achId
                            ) != null
                        ) {
                            bundle1.putString(
                                "ACHIEVEMENT_ID",
                                achievementsList!!.get(achId)!!.name
                            )
                        }
                        if (analytics_interface != null) analytics_interface!!.logEvent(
                            "UNLOCK_ACHIEVEMENT",
                            bundle1
                        )
                    }
                }
            })
        }
    }

    @JvmStatic fun setInvitedFriendJoin(ctx: Context, invitedFriendJoin: Boolean) {
        OfferWallPrefs.setInvitedFriendJoin(ctx, invitedFriendJoin)
    }

    @JvmStatic fun setUserType(ctx: Context, userType: Int) {
        OfferWallPrefs.setUserType(ctx, userType)
    }

    /**
     * All prefs are cleared before the rebuild, so the default list is read from empty prefs.
     * Unlike init, the rebuild runs on this worker thread with no delay. It keeps the callbacks
     * and activeAchievementsIdsSet from init and sets userId, so setAchievementSteps
     * writes under the new id.
     */
    @JvmStatic fun switchUser(ctx: Context, userId: String, uh: DataChangeListener?) {
        // userId is set before the thread starts, so a setAchievementSteps call made right after
        // this writes under the new id even while the rebuild is still running.
        this.userId = userId
        Thread {
            OfferWallPrefs.clearAllPrefs(ctx)
            // A null achList forces the default build even if init was given a custom list; the
            // rebuild then restarts the fetch and moves the database listener to the new user's
            // node.
            createAchievementList(ctx, null, userId, uh)
        }.start()
    }
}
