/*
 * Produces one value per invoke call, chosen by kind. Kinds 0 to 23 return a static factory call's
 * result, and kind 24 creates a new HTTP logging interceptor. Kinds 25 and 26 build the same
 * ApiService over the shared HTTP client, and the remaining kinds read a dimension of the system
 * display. Nothing is stored between calls.
 */
package app.support

import android.content.res.Resources
import com.nortalor.cyranix.retrofit.ApiService
import com.nortalor.cyranix.retrofit.RetrofitClient
import com.nortalor.cyranix.utils.AnimatorLibrary
import com.nortalor.cyranix.utils.initialIndex
import com.inmobi.media.bp
import com.inmobi.media.dp
import com.inmobi.media.fh_2
import com.inmobi.media.fj
import com.inmobi.media.mh_2
import com.inmobi.media.mj_2
import com.inmobi.media.nk
import com.inmobi.media.r4
import com.inmobi.media.s9_2
import com.inmobi.media.v6_2
import com.inmobi.media.vk
import com.inmobi.media.w6
import com.inmobi.media.xi_2
import java.util.Objects
import nn.a_2
import okhttp3.logging.HttpLoggingInterceptor
import yo.p0_2

// Supplies a lazily created value; kind selects which one.
class ValueSupplier(
    val kind: Int,
) : a_2 {
    override fun invoke(): Any? = when (kind) {
        0 -> bp.a()
        1 -> dp.a()
        2 -> com.inmobi.media.e_2.a()
        3 -> fh_2.a()
        4 -> fh_2.f()
        5 -> fj.a()
        6 -> mh_2.c()
        7 -> mj_2.a()
        8 -> mj_2.b()
        9 -> nk.a()
        10 -> r4.a()
        11 -> s9_2.a()
        12 -> s9_2.c()
        13 -> v6_2.a()
        14 -> vk.c()
        15 -> w6.a()
        16 -> w6.c()
        17 -> w6.e()
        18 -> w6.b()
        19 -> w6.d()
        20 -> w6.f()
        21 -> xi_2.A()
        22 -> xi_2.y()
        23 -> xi_2.f()
        24 -> {
            val retrofitClient = RetrofitClient
            HttpLoggingInterceptor().apply {
                // BODY level makes OkHttp log headers and full bodies of every request and
                // response.
                level = HttpLoggingInterceptor.Level.BODY
            }
        }
        25 -> {
            val retrofitClient = RetrofitClient
            val builder = p0_2()
            builder.b("https://api.example/")
            val client = RetrofitClient.httpClient
            // A null shared client fails here with a NullPointerException reading "client ==
            // null", before the builder is used.
            Objects.requireNonNull(client, "client == null")
            builder.a = client
            builder.a(zo.a_2.c())
            builder.c().b(ApiService::class.java) as ApiService
        }
        26 -> {
            val retrofitClient = RetrofitClient
            val builder = p0_2()
            builder.b("https://api.example/")
            val client = RetrofitClient.httpClient
            Objects.requireNonNull(client, "client == null")
            builder.a = client
            builder.a(zo.a_2.c())
            builder.c().b(ApiService::class.java) as ApiService
        }
        27 -> {
            val library = AnimatorLibrary
            // Resources.getSystem() gives system-wide display metrics, not those of any particular
            // Activity or window configuration.
            Resources.getSystem().displayMetrics.heightPixels
        }
        28 -> {
            val library = AnimatorLibrary
            Resources.getSystem().displayMetrics.widthPixels
        }
        else -> {
            // Any kind above 28, and any negative kind, returns the display height, the same as
            // kind 27.
            val index = initialIndex
            Resources.getSystem().displayMetrics.heightPixels
        }
    }
}
