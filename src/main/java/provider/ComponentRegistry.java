/*
 * Builds the app's providers once, in the constructor, from the modules and factories passed in.
 * Where one provider depends on another, it takes a provider made earlier, so the statement order
 * follows the dependencies. The public fields expose the finished providers, which the index-based
 * provider classes read from.
 */
package provider;

import app.dispatch3.DispatchParser;
import app.dispatch3.Dispatcher;

import app.dispatch4.DispatchHolder;
import app.dispatch4.DispatchSource;
import app.dispatch4.DispatchWrapper;

import app.holder.ExpressionItemParser;
import app.holder.PayloadHolder;

import app.library.TypedHolder;

import common.Holder;

import inject.Provider;
import inject.Providers;

import services.Aggregator;
import services.FriendResolveCallback;
import services.Persistence;

import network.HttpClientFactory;
import network.ModuleFactory;
import network.NetworkModule;
import network.RetrofitFactory;

import work.WorkRequestBuilder;

import media.MediaPreparedListener;

import parsing.OwnerItemParser;

public final class ComponentRegistry {
    /**
     * Built from the expression item parser and set first, because the clock, reporter, store,
     * registry and scheduler chains all take it.
     */
    public final Provider applicationProvider;
    public final Provider clockProvider;
    public final Provider trackerProvider;
    public final Provider httpClientProvider;
    public final Provider moduleProvider;
    public final Provider formatterProvider;
    public final Provider reporterProvider;
    public final Provider expressionReporterProvider;
    public final Provider loggerProvider;
    public final Provider settingsProvider;
    public final Provider databaseProvider;
    public final Provider repositoryProvider;
    /**
     * Kept as a plain factory rather than a provider, and handed directly to both the store and
     * scheduler providers.
     */
    public final ModuleFactory moduleFactory;
    public final Provider storeProvider;
    public final Provider registryProvider;
    public final Provider schedulerProvider;
    public final Provider cacheProvider;
    public final Provider payloadExecutorProvider;
    public final Provider dispatchExecutorProvider;

    /**
     * The arguments are used only while building; the object keeps just the providers and the one
     * module factory.
     */
    public ComponentRegistry(ModuleFactory rootModuleFactory, NetworkModule networkModule2, ExpressionItemParser expressionItemParser, NetworkModule networkModule3, PayloadHolder payloadHolder, RetrofitFactory retrofitFactory, HttpClientFactory httpClientFactory, NetworkModule networkModule4, RetrofitFactory retrofitFactory2, DispatchParser dispatchParser, WorkRequestBuilder workRequestBuilder) {
        // Must exist before the clock provider, which wraps it.
        Provider provide = Providers.provide(new TypedHolder(expressionItemParser, 25));
        this.applicationProvider = provide;
        this.clockProvider = Providers.provide(new FriendResolveCallback(provide));
        // Local provider that only the tracker provider takes.
        Provider provide2 = Providers.provide(new TypedHolder(rootModuleFactory, 26));
        this.trackerProvider = Providers.provide(new FriendResolveCallback(rootModuleFactory, provide2, 2));
        this.httpClientProvider = Providers.provide(new HttpClientFactory(networkModule2));
        this.moduleProvider = Providers.provide(new ModuleFactory(networkModule2, 27));
        // Combined only into the formatter provider, together with the HTTP client and module
        // providers built just above.
        Provider provide3 = Providers.provide(new RetrofitFactory(networkModule2));
        this.formatterProvider = Providers.provide(new com.google.android.gms.internal.firebase_auth_api.a_2(this.httpClientProvider, this.moduleProvider, provide3, false, 21));
        this.reporterProvider = Providers.provide(new Aggregator(networkModule3, this.applicationProvider));
        this.expressionReporterProvider = Providers.provide(new ExpressionItemParser(payloadHolder, 26));
        this.loggerProvider = Providers.provide(new OwnerItemParser(payloadHolder, 23));
        this.settingsProvider = Providers.provide(new DispatchHolder(dispatchParser, 25));
        // Takes the settings provider, so it has to come after it.
        this.databaseProvider = Providers.provide(new Persistence(retrofitFactory, this.settingsProvider));
        Providers.provide(new DispatchHolder(retrofitFactory, this.databaseProvider));
        // The repository is built from the same dispatch parser as the settings provider.
        this.repositoryProvider = Providers.provide(new PayloadHolder(dispatchParser, 25));
        // The same httpClientFactory and application provider also feed the Holder and
        // DispatchSource providers below.
        Provider provide4 = Providers.provide(new Dispatcher(27, httpClientFactory, this.applicationProvider));
        // Built without Providers.provide, and its single instance is shared by the store and
        // scheduler providers.
        this.moduleFactory = new ModuleFactory(networkModule4, 28);
        this.storeProvider = Providers.provide(new com.google.android.gms.internal.firebase_auth_api.a_2(provide4, this.applicationProvider, this.moduleFactory, false, 20));
        Provider provide5 = Providers.provide(new Holder(27, httpClientFactory, this.applicationProvider));
        // The registry provider wraps the Holder-based provider created just above.
        this.registryProvider = Providers.provide(new Aggregator(provide5));
        Providers.provide(MediaPreparedListener.INSTANCE);
        Provider provide6 = Providers.provide(new DispatchSource(25, httpClientFactory, this.applicationProvider));
        // The scheduler combines the DispatchSource provider with the shared module factory.
        this.schedulerProvider = Providers.provide(new Dispatcher(25, provide6, this.moduleFactory));
        Provider provide7 = Providers.provide(new DispatchWrapper(workRequestBuilder, 29));
        // The cache provider pairs the raw expression item parser with the provider built from the
        // work request builder.
        this.cacheProvider = Providers.provide(new FriendResolveCallback(expressionItemParser, provide7, 1));
        // Both executor providers come from the same work request builder; ExecutorProvider picks
        // between them by index.
        this.payloadExecutorProvider = Providers.provide(new PayloadHolder(workRequestBuilder, 26));
        this.dispatchExecutorProvider = Providers.provide(new DispatchHolder(workRequestBuilder, 26));
    }
}
