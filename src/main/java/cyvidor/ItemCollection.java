/*
 * Cursor-like sequence of Instruction items with position, size and index control. The nested
 * Defaults helper calls getItem with a null index when bit 1 of the mask is set, and throws if its
 * extra argument is non-null.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

public interface ItemCollection {

    public static final class Defaults {
        public static Instruction get$default(ItemCollection itemCollection, Integer num, int i, Object obj) throws ConfigException {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: get");
            }
            if ((i & 1) != 0) {
                num = null;
            }
            return itemCollection.getItem(num);
        }
    }

    @NotNull
    Instruction getItem(Integer index) throws ConfigException;

    int getPosition();

    int getSize();

    boolean hasNext();

    void setIndex(int index);
}
