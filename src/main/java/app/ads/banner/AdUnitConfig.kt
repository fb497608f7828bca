package app.ads.banner

/** A banner unit that is created on demand, such as the exit screen's rectangle. */
data class AdUnitConfig(val adUnitId: String)
