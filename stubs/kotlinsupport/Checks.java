// Stand-in for Kotlin's Intrinsics parameter check (the Kotlin runtime is not served here).
package kotlinsupport;

public final class Checks {
    public static void requireParam(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
