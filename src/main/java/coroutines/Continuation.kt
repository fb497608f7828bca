/*
 * Defines a receiver that exposes a coroutine context and is resumed with a success-or-failure
 * Result.
 */
package coroutines

interface Continuation<in T> {
    val context: CoroutineContext
    fun resumeWith(result: Result<T>)
}
