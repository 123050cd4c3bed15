/*
 * Immutable value holding a response's name, status, message and named items.
 */
package app.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ApiResponse {
    public final String message;
    public final int status;
    public final String name;
    public final List<NamedValue> items;

    public ApiResponse(String name, int status, List<NamedValue> items, String message) {
        this.name = name;
        this.status = status;
        // The items are copied before wrapping, so later changes to the caller's list do not show
        // here. A null list throws NullPointerException.
        this.items = Collections.unmodifiableList(new ArrayList(items));
        this.message = message;
    }
}
