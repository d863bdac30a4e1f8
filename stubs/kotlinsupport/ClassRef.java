// Stand-in for Kotlin's ClassReference (its table of Kotlin names is private in the Kotlin runtime):
// a Java class. That table is not carried: Java names are used.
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
