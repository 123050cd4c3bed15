package app.resource3;

public interface Named {
    /**
     * Returns the string key identifying this object.
     */
    String getKey();
}
