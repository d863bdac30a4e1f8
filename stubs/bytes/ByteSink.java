// Stand-in for a growable byte buffer (Okio-like internals, not served here).
package bytes;

import java.io.ByteArrayOutputStream;

public final class ByteSink {
    public final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public void write(ByteStr byteStr) {
        this.bytes.write(byteStr.data, 0, byteStr.data.length);
    }

    public void writeByte(int b) {
        this.bytes.write(b);
    }
}
