package com.peldevio.slwkt;

/**
 * A utility class used to access generated constants in bindings.
 * <p>
 * It has two types of constants. First, properties that are used in binding
 * expressions appear in this class with a unique integer value assigned to each.
 * This integer is assigned to {@link ViewDataBinding#onPropertyChange(int)}'s
 * <code>propertyId</code> argument when the corresponding property changes.
 * In addition, constants used in two-way data binding event attribute values
 * appear as well.
 * </p><p>
 * Each variable used in binding expressions appears as a public integer.
 * The name of the variable is the field name and the value is an ID used in a
 * {@link ViewDataBinding} instance when the value changes.
 * </p>
 */
public class BR {
    /**
     * Passing 0 as the property id tells a binding that every property changed, so 0 must never be
     * reused for a single property.
     */
    public static final int _all = 0;

    /**
     * Each id must stay unique; a binding matches the propertyId it receives against these values
     * to decide which expressions to refresh.
     */
    public static final int course = 1;

    public static final int fragment = 2;

    public static final int info = 3;

    public static final int isCommit = 4;

    public static final int isError = 5;

    public static final int isFirstCheck = 6;

    public static final int isGet = 7;

    public static final int name = 8;

    public static final int person = 9;

    public static final int project = 10;

    public static final int showExtra = 11;

    public static final int tel = 12;

    public static final int testDetail = 13;

    public static final int title = 14;

    public static final int videoCourse = 15;

    public static final int videoInfo = 16;
}
