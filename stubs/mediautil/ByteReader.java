/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package mediautil;

public class ByteReader {
    public int position;
    public ByteReader(byte[] data) { }
    public int bytesLeft() { return 0; }
    public int readUnsignedByte() { return 0; }
    public String readString(int length, java.nio.charset.Charset charset) { return null; }
    public void skipBytes(int count) { }
    public void setPosition(int position) { }
}
