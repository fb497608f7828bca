/*
 * Loads a finished Lottie composition into one of three task animation views on the arena
 * fragment, picked by the action code given at construction. For a non-null result the composition
 * is set and playback is resumed. Then either the task-complete sound plays, or the animation
 * moves to its last frame and pauses. A null composition is ignored, and any exception is printed
 * and passed to the shared exception logger.
 */
package com.nortalor.cyranix.views.main;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.media.SoundHandler;

public final class ArenaAnimationLoadListener implements LottieListener<LottieComposition> {
    /**
     * Picks the target view in onResult: 0 uses lottieTask2, 1 uses lottieTask1, and any other
     * value uses lottieTask3.
     */
    public final int action;
    public final ArenaBattleFragment fragment;
    // When set, the animation jumps straight to its end without sound.
    public final boolean showCompleted;

    public ArenaAnimationLoadListener(ArenaBattleFragment arenaBattleFragment, boolean z, int i) {
        this.action = i;
        this.fragment = arenaBattleFragment;
        this.showCompleted = z;
    }

    @Override
    public final void onResult(LottieComposition lottieComposition) {
        // Holds the caught exception so that all three branches can share the single logging tail
        // after the switch.
        Exception e;
        switch (action) {
            case 0:
                if (lottieComposition != null) {
                    try {
                        this.fragment.lottieTask2.setComposition(lottieComposition);
                        this.fragment.lottieTask2.resumeAnimation();
                        // Returning here leaves the animation playing while the sound plays.
                        if (!this.showCompleted) {
                            SoundHandler.playTaskCompleteSound(this.fragment.getActivity());
                            return;
                        }
                        // Progress 1.0 is the final frame, and pausing right after keeps the view
                        // on that completed state.
                        this.fragment.lottieTask2.setProgress(1.0f);
                        this.fragment.lottieTask2.pauseAnimation();
                        return;
                    } catch (Exception e2) {
                        e = e2;
                    }
                } else {
                    return;
                }
                // Reached only after an exception, because every successful path returns first;
                // control then goes to the logging below.
                break;
            case 1:
                ArenaBattleFragment arenaBattleFragment = this.fragment;
                if (lottieComposition != null) {
                    try {
                        arenaBattleFragment.lottieTask1.setComposition(lottieComposition);
                        arenaBattleFragment.lottieTask1.resumeAnimation();
                        if (!this.showCompleted) {
                            SoundHandler.playTaskCompleteSound(arenaBattleFragment.getActivity());
                            return;
                        }
                        arenaBattleFragment.lottieTask1.setProgress(1.0f);
                        arenaBattleFragment.lottieTask1.pauseAnimation();
                        return;
                    } catch (Exception e2) {
                        e = e2;
                    }
                } else {
                    return;
                }
                break;
            // Covers every action other than 0 and 1, so an unexpected code still drives
            // lottieTask3.
            default:
                ArenaBattleFragment arenaBattleFragment2 = this.fragment;
                if (lottieComposition != null) {
                    try {
                        arenaBattleFragment2.lottieTask3.setComposition(lottieComposition);
                        arenaBattleFragment2.lottieTask3.resumeAnimation();
                        if (!this.showCompleted) {
                            SoundHandler.playTaskCompleteSound(arenaBattleFragment2.getActivity());
                            return;
                        }
                        arenaBattleFragment2.lottieTask3.setProgress(1.0f);
                        arenaBattleFragment2.lottieTask3.pauseAnimation();
                        return;
                    } catch (Exception e2) {
                        e = e2;
                    }
                } else {
                    return;
                }
        }
        // Only the catch paths reach here, since null compositions and successful loads return
        // earlier.
        e.printStackTrace();
        CommonUtil.logException(e);
    }
}
