package app.storage

import android.content.Context
import com.google.android.gms.common.api.internal.l0_2
import d5.b_2
import d5.c_2
import d5.d_2
import e5.j_2

/**
 * Open-helper factory for databases kept in the no-backup directory.
 * Such a database must be given a name.
 */
class NoBackupDatabaseFactory(val context: Context) : c_2 {

    override fun f(configuration: b_2): d_2 {
        val name = configuration.d as String?
        val callback = configuration.e as l0_2

        // isNullOrEmpty rejects both a missing and an empty name, so an unnamed configuration
        // fails here before any helper is created.
        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that " +
                    "uses the no backup directory."
            )
        }

        return j_2(
            context,
            name,
            callback,
            true,
            true,
        )
    }
}
