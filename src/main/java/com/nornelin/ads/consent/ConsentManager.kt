/*
 * Runs a consent request for an activity through the Google User Messaging Platform and, once the
 * user's choices allow ads, pushes those choices to whichever third-party ad SDKs are on the
 * classpath. requestConsent builds the request parameters and sends both its success and failure
 * outcomes to handleConsentInfo. That method clears the in-progress flag, then either records
 * adsAllowed, calls applyConsent and calls onConsentReady, or calls onConsentUnresolved.
 * applyConsent reads GDPR and US-privacy flags from the IAB keys in the packageName_preferences
 * file and calls each SDK's privacy API reflectively. refreshPrivacyOptionsState repeats that step
 * outside the request flow.
 */
package com.nornelin.ads.consent

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import org.json.JSONObject

/**
 * UMP-based consent flow + per-SDK consent propagation. App-agnostic:
 * - Reads consent preferences directly from SharedPreferences keyed on the
 *   host application's packageName + "_preferences".
 * - If `debugGeography` is non-null, attaches ConsentDebugSettings.
 * - Each downstream ad SDK (AppLovin, Unity Ads, Vungle, Meta, InMobi, etc.)
 *   is invoked via runtime reflection so a missing artifact is skipped.
 */
internal class ConsentManager(
    private val application: Application,
    private val testDeviceIds: List<String>,
    private val debugGeography: Int?,
    private val onConsentReady: () -> Unit,
    private val onConsentUnresolved: () -> Unit,
) {
    /**
     * Volatile so that writes made in the consent callbacks are visible to whichever thread next
     * calls requestConsent; it is set before the update request and cleared only in
     * handleConsentInfo.
     */
    @Volatile
    var requestInProgress: Boolean = false
        private set

    /**
     * Unlike requestInProgress, this has a public setter, so outside code can clear it; a
     * successful handleConsentInfo sets it, and refreshPrivacyOptionsState overwrites it either
     * way.
     */
    @Volatile
    var adsAllowed: Boolean = false

    fun requestConsent(activity: Activity) {
        // Does nothing while a request is pending, and never runs again once ads are allowed,
        // until BswAds.resetConsentForTesting resets adsAllowed.
        if (requestInProgress || adsAllowed) return
        // Set before the asynchronous request, so a second call made before any callback arrives
        // returns early.
        requestInProgress = true

        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        val params = ConsentRequestParameters.Builder()
            .setTagForUnderAgeOfConsent(false)
            .apply {
                // The debug settings and test device hashes are attached only when debugGeography
                // is non-null; otherwise testDeviceIds is ignored.
                debugGeography?.let { geo ->
                    setConsentDebugSettings(
                        ConsentDebugSettings.Builder(activity)
                            .setDebugGeography(geo)
                            .apply { testDeviceIds.forEach { addTestDeviceHashedId(it) } }
                            .build(),
                    )
                }
            }
            .build()

        // The success path may show the consent form, and its dismissal callback, like the failure
        // listener, ends in handleConsentInfo, so every outcome clears requestInProgress.
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { handleConsentInfo(consentInformation) } },
            { handleConsentInfo(consentInformation) },
        )
    }

    fun handleConsentInfo(consentInformation: ConsentInformation) {
        // Cleared first so that, after an unresolved result, a later requestConsent can try again.
        requestInProgress = false
        // A thrown check counts as no permission instead of escaping from the callback.
        val canShowAds = runCatching { consentInformation.canRequestAds() }.getOrElse { error ->
            Log.w(TAG, "canRequestAds() check failed: ${error.message}")
            false
        }

        if (canShowAds) {
            adsAllowed = true
            // Consent is pushed to the SDKs before onConsentReady, so they hold the user's choices
            // before the caller goes on.
            applyConsent()
            onConsentReady()
        } else {
            Log.d(TAG, "Ads blocked by consent")
            onConsentUnresolved()
        }
    }

    /** Re-reads the consent state after the privacy options form closed and passes it on to the ad SDKs. */
    fun refreshPrivacyOptionsState() {
        // Uses the application context because no activity is needed; applyConsent runs whatever
        // the result, so withdrawn consent also reaches the SDKs.
        adsAllowed = runCatching { UserMessagingPlatform.getConsentInformation(application).canRequestAds() }.getOrDefault(false)
        applyConsent()
    }

    fun applyConsent() {
        // Read consent directly from SharedPreferences using the host app's package name.
        val prefs = application.getSharedPreferences("${application.packageName}_preferences", Context.MODE_PRIVATE)
        val gdprApplies = prefs.getInt("IABTCF_gdprApplies", 0) == 1
        val purposeConsents = prefs.getString("IABTCF_PurposeConsents", "").orEmpty()
        // Only the first character of the purpose-consent string is checked: "1011" gives true,
        // while "0111" or an empty string gives false when GDPR applies. When gdprApplies is
        // false, including when the key is missing, consent is assumed.
        val hasGdprConsent = if (gdprApplies) purposeConsents.firstOrNull() == '1' else true
        val usPrivacy = prefs.getString("IABUSPrivacy_String", "1---") ?: "1---"
        // A 'Y' in the third character marks an opt-out: "1YYN" gives false, the default "1---"
        // gives true, and a string shorter than three characters also gives true.
        val hasNotOptedOutOfSale = usPrivacy.getOrNull(2) != 'Y'

        Log.d(
            TAG,
            "Applying consent | gdprApplies=$gdprApplies hasGdprConsent=$hasGdprConsent " +
                "hasNotOptedOutOfSale=$hasNotOptedOutOfSale",
        )

        // AppLovin
        try {
            // The receiver is null because these are static methods. ClassNotFoundException means
            // the SDK is absent and is logged at debug level. Missing methods or errors thrown
            // inside the SDK fall to the Throwable branch, so one failing SDK never stops the
            // blocks after it.
            Class.forName("com.applovin.sdk.AppLovinPrivacySettings").getMethod("setHasUserConsent", Boolean::class.javaPrimitiveType, Context::class.java)
                .invoke(null, hasGdprConsent, application)
            // Passes the inverse, which is true when the user opted out of sale.
            Class.forName("com.applovin.sdk.AppLovinPrivacySettings").getMethod("setDoNotSell", Boolean::class.javaPrimitiveType, Context::class.java)
                .invoke(null, !hasNotOptedOutOfSale, application)
            Log.d(TAG, "AppLovin consent applied")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "AppLovin SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "AppLovin consent failed: ${e.message}")
        }

        // Unity Ads
        try {
            val metaDataClass = Class.forName("com.unity3d.ads.metadata.MetaData")
            val metaData = metaDataClass.getConstructor(Context::class.java).newInstance(application)
            val setMethod = metaDataClass.getMethod("set", String::class.java, Any::class.java)
            val commitMethod = metaDataClass.getMethod("commit")
            // Each key is set and committed on its own MetaData instance.
            setMethod.invoke(metaData, "gdpr.consent", hasGdprConsent)
            commitMethod.invoke(metaData)

            val privacyMetaData = metaDataClass.getConstructor(Context::class.java).newInstance(application)
            setMethod.invoke(privacyMetaData, "privacy.consent", hasNotOptedOutOfSale)
            commitMethod.invoke(privacyMetaData)
            Log.d(TAG, "Unity consent applied")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "Unity SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "Unity consent failed: ${e.message}")
        }

        // DT Exchange (Fyber)
        try {
            // Forwards the raw US privacy string unchanged, including the default when none was
            // stored.
            Class.forName("com.fyber.inneractive.sdk.external.InneractiveAdManager").getMethod("setUSPrivacyString", String::class.java)
                .invoke(null, usPrivacy)
            Log.d(TAG, "DT Exchange consent applied")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "DT Exchange SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "DT Exchange consent failed: ${e.message}")
        }

        // Liftoff (Vungle)
        try {
            Class.forName("com.vungle.ads.VunglePrivacySettings").getMethod("setCCPAStatus", Boolean::class.javaPrimitiveType)
                .invoke(null, hasNotOptedOutOfSale)
            Log.d(TAG, "Liftoff consent applied")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "Liftoff SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "Liftoff consent failed: ${e.message}")
        }

        // Meta Audience Network - initialize after consent resolved
        try {
            // This block initializes the SDK instead of passing flags, so it runs on every
            // applyConsent call.
            Class.forName("com.facebook.ads.AudienceNetworkAds").getMethod("initialize", Context::class.java).invoke(null, application)
            Log.d(TAG, "Meta Audience Network initialized")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "Meta SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "Meta init failed: ${e.message}")
        }

        // InMobi
        try {
            val consentObject = JSONObject().apply {
                // "gdpr" is sent as the string "1" or "0", while gdpr_consent_available is a
                // boolean.
                put("gdpr", if (gdprApplies) "1" else "0")
                put("gdpr_consent_available", hasGdprConsent)
            }
            Class.forName("com.inmobi.sdk.InMobiSdk")
                .getMethod("updateGDPRConsent", JSONObject::class.java)
                .invoke(null, consentObject)
            Log.d(TAG, "InMobi consent applied")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "InMobi SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "InMobi consent failed: ${e.message}")
        }

        // Mintegral
        try {
            // This SDK exposes an instance from a static factory, so its methods are looked up on
            // that instance's runtime class.
            val sdkInstance = Class.forName("com.mbridge.msdk.out.MBridgeSDKFactory").getMethod("getMBridgeSDK").invoke(null)
            val sdkClass = sdkInstance.javaClass
            // Integer.TYPE matches a primitive int parameter; consent maps to 1 and its absence to
            // 0.
            sdkClass.getMethod("setConsentStatus", Context::class.java, Integer.TYPE)
                .invoke(sdkInstance, application, if (hasGdprConsent) 1 else 0)
            // True when the user opted out of sale.
            sdkClass.getMethod("setDoNotTrackStatus", Boolean::class.javaPrimitiveType)
                .invoke(sdkInstance, !hasNotOptedOutOfSale)
            Log.d(TAG, "Mintegral consent applied")
        } catch (_: ClassNotFoundException) {
            Log.d(TAG, "Mintegral SDK not present")
        } catch (e: Throwable) {
            Log.w(TAG, "Mintegral consent failed: ${e.message}")
        }
    }

    private companion object {
        /**
         * Tag for every log line written by this class.
         */
        const val TAG = "BswAds/ConsentManager"
    }
}
