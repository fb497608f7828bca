/*
 * Packs an opcode and three object slots into an ActionCallback whose invoke() runs the selected
 * action. Most opcodes forward the slots to another method. Opcode 3 stores a progress record for
 * a work id, but only while that work is running. The default branch hands handshake and address
 * values to the certificate pinner's chain cleaner.
 */
package app.support

import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl
import callbacks.ActionCallback
import com.nortalor.cyranix.ads.FullScreenShow
import com.inmobi.media.N0
import com.inmobi.media.Vg
import com.inmobi.media.em_2
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.tls.CertificateChainCleaner
import org.xmlpull.v1.XmlPullParser
import progress.ProgressUpdater
import work.NotificationPayload
import work.WorkLogger
import work.WorkState
import workstore.ProgressRecord
import workstore.RecordInserter

class ZeroArgDispatcher(
    @JvmField val opcode: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : ActionCallback {

    public override operator fun invoke(): Any? {
        when (opcode) {
            0 -> return com.inmobi.media.e_2.a(first as ActionCallback?, second as N0?, third as Vg?)

            1 -> return em_2.a(
                first as XmlPullParser?,
                second as em_2?,
                third as kotlin.jvm.internal.a0_2?
            )

            2 -> return em_2.a(
                first as XmlPullParser?,
                second as em_2?,
                third as ArrayList<*>?
            )

            3 -> {
                val updater = first as ProgressUpdater
                val id = second as UUID
                val payload = third as NotificationPayload?

                val uuid: String = id.toString()

                WorkLogger.get()
                id.toString()
                Objects.toString(payload)
                val workDatabase: WorkDatabase = updater.database
                // c() runs before the try and p() only after the record is handled without error.
                // k() sits in finally, so it runs on every path, including the throw below.
                workDatabase.c()
                try {
                    val workSpec = workDatabase.u().getWorkRecord(uuid)
                    if (workSpec != null) {
                        // Progress is written only in the RUNNING state. Any other state is logged
                        // and skipped, but it still reaches p() as a normal outcome.
                        if (workSpec.state === WorkState.RUNNING) {
                            val workProgress = ProgressRecord(uuid, payload)
                            val progressStore = workDatabase.t()
                            val roomDatabase: WorkDatabase = progressStore.database as WorkDatabase_Impl
                            // The insert has its own nested b(), c(), p() and k() calls. If insert
                            // throws, p() is skipped, but k() in finally still runs.
                            roomDatabase.b()
                            roomDatabase.c()
                            try {
                                (progressStore.inserter as RecordInserter).insert(workProgress)
                                roomDatabase.p()
                            } finally {
                                roomDatabase.k()
                            }
                        } else {
                            WorkLogger.get()
                        }
                        workDatabase.p()
                    } else {
                        // A missing work record throws, and that throw still passes through the
                        // catch below and the finally.
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                } catch (e: Throwable) {
                    WorkLogger.get()
                    // Logs and then rethrows, so callers see the original exception.
                    throw e
                } finally {
                    workDatabase.k()
                }
                return null
            }

            4 -> return FullScreenShow.runCallbacks(second as kotlin.jvm.internal.y_2?, first as ActionCallback?, third as ActionCallback?)

            else -> {
                val certificatePinner: CertificatePinner = first as CertificatePinner
                val handshake: Handshake = second as Handshake
                val address: Address = third as Address
                ConnectPlan.x
                val certificateChainCleaner: CertificateChainCleaner? = certificatePinner.b;
                // A pinner without a chain cleaner throws NullPointerException here rather than
                // returning null.
                return certificateChainCleaner!!.a(handshake.a(), address.h.d)
            }
        }
    }

    /**
     * Fixes opcode 4 and stores the arguments so that runCallbacks receives them back in this
     * constructor's order: second, first, third.
     */
    constructor(second: kotlin.jvm.internal.y_2?, first: ActionCallback?, third: ActionCallback?) : this(4, first, second, third)
}
