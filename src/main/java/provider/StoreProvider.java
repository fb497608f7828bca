/*
 * Serves one of two objects from a ComponentRegistry, chosen by a fixed index: 0 gives the store,
 * and any other value a reporter. Each get reads the registry's provider anew and passes the
 * result to j_2.c.
 */
package provider;

import com.facebook.appevents.j_2;

import services.Store;

import reporting.Reporter;

import inject.Provider;

public final class StoreProvider implements Provider {
    public final int index;
    public final ComponentRegistry container;

    public StoreProvider(ComponentRegistry container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override // inject.Provider
    public final Object get() {
        ComponentRegistry container = this.container;
        switch (this.index) {
            case 0:
                
                Store store = (Store) container.storeProvider.get();
                j_2.c(store);
                return store;
            default:
                
                // Returns the reporter from expressionReporterProvider, which is built from the
                // payload holder, not the one ReporterProvider serves.
                Reporter reporter = (Reporter) container.expressionReporterProvider.get();
                j_2.c(reporter);
                return reporter;
        }
    }
}
