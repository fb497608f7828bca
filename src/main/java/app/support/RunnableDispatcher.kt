/*
 * Packs an opcode, two object slots and an Int into one Runnable, so a single class can carry many
 * small deferred actions. run() switches on opcode, casts first and third to whatever that branch
 * expects and passes second on as a level, request code or flag. A mismatched opcode and payload
 * fails with ClassCastException only when run() executes, not at construction. Most branches
 * forward directly to another method; the label-reveal, activity-result, send-failure and
 * listener-broadcast branches do their work inline.
 */
package app.support

import activity.ComponentResultRegistry
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.TextView
import sdkcopy.com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.nortalor.cyranix.data.prefrences.UserPreferences
import com.nortalor.cyranix.utils.media.SoundHandler
import com.nortalor.cyranix.views.main.SoundRunnable
import com.inmobi.media.bj_2
import com.inmobi.media.va_2
import com.inmobi.media.xi_2
import com.unity3d.ads.InitializationListener
import com.unity3d.services.core.properties.SdkProperties
import app.holder.PayloadHolder
import forwarding.ResultForwarder
import listeners.ListenerEntry
import listeners.ListenerEvent
import results.CallbackEntry
import results.ResultCallback
import results.ResultRegistry
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class RunnableDispatcher : Runnable {
    @JvmField
    val opcode: Int

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    @JvmField
    val second: Int

    /**
     * Fixes opcode 1, so these three arguments reach the forwarding call in run() in the same
     * order.
     */
    constructor(first: xi_2?, third: va_2?, second: Int) {
        opcode = 1
        this.first = first
        this.third = third
        this.second = second
    }

    override fun run() {
        when (opcode) {
            0 -> {
                com.inmobi.media.e2_2.a(
                    third as com.inmobi.media.e2_2?,
                    first as xi_2?,
                    second
                )
                return
            }

            1 -> {
                va_2.a(
                    first as xi_2?,
                    third as va_2?,
                    second
                )
                return
            }

            2 -> {
                MaxAdPlacer.b(
                    third as MaxAdPlacer?,
                    second,
                    first as Collection<Int>?
                )
                return
            }

            3 -> {
                val mTextView: TextView = third as TextView
                val mContext = first as Context?

                mTextView.setVisibility(View.VISIBLE)
                // Slides the now visible label up by 40% of its own height over 500 ms; a 50-pixel
                // label ends 20 pixels higher. A label with height zero does not move.
                mTextView.animate().translationY(mTextView.getHeight() * -0.4f)
                    .setDuration(500).start()

                val level = second
                // The sound plays only when the stored preference allows it. Level 3 picks the
                // high sound, 2 the mid one, and any other value, such as 1 or 0, the low one.
                if (UserPreferences.getInstance(mContext).isSoundOn()) {
                    SoundHandler.playSound(
                        if (3 == level) SoundHandler.highChestOpenSound else if (2 == level) SoundHandler.midChestOpenSound else SoundHandler.lowChestOpenSound
                    )
                }

                // Continues 100 ms later on the label's own message queue, with the same context
                // and level.
                mTextView.postDelayed(SoundRunnable(mContext, level, 0), 100)
            }

            4 -> {
                SdkProperties.d(
                    third as InitializationListener?,
                    second,
                    first as String?
                )
                return
            }

            5 -> {
                // second is a request code that is mapped back to its registered key; an unknown
                // code silently drops the result.
                val registry: ResultRegistry = third as ComponentResultRegistry
                val result: Serializable? = (first as PayloadHolder).payload as Serializable?
                val key: String? = registry.requestCodeToKey.get(second) as String?
                if (key != null) {
                    val entry: CallbackEntry? = registry.keyToCallback.get(key) as CallbackEntry?
                    val callback: ResultCallback? = entry?.callback
                    // With no live callback, the result is parked under its key, replacing any
                    // earlier parsed entry, so it can be picked up later.
                    if (callback == null) {
                        registry.pendingResults.remove(key)
                        registry.parsedPendingResults.put(key, result)
                    } else {
                        // remove() returns true only once per launch, so a repeated delivery for
                        // the same key never reaches the callback twice.
                        if (registry.launchedKeys.remove(key)) {
                            callback.onActivityResult(result)
                        }
                    }
                }
                return
            }

            6 -> {
                val registry: ResultRegistry = third as ComponentResultRegistry
                val e: IntentSender.SendIntentException? = first as IntentSender.SendIntentException?
                val intent: Intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", e)
                // Result code 0 is Android's RESULT_CANCELED, so the requester sees a cancelled
                // launch with the exception carried in the extras.
                registry.dispatchResult(second, 0, intent)
                return
            }

            7 -> {
                val holders = third as CopyOnWriteArraySet<ListenerEntry>
                val event: ListenerEvent = first as ListenerEvent
                // A copy-on-write set iterates over a snapshot, so listeners added or removed by
                // an invoked event do not affect this pass.
                for (entry in holders) {
                    if (entry.released.not()) {
                        // -1 means no flag; any other value is added to each live entry before its
                        // event runs.
                        if (second != -1) {
                            entry.flags.add(second)
                        }
                        entry.pendingIterationEvent = true
                        event.invoke(entry.listener)
                    }
                }
                return
            }

            8 -> {
                com.vungle.ads.internal.util.i_2.a(
                    third as com.vungle.ads.internal.util.j_2?,
                    first as Bitmap?,
                    second
                )
                return
            }

            9 -> {
                (third as bj_2).onGreatestScrollPercentageIncreased(
                    second,
                    first as Bundle?
                )
                return
            }

            else -> {
                // Every unmatched opcode lands here, so third must be a ResultForwarder for any
                // out-of-range value.
                val forwarder = third as ResultForwarder
                forwarder.receiver.onResult(second, first)
                return
            }
        }
    }

    /**
     * Both generic constructors store the same fields and differ only in where the Int sits, so
     * callers can use whichever order suits their arguments.
     */
    constructor(third: Any?, second: Int, first: Any?, opcode: Int) {
        this.opcode = opcode
        this.third = third
        this.second = second
        this.first = first
    }

    constructor(third: Any?, first: Any?, second: Int, opcode: Int) {
        this.opcode = opcode
        this.third = third
        this.first = first
        this.second = second
    }
}
