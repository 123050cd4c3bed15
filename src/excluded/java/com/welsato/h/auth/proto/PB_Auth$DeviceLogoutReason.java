package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcKeep;

import app.binding3.NameAlias;

@RpcKeep
public enum PB_Auth$DeviceLogoutReason {
  @NameAlias("0")
  DeviceLogoutReasonUnkown(0),
  
  @NameAlias("1")
  DeviceLogoutReasonUnbind(1),
  
  @NameAlias("2")
  DeviceLogoutReasonSessionExpired(2),
  
  @NameAlias("3")
  DeviceLogoutReasonRTC(3),
  
  @NameAlias("4")
  DeviceLogoutReasonDebug(4),
  
  @NameAlias("5")
  DeviceLogoutReasonStandby(5),
  
  @NameAlias("6")
  DeviceLogoutReasonDebugSwitchEnv(6),
  
  @NameAlias("7")
  DeviceLogoutReasonFactoryReset(7),
  
  @NameAlias("8")
  DeviceLogoutReasonHejiaLogout(8),
  
  @NameAlias("9")
  DeviceLogoutReasonHejiaLoginFail(9),
  /**
   * Sentinel with no NameAlias. findByValue never returns it, and getValue throws for it.
   */
  UNRECOGNIZED(-1);

  private final int value;

  private PB_Auth$DeviceLogoutReason(int value) {
    this.value = value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value, or null if there is none.
   */
  public static PB_Auth$DeviceLogoutReason findByValue(int value) {
    // Each case returns the constant whose NameAlias holds the same number.
    switch (value) {
      case 0:
        return DeviceLogoutReasonUnkown;
      case 1:
        return DeviceLogoutReasonUnbind;
      case 2:
        return DeviceLogoutReasonSessionExpired;
      case 3:
        return DeviceLogoutReasonRTC;
      case 4:
        return DeviceLogoutReasonDebug;
      case 5:
        return DeviceLogoutReasonStandby;
      case 6:
        return DeviceLogoutReasonDebugSwitchEnv;
      case 7:
        return DeviceLogoutReasonFactoryReset;
      case 8:
        return DeviceLogoutReasonHejiaLogout;
      case 9:
        return DeviceLogoutReasonHejiaLoginFail;
      default:
        // Unknown numbers, including -1, give null rather than UNRECOGNIZED, so callers must
        // handle null.
        return null;
    }
  }

  /**
   * @return The numeric wire value of this enum entry.
   */
  public final int getValue() {
    // Only UNRECOGNIZED throws here. Every other constant returns the number shown in its
    // NameAlias.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }
    return value;
  }
}
