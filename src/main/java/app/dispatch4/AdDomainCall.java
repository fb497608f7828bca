package app.dispatch4;

import com.explorestack.protobuf.adcom.Ad;

import java.util.ArrayList;

public final class AdDomainCall implements CallHandler {
    @Override
    public final Object invoke(ArrayList arguments, DispatchHolder holder) {
        Ad ad = (Ad) arguments.get(0);
        // Returns the advertiser domain at the given index.
        Integer index = (Integer) arguments.get(1);
        return ad.getAdomain(index);
    }
}
