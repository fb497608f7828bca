/*
 * Builds the rule strings once in onViewCreated, and the inner adapter then reads the outer arrays
 * by row position. onViewCreated fills the arrays before attaching the adapter, so the first bind
 * already sees the formatted text. The window is widened to the full screen in onStart, when the
 * dialog's window exists.
 */
package com.nortalor.cyranix.views.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.rdb.util.CommonUtil;

/**
 * Full-screen dialog listing ten rule rows, with the Spades text beside the Cyranix text.
 */
public class SpadeVsCyranixDialog extends DialogFragment {

    /**
     * Written only by onViewCreated. Index i is row i in both arrays.
     */
    public final String[] cyranixRules = new String[10];
    public final String[] spadesRules = new String[10];

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.fullscreeendialog_MaxWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_spade_vs_cyranix, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // getDialog() or its window may be null at this point. Any exception from this is
            // printed and logged instead of being thrown.
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            if (params != null) {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(params);
            }
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both resource arrays need at least ten entries, because the loop reads indexes 0 to 9.
        String[] cyranix = getResources().getStringArray(R.array.cyranix_rules);
        String[] spades = getResources().getStringArray(R.array.spades_rules);

        for (int i = 0; i < 10; i ++) {
            // Rows 3, 4 and 7 are format templates. Row 3 gets 5 for Cyranix and -250, 100 for
            // Spades. Row 4 gets 1, 8 for Cyranix and 0, 13 for Spades. Row 7 formats only the
            // Spades text, with 4, 40. All other rows are used as they are.
            if (i == 3) {
                cyranixRules[i] = String.format(cyranix[i], 5);
                spadesRules[i] = String.format(spades[i], -250, 100);
            } else if (i == 4) {
                cyranixRules[i] = String.format(cyranix[i], 1, 8);
                spadesRules[i] = String.format(spades[i], 0, 13);
            } else if (i == 7) {
                spadesRules[i] = String.format(spades[i], 4, 40);
                cyranixRules[i] = cyranix[i];
            } else {
                cyranixRules[i] = cyranix[i];
                spadesRules[i] = spades[i];
            }
        }

        RecyclerView rvRules = view.findViewById(R.id.rvRules);
        if (rvRules != null) {
            rvRules.setLayoutManager(new LinearLayoutManager(rvRules.getContext()));
            rvRules.setAdapter(new RulesAdapter());
        }

        View back = view.findViewById(R.id.ivBack);
        if (back != null) {
            back.setOnClickListener(new MultiActionClickListener(this, 4));
        }
    }

    /**
     * Holds the two text views of one row: first shows the Spades text and second shows the
     * Cyranix text.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final TextView first;
        public final TextView second;

        public ViewHolder(View view) {
            super(view);
            first = view.findViewById(R.id.tvFirst);
            second = view.findViewById(R.id.tvSecond);
        }
    }

    public class RulesAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
            return new ViewHolder(LayoutInflater
                    .from(parent.getContext()).inflate(R.layout.item_spade_vs_cyranix_rule,
                            parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int idx) {
            String[] list;
            try {
                list = new String[] { spadesRules[idx], cyranixRules[idx] };
            } catch (Exception e) {
                list = new String[] { "", "" };
            }

            if (list.length == 2) {
                String spade_desc = list[0];
                String cyranix_desc = list[1];

                ViewHolder vh = (ViewHolder)holder;
                vh.first.setText(spade_desc);
                vh.second.setText(cyranix_desc);
            } else {
                ViewHolder vh = (ViewHolder)holder;
                vh.first.setText("");
                vh.second.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at 10 to match the size of both rule arrays.
            return 10;
        }
    }
}
