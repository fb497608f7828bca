/*
 * Serves one of three objects from a ComponentRegistry, chosen by a fixed index: 0 gives the
 * database, 1 the repository, and any other value the clock. Each get reads the registry's
 * provider, passes the result to j_2.c and returns it.
 */
package provider;

import com.facebook.appevents.j_2;

import data.Repository;

import services.Clock;
import services.Database;

import inject.Provider;

public final class DatabaseProvider implements Provider {
    public final int index;
    public final ComponentRegistry container;

    public DatabaseProvider(ComponentRegistry container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override // inject.Provider
    public final Object get() {
        ComponentRegistry container = this.container;
        switch (this.index) {
            case 0:
                
                // The cast throws ClassCastException if the registry's provider yields an object
                // of some other type.
                Database database = (Database) container.databaseProvider.get();
                j_2.c(database);
                return database;
            case 1:
                
                Repository repository = (Repository) container.repositoryProvider.get();
                j_2.c(repository);
                return repository;
            default:
                
                Clock clock = (Clock) container.clockProvider.get();
                j_2.c(clock);
                // The clock is reached through a provider that ComponentRegistry builds from its
                // application provider.
                return clock;
        }
    }
}
