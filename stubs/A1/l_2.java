// Stand-in for Play Billing's internal one-element immutable list (not served here).
package A1;

public final class l_2 extends g {
    public final Object element;

    public l_2(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return this.element;
    }

    @Override
    public int size() {
        return 1;
    }
}
