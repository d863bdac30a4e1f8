/*
 * Orders items by value alone, comparing the strings lexicographically. key and sortKey play no
 * part, and a null value throws.
 */
package app.ui;

public final class SortableItem implements Comparable {
    public String key;
    public String value;
    public String sortKey;

    @Override
    public final int compareTo(Object other) {
        SortableItem o = (SortableItem) other;
        return value.compareTo(o.value);
    }
}
