/*
 * Runs when a daily task row's animation ends. It disables the row's collect button and green
 * tick, then passes the task, its position and the holder to the adapter callback, if one was
 * given.
 */
package com.nortalor.cyranix.views.adapters;

import com.nortalor.cyranix.databinding.DailyTaskListItemLayoutBinding;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.rdb.util.CommonUtil;

public final class DailyTaskAnimationListener implements CommonUtil.AnimationListener {
    public final DailyTaskAdapter.ViewHolder holder;
    public final DailyTaskAdapter.DailyTaskAdapterCallback callback;
    public final DTTask task;
    public final int position;

    public DailyTaskAnimationListener(DailyTaskAdapter.ViewHolder holder, DailyTaskAdapter.DailyTaskAdapterCallback callback, DTTask task, int position) {
        this.holder = holder;
        this.callback = callback;
        this.task = task;
        this.position = position;
    }
    @Override
    public void onFinished() {
        DailyTaskListItemLayoutBinding iBinding = holder.binding;
        // Both views are disabled before the callback runs, so further taps on them aren't
        // delivered while the task action is handled.
        iBinding.btnCollect.setEnabled(false);
        iBinding.greenTick.setEnabled(false);
        if(callback!=null){
            callback.onTaskAction(task,position,this.holder);
        }
    }
}
