/*
 * Script function returning the session id of the AdPresenter given first.
 */
package app.dispatch4;

import com.smaato.sdk.core.ad.AdPresenter;

import java.util.ArrayList;

public final class SessionIdFunction implements ScriptFunction {

    @Override
    public final Object invoke(ArrayList fnArgs, DispatchHolder sender) {
        return ((AdPresenter) fnArgs.get(0)).getSessionId();
    }

}
