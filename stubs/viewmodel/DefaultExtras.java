// Stand-in for lifecycle's CreationExtras.Empty (not in the served lifecycle version).
package viewmodel;

public final class DefaultExtras {
    public static final DefaultExtras EMPTY = new DefaultExtras();
}
