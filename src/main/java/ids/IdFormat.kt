package ids

object IdFormat {
    /** The prefix of the ids a manager gives its views, e.g. "banner-1-" for the first banner manager kind. */
    fun idPrefix(kind: Int, name: String): String = "$name-$kind-"
}
