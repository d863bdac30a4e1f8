// Stand-in for the HPACK static table lookup (OkHttp-like internals, not served here). The static
// table is not carried, so the map is empty and every name is written out as a literal.
package http2;

import java.util.HashMap;

public final class HeaderTable {
    public static final HashMap nameToIndex = new HashMap();
}
