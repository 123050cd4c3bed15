// Stand-in for the utility SDK's listener list (outside SDK, not served): listeners in the order
// they were added, each once.
package com.bytedance.common.utility.collection;

import java.util.ArrayList;

public class ListenerList<T> extends ArrayList<T> {
    @Override
    public boolean add(T listener) {
        return !contains(listener) && super.add(listener);
    }
}
