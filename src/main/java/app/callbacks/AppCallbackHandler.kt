/*
 * Implements many callback interfaces in one class, and the constructor's kind number picks the
 * branch that each switching method takes, so each instance serves one role. apply encodes
 * messages or log requests to UTF-8 bytes for kinds 2 and 6 and otherwise hands the input to a
 * static helper. createComponents, onPurchasesUpdated, getSettingString and onComplete switch on
 * kind in the same way. Task results become tokens or are saved through the Storage singleton, and
 * push data adds user ids through GameBuddyUtil.
 */
package app.callbacks

import android.content.ContentResolver
import android.provider.Settings
import androidx.appcompat.widget.z_2
import app.cyranix.callbacks.LogConfig
import app.cyranix.callbacks.LogListener
import app.cyranix.callbacks.LogRequest
import auth.TokenResult
import com.applovin.impl.a3_2
import com.applovin.impl.j5_2
import sdkcopy.com.applovin.impl.m3
import sdkcopy.com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import sdkcopy.com.applovin.impl.u3
import sdkcopy.com.applovin.impl.w3
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.nortalor.cyranix.contracts.MainActivityCallBacks
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.utils.GameBuddyUtil
import sdkcopy.com.facebook.login.widget.LoginButton
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.internal.api.FirebaseNoSignedInUserException
import sdkcopy.com.google.firebase.sessions.FirebaseSessionsRegistrar
import com.inmobi.media.Ah
import components.ComponentFactory
import encoding.MessageEncoder
import extractor.Extractor
import extractor.ExtractorsFactory
import listeners.FailureListener
import listeners.ValueConverter
import messages.MessageBody
import results.ResultMapper
import settings.SettingsReader
import text.CharsetConstants
import java.util.HashMap

/**
 * Shared callback implementation; [kind] selects which behaviour each callback method uses.
 */
class AppCallbackHandler(val kind: Int): ExtractorsFactory, ComponentFactory, ValueConverter, FailureListener, ResultMapper, Continuation<Any?,Any?>, PurchasesUpdatedListener, SettingsReader,
    com.applovin.impl.sdk.m_2.d_2, u3.b_2, OnCompleteListener<Any?>, MainActivityCallBacks {

    /**
     * The listener is ignored; this constructor always yields kind 6, the LogRequest encoding
     * branch of apply.
     */
    constructor(listener: LogListener) : this(6)

    override fun convert(value: Any?): Any? {

        // Any value that is neither a Long nor null throws ClassCastException at this cast.
        return w3.b(value as Long?)
    }

    override fun apply(input: Any?): Any? {

        // Each branch casts input to the type it expects, so a mismatched input for the chosen
        // kind throws ClassCastException.
        when(kind) {
            2      -> {
                val m =  input as MessageBody

               val bytes =  MessageEncoder.instance.encode(m).toByteArray(charset("UTF-8"))
                return bytes
            }
            6 -> {
                val request = input as LogRequest

                val m = LogConfig.encoder.encode(request)

                request.priority.name
                return m.toByteArray(CharsetConstants.utf8)
            }

            // Every kind with no branch of its own, for example 1, 10 or 21, falls through to the
            // else helper.
            12   -> return a3_2.w(input as j5_2?)
            13   -> return a3_2.u(input as j5_2?)
            14   -> return a3_2.t(input as j5_2?)
            15   -> return a3_2.v(input as j5_2?)
            16   -> return a3_2.y(input as j5_2?)
            17   -> return m3.h(input as j5_2?)
            18   -> return com.applovin.impl.sdk.ad.b_2.t(input as j5_2?)
            19   -> return com.applovin.impl.sdk.ad.b_2.F(input as j5_2?)
            20   -> return com.applovin.impl.sdk.ad.b_2.p(input as j5_2?)
            else -> return AppLovinNativeAdImpl.p(input as j5_2?)

        }
    }

    /**
     * Failures are ignored.
     */
    override fun onFailure(p0: Exception?) {

    }



    /**
     * Each call builds a new one-element array.
     */
    override fun createExtractors(): Array<Extractor> =
        arrayOf(DefaultExtractor())

    override fun createComponents(p0: z_2?): Any?  {

        // Kind 1 uses the AbtRegistrar helper, kind 8 uses FirebaseSessionsRegistrar.b, and all
        // other kinds use FirebaseSessionsRegistrar.a.
        when(kind) {
            1 -> return AbtRegistrar.a(p0)
            8 -> return FirebaseSessionsRegistrar.b(p0)
            else    -> return FirebaseSessionsRegistrar.a(p0)
        }

    }

    override fun onPushDataReceived(data: HashMap<*, *>?) {
        if (data == null) {
            return
        }

        // A uId value that is not a String throws here; missing or empty ids add nothing.
        val uId = data["uId"] as String?
        if (uId != null) {
            if (uId.isNotEmpty())
                GameBuddyUtil.getInstance()
                    .addName(uId)
        }


    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {

        // Kind 10 goes to Ah.b and every other kind goes to Ah.a.
        when(kind) {
            10 -> Ah.b(p0, p1)
            else -> Ah.a(p0, p1)
        }

    }

    override fun onActivityResult(data: Any?) {

        val s = LoginButton.x
        val result = data as com.facebook.j_2?
    }


    override fun then(task: Task<Any?>): Any? {

        // On failure, a FirebaseNoSignedInUserException maps to a null token. Any other exception
        // is rethrown, and a null exception fails at the !! with a NullPointerException.
        if (!task.isSuccessful) {
            val e = task.exception
            if (e !is FirebaseNoSignedInUserException) {
                throw e!!
            }
            return null
        }
        // A successful task must hold a TokenResult.
        return (task.result as TokenResult).token
    }

    override fun getSettingString(p0: ContentResolver?, p1: String?): String? {
        // Kind 21 reads System settings, kind 22 reads Secure settings, and any other kind reads
        // Global settings.
        return when(kind) {
            21 ->  Settings.System.getString(p0, p1)
            22 ->   Settings.Secure.getString(p0, p1)
            else -> Settings.Global.getString(p0, p1)
        }
    }

    override fun onComplete(task: Task<Any?>) {
        when(kind) {
            // Kind 26 stores the pseudo id even when it is null. Kind 27 stores only a non-null
            // result, and other kinds store nothing.
            26 -> if (task.isSuccessful) {

                val pseudoId = task.result as String?
                Storage.getInstance()
                    .setAnalyticsPseudoId(pseudoId)
            }
            27 -> if (task.isSuccessful && task.result != null) {
                Storage.getInstance()
                    .setAppInstanceId(task.result as String)
            }
            else -> {
                task.isSuccessful
            }
        }


    }
}
