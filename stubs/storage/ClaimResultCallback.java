/* Stand-in for an SDK-internal type that only the SDK cases of the merged listener
 * views.holders.AnimationUpdateDispatcher name; the app never runs those cases. Called members only. */
package storage;

import challenge.ChallengeClickListener;

public class ClaimResultCallback {
    public StorageMode mode;
    public ChallengeClickListener clickListener;
    public Progress valueAnimator;

    public void invalidateSelf() { }

    public static class Progress {
        public float value;

        public float currentValue() { return value; }
    }
}
