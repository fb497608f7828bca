/*
 * Script function returning the ad type of the Placement given as first argument.
 */
package app.dispatch4;

import com.fyber.fairbid.sdk.placements.Placement;

import java.util.ArrayList;

public final class PlacementAdTypeFunction implements ScriptFunction {

    @Override
    public final Object invoke(ArrayList fnArgs, DispatchHolder sender) {
        return ((Placement) fnArgs.get(0)).getAdType();
    }

}
