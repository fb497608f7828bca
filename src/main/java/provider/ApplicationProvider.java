/*
 * Serves one of three objects from a ComponentRegistry, chosen by a fixed index: 0 gives the
 * application, 1 the registry, and any other value the formatter. Each get call reads the
 * registry's provider at that moment, passes the result to j_2.c and returns it.
 */
package provider;

import android.app.Application;

import com.facebook.appevents.j_2;

import services.Formatter;
import services.Registry;

import inject.Provider;

public final class ApplicationProvider implements Provider {
    /**
     * Fixed at construction, and any value other than 0 or 1 falls to the default branch.
     */
    public final int index;
    /**
     * Holds the providers read on each get; nothing is stored in this class between calls.
     */
    public final ComponentRegistry container;

    public ApplicationProvider(ComponentRegistry container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override // inject.Provider
    public final Object get() {
        ComponentRegistry container = this.container;
        switch (this.index) {
            case 0:
                
                Application application = (Application) container.applicationProvider.get();
                j_2.c(application);
                return application;
            case 1:
                
                Registry registry = (Registry) container.registryProvider.get();
                j_2.c(registry);
                return registry;
            default:
                
                Formatter formatter = (Formatter) container.formatterProvider.get();
                j_2.c(formatter);
                return formatter;
        }
    }
}
