/*
 * Holds one encoder, configured once, and builds the request object that describes the running
 * app. The init block registers six classes with their handlers on a builder before creating the
 * encoder, so encoder is ready as soon as LogConfig is first used. buildRequest reads package,
 * version and process details from the context and nests them in the returned request.
 */
package app.cyranix.callbacks

import android.os.Build
import app.cyranix.callbacks.a_2
import app.cyranix.callbacks.b_2
import app.cyranix.callbacks.c_2
import app.cyranix.callbacks.d_2
import app.cyranix.callbacks.e_2
import app.cyranix.callbacks.f_2
import app.cyranix.callbacks.g0_2
import app.cyranix.callbacks.g_2
import app.cyranix.callbacks.h_2
import app.cyranix.callbacks.k
import app.cyranix.callbacks.p0_2
import app.cyranix.callbacks.v_2
import app.cyranix.callbacks.x0_2
import app.cyranix.callbacks.z_2

object LogConfig {

    @JvmField
    val encoder: nc.c_2

    init {
        val builder = yh.d_2()
        // Each call pairs a class with its handler. builder.d is set before construction, and 24
        // is passed to nc.c_2.
        builder.a(p0_2::class.java, g_2.a)
        builder.a(x0_2::class.java, h_2.a)
        builder.a(k::class.java, e_2.a)
        builder.a(b_2::class.java, d_2.a)
        builder.a(a_2::class.java, c_2.a)
        builder.a(g0_2::class.java, f_2.a)
        builder.d = true
        encoder = nc.c_2(builder, 24)
    }

    @JvmStatic
    fun buildRequest(context: yf.g_2): b_2 {
        // context.b() is called before each group of reads from the context.
        context.b()
        val appContext = context.a
        val packageName = appContext.packageName
        val info = appContext.packageManager.getPackageInfo(packageName, 0)
        // On API 28 and above longVersionCode is read, because versionCode is deprecated there.
        val versionCode = if (Build.VERSION.SDK_INT >= 28) {
            info.longVersionCode.toString()
        } else {
            info.versionCode.toString()
        }
        context.b()
        val applicationId = context.c.b
        // The environment is always the production value.
        val environment = z_2.LOG_ENVIRONMENT_PROD
        // Falls back to the version code when no version name is set.
        val versionName = info.versionName ?: versionCode
        context.b()
        val processDetails = v_2.b(appContext)
        context.b()
        val appProcesses = v_2.a(appContext)
        val androidInfo = a_2(packageName, versionName, versionCode, processDetails, appProcesses)
        return b_2(applicationId, environment, androidInfo)
    }
}
