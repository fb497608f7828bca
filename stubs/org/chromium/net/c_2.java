/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package org.chromium.net;

public interface c_2 {
    void b(int code, long startTimeMillis, String message);
    void h(int code, long startTimeMillis);
}
