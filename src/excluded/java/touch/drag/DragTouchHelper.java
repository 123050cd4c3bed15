/*
 * ItemTouchHelper that creates a DragTouchCallback. By chaining through the private constructor,
 * it passes that one instance to super and also keeps it in callback.
 */
package touch.drag;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class DragTouchHelper extends ItemTouchHelper {

    public final DragTouchCallback callback;

    public DragTouchHelper() {
        this(new DragTouchCallback());
    }

    private DragTouchHelper(DragTouchCallback callback) {
        super(callback);
        this.callback = callback;
    }
}
