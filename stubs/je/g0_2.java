/* Stand-in for an SDK-internal type that only auth/internal/MultiTypeHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package je;

public interface g0_2 {
    int c() throws java.io.IOException;
    int j(int byteCount, byte[] buffer) throws java.io.IOException;
    short p() throws java.io.IOException;
    long skip(long byteCount) throws java.io.IOException;
}
