/*
 * Serves four callback interfaces from one class whose five untyped slots are filled differently
 * depending on the constructor. attachCompleter hands a job to an executor, and then runs a
 * remote-config fetch after the installation ID and token tasks finish. onComplete sends an
 * authenticated HTTP request once an ID token arrives, and apply assembles a stream pipeline over
 * a repository's item list. Each method casts the slots to the types it needs, so calling a method
 * that does not match how the object was built throws ClassCastException.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

import com.google.firebase.auth.GetTokenResult

import store.ItemProcessor
import store.ItemRepository
import store.RepositoryMapper

import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor

import observables.BufferedStage
import observables.CollectStage
import observables.IterableSource
import observables.OperatorStage

import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import jobs.JobTask

/**
 * Shared listener/continuation; the five slots hold different values depending on
 * the constructor used, and each callback reads the slots it was built with.
 */
class TaskContinuation(
    val address: Any?,
    val url: Any?,
    val path: Any?,
    val method: Any?,
    val refresh: Any?
) : OnCompleteListener<GetTokenResult>, mapping.Mapper, futures.Resolver, Continuation<Any?, Any?> {

    /**
     * Reorders the arguments so that name lands in address and repository in url, the layout that
     * apply's casts expect.
     */
    constructor(repository: ItemRepository, name: String, mapper: RepositoryMapper, stageMapper: mappers.StageMapper, processor: ItemProcessor) :
        this(name, repository, mapper, stageMapper, processor)

    /**
     * Stores name first and the executor in url, the layout that attachCompleter reads.
     */
    constructor(executor: Executor, job: JobTask, name: String, onDone: action.Action, liveData: MutableLiveData<*>) :
        this(name, executor, job, onDone, liveData)

    /**
     * Hands the job, completion action, live data, completer and name to a JobRunnable on the
     * executor, and returns without waiting for it.
     */
    override fun attachCompleter(completer: futures.Completer): Any? {
        val executor = url as Executor
        val job = path as JobTask
        val name = address as String
        val onDone = method as action.Action
        val liveData = refresh as MutableLiveData<*>
        executor.execute(runnables.JobRunnable(9, job, onDone, liveData, completer, name))
        return Unit
    }

    /**
     * Fails first on the installation ID task and then on the token task, each time wrapping that
     * task's exception. Only when both succeeded does it call the backend, synchronously.
     */
    override fun then(task: Task<Any?>): Any? {
        val fetchHandler = address as fetch.FetchHandler
        val idTask = url as Task<*>
        val tokenTask = path as Task<*>
        val date = method as Date
        val headers = refresh as HashMap<String, String>
        if (!idTask.isSuccessful)
            return Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for fetch.", idTask.exception))
        return if (!tokenTask.isSuccessful) {
            Tasks.forException<Any>(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for fetch.", tokenTask.exception))
        } else {
            val installationId = idTask.result as String
            val token = (tokenTask.result as installations.InstallationTokenResult).token
            try {
                val response: fetch.FetchResponse = fetchHandler.fetchFromBackend(installationId, token, date, headers)
                // A non-zero status is returned as it is. Status 0 first stores the contents and
                // then chains a ResponseContinuation on the handler's executor, so the returned
                // task finishes only after the storage write succeeds.
                if (response.status != 0) Tasks.forResult(response) else fetchHandler.storage.put(response.contents).onSuccessTask(fetchHandler.executor, continuations.ResponseContinuation(response, 15)
                )
            } catch (e: FirebaseRemoteConfigException) {
                // Backend errors become a failed task instead of propagating to the caller.
                Tasks.forException<Any>(e)
            }
        }
    }

    override fun onComplete(task: Task<GetTokenResult>) {
        val baseUrl = address as String
        val endpoint = url as String
        val httpMethod = path as String
        val body = method as JSONObject?
        val onResponse = refresh as (JSONObject?) -> Any?
        val result = if(task.isSuccessful) {
            task.result?.token
        }else null
        // A failed task or a missing token posts a GoRewardsCallbackTask built from onResponse to
        // the main handler, and no request is sent.
        if(result==null) {
            GoRewards.mainHandler.post(GoRewardsCallbackTask(onResponse, 0))
            return
        }
        val request = Request.Builder().apply {
            // The URL is a plain concatenation of base and endpoint, with no separator inserted
            // between them.
            url(baseUrl + endpoint)
            header("Authorization", "Bearer $result")
            // Only an exact "GET" sends no body. Any other method string is sent as a POST with
            // the JSON body, or with {} when the body is null.
            if(httpMethod == "GET"){
                method("GET", null)
            }else{
                val json = (body ?: JSONObject()).toString()
                post(json.toRequestBody(GoRewards.jsonMediaType))
            }
        }.build()
        // The reply is handled asynchronously by GoRewardsRequestCallback, which receives the
        // endpoint and onResponse.
        GoRewards.httpClient.newCall(request).enqueue(GoRewardsRequestCallback(endpoint,onResponse))
    }

    /**
     * Builds a pipeline over the response's items. Each item is mapped through the repository,
     * then passed through a stage built from the name, then through mapper, stageMapper and
     * processor. The results are transformed, adapted, buffered and collected, and finally mapped
     * by a RepositoryMapper bound to the name.
     */
    override fun apply(input: Any?): Any? {
        val repository = url as ItemRepository
        val name = address as String
        val mapper = path as RepositoryMapper
        val stageMapper = method as mappers.StageMapper
        val processor = refresh as ItemProcessor
        val response = input as proto.ItemListResponse
        val items = response.itemsList
        val defaultBufferSize = flowables.FlowableDefaults.BUFFER_SIZE
        // A null item list throws here with "source is null" before any stage is created.
        checks.ObjectChecks.requireNonNull(items, "source is null")
        val source = IterableSource(items, 1)
        val itemMapper = RepositoryMapper(repository, 2)
        val mapped = OperatorStage(source, itemMapper, 0)
        val nameFilter = com.facebook.p_2(name)
        val chained = OperatorStage(mapped, nameFilter, 0).compose(mapper).compose(stageMapper).compose(processor)
        val indexMapper = mappers.IndexMapper(17)
        val transform = transforms.DefaultTransform.INSTANCE
        val transformed = OperatorStage(chained, transform, 3)
        val adapter = adapters.FunctionAdapter(indexMapper, 16)
        val adapted = OperatorStage(transformed, adapter, 1)
        val bufferSize = flowables.FlowableDefaults.BUFFER_SIZE
        // The buffer size must be positive or verifyPositive rejects it.
        checks.ObjectChecks.verifyPositive(bufferSize, "bufferSize")
        val buffered = BufferedStage(adapted, bufferSize)
        val collected = CollectStage(buffered)
        val resultMapper = RepositoryMapper(repository, name)
        return singles.SingleStage(collected, resultMapper, 0)
    }

}
