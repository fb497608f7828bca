/*
 * Serves one of two executors from a ComponentRegistry, chosen by a fixed index: 0 gives the
 * dispatch executor, and any other value the payload executor. Each get reads the provider anew
 * and passes the result to j_2.c.
 */
package provider;

import com.facebook.appevents.j_2;

import java.util.concurrent.Executor;

import inject.Provider;

public final class ExecutorProvider implements Provider {
    public final int index;
    public final ComponentRegistry container;

    public ExecutorProvider(ComponentRegistry container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override // inject.Provider
    public final Object get() {
        ComponentRegistry container = this.container;
        switch (this.index) {
            case 0:
                
                Executor executor = (Executor) container.dispatchExecutorProvider.get();
                j_2.c(executor);
                return executor;
            // Any index other than 0, including negative values, lands here.
            default:
                
                Executor executor2 = (Executor) container.payloadExecutorProvider.get();
                j_2.c(executor2);
                return executor2;
        }
    }
}
