/*
 * Binds a list of DTTask entries to data-binding rows. Each row gets its task, a title that
 * DailyTaskManager builds from the task, and a background flag that alternates by position. The
 * collect button gets a TabClickListener carrying the holder, the shared MainFragmentCallback, the
 * task and its position, but only while the task is unlocked and not yet claimed.
 */
package com.nortalor.cyranix.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.databinding.DailyTaskListItemLayoutBinding;
import com.nortalor.cyranix.inApp.TabClickListener;
import com.nortalor.cyranix.rdb.dailytask.DailyTaskManager;
import com.nortalor.cyranix.rdb.dbModel.DTTask;
import com.nortalor.cyranix.views.main.MainFragmentCallback;

import java.util.ArrayList;

public class DailyTaskAdapter extends RecyclerView.Adapter<DailyTaskAdapter.ViewHolder>
{
    public ArrayList<DTTask> tasks;
    public MainFragmentCallback listener;

    @Override
    public int getItemCount() {
        // A null task list shows zero rows.
        if (tasks == null) {
            return 0;
        }
        return tasks.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (tasks != null && tasks.size() > 0) {

            final DTTask task = tasks.get(position);
            Context context = holder.itemView.getContext();
            if (task != null) {
                MainFragmentCallback callback = listener;
                DailyTaskListItemLayoutBinding binding =
                        holder.binding;
                binding.setTask(task);
                // Even positions (0, 2, 4 and so on) get the background and odd ones do not, which
                // gives striped rows.
                binding.setHasBg(position % 2 == 0);
                String title = DailyTaskManager
                        .getTaskDescription(context,
                                task);
                binding.setTaskTitle(title);

                // Only unlocked == 1 with claimed == 0 counts as collectable. Any other pair
                // clears the listener, which also drops a listener left on a recycled row.
                if (task.unlocked == 1 && task.claimed == 0) {
                    binding.btnCollect.setOnClickListener(new TabClickListener
                            (holder, callback, task, position));
                } else {
                    binding.btnCollect.setOnClickListener(null);
                }

                // Applies the new binding variables at once rather than on the next frame, so the
                // row is correct before RecyclerView measures it.
                binding.executePendingBindings();
            }

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        DailyTaskListItemLayoutBinding itemBinding =
                DailyTaskListItemLayoutBinding
                        .inflate(layoutInflater, parent, false);
        return new ViewHolder(itemBinding);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        public static final int VIEW_TYPE=0;
        public final DailyTaskListItemLayoutBinding binding;
        public ViewHolder(DailyTaskListItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding=binding;
        }
    }

    public interface DailyTaskAdapterCallback {
        public void onTaskAction(DTTask task, int callType,DailyTaskAdapter.ViewHolder vh);
    }


}
