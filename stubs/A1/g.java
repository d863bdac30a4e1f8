// Stand-in for Play Billing's internal immutable list (not served here).
package A1;

import java.util.AbstractList;

public abstract class g extends AbstractList {
    public static int b;
}
