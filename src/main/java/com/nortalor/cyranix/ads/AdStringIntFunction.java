/*
 * Adapts a reward listener into a Kotlin two-argument function taking a reward type and an amount,
 * and forwards both with the wrapped function to the rewarded-ads handler chosen by kind.
 */
package com.nortalor.cyranix.ads;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AdStringIntFunction implements Function2 {
    public final Function1 function;
    public final int kind;

    public AdStringIntFunction(Function1 function1, int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object typeArg, Object amountArg) {
        int selector = this.kind;
        String type = (String) typeArg;
        // A null amount throws on unboxing, and a non-Integer amount throws ClassCastException.
        int amount = ((Integer) amountArg).intValue();
        switch (selector) {
            case 0:
                return InitRewardedAds.onRewardEarned(this.function, type, amount);
            default:
                return InitRewardedInterstitial.onInterstitialRewardEarned(this.function, type, amount);
        }
    }
}
