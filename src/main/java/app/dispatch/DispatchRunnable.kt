/*
 * Runs one of several actions chosen by kind, unpacking up to five untyped values and casting each
 * to what that branch needs. Some branches only forward to another class. Others do their own
 * work: a network key lookup that wakes a waiting thread through a lock and condition, card
 * updates for one multiplayer seat, coin animations on a game-over screen, system bar styling, and
 * a traced operation whose outcome feeds both a LiveData and a future. The rest are an audio track
 * release that shuts down a shared executor after the last pending release, and a future hand-off
 * that cancels only if its task never started.
 */
package app.dispatch

import android.app.Activity
import android.media.AudioTrack
import android.os.Handler
import android.os.Trace
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import app.support.WatermarkLayoutListener

import com.applovin.impl.a3_2
import com.applovin.impl.e3_2
import com.applovin.impl.f1_2
import com.applovin.impl.i6_2
import sdkcopy.com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.p2_2
import com.applovin.mediation.MaxAdFormat
import com.applovin.sdk.AppLovinAd
import com.nortalor.cyranix.rdb.dbModel.CardsIdsWithTime
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.views.main.CoinAnimationRunnable
import com.nortalor.cyranix.views.main.GameOverScreen
import com.google.android.gms.internal.ads.fd_2
import com.google.common.util.concurrent.ListenableFuture
import com.vungle.ads.internal.ui.view.o_2
import com.vungle.ads.internal.ui.z_2

import systembars.AdLoadingFailedListener
import systembars.BarStyle

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref

import ads.AdsInitTask

import org.json.JSONObject

import webview.WebViewSupport

import operation.FailedState
import operation.OperationRunner

import concurrent.ResultFuture
import concurrent.RunState
import concurrent.RunStateReference
import concurrent.TaskFuture
import concurrent.TraceSupport

import completion.CompletableResult

import reporting.ReportTask
import action.ActionCallback
import audio.AudioOutput
import audio.AudioTrackConfig
import encoding.DefaultCharsets

/**
 * Fields hold first through fifth in positional order, and each branch reads them by name. Because
 * the secondary constructor below takes its values in a different order, its mapping decides which
 * value each branch sees.
 */
class DispatchRunnable(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Takes kind first and the third value last, then calls the primary constructor in field
     * order, so a caller using this form must put the value meant for third in the final slot.
     */
    constructor(kind: Int, first: Any?, second: Any?, fourth: Any?, fifth: Any?, third: String?) :
        this(first, second, third, fourth, fifth, kind)

    override fun run() {
        when (kind) {
            0 -> {
                // Reads the key for the given id and then wakes the thread waiting on the condition.
                with(first as URL) {
                    val result = second as Ref.ObjectRef<String?>
                    val kid = third as String
                    val lock = fourth as ReentrantLock
                    val condition = fifth as Condition
                    // openConnection does no network I/O by itself, and the request goes out when
                    // inputStream is first read below.
                    val connection = openConnection() as HttpURLConnection
                    try {
                        val reader = InputStreamReader(connection.inputStream, DefaultCharsets.charset)
                        // The whole body is read into one string, so the JSON object is parsed
                        // from the complete response.
                        val response = BufferedReader(reader, 8192).readText()
                        connection.inputStream.close()
                        // result.element is written only when the fetch and parse succeed. It is written
                        // before the signal in finally, so the woken thread sees it. On failure it
                        // keeps its prior value.
                        result.element = JSONObject(response).optString(kid)
                    } catch (e: Exception) {
                        e.message
                    } finally {
                        connection.disconnect()
                        // Condition.signal must be called while holding its lock, hence withLock.
                        // Being in finally, it wakes the waiting thread whether the fetch
                        // succeeded or threw, and it wakes at most one waiter.
                        lock.withLock { condition.signal() }
                    }
                }
            }

            1 -> {
                f1_2.a(first as f1_2, second as View, third as FrameLayout, fourth as ViewTreeObserver, fifth as WatermarkLayoutListener)
            }

            2 -> {
                // i6_2.f takes third before second, so the String in third becomes its second
                // argument.
                i6_2.f(first as i6_2, third as String, second as a3_2, fourth as Activity, fifth as MaxAdFormat)
            }

            3 -> {
                MediationServiceImpl.h(first as MediationServiceImpl, second as e3_2, third as Map<*, *>, fourth as Map<*, *>, fifth as Activity)
            }

            4 -> {
                p2_2.a(first as p2_2, second as androidx.lifecycle.q_2, third as AppLovinAd, fourth as ViewGroup, fifth as Activity)
            }

            5 -> {
                val cardsIdsWithTime_i = second as CardsIdsWithTime?
                val cardsIdsWithTime_j = third as CardsIdsWithTime?
                val cardsIdsWithTime_k = fourth as CardsIdsWithTime?
                val cardsIdsWithTime_l = fifth as CardsIdsWithTime?

                with(first as LocalMultiplayer) {
                    // playerKey chooses which snapshot applies: i uses second, j third, k fourth
                    // and l fifth. A null snapshot for the current key, or any other key, leaves
                    // everything untouched.
                    when (playerKey) {
                        "i" -> {
                            if (cardsIdsWithTime_i != null) {
                                onCardsUpdate(cardsIdsWithTime_i)
                            }
                        }

                        "j" -> {
                            if (cardsIdsWithTime_j != null) {
                                onCardsUpdate(cardsIdsWithTime_j)
                            }
                        }

                        "k" -> {
                            if (cardsIdsWithTime_k != null) {
                                onCardsUpdate(cardsIdsWithTime_k)
                            }
                        }

                        "l" -> {
                            if (cardsIdsWithTime_l != null) {
                                onCardsUpdate(cardsIdsWithTime_l)
                            }
                        }

                        else -> {}
                    }
                }
            }

            6 -> {
                with(first as GameOverScreen) {
                    val coinsIdle = second as IntArray
                    val coinsPunjabiBlink = third as IntArray
                    val coinsSparks = fourth as IntArray
                    val coinsSparks2 = fifth as IntArray
                    // Ranks 1 to 3 always start an animation, using coinsIdle, coinsPunjabiBlink
                    // or coinsSparks. Rank 4 uses coinsSparks2 only when winningCoinsCount is
                    // positive, and any other rank does nothing.
                    when (winnerRank) {
                        1 -> {
                            // The animation is posted 100 ms ahead, so prevCoinsTotal is set and
                            // scheduleCoinsRefresh is called before the animation runnable
                            // executes.
                            coinAnimationRoot.postDelayed(
                                CoinAnimationRunnable(this@with, lastRewardCoins, coinAnimationRoot, coinsIdle, coinAnimationPosition),
                                100
                            )
                            prevCoinsTotal = coinsBeforeMatch
                            scheduleCoinsRefresh()
                        }

                        2 -> {
                            coinAnimationRoot.postDelayed(
                                CoinAnimationRunnable(this@with, lastRewardCoins, coinAnimationRoot, coinsPunjabiBlink, coinAnimationPosition),
                                100
                            )
                            prevCoinsTotal = coinsBeforeMatch
                            scheduleCoinsRefresh()
                        }

                        3 -> {
                            coinAnimationRoot.postDelayed(
                                CoinAnimationRunnable(this@with, lastRewardCoins, coinAnimationRoot, coinsSparks, coinAnimationPosition),
                                100
                            )
                            prevCoinsTotal = coinsBeforeMatch
                            scheduleCoinsRefresh()
                        }

                        4 -> if (winningCoinsCount > 0) {
                            coinAnimationRoot.postDelayed(
                                CoinAnimationRunnable(this@with, lastRewardCoins, coinAnimationRoot, coinsSparks2, coinAnimationPosition),
                                100
                            )
                            prevCoinsTotal = coinsBeforeMatch
                            scheduleCoinsRefresh()
                        }
                    }
                }
            }

            7 -> {
                with(first as AdLoadingFailedListener) {
                    val enterCallback = second as BarStyle
                    val exitCallback = third as BarStyle
                    val activity = fourth as AppCompatActivity
                    val player = fifth as View
                    // darkModeCheck is evaluated once per style against the player view's
                    // resources. Both results go to applyStyles along with the activity's window.
                    applyStyles(enterCallback, exitCallback, activity.window, player, enterCallback.darkModeCheck.invoke(player.resources), exitCallback.darkModeCheck.invoke(player.resources))
                }
            }

            8 -> {
                // Here too third precedes second in the call, and a z_2 instance from fourth is
                // passed into the static z_2.a.
                z_2.a(
                    first as o_2,
                    third as String,
                    second as WebViewSupport,
                    fourth as z_2,
                    fifth as WebView
                )
            }

            9 -> {
                with(first as OperationRunner) {
                    val operation = second as ActionCallback
                    val header = third as String
                    val onError = fourth as MutableLiveData<Any?>
                    val onSuccess = fifth as CompletableResult
                    // Tracing is checked once and kept, so beginSection and endSection stay paired
                    // even if tracing turns on or off while the operation runs.
                    val traceEnabled = TraceSupport.isTracing()
                    try {
                        if (traceEnabled) {
                            Trace.beginSection(TraceSupport.sectionLabel(header))
                        }
                        // Catching Throwable means any failure, Errors included, is reported to
                        // both the LiveData and the future instead of escaping the runnable.
                        try {
                            operation.invoke()
                            val result = OperationRunner.successState
                            // postValue works from any thread. The LiveData named onError receives
                            // the success state here and a FailedState on failure, while onSuccess
                            // is completed on both paths.
                            onError.postValue(result)
                            onSuccess.set(result)
                        } catch (throwable: Throwable) {
                            onError.postValue(FailedState(throwable))
                            onSuccess.setException(throwable)
                        }
                    } finally {
                        if (traceEnabled) {
                            Trace.endSection()
                        }
                    }
                }
            }

            10 -> {
                val audioTrack: AudioTrack = first as AudioTrack
                val t_add: AdsInitTask? = second as AdsInitTask?
                val handlerTmp: Handler = third as Handler
                val listenerRef: AudioTrackConfig = fourth as AudioTrackConfig
                val buffer: fd_2 = fifth as fd_2

                try {
                    // If flush or release throws, the finally block still posts the report, calls
                    // b on the buffer and updates the shared counter.
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    t_add?.let { runnable_add ->
                        if (handlerTmp.getLooper().getThread().isAlive()) {
                            handlerTmp.post(ReportTask(13, runnable_add, listenerRef))
                        }
                    }
                    buffer.b()
                    // pendingReleaseCount is shared across releases and guarded by releaseLock,
                    // and the release that brings it to zero shuts the executor down and clears
                    // it. With two pending releases, the first leaves 1 and the second reaches 0
                    // and shuts down.
                    synchronized(AudioOutput.releaseLock) {
                        if (--AudioOutput.pendingReleaseCount == 0) {
                            AudioOutput.releaseExecutor.shutdown()
                            AudioOutput.releaseExecutor = null
                        }
                    }
                }
            }

            else -> {
                with(first as TaskFuture) {
                    val outputFuture = second as ResultFuture<Any?>
                    val inputFuture = third as ListenableFuture<*>
                    val listenerFuture = fourth as ListenableFuture<*>
                    val listenerState = fifth as RunStateReference
                    // When this future is already done, the output future takes on the input
                    // future's outcome.
                    if (isDone) {
                        outputFuture.setFuture(inputFuture)
                    } else if (listenerFuture.isCancelled && listenerState.compareAndSet(RunState.NOT_RUN, RunState.CANCELLED)) {
                        // false asks the future not to interrupt a task that is already running.
                        cancel(false)
                    }
                }
            }
        }
    }

}
