/*
 * Declares an empty final class with no fields or methods.
 */
package app.services2;

public final class Placeholder {

}
