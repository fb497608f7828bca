/*
 * Restores and saves a nested bundle stored under one fixed key, using the registry object passed
 * in. restoreState must run once, while the owner's lifecycle is not yet past the STARTED test. It
 * keeps the bundle it reads in impl.h and marks impl.b. saveState merges that stored bundle with
 * the output of every provider in impl.g, reading the map under the impl.f lock.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.a0_2
import androidx.lifecycle.p_2
import androidx.lifecycle.x_2

class SavedStateHelper(@JvmField val registry: b5.a_2) {
    @JvmField
    val provider: StateRegistry

    init {
        provider = StateRegistry(registry)
    }

    /** Restores the saved state from [bundle]; only allowed once and before the owner is started. */
    fun restoreState(bundle: Bundle?) {
        val impl = registry
        val owner: x_2 = impl.d as SavedStateOwner
        if (!impl.a) {
            impl.c()
        }
        // When this lifecycle-state test against STARTED passes, restoring is refused with an
        // exception that names the current state.
        if ((owner.lifecycle as a0_2).i.a(p_2.STARTED)) {
            val message = "performRestore cannot be called when owner is " + (owner.lifecycle as a0_2).i
            throw IllegalStateException(message)
        }
        // impl.b is set only after a restore succeeds, so a call rejected by the lifecycle check
        // still leaves a later restore allowed.
        if (impl.b) {
            throw IllegalStateException("SavedStateRegistry was already restored.")
        }
        // A null bundle or a missing key stores null, so saveState then writes only the providers'
        // bundles.
        impl.h = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
            android.support.v4.media.session.a_2.g(bundle, "androidx.lifecycle.BundlableSavedStateRegistry.key")
        else null
        impl.b = true
    }

    /** Writes the restored state and every registered provider's state into [bundle]. */
    fun saveState(bundle: Bundle) {
        val impl = registry
        val bundle1 = com.facebook.appevents.h_2.b(*arrayOf<Pair<String, Any?>>())
        val restored = impl.h as Bundle?
        if (restored != null) {
            bundle1.putAll(restored)
        }
        // The map is walked while holding impl.f, so code that changes it under the same lock
        // cannot change it during the loop.
        synchronized(impl.f as ue.f_2) {
            for (entry in (impl.g as LinkedHashMap<*, *>).entries) {
                val key = entry.key as String
                val bundle2 = (entry.value as BundleProvider).saveState()
                bundle1.putBundle(key, bundle2)
            }
        }
        // With no restored state and no providers, the outer bundle gets no key at all.
        if (!bundle1.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle1)
        }
    }
}
