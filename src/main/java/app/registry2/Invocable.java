/*
 * Handler that takes a list of positional arguments and returns any result.
 */
package app.registry2;

import java.util.List;

public interface Invocable {
    Object invoke(List<Object> p);
}
