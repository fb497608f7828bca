/*
 * Bridges a view's layout-change callback into script dispatch. Each change evaluates the stored
 * argument nodes together with this listener, the view and all eight coordinates. The dispatcher
 * then runs either at once on the callback's thread or through a task posted to the main thread.
 * Any Throwable from evaluation or dispatch is reported with the dispatcher's name and not
 * rethrown, so a failing handler does not escape into the layout pass.
 */
package app.dispatch4;

import android.view.View;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;
import java.util.List;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final ExecutionScope scope;

    public final List additionalOptions;
    public final EventDispatcher dispatcher;
    public final EventSource owner;
    public final Scope context;
    /**
     * When true, the dispatcher runs on the calling thread against the stored scope's root; when
     * false, dispatch is posted to the main thread.
     */
    public final boolean runDirectly;

    public LayoutChangeListener(EventSource owner, EventDispatcher dispatcher, ExecutionScope eventArgs, Scope scope, List additionalOptions, boolean runDirectly) {
        this.owner = owner;
        this.additionalOptions = additionalOptions;
        this.runDirectly = runDirectly;
        this.dispatcher = dispatcher;
        this.context = scope;
        this.scope = eventArgs;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ExecutionScope executionScope = this.scope;
        EventDispatcher eventDispatcher = this.dispatcher;

        try {
            ArrayList eventArgs = EventSource.evaluateArguments(this.owner, this.additionalOptions, new Object[]{this, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            if (this.runDirectly) {
                Scope scopeChain = this.context;
                eventDispatcher.dispatch(scopeChain, scopeChain.root, executionScope, eventArgs);
            } else {
                // The posted task carries this listener and the arguments already evaluated, so it
                // sees the coordinates of this change even if it runs later.
                MainThreadExecutor.post(new MainThreadTask(14, this, eventArgs));
            }

        } catch (Throwable t) {
            AdUtils.reportError(executionScope.getTag(),
                    StringFog.decrypt("", "") + eventDispatcher.name,
                    t, false);
        }
    }
}
