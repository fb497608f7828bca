/*
 * Runs many small jobs through one task class: an integer code picks a branch in perform, and the
 * payload is cast to whatever object that branch expects, so each code only works with its
 * matching payload class. Multi-step work is chained by building further ActionTasks with the
 * current task or its parts as payload, such as 14 to 15, 5 to 6, 19 to 20 and 25 to the default
 * branch. These hops move steps between MainThreadExecutor's plain, main-thread and queued paths
 * and the UI handler. Code 14 starts SDK initialization and code 11 continues its config-loader
 * chain. Code 17 records an adapter, code 18 turns an adapter's entries into execution scopes and
 * installs their hook rules, and onFailure reports a failed code 18 run. Shared state lives on
 * AdQualityController, HookRegistry and RemoteConfigStore, and is read under their monitors.
 */
package app.dispatch4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import handlers.CallbackBinding;
import handlers.EntryHandler;
import handlers.TypedCall;
import runnables.ActionRunnable;
import wrappers.FilterHolder;

/**
 * Runs one of several small actions, selected by {@link #type}, on {@link #payload}.
 */
public final class ActionTask extends BaseTask {
    /**
     * Selects the branch in perform and onFailure. Values with no case of their own, such as 29,
     * fall to perform's default branch.
     */
    public final int type;

    /**
     * The object the selected branch works on. Its runtime class must match what that branch casts
     * it to, or a ClassCastException is thrown.
     */
    public final Object payload;

    /**
     * Takes the payload first and the code second, the reverse of the order the fields are
     * declared in.
     */
    public ActionTask(Object obj, int i) {
        this.type = i;
        this.payload = obj;
    }

    /**
     * The payload is an InitRequest, and nothing happens when it is disabled or the controller
     * already reports itself initialized. The controller monitor makes the check and the setting
     * of initStarted one step. The first caller starts loading config. Any later caller that
     * arrives before initialization finishes only schedules the ready step through code 12.
     */
    private final void startInitialization() {
        InitRequest request = (InitRequest) this.payload;
        if (request.enabled) {
            AdQualityController controller = request.services.controller;
            Context context = request.context;
            // The ready step carries this task as payload so that code 15 can reach back to the
            // InitRequest and its UI dispatcher.
            ActionTask onReady = new ActionTask(this, 15);
            synchronized (controller) {
                if (!controller.initialized.get()) {
                    if (!controller.initStarted) {
                        String tag = StringFog.decrypt("", "");
                        StringFog.decrypt("", "");
                        IronSourceAdQuality.getSDKVersion();
                        StringFog.decrypt("", "");
                        DebugLog.log(tag, tag, true);
                        // Completion step that is handed to the last loader in the chain, so it
                        // runs only after every source has been tried.
                        BaseTask onLoaded = new ArgsTask(9, controller, onReady, context);
                        if (controller.isMultiSourceEnabled()) {
                            String primary = ConfigEndpoints.primary;
                            // Three loaders are tried in this order, and each is paired by
                            // position with an entry of ConfigEndpoints.all.
                            List<ConfigLoader> loaders = Arrays.asList(new ConfigLoader[]{
                                    new TypedConfigLoader(3), new TypedConfigLoader(5), new TypedConfigLoader(6)});
                            // Copied because Arrays.asList returns a fixed-size list whose remove
                            // throws UnsupportedOperationException. The copy also keeps the shared
                            // endpoint list unchanged.
                            ArrayList<ConfigLoader> remainingLoaders = new ArrayList<>(loaders);
                            List endpoints = ConfigEndpoints.all;
                            ArrayList remainingEndpoints = new ArrayList<>(endpoints);
                            // Pairs are taken from the front of both lists, so the endpoint list
                            // needs at least as many entries as there are loaders, or remove(0)
                            // throws.
                            if (!remainingLoaders.isEmpty()) {
                                // Try the sources one after another, each loader paired with its endpoint
                                ConfigLoader loader = remainingLoaders.remove(0);
                                String endpoint = (String) remainingEndpoints.remove(0);
                                // With three loaders, the first runs now and next is a code 3
                                // MultiArgTask holding the other two loaders and endpoints. Once a
                                // single loader is left, next is onLoaded itself.
                                BaseTask next = !remainingLoaders.isEmpty()
                                        ? new MultiArgTask(controller, context, remainingLoaders, remainingEndpoints, onLoaded, 3)
                                        : onLoaded;
                                MainThreadExecutor.execute(new MultiArgTask(controller, endpoint, context, loader, next, 2));
                            }
                        } else {
                            // In single-source mode, loader type 4 is run against the primary
                            // endpoint only, and it goes straight to onLoaded.
                            TypedConfigLoader loader = new TypedConfigLoader(4);
                            String primary = ConfigEndpoints.primary;
                            MainThreadExecutor.execute(new MultiArgTask(controller, primary, context, loader, onLoaded, 2));
                        }
                        // Set while still holding the monitor, after the first load is scheduled,
                        // so a concurrent caller takes the branch below.
                        controller.initStarted = true;
                    } else {
                        // Code 12 runs onReady directly, so a second caller reaches the ready step
                        // without loading config again.
                        MainThreadExecutor.execute(new ActionTask(onReady, 12));
                    }
                }
            }
        }
    }

    /**
     * The payload pairs a controller with an adapter, and the adapter is processed only when its
     * id is not yet in adapterVersions and a tracker exists. The method reports STARTED, stores
     * the adapter's info JSON with a false flag, stores its version, and warns the init listener
     * when the ad network needs a newer SDK.
     */
    private final void registerAdapter() {
        AdapterRegistration registration = (AdapterRegistration) this.payload;
        AdQualityController controller = registration.controller;
        String tag = AdQualityController.TAG;
        HashMap versions;
        synchronized (controller) {
            versions = controller.adapterVersions;
        }
        // This key guards the whole method, so each adapter id is registered at most once.
        if (!versions.containsKey(registration.adapter.config.id)) {
            AdapterTracker tracker = registration.controller.adapterTracker;
            if (tracker != null) {
                String id = registration.adapter.config.id;
                AdapterState state = AdapterState.STARTED;
                MainThreadExecutor.execute(new ArgsTask(6, tracker, id, state));
                JSONObject info = AdQualityController.buildAdapterInfo(registration.controller, registration.adapter);
                try {
                    // The flag starts false, and code 18's onFailure writes false to the same key
                    // again.
                    info.put(StringFog.decrypt("", ""), false);
                } catch (JSONException e) {
                    // the flag is optional
                }
                AdQualityController infoOwner = registration.controller;
                HashMap infos;
                synchronized (infoOwner) {
                    infos = infoOwner.adapterInfo;
                }
                infos.put(registration.adapter.config.id, info);
                AdapterDetails details = tracker.getDetails(registration.adapter.config.id);
                // Stays null when the tracker has no details for this id. The null is still stored
                // below, which makes containsKey true and so still blocks a second registration.
                String version = details != null ? details.format(details.rawVersion) : null;
                AdQualityController versionOwner = registration.controller;
                HashMap versionMap;
                synchronized (versionOwner) {
                    versionMap = versionOwner.adapterVersions;
                }
                versionMap.put(registration.adapter.config.id, version);
                AdNetworkAdapter adapter = registration.adapter;
                boolean requiresNewerSdk;
                synchronized (adapter) {
                    // Read under the adapter's monitor, the same lock setUpAdapter holds while it
                    // checks this flag.
                    requiresNewerSdk = adapter.network.requiresNewerSdk();
                }
                if (requiresNewerSdk) {
                    AdQualityController listenerOwner = registration.controller;
                    InitListenerProxy listener;
                    synchronized (listenerOwner) {
                        listener = listenerOwner.initListener;
                    }
                    // The failure message joins the adapter name, the network version name and the
                    // adapter's own version description.
                    listener.adQualitySdkInitFailed(ISAdQualityInitError.AD_NETWORK_SDK_REQUIRES_NEWER_AD_QUALITY_SDK,
                            AdUtils.buildMessage("", "",
                            new StringBuilder().append(registration.adapter.config.name)
                            .append(StringFog.decrypt("", ""))
                            .append(registration.adapter.network.getVersionName())
                            .append(StringFog.decrypt("", ""))
                            .append(registration.adapter.describeVersion())));
                }
                AdUtils.logEvent(StringFog.decrypt("", ""), version, null, true, true, false);
            }
        }
    }

    /**
     * The payload is a ParamTask whose primary is the adapter, secondary the adapter id and
     * tertiary the controller. Settings are built, entries become execution scopes, every rule of
     * every scope is installed unless its ad type is disabled, and then each scope's three
     * ScopeTasks are scheduled. The tracker is told COMPLETED at the end. An exception is routed
     * to onFailure for code 18.
     */
    private final void setUpAdapter() {
        ParamTask args = (ParamTask) this.payload;
        AdNetworkAdapter adapter = (AdNetworkAdapter) args.primary;
        AdapterConfig config = adapter.config;
        // Settings are built once from the config JSON and cached on the config, so later setups
        // reuse the same object.
        if (config.cachedSettings == null) {
            config.cachedSettings = new AdapterSettings(config.json.optJSONObject(AdapterConfig.SETTINGS_KEY));
        }
        AdapterSettings settings = config.cachedSettings;
        if (settings != null) {
            synchronized (adapter) {
                adapter.settings = settings;
            }
            // The primary network's settings also become the process-wide GlobalSettings.
            if (adapter.network.isPrimary()) {
                GlobalSettings.current = settings;
            }
        }
        Scope scope = adapter.config.getScope();
        String scopeName = StringFog.decrypt("", "");
        scope.assign(adapter.network, scopeName);
        // One ExecutionScope is created for each entry that is not disabled, using the handler the
        // adapter creates for that entry.
        for (String key : (Set<String>) adapter.config.getEntries().keySet()) {
            AdapterEntry entry = (AdapterEntry) adapter.config.getEntries().get(key);
            if (!entry.disabled) {
                EntryHandler handler = adapter.createHandler(entry);
                ExecutionScope executionScope = new ExecutionScope(adapter, adapter.context, adapter.network, handler,
                        adapter.config.getScope());
                adapter.scopes.add(executionScope);
            }
        }
        // When the network needs a newer SDK, each scope is also bound into the config scope under
        // its entry's name, under the adapter monitor.
        synchronized (adapter) {
            if (adapter.network.requiresNewerSdk()) {
                ArrayList scopes = adapter.getScopes();
                int size = scopes.size();
                for (int i = 0; i < size; i++) {
                    ExecutionScope executionScope = (ExecutionScope) scopes.get(i);
                    adapter.config.getScope().assign(executionScope,
                            ((AdapterEntry) executionScope.handler.entry).name);
                }
            }
        }
        ArrayList scopes = adapter.getScopes();
        int size = scopes.size();
        for (int i = 0; i < size; i++) {
            ExecutionScope executionScope = (ExecutionScope) scopes.get(i);
            ArrayList rules = executionScope.handler.getRules();
            int ruleCount = rules.size();
            for (int j = 0; j < ruleCount; j++) {
                HookRule rule = (HookRule) rules.get(j);
                RemoteConfig remoteConfig = RemoteConfigStore.getInstance();
                ArrayList cachedTypes = remoteConfig.disabledAdTypes;
                CallbackBinding binding = null;
                // The disabled ad types are parsed once from the remote config's JSON array of
                // ints, and any int that fromInt maps to null is skipped. When the key is missing
                // the cache stays null, so the parse runs again for the next rule.
                if (cachedTypes == null) {
                    JSONObject data;
                    synchronized (remoteConfig) {
                        data = (JSONObject) remoteConfig.data;
                    }
                    JSONArray array = data.optJSONArray(remoteConfig.disabledAdTypesKey);
                    ArrayList<ISAdQualityAdType> types;
                    if (array != null) {
                        types = new ArrayList<>();
                        for (int k = 0; k < array.length(); k++) {
                            ISAdQualityAdType adType = ISAdQualityAdType.fromInt(array.optInt(k));
                            if (adType != null) {
                                types.add(adType);
                            }
                        }
                    } else {
                        types = null;
                    }
                    remoteConfig.disabledAdTypes = types;
                }
                List disabledTypes = remoteConfig.disabledAdTypes;
                ISAdQualityAdType adType = rule.adType;
                // A rule is installed unless its ad type is listed as disabled. A null list
                // disables nothing, and UNKNOWN rules are never filtered out.
                if (disabledTypes == null || adType == ISAdQualityAdType.UNKNOWN || !disabledTypes.contains(adType)) {
                    String ruleType = rule.type;
                    // Dispatch on the rule type
                    switch (ruleType.hashCode()) {
                        // The hashCode case only narrows the choice, and the equals check against
                        // the ExecutionScope constant confirms the type. A matching hash with a
                        // different string therefore does nothing.
                        case -1825565413:
                            // Only the first tracker rule per scope takes effect, because the null
                            // check skips later ones. The new tracker is also added to the global
                            // HookRegistry.
                            if (ruleType.equals(ExecutionScope.TYPE_TRACKER) && executionScope.tracker == null) {
                                ArrayList targets = executionScope.collectTargets(rule.targets);
                                executionScope.tracker = new TrackerHook(executionScope, targets);
                                HookRegistry registry = HookRegistry.getInstance();
                                TrackerHook tracker = executionScope.tracker;
                                synchronized (registry) {
                                    registry.hooks.add(tracker);
                                }
                            }
                            break;
                        // When the rule's params resolve, a callback install is scheduled. A
                        // missing or unknown callback name leaves binding null and is reported,
                        // but the install still runs. The rule is marked applied even when params
                        // are null.
                        case -1655966961:
                            {
                                String callbackType = ExecutionScope.TYPE_CALLBACK;
                                if (ruleType.equals(callbackType)) {
                                    JSONObject params = executionScope.getParams(rule.params);
                                    if (params != null) {
                                        String callbackName = rule.callbackName;
                                        // The binding is only attempted for a non-empty name.
                                        if (!TextUtils.isEmpty(callbackName)) {
                                            TargetMethod method;
                                            if (callbackName != null) {
                                                method = executionScope.handler.findMethod(callbackName);
                                            } else {
                                                method = null;
                                            }
                                            if (method != null) {
                                                binding = new CallbackBinding(executionScope, method, callbackName);
                                            } else {
                                                String scopeTag = executionScope.getTag();
                                                StringBuilder builder = new StringBuilder();
                                                AdUtils.appendMessage("", "", callbackName, builder);
                                                ErrorReporter.report(scopeTag, AdUtils.buildMessage("", "", builder), null,
                                                        null);
                                            }
                                        }
                                        CallbackInvoker onFailure = new CallbackInvoker(executionScope, false);
                                        CallbackInvoker onSuccess = new CallbackInvoker(executionScope, true);
                                        HookInstaller installer = executionScope.installer;
                                        CallbackPair callbacks = new CallbackPair(onSuccess, onFailure);
                                        // Completion handler with code 0 for this scope, passed to
                                        // the installer together with the success and failure
                                        // invokers.
                                        CompletionHandler completion = new CompletionHandler(executionScope, 0);
                                        MainThreadExecutor.execute(
                                                new MultiArgTask(installer, params, binding, callbacks, completion, 6));
                                    }
                                    executionScope.markApplied(callbackType, rule);
                                }
                                break;
                            }
                        // Event rules schedule an ArgsTask with code 17 that carries the
                        // installer, params and success and failure invokers. The rule is marked
                        // applied whether or not params resolved.
                        case -787751952:
                            {
                                String eventType = ExecutionScope.TYPE_EVENT;
                                if (ruleType.equals(eventType)) {
                                    JSONObject params = executionScope.getParams(rule.params);
                                    if (params != null) {
                                        EventInvoker onFailure = new EventInvoker(executionScope, false);
                                        EventInvoker onSuccess = new EventInvoker(executionScope, true);
                                        HookInstaller installer = executionScope.installer;
                                        EventPair callbacks = new EventPair(onSuccess, onFailure);
                                        MainThreadExecutor.execute(new ArgsTask(17, installer, params, callbacks));
                                    }
                                    executionScope.markApplied(eventType, rule);
                                }
                                break;
                            }
                        // Hook rules have three outcomes. An empty method name installs with no
                        // typed call. A name that resolves installs with a code 22 TypedCall. A
                        // name that does not resolve is only reported, and nothing is scheduled.
                        case 3619493:
                            {
                                String hookType = ExecutionScope.TYPE_HOOK;
                                if (ruleType.equals(hookType)) {
                                    JSONObject params = executionScope.getParams(rule.params);
                                    if (params != null) {
                                        String methodName = rule.methodName;
                                        HookInvoker onSuccess = new HookInvoker(executionScope, true);
                                        HookInvoker onFailure = new HookInvoker(executionScope, false);
                                        if (!TextUtils.isEmpty(methodName)) {
                                            TargetMethod method;
                                            if (methodName != null) {
                                                method = executionScope.handler.findMethod(methodName);
                                            } else {
                                                method = null;
                                            }
                                            if (method != null) {
                                                TypedCall call = new TypedCall(executionScope, false, method, 22);
                                                HookInstaller installer = executionScope.installer;
                                                HookPair callbacks = new HookPair(onSuccess, onFailure);
                                                MainThreadExecutor.execute(
                                                        new ParamTask(4, installer, params, call, callbacks, false));
                                            } else {
                                                String scopeTag = executionScope.getTag();
                                                StringBuilder builder = new StringBuilder();
                                                AdUtils.appendMessage("", "", methodName, builder);
                                                ErrorReporter.report(scopeTag, AdUtils.buildMessage("", "", builder), null,
                                                        null);
                                            }
                                        } else {
                                            HookInstaller installer = executionScope.installer;
                                            HookPair callbacks = new HookPair(onSuccess, onFailure);
                                            MainThreadExecutor.execute(
                                                    new ParamTask(4, installer, params, null, callbacks, false));
                                        }
                                    }
                                    // Marked applied in all three outcomes, including when params
                                    // were null.
                                    executionScope.markApplied(hookType, rule);
                                }
                                break;
                            }
                        case 1144592183:
                            // Each filter rule replaces the scope's filter, so the last filter
                            // rule in the list wins.
                            if (ruleType.equals(ExecutionScope.TYPE_FILTER)) {
                                ArrayList targets = executionScope.collectTargets(rule.targets);
                                TypedCall call = new TypedCall(executionScope, false, targets, 21);
                                executionScope.filter = new FilterHolder(call);
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
            // The three ScopeTasks share one results list. Code 2 runs on the main thread, code 1
            // goes through execute, and code 0 is wrapped in a code 1 ActionTask on the queued
            // executor.
            String label = StringFog.decrypt("", "");
            ArrayList results = new ArrayList<>();
            MainThreadExecutor.executeOnMain(new ScopeTask(executionScope, label, results, 2));
            MainThreadExecutor.execute(new ScopeTask(executionScope, label, results, 1));
            ScopeTask finalTask = new ScopeTask(executionScope, label, results, 0);
            try {
                MainThreadExecutor.executeQueued(new ActionTask(finalTask, 1));
            } catch (Throwable e) {
                // scheduling failures are ignored
            }
        }
        // Reported once, after every scope has been processed.
        AdapterTracker tracker = ((AdQualityController) args.tertiary).adapterTracker;
        if (tracker != null) {
            String id = (String) args.secondary;
            AdapterResult result = AdapterResult.COMPLETED;
            MainThreadExecutor.execute(new ArgsTask(5, tracker, id, result));
        }
        String message = StringFog.decrypt("", "");
        AdapterConfig finishedConfig = ((AdNetworkAdapter) args.primary).config;
        StringFog.decrypt("", "");
        DebugLog.debug(message);
    }

    /**
     * The payload is a DeferredTask whose owner holds the timer. Under the timer's monitor, every
     * pending callback and message on its handler is removed, since a null token matches all of
     * them, and the timer is finished with true.
     */
    private final void cancelPendingCallbacks() {
        TimerController timer = ((TimerOwner) ((DeferredTask) this.payload).owner).timer;
        synchronized (timer) {
            Handler handler = timer.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            timer.finish(true);
        }
    }

    /**
     * Each case casts the payload to its own type. Codes 23 and 27 do nothing, and codes not
     * listed fall to the default branch.
     */
    @Override
    public final void perform() {
        switch (this.type) {
            case 0:
                {
                    // The payload's fields are cast to a RemoteConfig, a Context and a
                    // LoadRequest, and load is called with the flag false.
                    com.google.android.gms.internal.firebase_auth_api.a_2 request = (com.google.android.gms.internal.firebase_auth_api.a_2) this.payload;
                    ((RemoteConfig) request.d).load((Context) request.b, (LoadRequest) request.c, false);
                    return;
                }
            case 1:
                // Used by setUpAdapter to run a scope's code 0 ScopeTask through the queued
                // executor.
                MainThreadExecutor.executeTask((QueuedTask) this.payload);
                return;
            case 2:
                {
                    // Only the application context is kept, not the activity itself. A null
                    // activity leaves ContextHolder unchanged.
                    Context activity = (Activity) this.payload;
                    String tag = ContextHolder.TAG;
                    synchronized (ContextHolder.class) {
                        if (activity != null) {
                            ContextHolder.init(activity.getApplicationContext());
                        }
                    }
                    return;
                }
            case 3:
                {
                    EventBatch batch = (EventBatch) ((CompletionHandler) this.payload).target;
                    // The pending flag makes a batch send its event once. The event goes out with
                    // an empty list, and the flag is then cleared.
                    if (batch.pending) {
                        AdQualityController controller = batch.controller;
                        String event = StringFog.decrypt("", "");
                        controller.sendEvent(event, new ArrayList<>());
                        batch.pending = false;
                    }
                    return;
                }
            case 4:
                ((SessionHolder) this.payload).session.finish();
                return;
            case 5:
                {
                    // The hook's completion handler is registered first, and then code 6 runs on
                    // the main thread with this task as payload.
                    HookRegistry registry = HookRegistry.getInstance();
                    CompletionHandler completion = (CompletionHandler) ((HookSetup) this.payload).config.completion;
                    synchronized (registry) {
                        registry.hooks.add(completion);
                    }
                    MainThreadExecutor.executeOnMain(new ActionTask(this, 6));
                    return;
                }
            case 6:
                // Unwraps two levels: the code 5 task, then its HookSetup.
                Hooks.install(((HookSetup) ((ActionTask) this.payload).payload).config);
                return;
            case 7:
                {
                    AdapterTracker tracker = (AdapterTracker) this.payload;
                    HashMap entries = tracker.entries;
                    if (entries != null) {
                        entries.clear();
                    }
                    return;
                }
            case 8:
                {
                    // The pending adapter map and callback are handed on to the controller
                    // unchanged.
                    PendingInit pending = ((PendingInitTask) this.payload).pendingInit;
                    AdQualityController controller = pending.controller;
                    Context context = pending.context;
                    LinkedHashMap adapters = pending.adapters;
                    ActionTask callback = pending.callback;
                    String tag = AdQualityController.TAG;
                    controller.initAdapters(context, adapters, callback);
                    return;
                }
            case 9:
                {
                    AdQualityController controller = (AdQualityController) ((ArgsTask) this.payload).target;
                    String tag = AdQualityController.TAG;
                    boolean shouldNotify;
                    // Notifies only when the remote config store says to, and that check runs
                    // under the controller's monitor.
                    synchronized (controller) {
                        shouldNotify = RemoteConfigStore.getInstance().shouldNotify();
                    }
                    if (shouldNotify) {
                        AdQualityController.notifyInitialized((AdQualityController) ((ArgsTask) this.payload).target);
                    }
                    return;
                }
            case 10:
                AdQualityController.notifyInitialized(((ControllerRef) this.payload).controller);
                return;
            case 11:
                {
                    // Continues the multi-source chain started in startInitialization, using one
                    // loader and endpoint pair per run. With [B, C] and [e2, e3], B runs against
                    // e2 and the next step holds [C] and [e3]. Then C runs against e3 and hands
                    // off to onLoaded.
                    MultiArgTask chain = (MultiArgTask) this.payload;
                    AdQualityController controller = (AdQualityController) chain.target;
                    Context context = (Context) chain.first;
                    ArrayList loaders = (ArrayList) chain.second;
                    ArrayList endpoints = (ArrayList) chain.third;
                    BaseTask onLoaded = (ArgsTask) chain.fourth;
                    String tag = AdQualityController.TAG;
                    if (!loaders.isEmpty()) {
                        ConfigLoader loader = (ConfigLoader) loaders.remove(0);
                        String endpoint = (String) endpoints.remove(0);
                        BaseTask next = !loaders.isEmpty()
                                ? new MultiArgTask(controller, context, loaders, endpoints, onLoaded, 3)
                                : onLoaded;
                        MainThreadExecutor.execute(new MultiArgTask(controller, endpoint, context, loader, next, 2));
                    }
                    return;
                }
            case 12:
                ((ActionTask) this.payload).run();
                return;
            case 13:
                {
                    CopyOnWriteArraySet listeners = ((InitDispatcher) this.payload).listeners;
                    // CopyOnWriteArraySet iterates over a snapshot, so the clear after the loop
                    // does not disturb it. Each listener hears success once, and null entries are
                    // skipped.
                    for (ISAdQualityInitListener listener : (CopyOnWriteArraySet<ISAdQualityInitListener>) listeners) {
                        if (listener != null) {
                            listener.adQualitySdkInitSuccess();
                        }
                    }
                    listeners.clear();
                    return;
                }
            case 14:
                startInitialization();
                return;
            case 15:
                {
                    // Posts an ArgsTask with code 22 to the UI handler, carrying the dispatcher, a
                    // label and an ActionRunnable built with code 14 around this task.
                    UiDispatcher dispatcher = ((InitRequest) ((ActionTask) this.payload).payload).services.uiDispatcher;
                    String label = StringFog.decrypt("", "");
                    ActionRunnable next = new ActionRunnable(this, 14);
                    UiDispatcher.getHandler().post(new ArgsTask(22, dispatcher, label, next));
                    return;
                }
            case 16:
                ((ActionTask) ((ArgsTask) this.payload).argument).run();
                return;
            case 17:
                registerAdapter();
                return;
            case 18:
                setUpAdapter();
                return;
            case 19:
                // Defers the inner task by one hop: it is re-queued as code 20, which then runs
                // the task it unwraps.
                MainThreadExecutor.executeQueued(new ActionTask(this, 20));
                return;
            case 20:
                ((ActionTask) ((ActionTask) this.payload).payload).run();
                return;
            case 21:
                {
                    TimerCallback callback = (TimerCallback) this.payload;
                    TimerController timer = (TimerController) callback.timer;
                    String tag = TimerController.TAG;
                    // The timer is finished with false before the deferred task runs, which
                    // differs from cancelPendingCallbacks using true. An Exception from the task
                    // is logged and not rethrown.
                    timer.finish(false);
                    DeferredTask task = (DeferredTask) callback.task;
                    if (task != null) {
                        try {
                            task.perform();
                        } catch (Exception e) {
                            AdUtils.logEvent(StringFog.decrypt("", ""),
                                    StringFog.decrypt("",
                                    ""), e, false, false, true);
                        }
                    }
                    return;
                }
            case 22:
                {
                    InitDispatcher dispatcher = (InitDispatcher) ((InitCallback) this.payload).owner.dispatcher;
                    String tag = InitDispatcher.TAG;
                    // Finishes the dispatcher's init with true.
                    dispatcher.finishInit(true);
                    return;
                }
            case 23:
                return;
            case 24:
                {
                    ActivityEvent event = (ActivityEvent) this.payload;
                    // Forwards an activity resume to the tracker's callbacks.
                    event.tracker.callbacks.onActivityResumed(event.activity);
                    return;
                }
            case 25:
                {
                    ClassHook hook = (ClassHook) this.payload;
                    try {
                        // The class is looked up by name. On success, code 29 is scheduled, which
                        // the default branch handles by registering the hook. When the class is
                        // missing, the lookup is only logged and the hook is never registered.
                        hook.targetClass = Class.forName(hook.spec.className);
                        MainThreadExecutor.execute(new ActionTask(this, 29));
                    } catch (ClassNotFoundException e) {
                        String message = StringFog.decrypt("", "");
                        StringFog.decrypt("", "");
                        String className = hook.spec.className;
                        StringFog.decrypt("", "");
                        e.getLocalizedMessage();
                        DebugLog.info(message);
                    }
                    return;
                }
            case 26:
                ((ResultSink) this.payload).receiver.deliver(new ArrayList<>());
                return;
            case 27:
                return;
            case 28:
                cancelPendingCallbacks();
                return;
            default:
                {
                    // Reached by code 29 from case 25, so the payload is that task and its payload
                    // is the ClassHook. Any other unlisted code with a different payload fails on
                    // this cast.
                    ClassHook hook = (ClassHook) ((ActionTask) this.payload).payload;
                    HookRegistry registry = HookRegistry.getInstance();
                    synchronized (registry) {
                        registry.hooks.add(hook);
                    }
                    return;
                }
        }
    }

    /**
     * Only code 18 has its own failure handling, and every other code falls back to the base
     * class.
     */
    @Override
    public void onFailure(Throwable e) {
        switch (type) {
            case 18:
                {
                    // Sets the adapter's info flag to false, or logs a warning on a JSONException.
                    // It then reports FAILED to the tracker when one exists, and logs the error
                    // with the adapter's name.
                    ParamTask args = (ParamTask) payload;
                    try {
                        AdQualityController controller = (AdQualityController) args.tertiary;
                        String tag = AdQualityController.TAG;
                        HashMap infos;
                        synchronized (controller) {
                            infos = controller.adapterInfo;
                        }
                        ((JSONObject) infos.get(((AdNetworkAdapter) args.primary).config.id))
                                .put(StringFog.decrypt("", ""), false);
                    } catch (JSONException jsonException) {
                        String warning = StringFog.decrypt("", "");
                        StringFog.decrypt("",
                                "");
                        DebugLog.warn(warning, warning, null, false);
                    }
                    AdapterTracker tracker = ((AdQualityController) args.tertiary).adapterTracker;
                    if (tracker != null) {
                        String id = (String) args.secondary;
                        AdapterState state = AdapterState.FAILED;
                        MainThreadExecutor.execute(new ArgsTask(6, tracker, id, state));
                    }
                    AdUtils.logEvent(StringFog.decrypt("", ""),
                            AdUtils.buildMessage("", "",
                            new StringBuilder()
                            .append(StringFog.decrypt("", ""))
                            .append(((AdNetworkAdapter) args.primary).config.name)), e, true, true, true);
                    String message = StringFog.decrypt("", "");
                    StringFog.decrypt("",
                            "");
                    AdapterConfig config = ((AdNetworkAdapter) args.primary).config;
                    StringFog.decrypt("", "");
                    DebugLog.error(message);
                    return;
                }
            default:
                super.onFailure(e);
                return;
        }
    }
}
