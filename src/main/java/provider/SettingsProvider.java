/*
 * Serves one of three objects from a ComponentRegistry, chosen by a fixed index: 0 gives the
 * settings, 1 the cache, and any other value the logger. Each get reads the registry's provider
 * when it is called and passes the result to j_2.c before returning it.
 */
package provider;

import com.facebook.appevents.j_2;

import config.Settings;

import services.Cache;
import services.Logger;

import inject.Provider;

public final class SettingsProvider implements Provider {
    public final int index;
    public final ComponentRegistry container;

    public SettingsProvider(ComponentRegistry container, int index) {
        this.index = index;
        this.container = container;
    }

    @Override // inject.Provider
    public final Object get() {
        ComponentRegistry container = this.container;
        switch (this.index) {
            case 0:
                
                Settings settings = (Settings) container.settingsProvider.get();
                j_2.c(settings);
                return settings;
            case 1:
                
                // The cache comes from the provider that ComponentRegistry builds from the
                // expression item parser and work request builder.
                Cache cache = (Cache) container.cacheProvider.get();
                j_2.c(cache);
                return cache;
            default:
                
                Logger logger = (Logger) container.loggerProvider.get();
                j_2.c(logger);
                return logger;
        }
    }
}
