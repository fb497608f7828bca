/*
 * Keeps a parser, helper and holder, then on invoke calls em_2.a for kind 0 or em_2.b for any
 * other kind.
 */
package app.support

import com.inmobi.media.em_2
import kotlin.jvm.internal.y_2
import nn.a_2
import org.xmlpull.v1.XmlPullParser

class XmlParseTask(
    val parser: XmlPullParser,
    val helper: em_2,
    val holder: y_2<*>,
    val kind: Int,
) : a_2 {
    override fun invoke(): Any? = when (kind) {
        0 -> em_2.a(parser, helper, holder)
        else -> em_2.b(parser, helper, holder)
    }
}
