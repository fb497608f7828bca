/*
 * Holds shared tracking objects and flags as JVM-static fields and lazily creates a random UUID
 * string. CrashShield guards the creation, so a failure yields null instead of an exception.
 */
package app.tracking

import android.hardware.SensorManager
import app.crash.CrashShield
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Shared tracking state and a random identifier created on first request.
 */
object DeviceIdentity {

    @JvmField
    var sensorManager: SensorManager? = null

    @JvmField
    var viewTracker: ViewTracker? = null

    /** Random UUID, created on the first call to [getOrCreateId]. */
    @JvmField
    var glacier: String? = null

    @Volatile
    @JvmField
    var checking: Boolean = false

    @JvmField
    val trigger = SensorTrigger()

    @JvmField
    val enabled = AtomicBoolean(true)

    @JvmField
    val started = AtomicBoolean(false)

    @JvmStatic
    fun getOrCreateId(): String? {
        // Returns null without touching glacier while CrashShield reports this class as crashing.
        if (CrashShield.isObjectCrashing(DeviceIdentity::class.java)) return null
        try {
            if (glacier == null) {
                glacier = UUID.randomUUID().toString()
            }
            // Once set, the same UUID is returned on every later call in the process.
            return glacier!!
        } catch (th: Throwable) {
            CrashShield.handleThrowable(DeviceIdentity::class.java, th)
            return null
        }
    }
}
