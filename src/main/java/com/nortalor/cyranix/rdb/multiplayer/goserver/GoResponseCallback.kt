/*
 * Adapts one-argument callbacks to many unrelated receivers: the integer fFlag picks a branch
 * inside invoke, and target is cast to whatever that branch expects. Branches 0 to 15 unpack a
 * server reply passed as a JSONObject into typed arguments for the stored callback, and substitute
 * fixed fallback values when the argument is null or not a JSONObject. The later branches do
 * separate jobs: they add tracking parameters, complete a pending call, collect strings, render
 * type projections, build serialization descriptors and write JSON nodes. A branch that does not
 * return early makes invoke return Unit. If fFlag is paired with a target of the wrong type, the
 * call fails at the cast or when the callback runs.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.i0_2

import sdkcopy.okio.ForwardingFileSystem
import okio.Path

import org.json.JSONObject

import serializers.GeneratedDescriptor
import serializers.StringSerializer
import serializers.TripleSerializer

import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance

/**
 * Shared single-argument callback; [fFlag] selects which behaviour runs and
 * [target] holds the value captured for that behaviour.
 */
class GoResponseCallback(val target:Any?,val fFlag:Int):(Any?)->Any?{

    /**
     * Binds the event name to branch 16, which writes it into a params builder.
     */
    constructor(eventParams: tracking.EventParams, eventName: String) : this(eventName, 16)

    /**
     * Binds the pending call to branch 19, so invoking this object completes that call with null.
     */
    constructor(call: pending.PendingCall, handle: pending.CallHandle) : this(call, 19)

    /**
     * p1 is the server reply for branches 0 to 15, and a builder, projection, index, path, string
     * or node for the others.
     */
    override fun invoke(p1: Any?): Any? {
        when (fFlag){
            // Success gate: the "e" code is forwarded only when "s" is true, otherwise -1. For
            // example, {s:true,e:3,c:7} gives (3, 7) and {s:false,e:3,c:7} gives (-1, 7).
            0-> {
                val callback = target as com.nortalor.cyranix.views.ClaimResultCallback
                val json = p1 as? JSONObject
                // A null or non-JSON reply reports -1 with a count of 0.
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    callback(if (success) errCode else -1, actual)
                }
            }
            // Passes "statusCode" and "msg" through with no "s" check, so a missing code arrives
            // as -1 and a missing message as an empty string.
            1->{
                val callback = target as (Int, String) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, "")
                } else {
                    val code = json.optInt("statusCode", -1)
                    val link = json.optString("msg", "")
                    callback(code, link)
                }
            }
            // The match id "m" is kept only on success, while "r" is forwarded either way and
            // defaults to false.
            2->{
                val callback = target as (Int, Boolean) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, false)
                } else {
                    val success = json.optBoolean("s", false)
                    val matchId = json.optInt("m", -1)
                    val isTeam = json.optBoolean("r", false)
                    callback(if (success) matchId else -1, isTeam)
                }
            }
            3->{
                val listener = target as (String?, String?, String?, String?) -> Any?
                val json = p1 as? JSONObject
                // A missing reply, or one whose "found" is false, yields four nulls.
                if (json == null || !json.optBoolean("found", false)) {
                    listener(null, null, null, null)
                } else {
                    // An empty "uid" becomes null, while "n", "a" and "c" pass through as strings
                    // that may be empty when absent.
                    val uid = json.optString("uid")
                    listener(
                        uid.ifEmpty { null },
                        json.optString("n"),
                        json.optString("a"),
                        json.optString("c")
                    )
                }
            }
            // Uses the same gate as branch 0 but reads "m" for the first value, so
            // {s:true,m:2,c:5} yields (2, 5).
            4->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val statusCode = json.optInt("m", -1)
                    val minVer = json.optInt("c", 0)
                    callback(if (success) statusCode else -1, minVer)
                }
            }
            // Hands over the "n" array, or null when the reply is missing or holds no array under
            // that key.
            5->{
                val callback = target as (Any?) -> Any?
                val json = p1 as? JSONObject
                callback.invoke(json?.optJSONArray("n"))
            }
            // No success gate here: "m", "c" and the "t" object go straight through, and a missing
            // team arrives as null.
            6->{
                val callback = target as (Int, Int, JSONObject?) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0, null)
                } else {
                    val mid = json.optInt("m", -1)
                    val readyCount = json.optInt("c", 0)
                    val team = json.optJSONObject("t")
                    callback(mid, readyCount, team)
                }
            }
            // Forwards the raw success flag together with "c", so a missing reply reads as (false,
            // 0).
            7->{
                val callback = target as (Boolean, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(false, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val readyCount = json.optInt("c", 0)
                    callback(success, readyCount)
                }
            }
            // "es" is read as a Long, and a missing reply gives (-1, 0L).
            8->{
                val callback = target as (Int, Long) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0L)
                } else {
                    val mid = json.optInt("m", -1)
                    val startEpoch = json.optLong("es", 0L)
                    callback(mid, startEpoch)
                }
            }
            // Gated like branch 4: "m" survives only when "s" is true, and "c" is forwarded either
            // way.
            9->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val statusCode = json.optInt("m", -1)
                    val readyCount = json.optInt("c", 0)
                    callback(if (success) statusCode else -1, readyCount)
                }
            }
            // Passes "m" and the "t" object without a success check.
            10->{
                val callback = target as (Int, JSONObject?) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, null)
                } else {
                    val mid = json.optInt("m", -1)
                    val team = json.optJSONObject("t")
                    callback(mid, team)
                }
            }
            // Unpacks the reply exactly as branch 0 does.
            11->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    callback(if (success) errCode else -1, actual)
                }
            }
            // Invokes with a Boolean: the "s" flag, or false when the reply is missing.
            12->{
                val callback = target as (Any?) -> Any?
                val json = p1 as? JSONObject
                callback.invoke(json?.optBoolean("s", false) ?: false)
            }
            // Works like branch 1 but reads the keys "m" and "o".
            13->{
                val callback = target as (Int, String) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, "")
                } else {
                    val code = json.optInt("m", -1)
                    val link = json.optString("o", "")
                    callback(code, link)
                }
            }
            // Unpacks the reply exactly as branch 0 does.
            14->{
                val callback = target as (Int, Int) -> Any?
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    callback(if (success) errCode else -1, actual)
                }
            }
            // Three values: "e" is gated on "s", while "c" and "i" are not. A missing reply gives
            // (-1, 0, -1).
            15->{
                val callback = target as com.nortalor.cyranix.views.TripleCallback
                val json = p1 as? JSONObject
                if (json == null) {
                    callback(-1, 0, -1)
                } else {
                    val success = json.optBoolean("s", false)
                    val errCode = json.optInt("e", -1)
                    val actual = json.optInt("c", 0)
                    val match = json.optInt("i", -1)
                    callback(if (success) errCode else -1, actual, match)
                }
            }
            // Writes the event name under EVENT_NAME, then lets EventParams add its own fields for
            // that name. Unlike most branches, this one returns null rather than Unit.
            16->{
                val eventName = target as String
                val builder = p1 as bundle.ParamsBuilder
                builder.put(tracking.EventParams.EVENT_NAME, eventName)
                tracking.EventParams.addEventParams(builder, eventName)
                return null
            }
            // Ignores the argument and returns the captured value, so it acts as a constant
            // function.
            17->{
                return target
            }
            // Runs the stored action and ignores p1.
            18->{
                val action = target as action.Action
                action.invoke()
            }
            // Completes the pending call with null, whatever p1 holds.
            19->{
                val call = target as pending.PendingCall
                call.complete(null)
            }
            // Appends each incoming string to the captured list.
            20->{
                (target as ArrayList<String>).add(p1 as String)
            }
            21->{
                val projection = p1 as KTypeProjection
                val variance = projection.variance
                val type = projection.type
                // A null variance marks the star projection, which renders as "*".
                if (variance == null) return "*"
                // Types that are i0_2 supply their text through a(true), and any other type uses
                // its string form. The variance then adds a prefix, so an OUT projection of T
                // gives "out T".
                val typeString: String = (type as? i0_2)?.a(true) ?: "$type"
                return when (variance) {
                    KVariance.INVARIANT -> typeString
                    KVariance.IN -> "in $typeString"
                    KVariance.OUT -> "out $typeString"
                }
            }
            // Describes a polymorphic value as two elements: "type" as a string, and "value" as a
            // contextual descriptor named after the base class's simple name. Annotations are then
            // cleared.
            22->{
                val serializer = target as polymorphic.PolymorphicTypeSerializer
                val builder = p1 as descriptors.DescriptorBuilder
                descriptors.DescriptorBuilder.element(builder, "type", StringSerializer.DESCRIPTOR)
                descriptors.DescriptorBuilder.element(builder, "value", com.facebook.appevents.n_2.e("kotlinx.serialization.Polymorphic<${(serializer.baseClass as kotlin.reflect.KClass<*>).simpleName}>", descriptors.ContextualKind.INSTANCE, emptyArray()))
                builder.annotations = emptyList()
            }
            // Formats element i as "name: serialName", and i must be a valid element index or the
            // lookup throws.
            23->{
                val descriptor = target as descriptors.DescriptorImpl
                val i = p1 as Int
                return "${descriptor.elementNames[i]}: ${descriptor.elementDescriptors[i].serialName()}"
            }
            24->{
                val forwardingFileSystem = target as ForwardingFileSystem
                val path = p1 as Path
                return ForwardingFileSystem.b(forwardingFileSystem, path)
            }
            // Only clears the builder's annotation list and adds no elements.
            25->{
                val builder = p1 as descriptors.DescriptorBuilder
                builder.annotations = emptyList()
            }
            // Same format as branch 23, but the element descriptor comes from
            // getElementDescriptor.
            26->{
                val descriptor = target as GeneratedDescriptor
                val i = p1 as Int
                return "${descriptor.elementNames[i]}: ${descriptor.getElementDescriptor(i).serialName()}"
            }
            // Declares "first", "second" and "third" in that order, so their element indices are
            // 0, 1 and 2.
            27->{
                val serializer = target as TripleSerializer
                val builder = p1 as descriptors.DescriptorBuilder
                descriptors.DescriptorBuilder.element(builder, "first", serializer.firstSerializer.getDescriptor())
                descriptors.DescriptorBuilder.element(builder, "second", serializer.secondSerializer.getDescriptor())
                descriptors.DescriptorBuilder.element(builder, "third", serializer.thirdSerializer.getDescriptor())
            }
            // tagStack must not be empty here, because last() throws NoSuchElementException on an
            // empty list.
            28->{
                val encoder = target as jsontree.TreeEncoder
                val node = p1 as jsonelement.JsonNode
                // Nested encoders write each node under the most recent tag.
                encoder.putElement(encoder.tagStack.last() as String, node)
            }
            else-> {
                // Every other flag stores the node into the shared ObjectRef, so after the call
                // the holder's owner reads the last node passed in.
                val holder = target as Ref.ObjectRef<Any?>
                val node = p1 as jsonelement.JsonNode
                holder.element = node
            }
        }
        // Branches that did not return early report Unit.
        return Unit
    }
}
