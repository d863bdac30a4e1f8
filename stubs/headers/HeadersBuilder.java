// Stand-in for an HTTP client's Headers.Builder (OkHttp-like internals, not served here): names
// and values, alternating.
package headers;

import java.util.ArrayList;

public final class HeadersBuilder {
    public final ArrayList<String> namesAndValues = new ArrayList<>();
}
