/*
 * Defers one of two em_2.a parse calls over an XmlPullParser until invoke runs. The two public
 * constructors differ only in argument types and order, and they record kind 0 or 1. Storing left
 * and right as Serializable lets one pair of fields hold either shape, and invoke casts them back
 * for the matching overload.
 */
package app.support

import com.inmobi.media.em_2
import java.io.Serializable
import java.util.ArrayList
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.y_2
import nn.a_2
import org.xmlpull.v1.XmlPullParser

class XmlParseListTask private constructor(
    val parser: XmlPullParser,
    val helper: em_2,
    val list: ArrayList<*>,
    val left: Serializable,
    val right: Serializable,
    val kind: Int,
) : a_2 {
    constructor(
        parser: XmlPullParser,
        helper: em_2,
        list: ArrayList<*>,
        left: c0_2<*>,
        right: ArrayList<*>,
    ) : this(parser, helper, list, left as Serializable, right as Serializable, 0)

    constructor(
        parser: XmlPullParser,
        helper: em_2,
        right: y_2<*>,
        left: y_2<*>,
        list: ArrayList<*>,
    ) : this(parser, helper, list, left as Serializable, right as Serializable, 1)

    /**
     * A kind built through the wrong constructor would fail these casts.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> em_2.a(parser, helper, list, left as c0_2<*>, right as ArrayList<*>)
        else -> em_2.a(parser, helper, right as y_2<*>, left as y_2<*>, list)
    }
}
