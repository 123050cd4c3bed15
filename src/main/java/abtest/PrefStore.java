/*
 * Key-value store contract: string reads and writes, apply or commit, and an enabled flag.
 */
package abtest;

public interface PrefStore {
    void apply();

    boolean commit();

    boolean contains(String key);

    String getString(String key);

    void putString(String key, String value);

    void setEnabledFlag(boolean enabled);
}
