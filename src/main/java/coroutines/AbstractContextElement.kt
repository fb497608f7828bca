/*
 * Each of the four context operations hands this element and its arguments to a static helper on
 * h_2, then casts that helper's result back to the type the caller asked for.
 */
package coroutines

import com.facebook.appevents.h_2

import kotlin.jvm.functions.Function2

/**
 * Base class for [ContextElement] implementations.
 */
abstract class AbstractContextElement(override val key: ContextKey<*>) : ContextElement {
    override fun <R> fold(initial: R, operation: Function2<R, ContextElement, R>): R =
        h_2.f(this, initial, operation) as R
    override fun <E : ContextElement> get(key: ContextKey<E>): E? =
         h_2.g(this, key) as E?
    override fun minusKey(key: ContextKey<*>): CoroutineContext =
        h_2.j(this, key)
    override fun plus(context: CoroutineContext): CoroutineContext =
        h_2.n(this, context)
}
