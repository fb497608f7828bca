/*
 * Copies a collection's elements into an Object array the way a collection's toArray does: a
 * always builds a new array, while b fills the caller's array when it is large enough. Both size
 * the array from the reported size, then follow the iterator, growing the array when more elements
 * arrive and trimming it when fewer do.
 */
package kotlin.jvm.internal

object l_2 {
    /**
     * Shared zero-length result returned for every empty input to a, so callers cannot rely on
     * getting a fresh array.
     */
    @JvmField
    val a: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return a
        }
        val it = collection.iterator()
        // The reported size and the iteration can disagree, and an iterator that yields nothing
        // still gives the empty array.
        if (!it.hasNext()) {
            return a
        }
        var elements = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            elements[i++] = it.next()
            if (i >= elements.size) {
                if (!it.hasNext()) {
                    return elements
                }
                // The collection yields more than it reported: grow by about half.
                var newSize = (i * 3 + 1) ushr 1
                // For example, i=10 gives (31 ushr 1)=15. For very large i, i*3+1 overflows and
                // the result is not above i, so the size is capped instead.
                if (newSize <= i) {
                    newSize = 2147483645
                    if (i >= 2147483645) {
                        throw OutOfMemoryError()
                    }
                }
                elements = elements.copyOf(newSize)
            } else if (!it.hasNext()) {
                // The iterator stopped early, so the array is trimmed to exactly the i elements
                // read.
                return elements.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun b(collection: Collection<*>, a: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // For an empty collection, the first slot is nulled to mark the end and the caller's
            // own array is returned.
            if (a.size > 0) {
                a[0] = null
                return a
            }
        } else {
            val it = collection.iterator()
            if (it.hasNext()) {
                // A new array keeps a's runtime component type, so the result can be cast back to
                // the caller's array type.
                var elements = if (size <= a.size) a else {
                    java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
                }
                var i = 0
                while (true) {
                    elements[i++] = it.next()
                    if (i >= elements.size) {
                        if (!it.hasNext()) {
                            return elements
                        }
                        // The collection yields more than it reported: grow by about half.
                        var newSize = (i * 3 + 1) ushr 1
                        if (newSize <= i) {
                            newSize = 2147483645
                            if (i >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                        }
                        elements = elements.copyOf(newSize)
                    } else if (!it.hasNext()) {
                        if (elements === a) {
                            // The caller's array has spare room, so null marks the end just after
                            // the last element and later slots are left as they were.
                            a[i] = null
                            return a
                        }
                        return elements.copyOf(i)
                    }
                }
            }
            // The reported size was non-zero but nothing was iterated, so this is handled like an
            // empty collection.
            if (a.size > 0) {
                a[0] = null
            }
        }
        return a
    }

}
