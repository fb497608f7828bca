/*
 * Builds framework SQLite open helpers whose database file sits in the no-backup directory, and
 * rejects a configuration without a name before any helper is made.
 */
package app.storage

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Open-helper factory for databases kept in the no-backup directory.
 * Such a database must be given a name.
 */
class NoBackupDatabaseFactory(val context: Context) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val name = configuration.name
        val callback = configuration.callback

        if (name.isNullOrEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that " +
                    "uses the no backup directory."
            )
        }

        // Rebuilds the configuration with the same name and callback. The two true arguments turn
        // on the no-backup directory and allow data loss during recovery.
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
            context,
            name,
            callback,
            true,
            true,
        ))
    }
}
