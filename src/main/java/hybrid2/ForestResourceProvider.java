/*
 * Abstract provider whose single method returns a non-null model object.
 */
package hybrid2;

import org.jetbrains.annotations.NotNull;

import com.bytedance.forest.model.g_2;

public abstract class ForestResourceProvider {
    @NotNull
    public abstract g_2 getModel();
}
