// Stand-in for an immutable byte string (Okio-like internals, not served here).
package bytes;

public final class ByteStr {
    public final byte[] data;

    public ByteStr(byte[] data) {
        this.data = data;
    }

    // ASCII letters lowered, other bytes kept.
    public ByteStr toLowercase() {
        byte[] lower = this.data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') {
                lower[i] = (byte) (lower[i] + ('a' - 'A'));
            }
        }
        return new ByteStr(lower);
    }
}
