package selector

/**
 * A one-argument callback chosen by kind; kind 4 hands the value to the spin status callback.
 */
class CallbackSelector(val target: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            4 -> (target as (Any?) -> Any?).invoke(value)
            else -> Unit
        }
    }
}
