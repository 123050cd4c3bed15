/*
 * Exposes an AbRequest through a single deprecated accessor.
 */
package abtest;

public interface HasRequest {
    @Deprecated
    AbRequest request();
}
