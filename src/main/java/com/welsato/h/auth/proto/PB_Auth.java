package com.welsato.h.auth.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_subscription.proto.Model_Subscription;
import com.welsato.h.model_user.proto.Model_User;
import java.io.Serializable;
import java.util.List;

public final class PB_Auth {
    private PB_Auth() {}

    /**
     * Four string fields, any of which may be null. In equals and hashCode a null counts as a value of
     * its own and matches only another null.
     */
    @RpcKeep
    public static final class CmccBindInfo implements Serializable, Cloneable {
        /**
         * Pinned at 0. Changing it makes instances serialized under the current value unreadable by
         * Java serialization.
         */
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String userKey;

        @RpcFieldTag(id = 2)
        public String coapGwAddress;

        @RpcFieldTag(id = 3)
        public String mqttGwAddress;

        @RpcFieldTag(id = 4)
        public String userPhone;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Object.equals is identity, and o is not this here, so null or any other type yields
            // false.
            if (!(o instanceof PB_Auth.CmccBindInfo)) return super.equals(o);
            PB_Auth.CmccBindInfo other = (PB_Auth.CmccBindInfo) o;
            Object thisPart;
            Object otherPart;

            thisPart = this.userKey;
            otherPart = other.userKey;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            thisPart = this.coapGwAddress;
            otherPart = other.coapGwAddress;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            thisPart = this.mqttGwAddress;
            otherPart = other.mqttGwAddress;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            thisPart = this.userPhone;
            otherPart = other.userPhone;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Each field folds in as hash = hash * 31 + part, and a null field adds 0. With only
            // userPhone "a" set, the result is 97.
            int hash = 0;
            Object thisPart;

            thisPart = this.userKey;
            hash += (thisPart != null ? thisPart.hashCode() : 0);
            hash *= 31;

            thisPart = this.coapGwAddress;
            hash += (thisPart != null ? thisPart.hashCode() : 0);
            hash *= 31;

            thisPart = this.mqttGwAddress;
            hash += (thisPart != null ? thisPart.hashCode() : 0);
            hash *= 31;

            thisPart = this.userPhone;
            hash += (thisPart != null ? thisPart.hashCode() : 0);

            return hash;
        }
    }

    @RpcKeep
    public static final class CommonAuthReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public int bizType;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the same baseReq object, so changes made through one show
            // in the other.
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PB_Auth.CommonAuthReq)) return super.equals(o);
            PB_Auth.CommonAuthReq other = (PB_Auth.CommonAuthReq) o;
            Object thisPart;
            Object otherPart;

            if (this.bizType != other.bizType) return false;

            thisPart = this.baseReq;
            otherPart = other.baseReq;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            Object thisPart;

            // For example, bizType 2 with a null baseReq hashes to 2 * 31 = 62. Larger values overflow
            // int silently.
            hash += bizType;
            hash *= 31;

            thisPart = this.baseReq;
            hash += (thisPart != null ? thisPart.hashCode() : 0);

            return hash;
        }
    }

    /**
     * Plain value holder. Equality compares ak, auth and baseResp, with null equal only to null.
     */
    @RpcKeep
    public static final class CommonAuthResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @RpcFieldTag(id = 1)
        public String ak;

        @RpcFieldTag(id = 2)
        public String auth;

        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            // Object.equals is identity, and o is not this here, so null or any other type gives
            // false.
            if (!(o instanceof PB_Auth.CommonAuthResp)) return super.equals(o);
            PB_Auth.CommonAuthResp other = (PB_Auth.CommonAuthResp) o;
            Object thisPart;
            Object otherPart;

            thisPart = this.ak;
            otherPart = other.ak;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            thisPart = this.auth;
            otherPart = other.auth;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            thisPart = this.baseResp;
            otherPart = other.baseResp;
            if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

            return true;
        }

        @Override
        public int hashCode() {
            int hash = 0;
            Object thisPart;

            // Field order matters. With ak "a" and the rest null, the hash is 97 * 31 * 31 = 93217,
            // and moving "a" to auth gives 97 * 31 = 3007 instead.
            thisPart = this.ak;
            hash += (thisPart != null ? thisPart.hashCode() : 0);
            hash *= 31;

            thisPart = this.auth;
            hash += (thisPart != null ? thisPart.hashCode() : 0);
            hash *= 31;

            thisPart = this.baseResp;
            hash += (thisPart != null ? thisPart.hashCode() : 0);

            return hash;
        }
    }

    @RpcKeep
    public static final class DeleteDeviceUserInfoReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      @RpcFieldTag(
          id = 1
      )
      public long deviceUserId;

      @RpcFieldTag(
          id = 2
      )
      public String reason;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Auth.DeleteDeviceUserInfoReq)) return super.equals(o);
        PB_Auth.DeleteDeviceUserInfoReq other = (PB_Auth.DeleteDeviceUserInfoReq) o;
        Object thisPart;
        Object otherPart;

        // The primitive is compared directly. An unset deviceUserId reads as 0 and equals another
        // unset one.
        if (this.deviceUserId != other.deviceUserId) return false;

        thisPart = this.reason;
        otherPart = other.reason;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.baseReq;
        otherPart = other.baseReq;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        // The long is folded to an int by xor of its two halves, as Long.hashCode does. A deviceUserId
        // of 1L << 32 gives 1, the same as a deviceUserId of 1.
        hash += (int) (deviceUserId ^ (deviceUserId >>> 32));
        hash *= 31;

        thisPart = this.reason;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.baseReq;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
      }
    }

    @RpcKeep
    public static final class DeleteDeviceUserInfoResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      @RpcFieldTag(
          id = 1
      )
      public int status;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, and o is not this here, so null or another type gives false.
        if (!(o instanceof PB_Auth.DeleteDeviceUserInfoResp)) return super.equals(o);
        PB_Auth.DeleteDeviceUserInfoResp other = (PB_Auth.DeleteDeviceUserInfoResp) o;
        Object thisPart;
        Object otherPart;

        if (this.status != other.status) return false;

        thisPart = this.baseResp;
        otherPart = other.baseResp;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        // For example, status 1 with a null baseResp hashes to 1 * 31 = 31. Status 0 with a null
        // baseResp hashes to 0.
        hash += status;
        hash *= 31;

        thisPart = this.baseResp;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
      }
    }

    @RpcKeep
    public static final class DeviceCheckLoginReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, and o is not this here, so null or another type yields false.
        if (!(o instanceof PB_Auth.DeviceCheckLoginReq)) return super.equals(o);
        PB_Auth.DeviceCheckLoginReq other = (PB_Auth.DeviceCheckLoginReq) o;
        Object thisPart;
        Object otherPart;

        thisPart = this.baseReq;
        otherPart = other.baseReq;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        // With a single field no multiply follows, so the hash is baseReq's own hash, or 0 when it is
        // null.
        thisPart = this.baseReq;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
      }
    }

    @RpcKeep
    public static final class DeviceCheckLoginResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * 登录状态
       */
      @RpcFieldTag(
          id = 1
      )
      public int loginStatus;

      /**
       * 标示用户是否是新用户
       */
      @RpcFieldTag(
          id = 2
      )
      public boolean isNewUser;

      /**
       * 用户device_user_id
       */
      @RpcFieldTag(
          id = 3
      )
      public long deviceUserId;

      /**
       * RTC服务用户id
       */
      @RpcFieldTag(
          id = 4
      )
      public String rtcUserId;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: the clone and the original share one baseResp object.
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Auth.DeviceCheckLoginResp)) return super.equals(o);
        PB_Auth.DeviceCheckLoginResp other = (PB_Auth.DeviceCheckLoginResp) o;
        Object thisPart;
        Object otherPart;

        if (this.loginStatus != other.loginStatus) return false;

        if (this.isNewUser != other.isNewUser) return false;

        if (this.deviceUserId != other.deviceUserId) return false;

        thisPart = this.rtcUserId;
        otherPart = other.rtcUserId;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.baseResp;
        otherPart = other.baseResp;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        // For example, loginStatus 1 with every other field unset hashes to 31^4 = 923521. Larger
        // inputs overflow int silently.
        hash += loginStatus;
        hash *= 31;

        // A boolean adds 1 or 0, not the 1231 or 1237 of Boolean.hashCode. This still agrees with
        // equals, which is all the hash has to do.
        hash += isNewUser ? 1 : 0;
        hash *= 31;

        hash += (int) (deviceUserId ^ (deviceUserId >>> 32));
        hash *= 31;

        thisPart = this.rtcUserId;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.baseResp;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
      }
    }

    @RpcKeep
    public static final class DeviceInfo implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * 设备唯一码
       */
      @RpcFieldTag(
          id = 1
      )
      public String deviceUniqCode;

      /**
       * 设备desc
       */
      @RpcFieldTag(
          id = 2
      )
      public String deviceDesc;

      /**
       * 设备id
       */
      @RpcFieldTag(
          id = 3
      )
      public long deviceId;

      /**
       * 应用ID
       */
      @RpcFieldTag(
          id = 4
      )
      public int appId;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, and o is not this here, so null or another type yields false.
        if (!(o instanceof PB_Auth.DeviceInfo)) return super.equals(o);
        PB_Auth.DeviceInfo other = (PB_Auth.DeviceInfo) o;
        Object thisPart;
        Object otherPart;

        thisPart = this.deviceUniqCode;
        otherPart = other.deviceUniqCode;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.deviceDesc;
        otherPart = other.deviceDesc;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        if (this.deviceId != other.deviceId) return false;

        if (this.appId != other.appId) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        thisPart = this.deviceUniqCode;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.deviceDesc;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        // A deviceId of -1 folds to 0, since its two 32-bit halves cancel under xor. That is the same
        // hash as an unset deviceId.
        hash += (int) (deviceId ^ (deviceId >>> 32));
        hash *= 31;

        // appId is added last with no multiply after it. Two objects that differ only by appId 1
        // versus 2 therefore differ by exactly 1 in hash.
        hash += appId;

        return hash;
      }
    }

    @RpcKeep
    public static final class DeviceLoginReq implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * 选择登录的device_user_id
       */
      @RpcFieldTag(
          id = 1
      )
      public long chooseDeviceUserId;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        // Object.equals is identity, and o is not this here, so null or another type yields false.
        if (!(o instanceof PB_Auth.DeviceLoginReq)) return super.equals(o);
        PB_Auth.DeviceLoginReq other = (PB_Auth.DeviceLoginReq) o;
        Object thisPart;
        Object otherPart;

        // An unset chooseDeviceUserId reads as 0 and equals another unset one.
        if (this.chooseDeviceUserId != other.chooseDeviceUserId) return false;

        thisPart = this.baseReq;
        otherPart = other.baseReq;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        // For example, chooseDeviceUserId 3 with a null baseReq hashes to 3 * 31 = 93.
        hash += (int) (chooseDeviceUserId ^ (chooseDeviceUserId >>> 32));
        hash *= 31;

        thisPart = this.baseReq;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
      }
    }

    @RpcKeep
    public static final class DeviceLoginResp implements Serializable, Cloneable {
      private static final long serialVersionUID = 0;

      /**
       * 登录是否成功
       */
      @RpcFieldTag(
          id = 1
      )
      public boolean result;

      /**
       * 标示用户是否是新用户
       */
      @RpcFieldTag(
          id = 2
      )
      public boolean isNewUser;

      /**
       * 历史登录用户
       */
      @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<Model_User.UserInfo> historyLoginUsers;

      /**
       * 用户device_user_id
       */
      @RpcFieldTag(
          id = 4
      )
      public long deviceUserId;

      /**
       * RTC服务用户id
       */
      @RpcFieldTag(
          id = 5
      )
      public String rtcUserId;

      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public Object clone() throws CloneNotSupportedException {
        // Shallow copy: historyLoginUsers is the same list in both objects, so adding to one list
        // changes the other.
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Auth.DeviceLoginResp)) return super.equals(o);
        PB_Auth.DeviceLoginResp other = (PB_Auth.DeviceLoginResp) o;
        Object thisPart;
        Object otherPart;

        if (this.result != other.result) return false;

        if (this.isNewUser != other.isNewUser) return false;

        // List.equals needs the same elements in the same order, and a null list never equals an empty
        // one.
        thisPart = this.historyLoginUsers;
        otherPart = other.historyLoginUsers;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        if (this.deviceUserId != other.deviceUserId) return false;

        thisPart = this.rtcUserId;
        otherPart = other.rtcUserId;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        thisPart = this.baseResp;
        otherPart = other.baseResp;
        if (thisPart == null ? otherPart != null : !thisPart.equals(otherPart)) return false;

        return true;
      }

      @Override
      public int hashCode() {
        int hash = 0;
        Object thisPart;

        // For example, result true with every other field unset hashes to 31^5 = 28629151. The list
        // adds its own order-dependent hash, or 0 when it is null.
        hash += result ? 1 : 0;
        hash *= 31;

        hash += isNewUser ? 1 : 0;
        hash *= 31;

        thisPart = this.historyLoginUsers;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        hash += (int) (deviceUserId ^ (deviceUserId >>> 32));
        hash *= 31;

        thisPart = this.rtcUserId;
        hash += (thisPart != null ? thisPart.hashCode() : 0);
        hash *= 31;

        thisPart = this.baseResp;
        hash += (thisPart != null ? thisPart.hashCode() : 0);

        return hash;
      }
    }

    @RpcKeep
    public enum DeviceLogoutReason {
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

      private DeviceLogoutReason(int value) {
        this.value = value;
      }

      /**
       * @param value The numeric wire value of the corresponding enum entry.
       * @return The enum associated with the given numeric wire value, or null if there is none.
       */
      public static PB_Auth.DeviceLogoutReason findByValue(int value) {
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

    /**
     * Request with only the base header (field id 255); equals and hashCode both depend on that one
     * field.
     */
    @RpcKeep
    public static final class GetHardwareAuthInfoReq implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares this baseReq instance.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            PB_Base.BaseReq baseReq = this.baseReq;
            // With a single field the result is baseReq's own hash, or 0 when it is null.
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetHardwareAuthInfoReq)) {
                // Identity was ruled out above, so this always yields false.
                return super.equals(obj);
            } else {
                PB_Auth.GetHardwareAuthInfoReq other = (PB_Auth.GetHardwareAuthInfoReq) obj;
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                boolean same;
                if (baseReq != null) {
                    same = baseReq.equals(otherBaseReq);
                } else {
                    same = otherBaseReq == null;
                }

                return same;
            }
        }
    }

    /**
     * Response with payload ids 1 to 5 and the base header at id 255; all six fields decide equals and
     * hashCode.
     */
    @RpcKeep
    public static final class GetHardwareAuthInfoResp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1
        )
        public long deviceUserId;
        @RpcFieldTag(
                id = 2
        )
        public String rtcUserId;
        @RpcFieldTag(
                id = 3
        )
        public Model_User.UserInfo deviceUser;
        /**
         * Marked REPEATED, so it holds a list; null and an empty list are distinct states for equals
         * and hashCode.
         */
        @RpcFieldTag(
                id = 4,
                tag = RpcFieldTag.Tag.REPEATED
        )
        public List<Model_Subscription.SubscribedBenefit> subscriptions;
        @RpcFieldTag(
                id = 5
        )
        public String mainParentMaskedMobile;
        /**
         * Fixed at zero; changing it breaks deserialization of instances serialized earlier.
         */
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares the deviceUser, subscriptions and baseResp objects, so
            // mutating the list shows in both.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            long deviceUserId = this.deviceUserId;
            // Folds the 64-bit id into 32 bits as Long.hashCode does, e.g. 0x1_0000_0005 gives 1 ^ 5 =
            // 4.
            result = 31 * result + (int) (deviceUserId ^ deviceUserId >>> 32);
            String str = this.rtcUserId;
            result = 31 * result + (str != null ? str.hashCode() : 0);
            Model_User.UserInfo deviceUser = this.deviceUser;
            result = 31 * result + (deviceUser != null ? deviceUser.hashCode() : 0);
            List<Model_Subscription.SubscribedBenefit> subscriptions = this.subscriptions;
            // List hashing is order-sensitive, and an empty list hashes to 1 while null adds 0.
            result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
            str = this.mainParentMaskedMobile;
            result = 31 * result + (str != null ? str.hashCode() : 0);
            // baseResp is mixed in last; reordering these steps changes the hash numbers but keeps
            // them consistent with equals.
            PB_Base.BaseResp baseResp = this.baseResp;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetHardwareAuthInfoResp)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetHardwareAuthInfoResp other = (PB_Auth.GetHardwareAuthInfoResp) obj;
                // The primitive id is compared first, exiting before any reference field is touched.
                if (this.deviceUserId != other.deviceUserId) {
                    return false;
                } else {
                    String str = this.rtcUserId;
                    String otherRtcUserId = other.rtcUserId;
                    boolean same;
                    if (str != null) {
                        same = str.equals(otherRtcUserId);
                    } else {
                        same = otherRtcUserId == null;
                    }

                    if (!same) {
                        return false;
                    } else {
                        Model_User.UserInfo deviceUser = this.deviceUser;
                        Model_User.UserInfo otherDeviceUser = other.deviceUser;
                        if (deviceUser != null) {
                            same = deviceUser.equals(otherDeviceUser);
                        } else {
                            same = otherDeviceUser == null;
                        }

                        if (!same) {
                            return false;
                        } else {
                            List<Model_Subscription.SubscribedBenefit> subscriptions = this.subscriptions;
                            List<Model_Subscription.SubscribedBenefit> otherSubscriptions = other.subscriptions;
                            boolean sameSubscriptions;
                            if (subscriptions != null) {
                                // List.equals needs the same elements in the same order; an empty list
                                // never equals null.
                                sameSubscriptions = subscriptions.equals(otherSubscriptions);
                            } else {
                                sameSubscriptions = otherSubscriptions == null;
                            }

                            if (!sameSubscriptions) {
                                return false;
                            } else {
                                str = this.mainParentMaskedMobile;
                                String otherMaskedMobile = other.mainParentMaskedMobile;
                                if (str != null) {
                                    same = str.equals(otherMaskedMobile);
                                } else {
                                    same = otherMaskedMobile == null;
                                }

                                if (!same) {
                                    return false;
                                } else {
                                    PB_Base.BaseResp baseResp = this.baseResp;
                                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                                    if (baseResp != null) {
                                        same = baseResp.equals(otherBaseResp);
                                    } else {
                                        same = otherBaseResp == null;
                                    }

                                    return same;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Request with one payload string (id 1) and the base header (id 255); both take part in equals
     * and hashCode.
     */
    @RpcKeep
    public static final class GetHardwareLoginChoiceReq implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        /**
         * A null value and any string never compare equal.
         */
        @RpcFieldTag(
                id = 1
        )
        public String scannedSideExtra;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: strings are immutable, but baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            String scannedSideExtra = this.scannedSideExtra;
            // scannedSideExtra is weighted by 31 before baseReq is added, so swapping the two hashes
            // changes the result.
            result = 31 * result + (scannedSideExtra != null ? scannedSideExtra.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetHardwareLoginChoiceReq)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetHardwareLoginChoiceReq other = (PB_Auth.GetHardwareLoginChoiceReq) obj;
                String scannedSideExtra = this.scannedSideExtra;
                String otherScannedSideExtra = other.scannedSideExtra;
                boolean same;
                if (scannedSideExtra != null) {
                    same = scannedSideExtra.equals(otherScannedSideExtra);
                } else {
                    same = otherScannedSideExtra == null;
                }

                if (!same) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq != null) {
                        same = baseReq.equals(otherBaseReq);
                    } else {
                        same = otherBaseReq == null;
                    }

                    return same;
                }
            }
        }
    }

    /**
     * Response with loginSchema (id 1) and the base header (id 255); equals and hashCode use both.
     */
    @RpcKeep
    public static final class GetHardwareLoginChoiceResp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1
        )
        public String loginSchema;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared with the clone.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            String loginSchema = this.loginSchema;
            // With loginSchema hash h and baseResp null, the result is 31 * h.
            result = 31 * result + (loginSchema != null ? loginSchema.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetHardwareLoginChoiceResp)) {
                // Identity is already ruled out, so this returns false for any other type or null.
                return super.equals(obj);
            } else {
                PB_Auth.GetHardwareLoginChoiceResp other = (PB_Auth.GetHardwareLoginChoiceResp) obj;
                String loginSchema = this.loginSchema;
                String otherLoginSchema = other.loginSchema;
                boolean same;
                if (loginSchema != null) {
                    same = loginSchema.equals(otherLoginSchema);
                } else {
                    same = otherLoginSchema == null;
                }

                // Stops before the baseResp comparison once loginSchema differs.
                if (!same) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    if (baseResp != null) {
                        same = baseResp.equals(otherBaseResp);
                    } else {
                        same = otherBaseResp == null;
                    }

                    return same;
                }
            }
        }
    }

    /**
     * Request holding only the base header (id 255); two instances are equal when their baseReq values
     * are equal or both null.
     */
    @RpcKeep
    public static final class GetLinkAccountQRCodeReq implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared, not duplicated.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            PB_Base.BaseReq baseReq = this.baseReq;
            // Single field, so the hash is baseReq's hash, or 0 when absent.
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetLinkAccountQRCodeReq)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetLinkAccountQRCodeReq other = (PB_Auth.GetLinkAccountQRCodeReq) obj;
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = other.baseReq;
                boolean same;
                if (baseReq != null) {
                    same = baseReq.equals(otherBaseReq);
                } else {
                    same = otherBaseReq == null;
                }

                return same;
            }
        }
    }

    /**
     * Response with three strings (ids 1 to 3) and the base header (id 255); all four fields decide
     * equals and hashCode.
     */
    @RpcKeep
    public static final class GetLinkAccountQRCodeResp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1
        )
        public String linkAccountQRCodeContent;
        @RpcFieldTag(
                id = 2
        )
        public String token;
        @RpcFieldTag(
                id = 3
        )
        public String icon;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: the clone shares baseResp.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            // One local serves all three strings; each step is 31 * result + hash, with 0 for null.
            // Hashes a, b, c and null baseResp give 31 * (31 * (31a + b) + c).
            String str = this.linkAccountQRCodeContent;
            result = 31 * result + (str != null ? str.hashCode() : 0);
            str = this.token;
            result = 31 * result + (str != null ? str.hashCode() : 0);
            str = this.icon;
            result = 31 * result + (str != null ? str.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetLinkAccountQRCodeResp)) {
                // Identity already failed, so any object of another type gives false.
                return super.equals(obj);
            } else {
                PB_Auth.GetLinkAccountQRCodeResp other = (PB_Auth.GetLinkAccountQRCodeResp) obj;
                String str = this.linkAccountQRCodeContent;
                String otherStr = other.linkAccountQRCodeContent;
                boolean same;
                if (str != null) {
                    same = str.equals(otherStr);
                } else {
                    same = otherStr == null;
                }

                // Fields are checked in declaration order; the first mismatch returns without
                // comparing the rest.
                if (!same) {
                    return false;
                } else {
                    str = this.token;
                    otherStr = other.token;
                    if (str != null) {
                        same = str.equals(otherStr);
                    } else {
                        same = otherStr == null;
                    }

                    if (!same) {
                        return false;
                    } else {
                        str = this.icon;
                        otherStr = other.icon;
                        if (str != null) {
                            same = str.equals(otherStr);
                        } else {
                            same = otherStr == null;
                        }

                        if (!same) {
                            return false;
                        } else {
                            PB_Base.BaseResp baseResp = this.baseResp;
                            PB_Base.BaseResp otherBaseResp = other.baseResp;
                            if (baseResp != null) {
                                same = baseResp.equals(otherBaseResp);
                            } else {
                                same = otherBaseResp == null;
                            }

                            return same;
                        }
                    }
                }
            }
        }
    }

    /**
     * Request with a token (id 1) and the base header (id 255); both fields decide equality.
     */
    @RpcKeep
    public static final class GetLinkAccountScanStatusReq implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        public String token;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: token is an immutable string, baseReq is shared.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            String token = this.token;
            // token is hashed before baseReq, the same order in which equals checks them.
            result = 31 * result + (token != null ? token.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetLinkAccountScanStatusReq)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetLinkAccountScanStatusReq other = (PB_Auth.GetLinkAccountScanStatusReq) obj;
                String token = this.token;
                String otherToken = other.token;
                boolean same;
                // A null token equals only another null token.
                if (token != null) {
                    same = token.equals(otherToken);
                } else {
                    same = otherToken == null;
                }

                // A token mismatch returns false without looking at baseReq.
                if (!same) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq != null) {
                        same = baseReq.equals(otherBaseReq);
                    } else {
                        same = otherBaseReq == null;
                    }

                    return same;
                }
            }
        }
    }

    /**
     * Response with an int status (id 1) and the base header (id 255).
     */
    @RpcKeep
    public static final class GetLinkAccountScanStatusResp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1
        )
        public int status;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared with the clone.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            int status = this.status;
            // The int is added as is, e.g. status 2 with null baseResp gives 31 * 0 + 2 = 2, then 31 *
            // 2 + 0 = 62.
            result = 31 * result + status;
            PB_Base.BaseResp baseResp = this.baseResp;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetLinkAccountScanStatusResp)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetLinkAccountScanStatusResp other = (PB_Auth.GetLinkAccountScanStatusResp) obj;
                // Status is compared first; a differing status returns false without touching
                // baseResp.
                if (this.status != other.status) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    boolean same;
                    if (baseResp != null) {
                        same = baseResp.equals(otherBaseResp);
                    } else {
                        same = otherBaseResp == null;
                    }

                    return same;
                }
            }
        }
    }

    /**
     * Request with a token (id 1) and the base header (id 255); equals and hashCode cover exactly
     * these two.
     */
    @RpcKeep
    public static final class GetM6LoginQrcodeReq implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        public String token;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            String token = this.token;
            // With token hash t and baseReq hash b the result is 31 * t + b; a null contributes 0.
            result = 31 * result + (token != null ? token.hashCode() : 0);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetM6LoginQrcodeReq)) {
                // Identity is already ruled out, so another type yields false.
                return super.equals(obj);
            } else {
                PB_Auth.GetM6LoginQrcodeReq other = (PB_Auth.GetM6LoginQrcodeReq) obj;
                String token = this.token;
                String otherToken = other.token;
                boolean same;
                if (token != null) {
                    same = token.equals(otherToken);
                } else {
                    same = otherToken == null;
                }

                // Stops on the first mismatch, so baseReq is compared only when the tokens agree.
                if (!same) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    if (baseReq != null) {
                        same = baseReq.equals(otherBaseReq);
                    } else {
                        same = otherBaseReq == null;
                    }

                    return same;
                }
            }
        }
    }

    /**
     * Response with qrCodeContent (id 1) and the base header (id 255); equals and hashCode use both.
     */
    @RpcKeep
    public static final class GetM6LoginQrcodeResp implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;
        @RpcFieldTag(
                id = 1
        )
        public String qrCodeContent;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseResp is shared.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            String qrCodeContent = this.qrCodeContent;
            // qrCodeContent is weighted by 31, e.g. a content hash of 3 with null baseResp gives 93.
            result = 31 * result + (qrCodeContent != null ? qrCodeContent.hashCode() : 0);
            PB_Base.BaseResp baseResp = this.baseResp;
            result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetM6LoginQrcodeResp)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetM6LoginQrcodeResp other = (PB_Auth.GetM6LoginQrcodeResp) obj;
                String qrCodeContent = this.qrCodeContent;
                String otherQrCodeContent = other.qrCodeContent;
                boolean same;
                // Null content matches only null content; otherwise String.equals compares the
                // characters.
                if (qrCodeContent != null) {
                    same = qrCodeContent.equals(otherQrCodeContent);
                } else {
                    same = otherQrCodeContent == null;
                }

                // A content mismatch returns false before baseResp is compared.
                if (!same) {
                    return false;
                } else {
                    PB_Base.BaseResp baseResp = this.baseResp;
                    PB_Base.BaseResp otherBaseResp = other.baseResp;
                    if (baseResp != null) {
                        same = baseResp.equals(otherBaseResp);
                    } else {
                        same = otherBaseResp == null;
                    }

                    return same;
                }
            }
        }
    }

    /**
     * Request with a 64-bit parentUserId (id 1) and the base header (id 255).
     */
    @RpcKeep
    public static final class GetRelatedUserInfoReq implements Serializable, Cloneable {

        @RpcFieldTag(
                id = 255
        )
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;
        @RpcFieldTag(
                id = 1
        )
        public long parentUserId;
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            // Shallow copy: baseReq is shared with the clone.
            return super.clone();
        }

        @Override
        public int hashCode() {
            int result = 0;
            long parentUserId = this.parentUserId;
            // Folds the long as Long.hashCode does: 0x2_0000_0003 gives 2 ^ 3 = 1, so distinct ids can
            // share a hash.
            result = 31 * result + (int) (parentUserId ^ parentUserId >>> 32);
            PB_Base.BaseReq baseReq = this.baseReq;
            result = 31 * result + (baseReq != null ? baseReq.hashCode() : 0);
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof PB_Auth.GetRelatedUserInfoReq)) {
                return super.equals(obj);
            } else {
                PB_Auth.GetRelatedUserInfoReq other = (PB_Auth.GetRelatedUserInfoReq) obj;
                // Compared with != rather than by hash, so ids that collide still test unequal.
                if (this.parentUserId != other.parentUserId) {
                    return false;
                } else {
                    PB_Base.BaseReq baseReq = this.baseReq;
                    PB_Base.BaseReq otherBaseReq = other.baseReq;
                    boolean same;
                    if (baseReq != null) {
                        same = baseReq.equals(otherBaseReq);
                    } else {
                        same = otherBaseReq == null;
                    }

                    return same;
                }
            }
        }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AuthReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.AuthReq)) {
                return false;
            }
            PB_Auth.AuthReq other = (PB_Auth.AuthReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class AuthResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.AuthResp)) {
                return false;
            }
            PB_Auth.AuthResp other = (PB_Auth.AuthResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CheckGoogleAuthReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.CheckGoogleAuthReq)) {
                return false;
            }
            PB_Auth.CheckGoogleAuthReq other = (PB_Auth.CheckGoogleAuthReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class CheckGoogleAuthResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.CheckGoogleAuthResp)) {
                return false;
            }
            PB_Auth.CheckGoogleAuthResp other = (PB_Auth.CheckGoogleAuthResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RevokeGoogleAuthReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.RevokeGoogleAuthReq)) {
                return false;
            }
            PB_Auth.RevokeGoogleAuthReq other = (PB_Auth.RevokeGoogleAuthReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RevokeGoogleAuthResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.RevokeGoogleAuthResp)) {
                return false;
            }
            PB_Auth.RevokeGoogleAuthResp other = (PB_Auth.RevokeGoogleAuthResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UploadGoogleAuthReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.UploadGoogleAuthReq)) {
                return false;
            }
            PB_Auth.UploadGoogleAuthReq other = (PB_Auth.UploadGoogleAuthReq) o;
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class UploadGoogleAuthResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 255)
        @NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Auth.UploadGoogleAuthResp)) {
                return false;
            }
            PB_Auth.UploadGoogleAuthResp other = (PB_Auth.UploadGoogleAuthResp) o;
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }
}
