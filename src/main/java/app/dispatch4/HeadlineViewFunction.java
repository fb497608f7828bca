/*
 * Script function returning the headline view of the NativeAppInstallAdView first argument,
 * fetched through AdUtils.getTypedArg instead of a raw cast.
 */
package app.dispatch4;

import com.google.android.gms.ads.formats.NativeAppInstallAdView;

import java.util.ArrayList;

public final class HeadlineViewFunction implements ScriptFunction {

    @Override
    public final Object invoke(ArrayList fnArgs, DispatchHolder sender) {
        return ((NativeAppInstallAdView) AdUtils.getTypedArg(fnArgs, 0, NativeAppInstallAdView.class)).getHeadlineView();
    }

}
