// Stand-in for Kotlin's ClassReference (the Kotlin runtime is not served here): a Java class. The
// table of Kotlin names for renamed Java classes is not carried: Java names are used.
package kotlinsupport;

import java.util.HashMap;

public final class ClassRef {
    // Java class name -> Kotlin name; empty here.
    public static final HashMap classNames = new HashMap();

    public final Class jClass;

    public ClassRef(Class jClass) {
        this.jClass = jClass;
    }
}
