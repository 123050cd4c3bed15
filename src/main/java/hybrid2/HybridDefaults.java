/*
 * ForestBaseConfig built with a null argument, plus a zero constant and an empty nested Builder.
 */
package hybrid2;

import app.common.ForestBaseConfig;

public final class HybridDefaults extends ForestBaseConfig {
    public HybridDefaults() {
        super(null);
    }

    public static final int DEFAULT_VALUE = 0;

    public static final class Builder {
    }
}
