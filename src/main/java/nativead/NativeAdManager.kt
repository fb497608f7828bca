package nativead

/** One native ad slot: its unit id, its index among the configured slots, and whether a load is running. */
class NativeAdManager(val adUnitId: String, val index: Int) {
    @Volatile var isLoading = false
}
