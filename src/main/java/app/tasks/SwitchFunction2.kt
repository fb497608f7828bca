/*
 * Packs several unrelated two-argument callbacks behind one integer caseId chosen at construction.
 * Case 0 handles a (status, JSON) reply for DailyTaskManager. Cases 1 and 2 forward to static
 * helpers. Case 3 is a fold step that compares an emitting coroutine context with the collector's
 * stored context. Case 4 and the fallback are search steps that find the next delimiter at or
 * after a start index. They return a (start, length) pair, or null when nothing matches.
 */
package app.tasks

import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.inmobi.media.d6_2
import com.inmobi.media.hb_2
import coroutines.g_2
import eo.u_2
import fo.q_2
import org.json.JSONObject
import zn.f1_2
import zn.g1_2
import zn.p_2
import zn.r1_2

class SwitchFunction2(@JvmField val receiver: Any?, @JvmField val caseId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val fragment = receiver as DailyTaskManager
                val statusCode = p1 as Int
                val data = p2 as JSONObject
                // Only status 200 applies the data; every other code posts false and leaves the
                // data unused.
                if (statusCode == 200) {
                    fragment.applyServerData(data)
                } else {
                    fragment.resultLiveData.postValue(false)
                }
                // This is cleared on both the success and the failure path.
                fragment.assignInProgress = false
                return Unit
            }

            1 -> return d6_2.a(receiver as d6_2, p1 as String, p2 as Map<*, *>)
            2 -> return hb_2.a(receiver as hb_2, p1 as String, p2 as Map<*, *>)
            3 -> {
                val emitter = receiver as u_2
                // p1 is the running count of the fold and p2 is the current context element; the
                // result is fed back as the next p1.
                var count = p1 as Int
                val etx = p2 as g_2
                val key = etx.key
                val collected = emitter.s.get(key)
                // For the job key, the emitter's job must be the collector's job or reached from
                // it through parents, otherwise emission came from another coroutine.
                if (key === f1_2.a) {
                    // Check that flow invariant was not violated
                    val flowJob = collected as g1_2?
                    var actualParent: g1_2? = etx as g1_2
                    while (true) {
                        // Running out of parents ends the walk with null, and the check then
                        // passes only when the collector had no job either.
                        if (actualParent == null) {
                            actualParent = null
                            break
                        }
                        // The walk also stops at the first ancestor that is not a q_2, and the
                        // check compares that ancestor.
                        if (actualParent === flowJob || actualParent !is q_2) break
                        val qActualParent = actualParent as q_2
                        // A null value read here sets the parent to null, which ends the walk on
                        // the next pass.
                        val element = r1_2.b.get(qActualParent) as p_2?
                        actualParent = element?.parent
                    }
                    check(actualParent === flowJob) {
                        "Flow invariant is violated:\n\t\t" +
                                "Emission from another coroutine is detected.\n\t\t" +
                                "Child of " + actualParent + ", expected child of " + flowJob + ".\n\t\t" +
                                "FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t" +
                                "To mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    }
                    // Counts the matching job element
                    if (flowJob != null) count += 1
                } else if (p2 !== collected) {
                    // Signal the error
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                // When every element matches, the count equals the collector's element count;
                // three equal elements with a non-null job give 3.
                return count
            }

            4 -> {
                val delimiters = receiver as CharArray
                val receiver2 = p1 as CharSequence
                val startIndex = p2 as Int
                // The search is case-sensitive and returns the first matching char; for delimiters
                // ',' and ';' in "a;b,c" from 0 it returns (1, 1).
                val result = receiver2.indexOfAny(delimiters, startIndex, false)
                return if (result < 0) null else Pair(result, 1)
            }

            else -> {
                val delimiters = receiver as List<*>
                val receiver3 = p1 as CharSequence
                var startIndex2 = p2 as Int
                var bestRange: Pair<Int, String>? = null

                // A single delimiter uses a plain indexOf and skips the per-position scan.
                if (delimiters.size == 1) {
                    val firstDelimiter = delimiters.single() as String
                    val intRange = receiver3.indexOf(firstDelimiter, startIndex2)
                    bestRange = if (intRange >= 0) {
                        Pair(intRange, firstDelimiter)
                    } else null
                } else {
                    // A negative start is raised to 0; a start beyond the length gives an empty
                    // range, so the result is null.
                    startIndex2 = startIndex2.coerceAtLeast(0)
                    // The range runs up to and including the length, so an empty delimiter can
                    // still match at the very end.
                    val intProgression: IntProgression = startIndex2..receiver3.length
                    if (receiver3 is String) {
                        var index = startIndex2
                        val last = intProgression.last
                        val step = intProgression.step
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                // At each position the first delimiter in list order wins, so for
                                // ["ab", "a"] in "xab" the result is (1, 2), not (1, 1).
                                val currentDelimiter = delimiters.firstOrNull {
                                    val delimiterWordList = it as String
                                    delimiterWordList.regionMatches(
                                        0,
                                        receiver3,
                                        index,
                                        delimiterWordList.length,
                                        false
                                    )
                                } as String?
                                if (currentDelimiter != null) {
                                    bestRange = Pair(index, currentDelimiter)
                                    break
                                }
                                if (index == last) break
                                index += step
                            }
                        }
                    } else {
                        // This loop matches the String branch but goes through the CharSequence
                        // regionMatches.
                        var index2 = startIndex2
                        val last2 = intProgression.last
                        val step2 = intProgression.step
                        if (step2 > 0 && index2 <= last2 || step2 < 0 && last2 <= index2) {
                            while (true) {
                                val currentDelimiter2 = delimiters.firstOrNull {
                                    val delimiterWordList = it as String
                                    (delimiterWordList as CharSequence).regionMatches(
                                        0,
                                        receiver3,
                                        index2,
                                        delimiterWordList.length,
                                        false
                                    )
                                } as String?
                                if (currentDelimiter2 != null) {
                                    bestRange = Pair(index2, currentDelimiter2)
                                    break
                                }
                                if (index2 == last2) break
                                index2 += step2
                            }
                        }
                    }
                }
                // The matched text is turned into (start, length); an empty delimiter list never
                // matches and gives null.
                return if (bestRange == null) null else Pair(
                    bestRange.first,
                    bestRange.second.length
                )
            }
        }
    }
}
