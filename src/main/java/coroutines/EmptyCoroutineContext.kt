/*
 * Provides the single context that holds no elements: lookups give null, folds return the initial
 * value unchanged, adding returns the other context, and removing a key returns this same object.
 */
package coroutines

import java.io.Serializable

import kotlin.jvm.functions.Function2

/**
 * An empty coroutine context.
 */
object EmptyCoroutineContext : CoroutineContext, Serializable {
    private const val serialVersionUID: Long = 0
    /**
     * Deserialization returns the singleton, so only one instance ever exists and identity checks
     * keep working.
     */
    private fun readResolve(): Any = EmptyCoroutineContext
    override fun <E : ContextElement> get(key: ContextKey<E>): E? = null
    override fun <R> fold(initial: R, operation: Function2<R, ContextElement, R>): R = initial
    override fun plus(context: CoroutineContext): CoroutineContext = context
    override fun minusKey(key: ContextKey<*>): CoroutineContext = this
    override fun hashCode(): Int = 0
    override fun toString(): String = "EmptyCoroutineContext"
}
