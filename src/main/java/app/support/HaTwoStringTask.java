/*
 * Runnable that passes the owner, then the first string, then the second, to one of six static Ha
 * methods chosen by mode. Mode 0 calls a, 1 calls e, 2 calls b, 3 calls d, 4 calls f, and anything
 * else calls c. The strings are stored as given, with no null or empty check.
 */
package app.support;

import com.inmobi.media.Ha;

/** Runs one of the {@link Ha} tasks with two strings, chosen by mode. */
public final class HaTwoStringTask implements Runnable {
  public final String first;
  public final String second;
  public final Ha owner;
  public final int mode;

  public HaTwoStringTask(Ha owner, String first, String second, int mode) {
    this.owner = owner;
    this.first = first;
    this.second = second;
    this.mode = mode;
  }

  @Override
  public void run() {
    switch (mode) {
      case 0:
        Ha.a(owner, first, second);
        break;
      case 1:
        Ha.e(owner, first, second);
        break;
      case 2:
        Ha.b(owner, first, second);
        break;
      case 3:
        Ha.d(owner, first, second);
        break;
      case 4:
        Ha.f(owner, first, second);
        break;
      default:
        Ha.c(owner, first, second);
        break;
    }
  }
}
