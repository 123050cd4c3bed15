/*
 * Contract with two no-argument, no-result calls: release and property.
 */
package json2;

public interface Releasable {
    void release();

    void property();
}
