/*
 * Stand-in for the third-party Grav animated-background view (com.github.glomadrian:Grav), which no
 * served registry has. It is a plain view that the arena layout can inflate, and stop() ends its
 * run. Only the members the project calls are here.
 */
package com.github.glomadrian.grav;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class GravView extends View {
    private boolean running = true;

    public GravView(Context context) {
        super(context);
    }

    public GravView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void stop() {
        running = false;
    }
}
