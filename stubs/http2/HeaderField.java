// Stand-in for an HTTP/2 header field (OkHttp-like internals, not served here).
package http2;

import bytes.ByteStr;

public final class HeaderField {
    public final ByteStr name;
    public final ByteStr value;

    public HeaderField(ByteStr name, ByteStr value) {
        this.name = name;
        this.value = value;
    }
}
