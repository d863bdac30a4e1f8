/*
 * Two string helpers. concat returns a new string, while appendAndBuild also adds the parts to the
 * caller's builder.
 */
package util;

/**
 * Joins the parts of a query string, such as "SELECT * FROM [" + table + "]".
 */
public final class SqlBuilder {

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(StringBuilder builder, String second, String third) {
        // A null argument is appended as the text null.
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
