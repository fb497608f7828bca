/*
 * Forwards a media player event into script dispatch. This handler, the player source and the
 * player are evaluated with the stored argument nodes, and the dispatcher then runs at once on the
 * calling thread with the stored scope chain and its root. No exception is caught here, so a
 * failure propagates to the caller.
 */
package app.dispatch4;

import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public final class MediaPlayerEventHandler implements MediaPlayerListener {
    public final ExecutionScope scope;
    public final EventSource owner;
    public final EventDispatcher dispatcher;
    public final Scope context;
    public final List args;

    public MediaPlayerEventHandler(EventSource source, EventDispatcher dispatcher, Scope scopeChain, ExecutionScope executionScope, List argNodes) {
        this.owner = source;
        this.dispatcher = dispatcher;
        this.context = scopeChain;
        this.scope = executionScope;
        this.args = argNodes;
    }

    @Override
    public final void onPlayerEvent(PlayerSource playerId, MediaPlayer player) {
        ArrayList eventArgs = EventSource.evaluateArguments(this.owner, this.args, new Object[]{this, playerId, player});
        this.dispatcher.dispatch(this.context, this.context.root, this.scope, eventArgs);
    }
}
