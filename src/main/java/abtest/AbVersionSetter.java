/*
 * Callback that receives an A/B SDK version string.
 */
package abtest;

public interface AbVersionSetter {
    void setAbSDKVersion(String version);
}
