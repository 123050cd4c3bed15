/*
 * Declares a final subclass of e_2 that holds an empty nested class, ForestModelHolder.
 */
package forest.model;

import com.bytedance.forest.model.e_2;

public final class ForestModel extends e_2 {

    public static final class ForestModelHolder {
    }
}
