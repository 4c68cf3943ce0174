/*
 * Declares a single public static array of nine integer attribute resource ids, with no behavior.
 */
package app.attrs;

public final class ThemeAttrs {

    /** Attribute resource ids. */
    public static final int[] attrIds = {
            2130903573, 2130903574, 2130903575,
            2130903772, 2130903773, 2130903774,
            2130904014, 2130904015, 2130904016,
    };
}
