package app.rewards

import com.nortalor.cyranix.utils.listeners.OnFunction3
import java.lang.ref.WeakReference

/**
 * Hands a reward claim's answer from the rewards server (the result code, -1 on failure, and the
 * response's second value) to the handler the claim was made for. kind names the claim: 0 daily
 * video, 1 daily bonus wall, 2 double reward wall, 3 daily spin. The handler is held weakly, so a
 * claim that answers after its screen is gone is dropped.
 */
class RewardClaimCallback(@JvmField val kind: Int, @JvmField val handler: WeakReference<*>?) : (Int, Any?) -> Unit {
    override fun invoke(result: Int, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        (handler?.get() as OnFunction3<Any?, Any?>?)?.invoke(result, value)
    }
}
