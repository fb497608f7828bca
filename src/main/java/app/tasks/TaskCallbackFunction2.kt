/*
 * Holds three callbacks chosen by kind. Kinds 0 and 1 take a (status, JSON) reply, always apply
 * the data to DailyTaskManager, then report the status, with values at or below zero sent as 0.
 * Any other kind copies each element it is given into the next slot of a shared array.
 */
package app.tasks

import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager
import com.nortalor.cyranix.rdb.dbModel.DTTask
import com.nortalor.cyranix.utils.listeners.OnFunction2
import com.nortalor.cyranix.views.main.DailyTaskClaimCallback
import coroutines.g_2
import coroutines.i_2
import java.lang.ref.WeakReference
import org.json.JSONObject

class TaskCallbackFunction2(@JvmField val kind: Int, @JvmField val target: Any?, @JvmField val extra: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val fragment: DailyTaskManager = target as DailyTaskManager
                // The listener is held weakly; once it is collected nobody is told, though the
                // data is still applied.
                val weakReference = extra as WeakReference<OnFunction2<Any?>>
                val statusCode = p1 as Int
                val data = p2 as JSONObject
                fragment.applyServerData(data)
                val listener = weakReference.get()
                // A status of -1 is reported as 0, while 200 passes through as 200.
                listener?.invoke(if (statusCode > 0) statusCode else 0)
                return Unit
            }

            1 -> {
                val fragment: DailyTaskManager = target as DailyTaskManager
                val task = extra as DTTask
                val statusCode = p1 as Int
                val data = p2 as JSONObject
                fragment.applyServerData(data)
                val cb: DailyTaskClaimCallback? = fragment.primaryView
                // The claimed task's points go along with the status, and nothing is reported when
                // primaryView is null.
                cb?.invoke(if (statusCode > 0) statusCode else 0, task.points)
                return Unit
            }

            else -> {
                // Stores each visited element at the next free slot of the array
                val collector = target as Array<i_2?>
                // p1 is ignored here, and writing past the array's end throws
                // ArrayIndexOutOfBoundsException.
                val index = extra as kotlin.jvm.internal.Ref.IntRef
                val item = p2 as g_2
                collector[index.element++] = item
                return Unit
            }
        }
    }
}
