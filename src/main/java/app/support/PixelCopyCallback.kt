/*
 * Forwards a PixelCopy completion code to one of two static handlers chosen by kind. Kind 0 goes
 * to Hg.a, and every other kind goes to j_2.a with target cast to a function and arg to a Bitmap.
 */
package app.support

import android.graphics.Bitmap
import android.view.PixelCopy
import com.inmobi.media.Hg
import com.vungle.ads.internal.util.j_2
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.y_2

class PixelCopyCallback(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : PixelCopy.OnPixelCopyFinishedListener {
    /**
     * The result status code is passed on unchanged.
     */
    override fun onPixelCopyFinished(result: Int) {
        when (kind) {
            0 -> Hg.a(
                target as y_2<*>,
                arg as Hg,
                result,
            )
            else -> j_2.a(
                target as Function1<*, *>,
                arg as Bitmap,
                result,
            )
        }
    }
}
