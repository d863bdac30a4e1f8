/*
 * Single-method contract that maps one untyped value to another.
 */
package app.text;

public interface Transformer {
    Object transform(Object value);
}
