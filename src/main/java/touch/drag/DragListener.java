/*
 * Empty interface that declares no methods.
 */
package touch.drag;

public interface DragListener {
}
