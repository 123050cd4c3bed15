package com.welsato.h.auth.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_subscription.proto.Model_Subscription$SubscribedBenefit;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Response with payload ids 1 to 5 and the base header at id 255; all six fields decide equals and
 * hashCode.
 */
@RpcKeep
public final class PB_Auth$GetHardwareAuthInfoResp implements Serializable, Cloneable {

    @RpcFieldTag(
            id = 255
    )
    @NameAlias("BaseResp")
    public PB_Base$BaseResp baseResp;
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
    public Model_User$UserInfo deviceUser;
    /**
     * Marked REPEATED, so it holds a list; null and an empty list are distinct states for equals
     * and hashCode.
     */
    @RpcFieldTag(
            id = 4,
            tag = RpcFieldTag.Tag.REPEATED
    )
    public List<Model_Subscription$SubscribedBenefit> subscriptions;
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
        Model_User$UserInfo deviceUser = this.deviceUser;
        result = 31 * result + (deviceUser != null ? deviceUser.hashCode() : 0);
        List<Model_Subscription$SubscribedBenefit> subscriptions = this.subscriptions;
        // List hashing is order-sensitive, and an empty list hashes to 1 while null adds 0.
        result = 31 * result + (subscriptions != null ? subscriptions.hashCode() : 0);
        str = this.mainParentMaskedMobile;
        result = 31 * result + (str != null ? str.hashCode() : 0);
        // baseResp is mixed in last; reordering these steps changes the hash numbers but keeps
        // them consistent with equals.
        PB_Base$BaseResp baseResp = this.baseResp;
        result = 31 * result + (baseResp != null ? baseResp.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_Auth$GetHardwareAuthInfoResp)) {
            return super.equals(obj);
        } else {
            PB_Auth$GetHardwareAuthInfoResp other = (PB_Auth$GetHardwareAuthInfoResp) obj;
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
                    Model_User$UserInfo deviceUser = this.deviceUser;
                    Model_User$UserInfo otherDeviceUser = other.deviceUser;
                    if (deviceUser != null) {
                        same = deviceUser.equals(otherDeviceUser);
                    } else {
                        same = otherDeviceUser == null;
                    }

                    if (!same) {
                        return false;
                    } else {
                        List<Model_Subscription$SubscribedBenefit> subscriptions = this.subscriptions;
                        List<Model_Subscription$SubscribedBenefit> otherSubscriptions = other.subscriptions;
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
                                PB_Base$BaseResp baseResp = this.baseResp;
                                PB_Base$BaseResp otherBaseResp = other.baseResp;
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
