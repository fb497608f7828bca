/*
 * Serves one of three objects from a ComponentRegistry, chosen by a fixed index: 0 gives the
 * reporter, 1 the tracker, and any other value the scheduler. Each get reads the registry's
 * provider anew and passes the result to j_2.c before returning it.
 */
package provider;

import com.facebook.appevents.j_2;

import services.Scheduler;

import reporting.Reporter;

import tracking.Tracker;

import inject.Provider;

public final class ReporterProvider implements Provider {
    public final int index;
    public final ComponentRegistry container;

    public ReporterProvider(ComponentRegistry container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override // inject.Provider
    public final Object get() {
        ComponentRegistry container = this.container;
        switch (this.index) {
            case 0:
                
                // Reads reporterProvider, not expressionReporterProvider; StoreProvider serves the
                // other one.
                Reporter reporter = (Reporter) container.reporterProvider.get();
                j_2.c(reporter);
                return reporter;
            case 1:
                
                Tracker tracker = (Tracker) container.trackerProvider.get();
                j_2.c(tracker);
                return tracker;
            default:
                
                Scheduler scheduler = (Scheduler) container.schedulerProvider.get();
                j_2.c(scheduler);
                return scheduler;
        }
    }
}
