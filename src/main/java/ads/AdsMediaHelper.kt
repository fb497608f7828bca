/*
 * Bundles many platform callbacks behind one class: most overrides are empty or return null.
 * Bitmap and media-source methods pass straight through to Bitmap, MediaExtractor and
 * MediaMetadataRetriever, casting their source to a ParcelFileDescriptor. encodeMessage turns a
 * run of characters into a length-prefixed, position-offset block of codewords on the given
 * writer. The companion deletes whole TextSpan ranges around a collapsed cursor, clamps buffer
 * sizes, and decides whether multiple ads are restricted from a bundle flag plus a reflective
 * settings lookup, with multipleAdsEnabled the state those last two share.
 */
package ads

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.Selection
import androidx.recyclerview.widget.y1_2
import bitmaps.BitmapHandler
import callbacks.ViewCallback
import com.google.android.gms.stats.zzd
import encoding.SymbolEncoder
import encoding.SymbolSizeInfo
import friends.FriendsLoadCallback
import handlers.EventHandler
import helpers.AdsHelper
import input.BatchEditor
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import listeners.ChallengeClickListener
import loaders.FriendResolveAction
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.UrlModel
import loaders.VoidCallback
import media.MediaPreparedListener
import media.RewardedAdCallback
import modes.ModeSelector
import okio.Buffer
import resolve.FriendResolveCallback
import results.ResolveResult
import spans.TextSpan
import tasks.AdsInitTask
import tasks.AdsTask
import kotlin.math.max
import kotlin.math.min

class AdsMediaHelper : 
    zzd, AdsInitTask, EventHandler, AdsHelper, AdsTask, SymbolEncoder, BitmapHandler, ChallengeClickListener, LoaderFactory,
    MediaPreparedListener,
    RewardedAdCallback {
    /**
     * Returns a new FriendsLoadCallback on every call; nothing is cached.
     */
    override fun createPayload(): Any {
        return FriendsLoadCallback()
    }

    override fun clear() {
    }

    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        // config!! throws a NullPointerException when no config is given instead of picking a
        // default.
        val bitmap = Bitmap.createBitmap(width, height, config!!)
        return bitmap
    }

    override fun recycleBitmap(bitmap: Bitmap?) {
        // A null bitmap throws here; a recycled bitmap must not be drawn or reused afterwards.
        bitmap!!.recycle()
    }

    override fun consume(value: Any?) { }

    override fun setLevel(level: Int) { }

    override fun flush() { }

    override fun getDataPath(): String? { return null }
    
    override fun setExtractorSource(extractor: MediaExtractor, source: Any) {
        // The cast throws ClassCastException for any source that is not a ParcelFileDescriptor, so
        // callers must pass one.
        val descriptor: ParcelFileDescriptor? = source as ParcelFileDescriptor
        extractor.setDataSource(descriptor!!.fileDescriptor)
    }

    override fun applyBitmap(bitmap: Bitmap?, callback: BitmapHandler?) { }

    override fun onStart() { }

    /**
     * Collects characters while the lookahead stays in mode 5, then writes them as a
     * length-prefixed block with every codeword offset by its position.
     */
    override fun encodeMessage(writer: ViewCallback) {
        // Index 0 is a placeholder for the length header, filled in below or left as 0.
        val symbols = StringBuilder()
        symbols.append(0.toChar())
        while (writer.hasMoreChars()) {
            symbols.append(writer.currentChar())
            writer.position++
            val newMode = ModeSelector.lookAhead(writer.message, writer.position, 5)
            // One character is taken before each lookahead check; any mode other than 5 resets
            // newEncoding to 0 and ends the run.
            if (newMode != 5) {
                writer.newEncoding = 0
                break
            }
        }
        val codewords = writer.codewords as StringBuilder
        // length excludes the placeholder; count adds the codewords already written plus one for
        // the header, so 10 characters after 20 codewords give 31.
        val length = symbols.length - 1
        val count = length + codewords.length + 1
        writer.updateSymbolInfo(count)
        // True when the symbol still has spare capacity after this block.
        val minPadding = ((writer.symbolInfo as SymbolSizeInfo).dataCapacity - count) > 0
        // The header is written only if more characters follow or space remains; otherwise the
        // placeholder 0 is emitted as is.
        if (writer.hasMoreChars() || minPadding) {
            if (length <= 249) {
                symbols.setCharAt(0, length.toChar())
            } else if (length <= 1555) {
                // Lengths 250 to 1555 take two header chars: 300 gives 300/250+249 = 250, then
                // 300%250 = 50 inserted right after it.
                symbols.setCharAt(0, (length / 250 + 249).toChar())
                symbols.insert(1, (length % 250).toChar())
            } else {
                throw IllegalStateException("Message length not in valid ranges: $length")
            }
        }
        for (i in 0 until symbols.length) {
            // The offset is recomputed from codewords.length per character: with 0 codewords
            // written it is (1*149) mod 255 + 1 = 150, so 10 becomes 160 and 200 becomes 350,
            // wrapped to 94 below.
            var value = symbols[i].code + ((codewords.length + 1) * 149).mod(255) + 1
            // Subtracting 256 brings sums above 255 back into byte range.
            if (value > 255) {
                value -= 256
            }
            writer.writeCodeword(value.toChar())
        }
    }

    override fun createBitmap(
        width: Int,
        height: Int,
        config: Bitmap.Config
    ): Bitmap = Bitmap.createBitmap(width, height, config)

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any) {
        val descriptor: ParcelFileDescriptor? = source as ParcelFileDescriptor
        // Same cast and descriptor rule as setExtractorSource, applied to the metadata retriever.
        retriever.setDataSource(descriptor!!.fileDescriptor)
    }

    override fun createLoader(registry: LoaderRegistry): VoidCallback {
        // Builds the registry's UrlModel-to-InputStream loader and wraps it in a
        // FriendResolveAction.
        return FriendResolveAction(registry.build(UrlModel::class.java, InputStream::class.java), 1)
    }

    override fun onEvent(time: Long, event: String?) { }

    override fun resolveResult(
        op: y1_2?,
        result: ResolveResult?,
        fromCache: Boolean
    ): ResolveResult? {
        // Always returns null, whatever the input result or cache flag.
        return null
    }

    override fun onExtras(bundle: Bundle?) { }

    companion object {
        @JvmField
        var instance: AdsMediaHelper? = null
        @JvmField
        var multipleAdsEnabled = false

        @JvmStatic
        fun createBuffer(i: Int): FriendResolveCallback {
            // Clamps the requested size to 4096..1048576: 100 becomes 4096, 2000000 becomes
            // 1048576, 8192 stays.
            return FriendResolveCallback(Buffer(), min(1048576, max(4096, i)))
        }

        @JvmStatic
        fun deleteSelectionSpans(batch: BatchEditor?, editable: Editable?, before: Int, after: Int, delete: Boolean): Boolean {
            if (null == editable) return false
            if (before < 0 || after < 0) return false
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            if (selectionStart == -1 || selectionEnd == -1
                || selectionStart != selectionEnd
            ) return false
            if (delete) {
                // Move over whole code points so that surrogate pairs are never split;
                // -1 marks an unpaired surrogate or an offset outside the text.
                selectionStart = run {
                    var index = selectionStart
                    var remaining = max(before, 0)
                    var waitingHighSurrogate = false
                    if (index < 0 || editable.length < index || remaining < 0) return@run -1
                    while (remaining != 0) {
                        // Walking backwards, a low surrogate is met first and the pair counts as
                        // one only once a high surrogate precedes it.
                        index--
                        if (index < 0) {
                            // Hitting the start stops at 0 unless half a pair is still pending.
                            return@run if (waitingHighSurrogate) -1 else 0
                        }
                        val c = editable[index]
                        if (waitingHighSurrogate) {
                            if (!Character.isHighSurrogate(c)) return@run -1
                            waitingHighSurrogate = false
                            remaining--
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                        } else if (Character.isHighSurrogate(c)) {
                            return@run -1
                        } else {
                            waitingHighSurrogate = true
                        }
                    }
                    index
                }
                selectionEnd = run {
                    var index = selectionEnd
                    var remaining = max(after, 0)
                    var waitingLowSurrogate = false
                    val length = editable.length
                    if (index < 0 || length < index || remaining < 0) return@run -1
                    while (remaining != 0) {
                        // Reaching the end stops at the text length unless a high surrogate still
                        // waits for its low half.
                        if (index >= length) {
                            return@run if (waitingLowSurrogate) -1 else length
                        }
                        val c = editable[index]
                        if (waitingLowSurrogate) {
                            if (!Character.isLowSurrogate(c)) return@run -1
                            waitingLowSurrogate = false
                            remaining--
                            index++
                        } else if (!Character.isSurrogate(c)) {
                            remaining--
                            index++
                        } else if (Character.isLowSurrogate(c)) {
                            return@run -1
                        } else {
                            // A high surrogate is stepped over without counting; its code point is
                            // counted when the low surrogate follows.
                            index++
                            waitingLowSurrogate = true
                        }
                    }
                    index
                }

                if (selectionStart == -1 || selectionEnd == -1) return false
            } else {
                // Example: cursor 5, before 2, after 10 in an 8-char text gives 3..8.
                selectionStart = max(selectionStart - before, 0)
                selectionEnd = min(selectionEnd + after, editable.length)
            }
            // Spans that merely overlap the range count, and their full extent is taken next.
            var spans = editable.getSpans(selectionStart, selectionEnd, TextSpan::class.java)
            if (spans == null || spans.isEmpty()) return false
            for (span in spans) {
                val spanStart = editable.getSpanStart(span)
                val spanEnd = editable.getSpanEnd(span)
                // Example: cursor 5 with range 4..5 and a span at 2..7 widens the deletion to
                // 2..7.
                selectionStart = min(spanStart, selectionStart)
                selectionEnd = max(spanEnd, selectionEnd)
            }
            // Clamp the widened range to the bounds of the text
            selectionStart = maxOf(selectionStart, 0)
            selectionEnd = minOf(selectionEnd, editable.length)
            // batch!! throws when no editor is given, but only after a span was found; begin and
            // end group the delete into one edit.
            batch!!.beginBatchEdit()
            editable.delete(selectionStart, selectionEnd)
            batch.endBatchEdit()
            return true
        }

        @JvmStatic
        fun readMultipleAdsFlag(ad: Bundle) {
            // Only the exact string "true" sets the flag, and nothing in this class clears it
            // again.
            if (ad.containsKey("enable_multiple_ads_per_unit")
                && ad.getString("enable_multiple_ads_per_unit") == "true"
            ) multipleAdsEnabled = true
        }

        @JvmStatic
        fun isMultipleAdsRestricted(): Boolean {
            var restricted = false
            val defaultReturnValue = false
            try {
                // Finds a static getInstance on the settings class by reflection, opens private
                // access and invokes it with a null receiver.
                val settingsInstance = Class.forName("com.google.android.gms.ads.internal.adaptersettings.AdapterSettings")
                    .getDeclaredMethod("getInstance").apply {
                        isAccessible = true
                    }
                val settingsInstanceValue = settingsInstance.invoke(null)
                // Boolean::class.java is the primitive boolean type, matching a getBoolean(String,
                // boolean) signature.
                val settingMethod =
                    settingsInstanceValue.javaClass.getDeclaredMethod(
                        "getBoolean", String::class.java, Boolean::class.java
                    ).apply { isAccessible = true }
                restricted = settingMethod.invoke(settingsInstanceValue,
                    /* key = */ "adapter:mintegral_android_restrict_multiple_ads",
                    /* defaultValue = */ defaultReturnValue
                ) as Boolean
            } catch (classNotFound: ClassNotFoundException) {
                // Ignore in any context - this exception is allowed.
            } catch (methodNotFound: NoSuchMethodException) {
                // Ignore in any context - this exception is allowed.
            } catch (invalidAccess: IllegalAccessException) {
                // Ignore in any context - this exception is allowed.
            } catch (invocationTarget: InvocationTargetException) {
                // Ignore in any context - this exception is allowed.
            } catch (npe: NullPointerException) {
                // Ignore in any context - this exception is allowed.
            }
            // Any caught lookup failure leaves restricted false, so the result then rests on
            // multipleAdsEnabled alone.
            return restricted || multipleAdsEnabled
        }
    }
}
