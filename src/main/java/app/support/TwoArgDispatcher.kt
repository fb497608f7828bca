/*
 * Provides many two-argument functions through one Function2, with the branch picked by the opcode
 * given at construction. Most branches are fold steps over coroutine context elements: they build
 * a readable string, merge an element into an accumulated context, count or find TrackedElement
 * entries, or simply add an element. Other branches record an HTTP outcome, resolve a class
 * against type arguments, or forward to another method. Arguments are cast without checks, so a
 * wrong type shows up as ClassCastException at call time.
 */
package app.support

import android.os.Bundle
import com.nortalor.cyranix.data.prefrences.Storage
import com.inmobi.media.Mc
import com.inmobi.media.xi_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import contexts.JoinedContext
import elements.TrackedElement
import lookup.TypeLookup
import modules.DefaultModule
import org.json.JSONObject
import reflection.ClassRef
import resolvers.TypeArgumentProvider
import state.ContextState
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class TwoArgDispatcher(@JvmField val opcode: Int) :
    Function2<Any?, Any?, Any?> {
    public override operator fun invoke(first: Any?, second: Any?): Any? {
        when (opcode) {
            0 -> {
                return Mc.a(first as Bundle?, second as String?)
            }

            1 -> {
                return xi_2.a(first as String?, second as Map<*, *>?)
            }

            2 -> {
                var statusCode: Int = first as Int
                second as Int?
                if (statusCode == 200 || statusCode == 201) {
                    Storage.getInstance()
                        .setArenaCompletedFailedRequest(false)
                } else {
                    Storage.getInstance()
                        .setArenaCompletedFailedRequest(true)
                }
                return Unit
            }

            3 -> {
                first as String
                second as Int
                return Unit
            }

            4 -> {
                first as String
                second as Int
                return Unit
            }

            5 -> {
                var requestId: Int = second as Int
                return TimeoutConfigurations.a(first as JSONObject?, requestId)
            }

            6 -> {
                val str = first as String
                val element = second as CoroutineContext.Element
                // An empty accumulator yields just the element's text. Folding A and then B gives
                // "A", then "A, B".
                return if (str.isEmpty()) element.toString() else str + ", " + element
            }

            7 -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                // Dropping the element's key first means a newer element replaces an older one
                // with the same key rather than appearing twice.
                val remaining = acc.minusKey(element.key)
                // When nothing else remains, the element alone is the result, with no wrapper.
                if (remaining === EmptyCoroutineContext) {
                    return element
                }
                val interceptor = remaining[ContinuationInterceptor.Key]
                if (interceptor == null) {
                    return JoinedContext(element, remaining)
                }

                // Keep the interceptor outermost so it is found first
                val rest = remaining.minusKey(ContinuationInterceptor.Key)
                // Example: when remaining holds interceptor D and job J, adding N gives
                // JoinedContext(D, JoinedContext(N, J)). When only D remains, the result is
                // JoinedContext(D, N).
                return if (rest === EmptyCoroutineContext) {
                    JoinedContext(interceptor, element)
                } else {
                    JoinedContext(interceptor, JoinedContext(element, rest))
                }
            }

            8 -> {
                return first as Int + 1
            }

            9 -> {
                val element = second as CoroutineContext.Element
                val count: Int?
                val countOrElement = first
                // Counts TrackedElement entries but keeps a lone one as itself. From 0, the first
                // returns the element. The next sees a non-Int accumulator, treats it as 1 and
                // returns 2, then 3 follows. Untracked elements pass the accumulator through.
                if (element !is TrackedElement) {
                    return countOrElement
                }
                if (countOrElement is Int) {
                    count = countOrElement
                } else {
                    count = null
                }
                val i: Int = count ?: 1
                return if (i == 0) {
                    element
                } else i + 1
            }

            10 -> {
                val found: TrackedElement? = first as TrackedElement?
                val element = second as CoroutineContext.Element
                // Keeps the first TrackedElement found; null means none has been seen yet.
                if (found != null) {
                    return found
                }
                return if (element is TrackedElement) {
                    element
                } else null
            }

            11 -> {
                val element = second as CoroutineContext.Element
                // Returns the state unchanged; the element is only cast.
                return first as ContextState?
            }

            12 -> {
                val clazz = first as ClassRef
                val types = second as List<*>
                val resolved = TypeLookup.resolveAll(
                    DefaultModule.instance,
                    types,
                    true
                )
                // A null from resolveAll throws here. The 0 passed to TypeArgumentProvider is the
                // only difference from the next branch, which passes 1.
                return TypeLookup.resolve(clazz, resolved!!, TypeArgumentProvider(types, 0))
            }

            13 -> {
                val clazz = first as ClassRef
                val types = second as List<*>
                val resolved = TypeLookup.resolveAll(
                    DefaultModule.instance,
                    types,
                    true
                )
                val invoke = TypeLookup.resolve(clazz, resolved!!, TypeArgumentProvider(types, 1))
                // A failed resolution returns null without calling the wrapper.
                if (invoke != null) {
                    return android.support.v4.media.session.a_2.e(invoke)
                }
                return null
            }

            14 -> {
                val element = second as CoroutineContext.Element
                return first as Boolean
            }

            15 -> {
                // Opcode 15 and the default branch both add the element with
                // CoroutineContext.plus.
                return (first as CoroutineContext).plus(second as CoroutineContext.Element)
            }

            else -> {
                val acc = first as CoroutineContext
                val element = second as CoroutineContext.Element
                return acc.plus(element)
            }
        }
    }
}
