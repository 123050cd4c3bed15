/*
 * Holds a requested width and height; FrescoLoader reads both as Integer.
 */
package sytetia.loader.impl;

public final class Dimensions {
    public final Object width;
    public final Object height;

    public Dimensions(Object width, Object height) {
        this.width = width;
        this.height = height;
    }
}
