/*
 * Single-method callback type whose onFinish takes no arguments and returns nothing.
 */
package app.dispatch4;

public interface FinishCallback {
    void onFinish();
}
