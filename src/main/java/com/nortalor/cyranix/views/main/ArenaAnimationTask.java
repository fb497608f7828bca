/*
 * Runs one step of the arena battle screen's animation sequence each time it is executed, and
 * caseIndex chooses the step. Cases 0, 1 and 3 close the callout of task 2, 3 and 1: each
 * collapses the task's selection, fades out its callout and shows its score. Case 2 opens task 1
 * with a pulse, three staggered ripples and a tutorial pointer that only plays while it has not
 * been marked shown. The remaining cases reveal task 2 or 3 through the fragment, or tint one of
 * three connecting pipes. Each step first checks that the fragment still has an activity, and the
 * runnables posted in case 2 check again because they run later.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;

// Animation steps posted by ArenaBattleFragment; caseIndex selects the step to run.
public final class ArenaAnimationTask implements Runnable {
    /**
     * Fragment whose public view fields every case reads and whose methods the reveal cases call;
     * when its getActivity() returns null the step does nothing.
     */
    public final ArenaBattleFragment fragment;
    /**
     * Step selector: 0 to 9 pick explicit cases, and any other value, negative ones included,
     * falls to the default branch that tints pipe 1.
     */
    public final int caseIndex;

    public ArenaAnimationTask(ArenaBattleFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Local that the anonymous listeners and the posted runnable below capture.
        ArenaBattleFragment fragment = this.fragment;

        switch (caseIndex) {
            // task 2 callout closes
            case 0:
                // A posted step can run after the fragment has left its activity, so the whole
                // step is skipped then; the listeners below repeat the check because they fire up
                // to 600 ms later.
                if (fragment.getActivity() != null) {
                    fragment.playTickLottieTwo(false);
                    // The task number replaces the play control as soon as the step runs, before
                    // the collapse below begins.
                    if (fragment.arenaTask2Number != null) fragment.arenaTask2Number.setVisibility(View.VISIBLE);
                    if (fragment.arenaTask2Play != null) fragment.arenaTask2Play.setVisibility(View.GONE);

                    // Height goes from 1 to 0 while width stays 1, with the pivot at the view's
                    // top-left, so the selection shrinks up toward its top edge over 600 ms;
                    // fill-after holds the flattened state until the end listener runs.
                    Animation a = new ScaleAnimation(1, 1, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
                    a.setFillAfter(true);
                    a.setDuration(600);
                    a.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        // Setting GONE frees the selection's layout space, which the fill-after
                        // state alone would leave reserved, since animations do not change layout.
                        @Override public void onAnimationEnd(Animation animation) {
                            if (fragment.getActivity() != null && fragment.task2Selection != null) {
                                fragment.task2Selection.setVisibility(View.GONE);
                            }
                        }
                    });
                    if (fragment.task2Selection != null) fragment.task2Selection.startAnimation(a);

                    if (fragment.getActivity() != null) {
                        if (fragment.task2Callout != null) {
                            // The callout fades out over the same 600 ms as the collapse, so both
                            // finish together and each is set GONE by its own listener.
                            Animation anim2 = new AlphaAnimation(1, 0);
                            anim2.setDuration(600);
                            anim2.setFillAfter(true);
                            anim2.setAnimationListener(new Animation.AnimationListener() {
                                @Override public void onAnimationRepeat(Animation animation) {}
                                @Override public void onAnimationStart(Animation animation) {}
                                @Override public void onAnimationEnd(Animation animation) {
                                    if (fragment.getActivity() != null && fragment.task2Callout != null) {
                                        fragment.task2Callout.setVisibility(View.GONE);
                                    }
                                }
                            });
                            fragment.task2Callout.startAnimation(anim2);
                        }
                        // A 350 ms fade-out of the glow and grav views; the score view is made
                        // visible when the fade starts, so the score appears while the glow fades.
                        Animation addScore = new AlphaAnimation(1, 0);
                        addScore.setDuration(350);
                        addScore.setFillAfter(true);
                        addScore.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationRepeat(Animation animation) {}
                            @Override public void onAnimationStart(Animation animation) {
                                if (fragment.getActivity() != null && fragment.task2Score != null) {
                                    fragment.task2Score.setVisibility(View.VISIBLE);
                                }
                            }
                            @Override public void onAnimationEnd(Animation animation) {}
                        });
                        // Both views must exist for the fade to start; if either is null, this
                        // step does not make the score view visible.
                        if (fragment.getActivity() != null && fragment.task2GlowUp != null && fragment.gravView2 != null) {
                            fragment.task2GlowUp.startAnimation(addScore);
                            fragment.gravView2.startAnimation(addScore);
                        }
                    }
                }
                break;

            // task 3 callout closes
            case 1:
                // Same close sequence as case 0, applied to task 3's views and its tick Lottie.
                if (fragment.getActivity() != null) {
                    fragment.playTickLottieThree(false);
                    if (fragment.arenaTask3Number != null) fragment.arenaTask3Number.setVisibility(View.VISIBLE);
                    if (fragment.arenaTask3Play != null) fragment.arenaTask3Play.setVisibility(View.GONE);

                    Animation a = new ScaleAnimation(1, 1, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
                    a.setFillAfter(true);
                    a.setDuration(600);
                    a.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            if (fragment.getActivity() != null && fragment.task3Selection != null) {
                                fragment.task3Selection.setVisibility(View.GONE);
                            }
                        }
                    });
                    if (fragment.task3Selection != null) fragment.task3Selection.startAnimation(a);

                    if (fragment.getActivity() != null) {
                        if (fragment.task3Callout != null) {
                            Animation anim2 = new AlphaAnimation(1, 0);
                            anim2.setDuration(600);
                            anim2.setFillAfter(true);
                            anim2.setAnimationListener(new Animation.AnimationListener() {
                                @Override public void onAnimationRepeat(Animation animation) {}
                                @Override public void onAnimationStart(Animation animation) {}
                                @Override public void onAnimationEnd(Animation animation) {
                                    if (fragment.getActivity() != null && fragment.task3Callout != null) {
                                        fragment.task3Callout.setVisibility(View.GONE);
                                    }
                                }
                            });
                            fragment.task3Callout.startAnimation(anim2);
                        }
                        Animation addScore = new AlphaAnimation(1, 0);
                        addScore.setDuration(350);
                        addScore.setFillAfter(true);
                        addScore.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationRepeat(Animation animation) {}
                            @Override public void onAnimationStart(Animation animation) {
                                if (fragment.getActivity() != null && fragment.task3Score != null) {
                                    fragment.task3Score.setVisibility(View.VISIBLE);
                                }
                            }
                            @Override public void onAnimationEnd(Animation animation) {}
                        });
                        if (fragment.getActivity() != null && fragment.task3GlowUp != null && fragment.gravView3 != null) {
                            fragment.task3GlowUp.startAnimation(addScore);
                            fragment.gravView3.startAnimation(addScore);
                        }
                    }
                }
                break;

            // task 1 appears with its ripples and, if not yet shown, the tutorial pointer
            case 2:
                // Every animation is built first, then started on separate clocks: the task 1
                // pulse at once, the ripples at 0, 166 and 332 ms, and the tutorial pointer at
                // 1800 ms.
                if (fragment.getActivity() != null) {
                    // Grows the selection's height from 0 to full about its top edge over 600 ms.
                    // The timer restarts (onStart) only once the selection is fully open.
                    Animation anim8 = new ScaleAnimation(1, 1, 0, 1, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
                    anim8.setFillAfter(true);
                    anim8.setDuration(600);
                    anim8.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            fragment.onStart();
                        }
                    });

                    // Callout fade-in over 350 ms, started together with the selection; its start,
                    // not its end, calls revealTask1 and the task 1 tick Lottie, so they begin
                    // about 250 ms after the step runs.
                    Animation anim = new AlphaAnimation(0, 1);
                    anim.setDuration(350);
                    anim.setFillAfter(true);
                    anim.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {
                            fragment.revealTask1();
                            fragment.playTickLottieOne(false);
                        }
                        @Override public void onAnimationEnd(Animation animation) {}
                    });

                    // Second half of the pulse, from 1.2 back to 1.0 about the view's centre; the
                    // overshoot interpolator carries the scale past 1.0 before it settles. It is
                    // declared before scale because scale's end listener starts it.
                    Animation scaleUp = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    scaleUp.setFillAfter(true);
                    scaleUp.setDuration(250);
                    scaleUp.setInterpolator(new OvershootInterpolator());
                    scaleUp.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {}
                    });

                    // First half of the pulse. Its end starts the second half, the selection and
                    // the callout together. Timeline: pulse 0–250 ms, selection 250–850 ms, so
                    // the timer restart fires about 850 ms after run().
                    Animation scale = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
                    // Fill-after keeps the view at 1.2 between the end of this half and the start
                    // of scaleUp.
                    scale.setFillAfter(true);
                    scale.setDuration(250);
                    scale.setInterpolator(new OvershootInterpolator());
                    scale.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            if (fragment.getActivity() != null && fragment.task1Parent != null) {
                                fragment.task1Parent.startAnimation(scaleUp);
                            }
                            // Selection and callout start only as a pair; if either is null,
                            // neither starts and the timer restart is not reached from here.
                            if (fragment.getActivity() != null && fragment.task1Selection != null && fragment.task1Callout != null) {
                                fragment.task1Selection.startAnimation(anim8);
                                fragment.task1Callout.startAnimation(anim);
                            }
                        }
                    });

                    // This start is the only entry into the pulse, selection and callout chain;
                    // with no task1Parent none of them run, while the ripples and the pointer
                    // below still do.
                    if (fragment.getActivity() != null && fragment.task1Parent != null) {
                        fragment.task1Parent.startAnimation(scale);
                    }

                    // Each ripple loads its own instance of the same resource so the three can
                    // start at different times; duration is set to 700 ms and repeat count to 0,
                    // replacing whatever the resource defines.
                    Animation rippleAnimation1 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.battle_ripple);
                    rippleAnimation1.setDuration(700);
                    rippleAnimation1.setRepeatCount(0);
                    // Without fill-after the view would return to its unanimated look when the
                    // ripple ends, so the end listener hides it instead.
                    rippleAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            fragment.task1Ripple1.setVisibility(View.INVISIBLE);
                        }
                    });
                    if (fragment.getActivity() != null && fragment.task1Ripple1 != null) {
                        // Ripple 1 starts now, ripple 2 at 166 ms and ripple 3 at 332 ms, so each
                        // 700 ms ripple overlaps the next and the last one ends at about 1032 ms.
                        fragment.task1Ripple1.startAnimation(rippleAnimation1);
                    }

                    Animation rippleAnimation2 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.battle_ripple);
                    rippleAnimation2.setDuration(700);
                    rippleAnimation2.setRepeatCount(0);
                    rippleAnimation2.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            fragment.task1Ripple2.setVisibility(View.INVISIBLE);
                        }
                    });
                    if (fragment.getActivity() != null && fragment.task1Ripple2 != null) {
                        // The posted runnable checks again because during the 166 ms delay the
                        // fragment may lose its activity or the view field may be cleared.
                        fragment.task1Ripple2.postDelayed(new Runnable() {
                            @Override public void run() {
                                if (fragment.getActivity() != null && fragment.task1Ripple2 != null) {
                                    fragment.task1Ripple2.startAnimation(rippleAnimation2);
                                }
                            }
                        }, 166);
                    }

                    Animation rippleAnimation3 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.battle_ripple);
                    rippleAnimation3.setDuration(700);
                    rippleAnimation3.setRepeatCount(0);
                    rippleAnimation3.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            fragment.task1Ripple3.setVisibility(View.INVISIBLE);
                        }
                    });
                    if (fragment.getActivity() != null && fragment.task1Ripple3 != null) {
                        // Mode 0 makes DelayedAnimationStarter target task1Ripple3, with the same
                        // checks as the inline runnable above.
                        fragment.task1Ripple3.postDelayed(new DelayedAnimationStarter(fragment, rippleAnimation3, 0), 332);
                    }

                    // The pointer is only prepared while storage reports it not shown; nothing in
                    // this step sets that flag, so each run of case 2 starts the pointer again
                    // until the flag is set.
                    if (!Storage.getInstance().isArenaTutPointerShown()) {
                        Animation translateAnim2 = AnimationUtils.loadAnimation(fragment.getActivity(), R.anim.translate_tute_arrow_bottom_to_top);
                        translateAnim2.setDuration(800);
                        // Infinite repeats in reverse mode play the 800 ms move forward and back,
                        // one round trip every 1600 ms, until the animation is cleared from the
                        // view.
                        translateAnim2.setRepeatCount(Animation.INFINITE);
                        translateAnim2.setRepeatMode(Animation.REVERSE);
                        translateAnim2.setInterpolator(new LinearInterpolator());
                        translateAnim2.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationRepeat(Animation animation) {}
                            @Override public void onAnimationStart(Animation animation) {
                                // The pointer stays hidden until this start callback, so it first
                                // appears about 1800 ms after the step runs.
                                fragment.tutorialPointer.setVisibility(View.VISIBLE);
                            }
                            @Override public void onAnimationEnd(Animation animation) {}
                        });
                        if (fragment.getActivity() != null && fragment.tutorialPointer != null) {
                            // Mode 2 reaches DelayedAnimationStarter's default branch, which
                            // starts the animation on tutorialPointer.
                            fragment.tutorialPointer.postDelayed(new DelayedAnimationStarter(fragment, translateAnim2, 2), 1800);
                        }
                    }
                }
                break;

            // task 1 callout closes
            case 3:
                // Same close sequence as case 0, for task 1's views; it collapses the selection
                // that case 2 grows open.
                if (fragment.getActivity() != null) {
                    fragment.playTickLottieOne(false);
                    if (fragment.arenaTask1Number != null) fragment.arenaTask1Number.setVisibility(View.VISIBLE);
                    if (fragment.arenaTask1Play != null) fragment.arenaTask1Play.setVisibility(View.GONE);

                    Animation a = new ScaleAnimation(1, 1, 1, 0, ScaleAnimation.RELATIVE_TO_SELF, 0, ScaleAnimation.RELATIVE_TO_SELF, 0);
                    a.setFillAfter(true);
                    a.setDuration(600);
                    a.setAnimationListener(new Animation.AnimationListener() {
                        @Override public void onAnimationRepeat(Animation animation) {}
                        @Override public void onAnimationStart(Animation animation) {}
                        @Override public void onAnimationEnd(Animation animation) {
                            if (fragment.getActivity() != null && fragment.task1Selection != null) {
                                fragment.task1Selection.setVisibility(View.GONE);
                            }
                        }
                    });
                    if (fragment.task1Selection != null) fragment.task1Selection.startAnimation(a);

                    if (fragment.getActivity() != null) {
                        if (fragment.task1Callout != null) {
                            Animation anim2 = new AlphaAnimation(1, 0);
                            anim2.setDuration(600);
                            anim2.setFillAfter(true);
                            anim2.setAnimationListener(new Animation.AnimationListener() {
                                @Override public void onAnimationRepeat(Animation animation) {}
                                @Override public void onAnimationStart(Animation animation) {}
                                @Override public void onAnimationEnd(Animation animation) {
                                    if (fragment.getActivity() != null && fragment.task1Callout != null) {
                                        fragment.task1Callout.setVisibility(View.GONE);
                                    }
                                }
                            });
                            fragment.task1Callout.startAnimation(anim2);
                        }
                        Animation addScore = new AlphaAnimation(1, 0);
                        addScore.setDuration(350);
                        addScore.setFillAfter(true);
                        addScore.setAnimationListener(new Animation.AnimationListener() {
                            @Override public void onAnimationRepeat(Animation animation) {}
                            @Override public void onAnimationStart(Animation animation) {
                                if (fragment.getActivity() != null && fragment.task1Score != null) {
                                    fragment.task1Score.setVisibility(View.VISIBLE);
                                }
                            }
                            @Override public void onAnimationEnd(Animation animation) {}
                        });
                        // As for the other tasks, task 1's score is shown only when both
                        // task1GlowUp and gravView1 exist.
                        if (fragment.getActivity() != null && fragment.task1GlowUp != null && fragment.gravView1 != null) {
                            fragment.task1GlowUp.startAnimation(addScore);
                            fragment.gravView1.startAnimation(addScore);
                        }
                    }
                }
                break;

            // reveal task 2
            case 4:
                // Cases 4 and 5 run the same reveal, so either index can be posted for task 2.
                if (fragment.getActivity() != null) {
                    fragment.revealTask2();
                    fragment.playTask2Ripples();
                }
                break;

            // reveal task 2
            case 5:
                if (fragment.getActivity() != null) {
                    fragment.revealTask2();
                    fragment.playTask2Ripples();
                }
                break;

            // highlight connecting pipe 2
            case 6:
                // Sets the pipe's background to the green_30alpha colour resource with no
                // animation; the colour stays until the background is changed again.
                if (fragment.getActivity() != null && fragment.connectPipe2 != null) {
                    fragment.connectPipe2.setBackgroundResource(R.color.green_30alpha);
                }
                break;

            // reveal task 3
            case 7:
                // Cases 7 and 8 likewise share one reveal, for task 3.
                if (fragment.getActivity() != null) {
                    fragment.revealTask3();
                    fragment.playTask3Ripples();
                }
                break;

            // reveal task 3
            case 8:
                if (fragment.getActivity() != null) {
                    fragment.revealTask3();
                    fragment.playTask3Ripples();
                }
                break;

            // highlight connecting pipe 3
            case 9:
                if (fragment.getActivity() != null && fragment.connectPipe3 != null) {
                    fragment.connectPipe3.setBackgroundResource(R.color.green_30alpha);
                }
                break;

            // highlight connecting pipe 1
            default:
                if (fragment.getActivity() != null && fragment.connectPipe1 != null) {
                    fragment.connectPipe1.setBackgroundResource(R.color.green_30alpha);
                }
                break;
        }
    }

}
