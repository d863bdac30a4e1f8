// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass, handing out the ClassRef stand-in.
package kotlinsupport;

public final class ClassRefs {
    public static ClassRef of(Class jClass) {
        return new ClassRef(jClass);
    }
}
