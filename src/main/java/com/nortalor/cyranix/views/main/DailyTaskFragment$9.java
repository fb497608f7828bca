package com.nortalor.cyranix.views.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.nortalor.cyranix.databinding.LayoutDailyRewardGroupClaimBinding;
import com.nortalor.cyranix.rdb.util.CommonUtil;

/**
 * When the given animation ends, cancels anything still running on the view and fades the claim
 * overlay root to transparent over 300 ms. Only alpha changes, so the overlay stays in the layout.
 */
class DailyTaskFragment$9 extends AnimatorListenerAdapter {
    public final View view;
    public final LayoutDailyRewardGroupClaimBinding binding;
    public DailyTaskFragment$9(View view, LayoutDailyRewardGroupClaimBinding binding) {
        this.view = view;
        this.binding = binding;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        CommonUtil.cancelAnimation(view);
        binding.getRoot().animate().alpha(0f).setDuration(300).start();
    }
}
