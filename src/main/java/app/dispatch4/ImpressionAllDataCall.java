/*
 * Dispatch handler that takes a LevelPlay impression record as its first argument and returns its
 * full data.
 */
package app.dispatch4;

import com.unity3d.mediation.impression.LevelPlayImpressionData;

import java.util.ArrayList;

public final class ImpressionAllDataCall implements CallHandler {
    @Override
    public final Object invoke(ArrayList arguments, DispatchHolder holder) {
        // Any arguments past the first are ignored.
        LevelPlayImpressionData impressionData = (LevelPlayImpressionData) arguments.get(0);
        // Returns all data about the impression.
        return impressionData.getAllData();
    }
}
