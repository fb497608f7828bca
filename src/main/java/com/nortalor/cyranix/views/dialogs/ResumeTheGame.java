/*
 * Plain Dialog showing a title with a single ok button, which gets a DialogClickListener with code
 * 13. dismiss calls callback.onDismiss first, if a callback is set. Only the one-argument
 * constructor gives title a default value; with the themed constructor, the caller must set title
 * before onCreate runs, because onCreate copies it into the description text.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.nortalor.cyranix.R;

public class ResumeTheGame extends Dialog {
    public static final int NO_FLAG = 0;
    public ResumeGameCallback callback;
    public String title;

    public interface ResumeGameCallback {
        void onDismiss();
    }

    public ResumeTheGame(Context context) {
        super(context);
        title = "Resume Spin";
    }

    public ResumeTheGame(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        if (callback != null) {
            callback.onDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resume_the_game);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = findViewById(R.id.root_dialog_game_quit);
        ((TextView) findViewById(R.id.desc_m_time_out)).setText(title);
        ((TextView) view.findViewById(R.id.ok)).setOnClickListener(new DialogClickListener(this, 13));
    }
}
