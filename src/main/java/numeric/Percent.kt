package numeric

/**
 * The share part/whole of value, e.g. percentOf(1080, 25f, 100f) = 270f.
 */
fun percentOf(value: Int, part: Float, whole: Float): Float = value * part / whole
