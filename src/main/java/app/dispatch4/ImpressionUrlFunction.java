/*
 * Script function returning the impression URL of the DTBAdResponse given as first argument.
 */
package app.dispatch4;

import com.amazon.device.ads.DTBAdResponse;

import java.util.ArrayList;

public final class ImpressionUrlFunction implements ScriptFunction {

    @Override
    public final Object invoke(ArrayList fnArgs, DispatchHolder sender) {
        return ((DTBAdResponse) fnArgs.get(0)).getImpressionUrl();
    }

}
