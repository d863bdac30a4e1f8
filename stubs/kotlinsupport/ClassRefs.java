// Stand-in for Kotlin's Reflection.getOrCreateKotlinClass (the Kotlin runtime is not served here).
package kotlinsupport;

public final class ClassRefs {
    public static ClassRef of(Class jClass) {
        return new ClassRef(jClass);
    }
}
