package com.nornelin.ads.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdView

/**
 * Composable wrapper for [BannerAdManager].
 *
 * A new AdView is created through the manager whenever [widthDp] changes.
 *
 * @param visible When `false` the banner isn't shown; the [AdView] is still created.
 *   Defaults to `true`.
 * @param widthDp Width in dp for the adaptive banner. Defaults to the screen width.
 */
@Composable
fun BswBannerAd(
    manager: BannerAdManager,
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    widthDp: Int? = null,
) {
    val context = LocalContext.current
    // remember keeps the same AdView across recompositions.
    val adViewState = remember { mutableStateOf<AdView?>(null) }

    // The effect runs on first composition and again on every widthDp change, each time creating
    // and loading a new AdView; the previous one is destroyed and untracked when it is disposed.
    DisposableEffect(widthDp) {
        val adView = manager.createAdView(context, widthDp)
        adViewState.value = adView
        onDispose { manager.destroyAdView(adView) }
    }

    // A hidden banner still has its AdView created and loading.
    if (visible) {
        val adView = adViewState.value
        if (adView != null) {
            key(adView) {
                AndroidView(factory = { adView }, modifier = modifier)
            }
        }
    }
}
