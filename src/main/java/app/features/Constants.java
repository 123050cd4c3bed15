/*
 * Holds one shared int constant, UNSET, whose value is 0.
 */
package app.features;

public final class Constants {

    public static final int UNSET = 0;
}
