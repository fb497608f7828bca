/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package rl;

public interface y1_2 {
    java.nio.channels.FileChannel e() throws java.io.IOException;
}
