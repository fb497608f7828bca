/*
 * Runs one background job per call, chosen by kind, and casts the two held inputs to that job's
 * types. The jobs include capturing a result behind a latch, loading an animation, reading and
 * writing protobuf and config files, exchanging an integrity token for an App Check token,
 * applying a worker outcome to the work database, starting the messaging service, and saving fetch
 * settings. File jobs synchronize on their store object, so reads and writes made through these
 * branches on the same store do not interleave. Callers must pair each kind with inputs of the
 * types its branch casts to.
 */
package app.work

import actions.ActionCallback
import android.content.Context
import android.content.Intent
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import animation.CompositionFactory
import appcheck.AppCheckTokenProvider
import appcheck.IntegrityTokenRequest
import com.airbnb.lottie.LottieAnimationView
import com.facebook.r_2
import com.google.android.gms.common.util.Strings
import com.google.android.gms.internal.ads.xz
import com.google.firebase.FirebaseException
import com.google.protobuf.AbstractMessageLite
import com.google.protobuf.InvalidProtocolBufferException
import com.google.protobuf.Parser
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.vungle.ads.internal.executor.g_2
import configstore.ConfigContainer
import configstore.ConfigStorage
import java.io.FileNotFoundException
import java.net.URL
import java.util.ArrayDeque
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import messaging.ServiceStarter
import messaging.WakefulServiceStarter
import org.json.JSONObject
import protostore.ProtoFileStore
import queries.SqlQuery
import remoteconfig.RemoteConfigValues
import tasks.LatchedResult
import tokens.TokenResponse
import workrunner.FailedOutcome
import workrunner.FinishedOutcome
import workrunner.RescheduledOutcome
import workrunner.WorkerOutcome
import workrunner.WorkerRunner
import workstatus.RetryResult
import workstatus.SuccessResult
import workstatus.WorkState
import workstore.DeleteStatement

/**
 * Runs one of several background jobs; [kind] selects the job and [first] and [second]
 * carry its inputs.
 */
class BackgroundTask(val kind: Int, val first: Any?, val second: Any?) : Callable<Any?> {

    /**
     * Stores a fixed 60-second fetch timeout and the minimum fetch interval taken from settings.a
     * while holding store.lock, so concurrent writers cannot interleave their edits. commit()
     * writes synchronously before the lock is released, and the job result is null.
     */
    private fun saveFetchSettings(): Any? {
        val values = first as RemoteConfigValues
        val settings = second as xz
        val store = values.settingsStore
        synchronized(store.lock) {
            val editor = store.preferences.edit()
            editor.putLong("fetch_timeout_in_seconds", 60L)
                .putLong("minimum_fetch_interval_in_seconds", settings.a)
                .commit()
            return null
        }
    }

    override fun call(): Any? {
        when (kind) {
            0 -> return g_2.a(first as Callable<*>, second as ActionCallback)
            // Runs the callable and stores its result in the holder. The latch is counted down in
            // finally, so a thread waiting on it is released even when the call throws. In that
            // case result keeps its earlier value and the exception leaves call().
            1 -> {
                val holder = first as LatchedResult
                val callable = second as r_2
                val latch = holder.latch as CountDownLatch?
                try {
                    holder.result = callable.call()
                } finally {
                    latch?.countDown()
                }
                return null
            }
            2 -> return AndroidDiagnosticEventRepository.a(first as AndroidDiagnosticEventRepository, second as List<*>)
            3 -> {
                val view = first as LottieAnimationView
                val assetName = second as String
                // When view.j is set, the third argument is "asset_" plus the asset name, so
                // "intro.json" passes "asset_intro.json"; otherwise it passes null.
                return if (view.j) {
                    val context = view.context
                    val cache = CompositionFactory.cache
                    CompositionFactory.fromAsset(context, assetName, "asset_$assetName")
                } else CompositionFactory.fromAsset(view.context, assetName, null)
            }
            4 -> {
                val store = first as ProtoFileStore
                val parser = second as Parser<*>
                // Reads and parses the file while holding the store lock that kind 5 also takes,
                // so a read never sees a half-finished write from that branch. A missing file or
                // bytes that do not parse yield null instead of an exception; other I/O errors
                // still propagate.
                return synchronized(store) {
                    try {
                        store.context.openFileInput(store.fileName).use { stream ->
                            parser.parseFrom(stream) as AbstractMessageLite<*, *>
                        }
                    } catch (e: InvalidProtocolBufferException) {
                        e.message
                        null
                    } catch (e: FileNotFoundException) {
                        e.message
                        null
                    }
                }
            }
            5 -> {
                val store = first as ProtoFileStore
                val message = second as AbstractMessageLite<*, *>
                synchronized(store) {
                    // Mode 0 opens the file privately and replaces earlier contents, so after the
                    // write the file holds only this message. The same message object is returned.
                    store.context.openFileOutput(store.fileName, 0).use { stream ->
                        stream.write(message.toByteArray())
                    }
                }
                return message
            }
            6 -> {
                val provider = first as AppCheckTokenProvider
                val request = second as IntegrityTokenRequest
                val client = provider.client
                val obj = JSONObject()
                obj.put("playIntegrityToken", request.token)
                // The body always carries the integrity token and adds limited_use only when the
                // request asks for it.
                if (request.limitedUse) {
                    obj.put("limited_use", true)
                }
                val bytes: ByteArray = obj.toString().toByteArray(Charsets.UTF_8)
                val backoff = provider.backoff
                // Fails fast, with no network call, while backoff.b is later than the current
                // time.
                if (backoff.b > System.currentTimeMillis()) {
                    throw FirebaseException("Too many attempts.")
                }
                val projectId = client.projectId as String
                val appId = client.appId as String
                val apiKey = client.apiKey as String
                // The client's project id, app id and API key fill the exchange endpoint path and
                // its key parameter.
                val url = "https://firebaseappcheck.googleapis.com/v1/projects/" +
                        "${projectId}/apps/${appId}:exchangePlayIntegrityToken?key=${apiKey}"
                val response = client.makeRequest(URL(url), bytes, backoff, true)
                val object2 = JSONObject(response)
                // optString gives an empty string for an absent field and emptyToNull turns that
                // into null, so a reply lacking either a token or a ttl is rejected.
                val token = Strings.emptyToNull(object2.optString("token"))
                val ttl = Strings.emptyToNull(object2.optString("ttl"))
                if (token == null || ttl == null) {
                    throw FirebaseException("Unexpected server response.")
                }
                val tokenResponse = TokenResponse()
                tokenResponse.token = token
                tokenResponse.timeToLive = ttl
                return tokenResponse
            }
            7 -> {
                // Applies a worker outcome to the stored work state.
                val outcome = first as WorkerOutcome
                val runner = second as WorkerRunner
                val workSpecId = runner.workSpecId
                val workSpecStore = runner.workSpecStore
                // pending starts true and is cleared on each path that settles the work. result
                // copies pending for finished and rescheduled outcomes and stays false for a
                // failed one. For example, a running spec that reports a retry returns true, while
                // a null stored state returns false.
                var pending = true
                var result = false
                if (outcome is FinishedOutcome) {
                    val workResult = outcome.result
                    val state = workSpecStore.getState(workSpecId)
                    val progressStore = runner.database.t()
                    val database: WorkDatabase = progressStore.database as WorkDatabase_Impl
                    // The statement bound to workSpecId runs between database.c() and
                    // database.k(). p() is called only after the update succeeds, k() runs in
                    // finally, and the statement is released even if the update throws.
                    database.b()
                    val deleteStatement = progressStore.deleteStatement as DeleteStatement
                    val statement = deleteStatement.acquire()
                    statement.bindString(1, workSpecId)
                    try {
                        database.c()
                        try {
                            statement.executeUpdateDelete()
                            database.p()
                        } finally {
                            database.k()
                        }
                    } finally {
                        deleteStatement.release(statement)
                    }
                    // state was read before that delete, and a null state ends handling with
                    // false.
                    if (state != null) {
                        if (state == WorkState.RUNNING) {
                            val workSpec = runner.workSpec
                            if (workResult is SuccessResult) {
                                // Repeating specs go to handleRepeating instead of being marked
                                // SUCCEEDED with output.
                                if (workSpec.isRepeating()) {
                                    runner.handleRepeating()
                                } else {
                                    workSpecStore.setState(WorkState.SUCCEEDED, workSpecId)
                                    val outputData = workResult.outputData
                                    workSpecStore.setOutput(workSpecId, outputData)
                                    // One timestamp is taken for all dependents, so every
                                    // dependent enqueued here gets the same last enqueue time.
                                    val currentTimeMillis = System.currentTimeMillis()
                                    val dependencyStore = runner.dependencyStore
                                    val dependents = dependencyStore.getDependents(workSpecId)
                                    val size = dependents.size
                                    var i = 0
                                    while (i < size) {
                                        val dependentId = dependents[i] as String
                                        i++
                                        if (workSpecStore.getState(dependentId) == WorkState.BLOCKED) {
                                            val query = SqlQuery.acquire(
                                                1,
                                                "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)"
                                            )
                                            query.bindString(1, dependentId)
                                            val dependencyDatabase: WorkDatabase =
                                                dependencyStore.database as WorkDatabase_Impl
                                            dependencyDatabase.b()
                                            val cursor = dependencyDatabase.m(query)
                                            val unblocked = try {
                                                if (cursor.moveToFirst() && cursor.getInt(0) != 0) 1 else 0
                                            } finally {
                                                // The cursor and query are released in finally, so a
                                                // failed read does not leak them.
                                                cursor.close()
                                                query.release()
                                            }
                                            if (unblocked != 0) {
                                                workSpecStore.setState(WorkState.ENQUEUED, dependentId)
                                                workSpecStore.setLastEnqueueTime(currentTimeMillis, dependentId)
                                            }
                                        }
                                    }
                                }
                                pending = false
                            } else if (workResult is RetryResult) {
                                // A retry passes -256 to runner.complete and keeps pending true.
                                runner.complete(-256)
                            } else {
                                if (workSpec.isRepeating()) {
                                    runner.handleRepeating()
                                } else {
                                    runner.handleFailure(workResult)
                                }
                                pending = false
                            }
                        } else if (!state.isFinished()) {
                            runner.complete(-512)
                        } else {
                            pending = false
                        }
                    } else {
                        pending = false
                    }
                    result = pending
                } else if (outcome is FailedOutcome) {
                    // A failed outcome leaves result false after handleFailure.
                    runner.handleFailure(outcome.result)
                } else if (outcome is RescheduledOutcome) {
                    val reason = outcome.reason
                    val state = workSpecStore.getState(workSpecId)
                    // An unfinished spec goes back to ENQUEUED with the new reason and a scheduled
                    // time of -1. A finished or null state returns false.
                    if (state != null && !state.isFinished()) {
                        workSpecStore.setState(WorkState.ENQUEUED, workSpecId)
                        workSpecStore.updateReason(reason, workSpecId)
                        workSpecStore.setScheduledTime(-1L, workSpecId)
                    } else {
                        pending = false
                    }
                    result = pending
                } else {
                    throw NoWhenBranchMatchedException()
                }
                return result
            }
            8 -> {
                val context = first as Context
                val messageIntent = second as Intent
                // The intent is queued on the starter's pendingIntents before any start attempt
                // and is not removed here, even when the start fails.
                val starter = ServiceStarter.getInstance()
                (starter.pendingIntents as ArrayDeque<Any?>).offer(messageIntent)
                val intent = Intent("com.google.firebase.MESSAGING_EVENT")
                intent.setPackage(context.packageName)
                var className: String? = null
                // After the first successful resolution, the cached class name is reused under the
                // starter lock. Only a service in the app's own package is accepted, and a name
                // such as ".Push" becomes the package name followed by ".Push".
                synchronized(starter) {
                    val cached = starter.serviceClassName as String?
                    if (cached != null) {
                        className = cached
                    } else {
                        val info = context.packageManager.resolveService(intent, 0)
                        if (info != null) {
                            val serviceInfo = info.serviceInfo
                            if (serviceInfo != null && context.packageName == serviceInfo.packageName) {
                                val name = serviceInfo.name
                                if (name != null) {
                                    if (name.startsWith(".")) {
                                        starter.serviceClassName = context.packageName + serviceInfo.name
                                    } else {
                                        starter.serviceClassName = serviceInfo.name
                                    }
                                    className = starter.serviceClassName as String?
                                }
                            }
                        }
                    }
                }
                // With no resolved class, the intent is addressed only by action and package.
                if (className != null) {
                    intent.setClassName(context.packageName, className!!)
                }
                // Codes: -1 when a component was started, 404 when the start call returned null,
                // 402 on IllegalStateException, and 401 when a SecurityException leaves the
                // initial value.
                var code = 401
                try {
                    val component = if (starter.shouldStartWakeful(context)) {
                        WakefulServiceStarter.startWakefulService(context, intent)
                    } else {
                        context.startService(intent)
                    }
                    code = if (component == null) 404 else -1
                } catch (e: SecurityException) {
                    // the code stays 401
                } catch (e: IllegalStateException) {
                    e.toString()
                    code = 402
                }
                return code
            }
            9 -> return saveFetchSettings()
            else -> {
                val storage = first as ConfigStorage
                val container = second as ConfigContainer
                val file = storage.file
                // Writes the string form of container.content as UTF-8 while holding the lock on
                // the file object, replacing earlier contents. The stream is closed in finally
                // even if the write fails.
                synchronized(file) {
                    val stream = file.context.openFileOutput(file.fileName, 0)
                    try {
                        stream.write(container.content.toString().toByteArray(Charsets.UTF_8))
                    } finally {
                        stream.close()
                    }
                }
                return null
            }
        }
    }
}
