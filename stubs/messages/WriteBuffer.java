/* Stand-in for Flutter's StandardMessageCodec output stream: a byte buffer that can be read back. */
package messages;

import java.io.ByteArrayOutputStream;

public class WriteBuffer extends ByteArrayOutputStream {
    public byte[] buffer() { return buf; }
}
