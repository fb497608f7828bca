/*
 * Each instance wraps one untyped payload and a fixed kind number, and plays one role among the
 * many callback interfaces it implements. The constructor chosen decides what payload holds. Each
 * method casts payload to the single type it expects, so on any instance only the methods matching
 * its construction can be called; others throw ClassCastException. get() and toString() also
 * switch on kind. The companion and the cache methods build, look up and write files in a network
 * cache directory taken from a NoBackupDatabaseFactory payload.
 */
package app.holder

import accessibility.MediaPreparedListener
import accessibility.NodeProvider

import platform.adapters.GenericAdapter

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Typeface
import android.media.AudioAttributes
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView

import androidx.appcompat.widget.y0_2
import sdkcopy.androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.coordinatorlayout.widget.c_2
import sdkcopy.androidx.core.widget.NestedScrollView

import callbacks.CallbackDispatcher
import callbacks.CallbackRegistry

import charsets.CharsetConstants

import com.facebook.appevents.j_2
import com.facebook.internal.j1_2
import com.facebook.internal.p0_2
import com.facebook.internal.z0_2
import com.facebook.t_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.i0_2
import com.google.android.gms.common.api.internal.l0_2
import sdkcopy.com.google.android.gms.common.api.internal.zabu
import com.google.android.gms.internal.firebase_auth_api.e0_2
import com.google.android.gms.internal.firebase_auth_api.e5_2
import com.google.android.gms.internal.firebase_auth_api.zzalw
import com.google.android.gms.internal.firebase_auth_api.zzzx
import sdkcopy.com.google.android.gms.measurement.internal.zzgm
import sdkcopy.com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjs
import sdkcopy.com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

import dispatch.BridgeCallback
import dispatch.BridgeHandler
import dispatch.BridgeListener
import dispatch.DispatchClient
import dispatch.DispatchGuard
import app.dispatch4.DispatchHolder
import dispatch.DispatchOption
import dispatch.DispatchResult
import dispatch.DispatchTask
import app.dispatch4.DispatchWrapper
import dispatch.ResultCallback
import dispatch.WebBridge

import executors.ExecutorModule

import factories.FactoryBinding

import features.FeatureFactory

import typefaces.TypefaceCallback

import inject.LazyProvider
import inject.ThreadProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor

import javax.crypto.NoSuchPaddingException

import media.AudioApi29
import media.AudioApi32
import media.AudioSettings
import media.FormatBuilder
import media.MimeTypeUtil

import mediautil.ByteReader
import mediautil.Platform

import memo.Memoizer

import modules.ModuleConfig

import org.json.JSONObject

import pager.PageCallback

import provision.ContextModule
import provision.ContextProvider

import requests.RequestKey

import scheduling.DelayedPostRunnable

import services.ServiceClient

import session.SessionEvent
import session.SessionExecutor
import session.SessionObserver
import session.SessionState
import session.SessionTask

import app.storage.NoBackupDatabaseFactory

import com.airbnb.lottie.network.FileExtension

import text.TextUtil

import typography.FontLoader

import viewcompat.FlingTarget
import viewcompat.InsetsListener
import viewcompat.InsetsSnapshot
import viewcompat.ViewRegistry

@Suppress("DEPRECATION", "UNCHECKED_CAST")
open class PayloadHolder : y0_2, ThreadProvider, ContextProvider, zabu, e5_2, FlingTarget, BridgeHandler, ResultCallback,
   DelayedPostRunnable, SessionObserver, TypefaceCallback, InsetsListener, zzgm, PageCallback {

   /**
    * Set once by every constructor; get() picks its branch by it, and toString() checks it for 20.
    */
   @JvmField
   val kind: Int

   /**
    * Its runtime type depends on the constructor used, and every override trusts that type through
    * an unchecked cast.
    */
   @JvmField
   var payload: Any? = null

   /**
    * The caller must supply a payload whose type fits the methods that will later be called on
    * this instance.
    */
   constructor(payload: Any?, kind: Int) {
      this.kind = kind
      this.payload = payload
   }

   /**
    * Only analytics is kept; isLogEnabled later casts payload back to zzic.
    */
   constructor(scope: zzjs?, analytics: zzic?) {
      kind = 24
      payload = analytics
   }

   /**
    * Builds a chain of providers on one DispatchWrapper, each passed through Memoizer.memoize, and
    * keeps only the outermost FeatureFactory provider as payload.
    */
   constructor(config: ModuleConfig) {
      kind = 12
      val wrapper = DispatchWrapper(config, 11)
      val holderProvider = Memoizer.memoize(DispatchHolder(wrapper, 11))
      val bindingProvider = Memoizer.memoize(FactoryBinding(19, wrapper, holderProvider))
      val entryProvider = Memoizer.memoize(EntryFactory(wrapper, 11))
      val combinedProvider = Memoizer.memoize(
         com.google.android.gms.internal.firebase_auth_api.a_2(bindingProvider, entryProvider, wrapper, false, 8)
      )
      payload = Memoizer.memoize(FeatureFactory(combinedProvider, 12))
   }

   /**
    * A null bundle becomes an empty one. Each p0_2 value contributes its d() name, and the action
    * is matched against those names to choose how the dialog Uri is built.
    */
   constructor(parameters: Bundle?, action: String) {
      kind = 7
      val params = parameters ?: Bundle()
      val dialogs = p0_2.values()
      val names = ArrayList<Any?>(dialogs.size)
      for (dialog in dialogs) {
         names.add(dialog.d())
      }
      val uri: Uri
      if (names.contains(action)) {
         val sdk = t_2.a
         // Formatting "%s" with the single argument yields the literal host unchanged; the path is
         // "/dialog/" plus the action, with params passed alongside.
         uri = j1_2.a(String.format("%s", *Arrays.copyOf(arrayOf<Any?>("fb.gg"), 1)), "/dialog/" + action, params)
      } else {
         // For an unlisted action such as "share", the host comes from z0_2.f() and the path is
         // t_2.e() + "/dialog/share".
         uri = j1_2.a(z0_2.f(), t_2.e() + "/dialog/" + action, params)
      }
      payload = uri
   }

   constructor(headers: io.grpc.okhttp.internal.e_2) {
      kind = 20
      val namesAndValues = headers.a
      // Copies the list in order into an array of the same size; toString() later reads it as
      // name/value pairs.
      payload = namesAndValues.toArray(arrayOfNulls<String>(namesAndValues.size))
   }

   constructor(attributes: AudioSettings?) {
      kind = 21
      // Content type 0, flags 0 and usage 1 are the base settings; the attributes argument does
      // not affect the result.
      val builder = AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1)
      val sdkInt = Platform.sdkInt
      // On API 32 and higher both extra calls run, the API 29 one first.
      if (sdkInt >= 29) {
         AudioApi29.apply(builder, 1)
      }
      if (sdkInt >= 32) {
         AudioApi32.apply(builder, 0)
      }
      payload = builder.build()
   }

   constructor(kind: Int) {
      this.kind = kind
      // Kinds 6, 9, 15 and 27 get special payloads; every other kind wraps this instance in a
      // NodeProvider.
      when (kind) {
         6 -> {
            // Mode 0 is Context.MODE_PRIVATE.
            val sharedPreferences: SharedPreferences = t_2.a()
               .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0)
            payload = sharedPreferences
         }
         9 -> {
            val variant = e0_2.b
            val table = zzalw.a
            payload = variant
         }
         15 -> payload = HashSet<Any?>()
         // Leaves payload null, so any method that casts it will not get a usable value.
         27 -> {
         }
         else -> payload = NodeProvider(this)
      }
   }

   companion object {
      @JvmStatic
      fun buildCacheFileName(url: String, fileType: FileExtension, isTemp: Boolean): String {
         var str = if (isTemp) ".temp" + fileType.extension else fileType.extension
         var strReplace = url.replace("\\W+".toRegex(), "")
         // A stripped url longer than this limit is replaced. For example, a 5-character extension
         // with isTemp true gives a 10-character suffix and a limit of 232.
         val maxFileName = 242 - str.length

         if (strReplace.length > maxFileName) {
            try {
               val md = MessageDigest.getInstance("MD5")
               val digest = md.digest(strReplace.toByteArray())
               val sb = StringBuilder()

               for (digestByte in digest) {
                  // Each byte becomes exactly two hex digits, including negative bytes, so the
                  // 16-byte digest gives a 32-character name.
                  sb.append(String.format("%02x", digestByte))
               }

               strReplace = sb.toString()
            } catch (e: NoSuchAlgorithmException) {
               // Without MD5 the name is cut to the limit instead of hashed.
               strReplace = strReplace.substring(0, maxFileName)
            }
         }

         str = TextUtil.join("lottie_cache_", strReplace, str)

         return str
      }
   }

   /**
    * Returns null for every input.
    */
   fun findRendererFallback(i: Int): MediaPreparedListener? {
      return null
   }

   /** Returns the first cached file for [url] among the JSON, ZIP and GZIP variants, or null. */
   fun findCacheFile(url: String): File? {
      // Names are built with isTemp false, so a file that still has the temp name written by
      // writeCacheFile is not found here.
      val jsonFile = File(getCacheDirectory(), buildCacheFileName(url, FileExtension.JSON, false))
      if (jsonFile.exists()) {
         return jsonFile
      }
      val zipFile = File(getCacheDirectory(), buildCacheFileName(url, FileExtension.ZIP, false))
      if (zipFile.exists()) {
         return zipFile
      }
      val gzipFile = File(getCacheDirectory(), buildCacheFileName(url, FileExtension.GZIP, false))
      if (gzipFile.exists()) {
         return gzipFile
      }
      return null
   }

   fun parseClosedCaptions(data: l0_2): List<*>? {
      // The payload list is the default result, returned unchanged when no entry has tag 134.
      var formats = payload as List<*>?
      val reader = ByteReader(data.d as ByteArray)

      // Reads tag/length entries. nextPosition is fixed before the body is parsed, so the seek at
      // the end of the loop skips any body bytes not read and keeps later entries aligned.
      while (reader.bytesLeft() > 0) {
         val tag = reader.readUnsignedByte()
         val length = reader.readUnsignedByte()
         val nextPosition = reader.position + length
         if (tag == 134) {
            val captionFormats = ArrayList<Any?>()
            // The low five bits give a count from 0 to 31.
            val serviceCount = reader.readUnsignedByte() and 0x1f
            for (service in 0 until serviceCount) {
               // Each service entry uses six bytes: three for the language, one for flags, one for
               // extra flags and one skipped byte.
               val language = reader.readString(3, CharsetConstants.codeCharset)
               val flags = reader.readUnsignedByte()
               val isDigital = (flags and 0x80) != 0
               val channel: Int
               val mimeType: String
               if (isDigital) {
                  // For example, flags 0xC5 has the high bit set, so it is digital with channel
                  // 0x05 = 5; without the high bit the channel is always 1.
                  channel = flags and 0x3f
                  mimeType = "application/cea-708"
               } else {
                  mimeType = "application/cea-608"
                  channel = 1
               }
               val extraFlags = reader.readUnsignedByte().toByte()
               reader.skipBytes(1)
               val initData = if (isDigital) {
                  // Digital services carry one init byte, 1 if bit 0x40 of the extra flags is set
                  // and 0 otherwise; analog services carry none.
                  Collections.singletonList(if ((extraFlags.toInt() and 0x40) != 0) byteArrayOf(1) else byteArrayOf(0))
               } else {
                  null
               }
               val builder = FormatBuilder()
               builder.mimeType = MimeTypeUtil.normalize(mimeType)
               builder.language = language
               builder.channel = channel
               builder.initData = initData
               captionFormats.add(androidx.media3.common.b_2(builder))
            }
            // A later tag-134 entry replaces the formats built from an earlier one.
            formats = captionFormats
         }
         reader.setPosition(nextPosition)
      }

      return formats
   }

   fun getCacheDirectory(): File {
      // The payload must be a NoBackupDatabaseFactory; its context's cache directory is the base.
      val context = (payload as NoBackupDatabaseFactory).context
      val cacheDir = File(context.cacheDir, "lottie_network_cache")
      // A plain file at this path is deleted so that mkdirs can create a directory in its place.
      if (cacheDir.isFile) {
         cacheDir.delete()
      }
      if (!cacheDir.exists()) {
         cacheDir.mkdirs()
      }
      return cacheDir
   }

   /** Handle a command. */
   fun handleCommand(sessionInfo: Int, command: Int, bundle: Bundle?): Boolean {
      // Returns false for every command.
      return false
   }

   @Throws(IOException::class)
   fun writeCacheFile(url: String, stream: InputStream, fileType: FileExtension): File {
      // The file keeps its temp name when returned.
      val tempFileName = buildCacheFileName(url, fileType, true)
      val file = File(getCacheDirectory(), tempFileName)
      // The finally block closes the input stream whether or not copying succeeds, and use closes
      // the output stream; any IOException still reaches the caller.
      try {
         FileOutputStream(file).use { output ->
            val buffer = ByteArray(1024)
            var read: Int
            // Copies in chunks of up to 1024 bytes until read returns -1.
            while (stream.read(buffer).also { read = it } != -1) {
               output.write(buffer, 0, read)
            }
            output.flush()
         }
      } finally {
         stream.close()
      }
      return file
   }

   fun isLogEnabled(): Boolean {
      // Reads the f setting from the zzic payload and passes it to zzic.l before use.
      val setting = (payload as zzic).f
      zzic.l(setting)
      // Level 3 is Log.DEBUG; the tag is whatever setting.J() returns.
      return Log.isLoggable(setting.J(), 3)
   }

   override fun onShow(data: JSONObject, view: View?, host: Any?) {
      // The WebBridge forwarders all cast the view to WebView and the host to Activity; an object
      // of another type throws, while null passes through.
      val webView = view as WebView?
      val activity = host as Activity?
      (payload as WebBridge).onShow(data, webView, activity)
   }

   override fun onPageSelected(i: Int) {
   }

   override fun onPageScrolled(i: Int, offset: Float) {
   }

   /**
    * d() and r() both return collapsedPadding, and getWidth() and getHeight() both return
    * collapsedSize, so the collapsed shape is square.
    */
   override fun d(): Int {
      val button = payload as ExtendedFloatingActionButton
      return button.collapsedPadding
   }

   /**
    * Under lock m, stores RESULT_SUCCESS in k and then calls g() while still holding the lock. The
    * bundle is not used.
    */
   override fun e(bundle: Bundle?) {
      val gmsClient = payload as i0_2
      gmsClient.m.lock()
      try {
         gmsClient.k = ConnectionResult.RESULT_SUCCESS

         gmsClient.g()

      } finally {
         gmsClient.m.unlock()
      }
   }

   override fun onHide(data: JSONObject, view: View?, host: Any?) {
      val webView = view as WebView?
      val activity = host as Activity?
      (payload as WebBridge).onHide(data, webView, activity)
   }

   override fun onSuccess(result: DispatchResult?) {
      val task = payload as DispatchTask
      // The owner is finished first and then marked not busy; onFailure only finishes it.
      DispatchGuard.finish(task.owner)
      task.owner.setBusy(false)
   }

   override fun get(): Any? {
      // Builds a new object on every call for kinds 4 and 5. Kind 25 and every other kind return
      // the stored client or executor after passing it to j_2.d.
      return when (kind) {
         4 -> {
            val registry = (payload as LazyProvider).get() as CallbackRegistry
            CallbackDispatcher(registry)
         }
         5 -> {
            val context = (payload as ContextModule).value as Context
            // The option and adapter are both created with 26, and the client with 9 and the
            // payload's Context.
            val option = DispatchOption(26)
            val adapter = GenericAdapter(26)
            DispatchClient(9, context, option, adapter)
         }
         25 -> {
            val client = (payload as FactoryBinding).instance as ServiceClient
            j_2.d(client)
            client
         }
         else -> {
            val executor = (payload as ExecutorModule).executor as Executor
            j_2.d(executor)
            executor
         }
      }
   }

   override fun getHeight(): Int {
      val button = payload as ExtendedFloatingActionButton
      return button.collapsedSize
   }

   override fun getLayoutParams(): ViewGroup.LayoutParams {
      val button = payload as ExtendedFloatingActionButton
      return ViewGroup.LayoutParams(button.collapsedSize, button.collapsedSize)
   }

   override fun getWidth(): Int {
      val button = payload as ExtendedFloatingActionButton
      return button.collapsedSize
   }

   override fun onPageLoaded(data: JSONObject, view: WebView?, host: Any?) {
      val activity = host as Activity?
      (payload as WebBridge).onPageLoaded(data, view, activity)
   }

   override fun onTypefaceReady(typeface: Typeface?) {
      val loader = payload as FontLoader
      // The loader refreshes only when applyTypeface reports true.
      if (loader.applyTypeface(typeface)) {
         loader.refresh(false)
      }
   }

   override fun onApplyInsets(v: View, insets: InsetsSnapshot): InsetsSnapshot {
      var applied = insets
      val impl = insets.impl
      val coordinatorLayout = payload as CoordinatorLayout
      // When the insets equal those already stored in n, nothing changes: they are returned as is
      // and no layout is requested.
      if (!Objects.equals(coordinatorLayout.n, insets)) {
         coordinatorLayout.n = insets
         val topInset = insets.topInset() > 0
         coordinatorLayout.o = topInset
         // Drawing is skipped only when there is no top inset and no background.
         coordinatorLayout.setWillNotDraw(!topInset && coordinatorLayout.background == null)
         // Children are offered the insets in index order, but only those with fitsSystemWindows
         // and a behavior. Each one receives the result of the previous one, and the loop stops at
         // the first result that is consumed.
         if (!impl.isConsumed()) {
            val n = coordinatorLayout.childCount
            for (i in 0..< n) {
               val childAt = coordinatorLayout.getChildAt(i)
               val viewTags = ViewRegistry.tags
               val behavior = (childAt.layoutParams as c_2).a as CoordinatorLayout.Behavior?
               if (childAt.fitsSystemWindows && behavior != null) {
                  applied = behavior.onApplyWindowInsets(coordinatorLayout, childAt, applied)
                  if (applied.impl.isConsumed()) {
                     break
                  }
               }
            }
         }
         // Runs after any change of insets, even when no child was offered them.
         coordinatorLayout.requestLayout()
      }
      return applied
   }

   override fun onClick(data: JSONObject, view: View?, host: Any?) {
      val webView = view as WebView?
      val activity = host as Activity?
      (payload as WebBridge).onClick(data, webView, activity)
   }

   override fun onPageRequest(data: JSONObject, view: WebView?, callback: BridgeCallback?, host: Any?) {
      val activity = host as Activity?
      (payload as WebBridge).onPageRequest(data, view, callback, activity)
   }

   override fun onRemoved(key: RequestKey?) {
   }

   /**
    * Under lock m, toggles flag l. If l was set, it is cleared, the cause goes to b.n and k and j
    * are reset to null; otherwise l is set and d is told the connection was suspended. myLock and
    * myLock2 are the same lock, so lock and unlock pair up.
    */
   override fun n(cause: Int) {
      val gmsClient = payload as i0_2
      val myLock = gmsClient.m
      val myLock2 = gmsClient.m
      myLock.lock()
      try {
         if (gmsClient.l) {
            gmsClient.l = false
            gmsClient.b.n(cause)
            gmsClient.k = null
            gmsClient.j = null
         } else {
            gmsClient.l = true
            gmsClient.d.onConnectionSuspended(cause)
         }
      } finally {
         myLock2.unlock()
      }
   }

   override fun onRequest(data: JSONObject, view: View?, callback: BridgeCallback?, host: Any?) {
      val webView = view as WebView?
      val activity = host as Activity?
      (payload as WebBridge).onRequest(data, webView, callback, activity)
   }

   /**
    * Only the key and the new state are posted; the event and the old state are dropped.
    */
   override fun onChanged(key: RequestKey?, event: SessionEvent?, oldState: SessionState?, newState: SessionState?) {
      (payload as SessionExecutor).post(SessionTask(this, key, newState))
   }

   override fun startFling(velocity: Float): Boolean {
      // A zero velocity returns false and leaves any running fling going.
      if (velocity == 0f) return false
      stopFling()
      (payload as NestedScrollView).k(velocity.toInt())
      return true
   }

   override fun r(): Int {
      val button = payload as ExtendedFloatingActionButton
      return button.collapsedPadding
   }

   override fun s(connectionResult: ConnectionResult?) {
      val gmsClient = payload as i0_2
      gmsClient.m.lock()
      try {
         // Stores the given result, even null, before g() runs under the same lock.
         gmsClient.k = connectionResult
         gmsClient.g()
      } finally {
         gmsClient.m.unlock()
      }
   }

   override fun onListen(data: JSONObject, view: View?, listener: BridgeListener?, host: Any?) {
      val webView = view as WebView?
      val activity = host as Activity?
      (payload as WebBridge).onListen(data, webView, listener, activity)
   }

   override fun toString(): String {
      // Kind 20 holds alternating header names and values. For example, ["a","1","b","2"] prints
      // "a: 1\nb: 2\n". A trailing unpaired element is not printed, and null elements print as
      // "null".
      if (kind == 20) {
         // Alternating header names and values
         val strArr = payload as Array<String?>
         val sb = StringBuilder()
         var i = 0
         val len = strArr.size / 2
         while (i < len) {
            sb.append(strArr[i * 2]).append(": ").append(strArr[(i * 2) + 1]).append("\n")
            i++
         }
         return sb.toString()
      }
      return super.toString()
   }

   override fun onFailure(result: DispatchResult?, message: String?) {
      DispatchGuard.finish((payload as DispatchTask).owner)
   }

   override fun onScrollStateChanged(i: Int) {
   }

   override fun onDismiss(data: JSONObject, view: View?, host: Any?) {
      val webView = view as WebView?
      val activity = host as Activity?
      (payload as WebBridge).onDismiss(data, webView, activity)
   }

   override fun getScrollFactor(): Float {
      // Returns the scroll view's vertical factor with its sign flipped.
      return -(payload as NestedScrollView).verticalScrollFactorCompat
   }

   override fun stopFling() {
      (payload as NestedScrollView).d.abortAnimation()
   }

   fun findRenderer(layerType: Int): MediaPreparedListener? {
      // Returns null for every layer type.
      return null
   }

   @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
   override fun zza_4(str: String?): Any? {
      // Forwards the string to zzzx.a with null as the second argument and returns its result.
      return (payload as zzzx).a(str, null)
   }

}
