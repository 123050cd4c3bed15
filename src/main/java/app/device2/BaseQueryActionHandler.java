package app.device2;

/**
 * Supplies the device's registration info (a Pair of the stored value and whether it is present)
 * in place of the local lookup, once DeviceRegisterManager.registrationInfo is set.
 */
public interface BaseQueryActionHandler {
    Object loadInfo();
}
