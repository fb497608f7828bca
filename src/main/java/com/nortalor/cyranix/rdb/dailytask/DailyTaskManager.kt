/*
 * Keeps the player's daily task state: it asks the rewards server to assign tasks, turns the
 * server's JSON into a DailyTaskData and publishes it through LiveData. applyServerData parses the
 * payload, clears and refills the per-kind task slots through indexTask, and stores the new data
 * in dataLiveData. It then calls collectUnlockedTasks to compare old and new data and post each
 * task that became unlocked. requestTasks uses assignInProgress and the held data to skip
 * duplicate fetches, and unlockTask posts an unlock with a count for one task. The companion holds
 * the lazily created instance and static helpers that build a task's description and parse a
 * reward object.
 */
package com.nortalor.cyranix.rdb.dailytask

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.dbModel.DTSubAction
import com.nortalor.cyranix.rdb.dbModel.DTTask
import com.nortalor.cyranix.rdb.dbModel.DailyTaskData
import com.nortalor.cyranix.rdb.dbModel.DailyTaskGroup
import com.nortalor.cyranix.rdb.dbModel.DailyTaskReward
import com.nortalor.cyranix.rdb.dbModel.DailyTaskRewardGroup
import com.nortalor.cyranix.rdb.multiplayer.RtmShared
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.listeners.OnFunction2
import com.nortalor.cyranix.views.MainActivity
import com.nortalor.cyranix.views.main.DailyTaskClaimCallback
import app.cyranix.callbacks.CallbackDispatcher
import org.json.JSONObject
import app.tasks.SwitchFunction2
import app.tasks.TaskCallbackFunction2
import java.lang.ref.WeakReference
import java.util.TimeZone

class DailyTaskManager {

    // region Instance
    var assignInProgress = false
    /**
     * resultLiveData receives true only when requestTasks starts an assign; every other path
     * posts false.
     */
    val resultLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Set by applyServerData and checked by requestTasks: once it holds data, only a forced
     * request fetches again.
     */
    @JvmField
    val dataLiveData: MutableLiveData<DailyTaskData> = MutableLiveData()
    /**
     * Receives each task that collectUnlockedTasks finds newly unlocked.
     */
    val unlockedTaskLiveData: MutableLiveData<DTTask> = MutableLiveData()
    /**
     * These slots are filled by indexTask from the latest payload, one per kind of send or
     * purchase task. applyServerData clears all of them except purchaseAnyTask before refilling,
     * so purchaseAnyTask keeps an earlier value unless a new task replaces it.
     */
    var sendTask: DTTask? = null
    @JvmField
    var friendTask: DTTask? = null
    var purchaseTask: DTTask? = null
    var purchaseAnyTask: DTTask? = null
    var chatTask: DTTask? = null
    @JvmField
    var giftTask: DTTask? = null

    // endregion

    // region Listener
    @JvmField
    var primaryView: DailyTaskClaimCallback? = null
    @JvmField
    var secondaryView: DailyTaskClaimCallback? = null
    // endregion


    fun applyServerData(data: JSONObject?) {
        // Must run on the main thread, because the new data is stored with setValue, not
        // postValue. resultLiveData is posted false on every path.
        val taskLiveData: MutableLiveData<DailyTaskData> = dataLiveData
        val result: MutableLiveData<Boolean> = resultLiveData
        // A null payload posts false and leaves dataLiveData and the task slots untouched.
        if (data == null) {
            result.postValue(false)
            return
        }
        // A parse failure is logged and false is still posted. The task slots may already be
        // partly refilled when it throws, and dataLiveData keeps its old value.
        try {
            val res = DailyTaskData()

            // <editor-fold region="Timestamp">
            res.endTimestamp = data.optLong("e")
            // </editor-fold>

            // <editor-fold region="Reward">
            val reward = data.optJSONObject("R")
            // Missing numeric keys read as 0 through optLong. A missing reward object leaves
            // rewardGroup unset, and parseReward gives null for each missing R1 to R3.
            if (reward != null) {

                val rewardGroup = DailyTaskRewardGroup()
                rewardGroup.totalEarnedPoints = reward.optLong("p");
                rewardGroup.reward1 = parseReward(reward.optJSONObject("R1"))
                rewardGroup.reward2 = parseReward(reward.optJSONObject("R2"))
                rewardGroup.reward3 = parseReward(reward.optJSONObject("R3"))

                res.rewardGroup = rewardGroup
            }
            // </editor-fold>

            // <editor-fold region="Task">
            val taskObject = data.optJSONObject("T")
            if (taskObject != null) {
                val taskGroup = DailyTaskGroup()
                taskGroup.startTimestamp = taskObject.optLong("s")
                taskGroup.endTimestamp = taskObject.optLong("e")
                taskGroup.taskCount = taskObject.optLong("n")

                val taskList: HashMap<String, DTTask> = HashMap()

                // The slots are cleared before the loop so a task missing from this payload cannot
                // stay in one. friendTask is copied from chatTask, which is null at this point.
                chatTask = null
                giftTask = null
                sendTask = null
                purchaseTask = null
                friendTask = chatTask

                // Iterate the JSONObject using the iterator
                val itr = taskObject.keys()
                // Only keys longer than one character that start with t and map to an object
                // become tasks, so the group's s, e and n fields are skipped. Slots are filled in
                // key iteration order, so a later task of the same kind replaces an earlier one.
                while (itr.hasNext()) {
                    val key = itr.next()
                    if (key.length <= 1 || !key.startsWith("t"))
                        continue
                    val d = taskObject.optJSONObject(key) ?: continue

                    val task = DTTask()

                    task.key = key
                    task.action = d.optLong("a")
                    task.count = d.optLong("c")
                    task.points = d.optLong("p")
                    task.completedTimes = d.optLong("e")
                    task.unlocked = d.optLong("y")
                    task.claimed = d.optLong("z")
                    val sub = d.optJSONObject("s")
                    if (sub != null) {
                        val sTask = DTSubAction()
                        sTask.action = sub.optLong("a")
                        sTask.bet = sub.optLong("b")
                        sTask.modeOrMatchType = sub.optLong("m")
                        sTask.playerCount = sub.optLong("p")
                        task.subAction = sTask
                    }

                    taskList[key] = task
                    indexTask(task)
                }

                taskGroup.taskList = taskList
                res.taskGroup = taskGroup
            }
            // </editor-fold>

            // check if any task is unlocked
            val oldData = taskLiveData.value
            taskLiveData.value = res
            collectUnlockedTasks(oldData, res)
        } catch (e: Exception) {
            CommonUtil.logException(e)
        }
        result.postValue(false)
    }


    /**
     * Only tasks whose unlocked is 0 are slotted. For action 3, sub-actions 3, 4, 1 and 2 take
     * sendTask, friendTask, giftTask and chatTask outright. Sub-action 0 fills only the slots
     * still empty, so a specific task indexed later still replaces it. Action 6 fills purchaseTask
     * for sub-action 3 and purchaseAnyTask when there is no sub-action. Action 1 tasks and every
     * other case change nothing.
     */
    fun indexTask(task: DTTask) {
        if (task.unlocked == 0L) {
            if (task.action == 3L) {
                val sub = task.subAction
                if (sub != null) {
                    if (sub.action == 3L) {
                        //send emoji
                        sendTask = task
                        return
                    } else if (sub.action == 4L) {
                        //send premium gift
                        friendTask = task
                        return
                    } else if (sub.action == 1L) {
                        //send gift
                        giftTask = task
                        return
                    }else if (sub.action == 2L) {
                        chatTask = task
                        return
                    }else if (sub.action == 0L) {
                        if (sendTask == null) sendTask = task
                        if (chatTask == null) chatTask = task
                        if (friendTask == null) friendTask = task
                        if (giftTask == null) {
                            giftTask = task
                            return
                        }
                    }
                }
            } else if (task.action == 6L) {
                if (task.subAction != null && task.subAction!!.action == 3L) {
                    purchaseTask = task
                    return
                } else if (task.subAction == null) {
                    purchaseAnyTask = task
                }
                return
            }else if (task.action == 1L) {
                if (task.subAction?.action==0L) {

                    return
                }
                else if (task.subAction?.action==1L) {

                    return
                }
                else if (task.subAction?.action==2L) {
                    return
                }
            }
        }
    }


    /**
     * Posts false and returns in five cases: no context, the main activity is not visible, no user
     * is stored, an assign is already in flight, or data is held and force is false. Otherwise it
     * marks the assign as in flight, posts true and sends the request.
     */
    fun requestTasks(context: Context?, force: Boolean) {
        val result: MutableLiveData<Boolean> = resultLiveData
        try {
            if (context == null) {
                result.postValue(false)
                return
            }
            if (context is MainActivity && !context.isActivityVisible) {
                result.postValue(false)
                return
            }
            if (Storage.getInstance().user == null || assignInProgress || (dataLiveData.value != null && !force)) {
                result.postValue(false)
                return
            }
            assignInProgress = true
            // postValue only queues the value for the main thread; if false is posted again before
            // it runs, observers may see only false.
            result.postValue(true)
            var tz = ""
            val args = HashMap<String, Any>()
            try {
                tz = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)[0]
                args["tz"] = tz
            } catch (e: Exception) {
            }
            args["v"] = 4047

            // Go server fetch
            if (GoRewards.hasServerUrl()) {
                // The request body is an empty JSON object, and the reply comes back through
                // SwitchFunction2 bound to this manager.
                val rh = SwitchFunction2(this, 0)
                GoRewards.post("/v1/tasks/assign", JSONObject(), CallbackDispatcher(rh, 28))
            } else {
                // With no server URL the flag is released at once, even though true was already
                // called.
                assignInProgress = false
            }
        } catch (e: Exception) {
            // Any failure releases the flag so a later call can try again.
            CommonUtil.logException(e)
            assignInProgress = false
            result.postValue(false)
        }
    }

    /**
     * Posts each task that is in both the old and the new data and went from unlocked 0 to 1. On
     * the first load there is no old data, so nothing is posted. postValue keeps only the latest
     * pending value, so several unlocks found in one pass may reach observers as just the last
     * one.
     */
    fun collectUnlockedTasks(data1: DailyTaskData?, data2: DailyTaskData) {
        if (data1 != null && data1.taskGroup != null && data2.taskGroup != null) {
            val taskGroup1 = data1.taskGroup
            val taskList1 = taskGroup1!!.taskList
            val taskList2 = data2.taskGroup!!.taskList
            for ((key, value) in taskList1) {
                if (taskList2.containsKey(key)) {
                    val task1 = value
                    val task2 = taskList2[key]
                    if (task1 != null && task2 != null && task1.unlocked == 0L && task2.unlocked == 1L) {
                        // unlocked tasks
                        unlockedTaskLiveData.postValue(task2)
                    }
                }
            }
        }
    }


    /**
     * Posts the task's action, its sub-action (0 when absent) and a count. The count is taken from
     * args under counts when it is a Number, and is 1 otherwise.
     */
    fun unlockTask(task: DTTask, args: HashMap<String?, Any>?) {
        var callback = WeakReference<OnFunction2<Any?>>(null)
        try {
            val sub = task.subAction?.action ?: 0L
            val field = HashMap<String?, Any>()

            // If no ID exists for the raw offset, indexing throws, and the catch reports the
            // failure under UnlockTask.
            val tz = TimeZone.getAvailableIDs(TimeZone.getDefault().rawOffset)[0]
            field["tz"] = tz
            field["taskId"] = task.key
            field["action"] = task.action
            field["subAction"] = sub
            field["v"] = 4047
            if (args != null) {
                field.putAll(args)
            }

            // Go server fetch
            if (GoRewards.hasServerUrl()) {
                val numCounts = args?.get("counts") as? Number
                val counts = numCounts?.toLong() ?: 1L
                val rh = TaskCallbackFunction2(0, this, callback)
                GoRewards.post(
                    "/v1/tasks/unlock",
                    JSONObject().put("action", task.action).put("subAction", sub).put("counts", counts),
                    CallbackDispatcher(rh, 25)
                )
            }
        } catch (e: Exception) {
            CommonUtil.reportException(e, listOf("UnlockTask"))
            val c = callback.get()
            if (c != null) c.invoke(0)
        }
    }


    companion object {

        // region Instance Properties

        val lock = Any()

        /**
         * The getter is renamed for the JVM so it does not clash with getInstance(), which Java
         * callers use to get a non-null instance.
         */
        @get:JvmName("getInstanceOrNull")
        var instance: DailyTaskManager? = null

        @JvmStatic
        fun getInstance(): DailyTaskManager {
            // The instance is created once under lock, and later calls return the one already
            // held.
            return instance ?: synchronized(lock) {
                instance ?: DailyTaskManager().also { instance = it }
            }
        }

        /**
         * Builds a task's text from its action code. The sub-action and the counts choose the
         * string resource and its argument, and a null task or context returns at once.
         */
        @JvmStatic
        fun getTaskDescription(context: Context?, task:DTTask?): String {
            if (task == null || context == null) return ""
            var des = ""

            when(task.action.toInt()){
                // Action 1 builds its text in parts: match text from the sub-action, then a mode
                // label and a bet amount when they apply. Example: sub-action 2, mode 1 and count
                // 3 give the win-match text for 3, then the VIP mode text, then the bet text if
                // findRoomValue returns more than 0. Sub-action 4 returns its hand text at once,
                // with no mode or bet parts.
                1 -> {
                    val subAction = task.subAction
                    if(subAction==null) return context.getString(R.string.play_multiplayer_match,task.count)

                    when {
                        subAction.action==0L||subAction.action==1L -> {
                            des += context.getString(R.string.play_match,task.count)
                        }
                        subAction.action==2L -> {
                            des += context.getString(R.string.win_match,task.count)
                        }
                        subAction.action==3L -> {
                            des += context.getString(R.string.complete_match,task.count)
                        }
                        subAction.action==4L -> {
                            val taskCount=task.count
                            return if(taskCount>1)
                                context.getString(R.string.win_x_hands,taskCount)
                            else
                                context.getString(R.string.win_a_hand)
                        }
                    }

                    if(subAction.modeOrMatchType==0L)
                        des += " "+context.getString(R.string.mode,context.getString(R.string.live_match))
                    else if(subAction.modeOrMatchType==1L)
                        des += " "+context.getString(R.string.mode,context.getString(R.string.vip))
                    else if(subAction.modeOrMatchType==2L)
                        des += " "+context.getString(R.string.mode,context.getString(R.string.private_))
                    else if(subAction.modeOrMatchType==3L)
                        des += " "+context.getString(R.string.mode,context.getString(R.string.special))

                    val value = RtmShared.findRoomValue(subAction.bet.toInt(), subAction.modeOrMatchType.toInt())
                    if(value>0)
                        des += " "+context.getString(R.string.bet_with_amount,value)
                }
                // Every action 2 path returns directly. Unknown sub-actions fall back to the
                // coin-collection text with the task count.
                2 -> {
                    val subAction = task.subAction
                    if(subAction==null) return context.getString(R.string.collect_coins,task.count)

                    var taskCount=task.count
                    when {
                        subAction.action.toInt()==0 -> {
                            return if(taskCount>1)
                                context.getString(R.string.collect_coins,taskCount)
                            else
                                context.getString(R.string.collect_coin)
                        }
                        subAction.action.toInt()==1 -> {
                            return if(taskCount>1)
                                context.getString(R.string.collect_daily_spin_x_times,taskCount)
                            else
                                context.getString(R.string.collect_daily_spin)
                        }
                        subAction.action.toInt()==2 -> {
                            return if(taskCount>1)
                                context.getString(R.string.collect_lucky_spin_x_times,taskCount)
                            else
                                context.getString(R.string.collect_lucky_spin)
                        }
                        subAction.action.toInt()==3 -> {
                            return if(taskCount>1)
                                context.getString(R.string.collect_free_spin_x_times,taskCount)
                            else
                                context.getString(R.string.collect_free_spin)
                        }
                        subAction.action.toInt()==4 -> {
                            return context.getString(R.string.collect_daily_bonus)
                        }
                        subAction.action.toInt()==5 -> {
                            return if(taskCount>1)
                                context.getString(R.string.collect_reward_x_times,taskCount)
                            else
                                context.getString(R.string.collect_reward)
                        }
                        else -> {
                            return context.getString(R.string.collect_coins,task.count)
                        }
                    }

                }
                // Sub-actions 0 to 2 are phrased by player count, while 3 and 4 use the task's own
                // count. Unknown sub-actions reuse the send-anything text.
                3 -> {
                    val subAction = task.subAction
                    if(subAction==null) return context.getString(R.string.send_anything_to_player)

                    val playerCount = subAction.playerCount.toInt()
                    val action = subAction.action.toInt()
                    if(action==0){
                        return if(playerCount>1)
                            context.getString(R.string.send_anything_to_x_players,playerCount)
                        else
                            context.getString(R.string.send_anything_to_player)
                    }else if(action==1){
                        return if(playerCount>1)
                            context.getString(R.string.send_gift_to_x_players,playerCount)
                        else
                            context.getString(R.string.send_gift_to_a_player)
                    }else if(action==2){
                        return if(playerCount>1)
                            context.getString(R.string.chat_x_players,playerCount)
                        else
                            context.getString(R.string.chat_a_player)
                    }else if(action==3){
                        return if(task.count>1)
                            context.getString(R.string.send_emoji_x_times,task.count)
                        else
                            context.getString(R.string.send_emoji_one_time)
                    }else if(action==4){
                        return if(task.count>1)
                            context.getString(R.string.send_premium_gift_to_x_players,task.count)
                        else
                            context.getString(R.string.send_premium_gift_to_a_player)
                    }
                    return if(playerCount>1)
                        context.getString(R.string.send_anything_to_x_players,playerCount)
                    else
                        context.getString(R.string.send_anything_to_player)
                }
                // Phrased by player count like action 3. Unknown sub-actions fall back to the
                // make-friends text.
                4 -> {
                    val subAction = task.subAction
                    if(subAction==null) return context.getString(R.string.make_a_friend)

                    val playerCount = subAction.playerCount.toInt()
                    val action = subAction.action.toInt()
                    if(action==0){
                        return if(playerCount>1)
                            context.getString(R.string.make_x_friends,playerCount)
                        else
                            context.getString(R.string.make_a_friend)
                    }else if(action==1){
                        return if(playerCount>1)
                            context.getString(R.string.make_x_buddies,playerCount)
                        else
                            context.getString(R.string.make_a_buddy)
                    }else if(action==2){
                        return if(playerCount>1)
                            context.getString(R.string.make_x_fb_friends,playerCount)
                        else
                            context.getString(R.string.make_a_fb_friend)
                    }
                    return if(playerCount>1)
                        context.getString(R.string.make_x_friends,playerCount)
                    else
                        context.getString(R.string.make_a_friend)
                }
                5 -> {
                    // The coin figure comes from Utilities.getCoinCountText with the task count
                    // and 1000.
                    return  context.getString(R.string.win_x_coins_by_matches,Utilities.getCoinCountText(task.count,1000))
                }
                6 -> {
                    val subAction = task.subAction
                    val taskCount = task.count.toInt()
                    // Sub-action 3 selects the power-up text whatever the count.
                    if(subAction!=null&&subAction.action==3L)
                        return context.getString(R.string.purchase_power_up)

                    if(taskCount>1)
                        return context.getString(R.string.make_purchase_x_times,taskCount)
                    else
                        return context.getString(R.string.make_purchase)
                }
                7 -> {
                    return context.getString(R.string.share_txt)
                }
                else -> {
                    // Only unknown action codes reach this fallback. An action 1 task whose
                    // sub-action, mode and room value all miss returns des without it.
                    if (TextUtils.isEmpty(des)) {
                        des = "Complete a surprise task."
                    }
                }
            }
            return des
        }


        @JvmStatic
        fun parseReward(reward: JSONObject?): DailyTaskReward? {
            // A missing object gives null, so a reward group can hold nulls for R1 to R3. Missing
            // numeric fields read as 0.
            if (reward == null) return null
            val r = DailyTaskReward()
            r.requiredPoints = reward.optLong("p")
            r.rewardQuantity = reward.optLong("r")
            r.rewardType = reward.optString("t")
            r.isClaimed = reward.optLong("c")
            r.isUnlocked = reward.optLong("s")
            return r
        }
    }


}
