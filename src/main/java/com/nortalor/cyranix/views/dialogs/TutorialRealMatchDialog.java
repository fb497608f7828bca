/*
 * A plain framework Dialog whose three buttons, a cross, a not-now button and a start-match
 * button, each only dismiss it. The findViewById lookups work only because they follow
 * setContentView in onCreate.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.nortalor.cyranix.R;

public class TutorialRealMatchDialog extends Dialog {

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.dialog_tutorial_real_match);


        findViewById(R.id.btn_cancel_game_cross).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                TutorialRealMatchDialog.this.dismiss();

            }
        });

        findViewById(R.id.btn_not_now).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                TutorialRealMatchDialog.this.dismiss();

            }
        });

        findViewById(R.id.btn_start_match).setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                TutorialRealMatchDialog.this.dismiss();


            }
        });



    }

    /**
     * Protected, so only classes in this package or subclasses can construct it.
     */
    protected TutorialRealMatchDialog(Context context) {
        super(context);
    }

    public interface TutorialDialogCallBack {


    }



}
