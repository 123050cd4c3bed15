/*
 * Interface with no methods, so implementing it adds no behavior.
 */
package share.dialog;

public interface ShareHolder {
}
