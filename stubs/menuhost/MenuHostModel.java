// Stand-in for androidx.core's MenuHostHelper internals (not served in this form): its providers.
package menuhost;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostModel {
    public final CopyOnWriteArrayList providers = new CopyOnWriteArrayList();
}
