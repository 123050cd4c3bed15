// Stand-in for the SyteTia animation SDK's device facts (the SDK is not served): its log tag,
// whether images are decoded at reduced size, and the process bitness once a loader has checked it.
package sytetia.util;

public final class DeviceInfo {
  public static final String tag = "SyteTia";
  public static volatile boolean downscaleImages;
  public static volatile boolean abiChecked;
  public static volatile boolean is32Bit;

  private DeviceInfo() {
  }
}
