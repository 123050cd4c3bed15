package com.welsato.h.ei_launch.proto;

import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.model_i_launch.proto.Model_I_Launch;
import java.io.Serializable;

public final class PB_EI_Launch {
    private PB_EI_Launch() {}

    /**
     * Equality and hashing cover all three fields, and a null field matches only null.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EILaunchReq implements Serializable, Cloneable {
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public PB_EI_Launch.PhysicalDeviceInfo physicalDeviceInfo;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public PB_EI_Launch.GoogleAnalytics googleAnalytics;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
        @app.binding3.NameAlias("BaseReq")
        public PB_Base.BaseReq baseReq;

        private static final long serialVersionUID = 0L;

        /**
         * Object.clone copies references, so a clone shares physicalDeviceInfo, googleAnalytics and
         * baseReq with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Launch.EILaunchReq)) {
                // Object.equals is identity, already ruled out above, so null and other types give
                // false.
                return super.equals(obj);
            }
            PB_EI_Launch.EILaunchReq that = (PB_EI_Launch.EILaunchReq)obj;
            if (physicalDeviceInfo == null) {
                if (that.physicalDeviceInfo != null) {
                    return false;
                }
            } else if (!physicalDeviceInfo.equals(that.physicalDeviceInfo)) {
                return false;
            }
            if (googleAnalytics == null) {
                if (that.googleAnalytics != null) {
                    return false;
                }
            } else if (!googleAnalytics.equals(that.googleAnalytics)) {
                return false;
            }
            if (baseReq == null) {
                if (that.baseReq != null) {
                    return false;
                }
            } else if (!baseReq.equals(that.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null field adds 0, so an all-null request hashes to 0.
            int code = 0;
            code = code * 31 + (physicalDeviceInfo == null ? 0: physicalDeviceInfo.hashCode());
            code = code * 31 + (googleAnalytics == null ? 0: googleAnalytics.hashCode());
            code = code * 31 + (baseReq == null ? 0: baseReq.hashCode());
            return code;
        }
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class EILaunchResp implements Serializable, Cloneable {
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        @app.binding3.NameAlias("SchemeConfig")
        public Model_I_Launch.SchemeConfig schemeConfig;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 255)
        @app.binding3.NameAlias("BaseResp")
        public PB_Base.BaseResp baseResp;

        private static final long serialVersionUID = 0L;

        /**
         * Shallow copy: schemeConfig and baseResp are shared with the original.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Launch.EILaunchResp)) {
                // Reached only for null or another type; identity was checked above, so this yields
                // false.
                return super.equals(obj);
            }
            PB_EI_Launch.EILaunchResp that = (PB_EI_Launch.EILaunchResp)obj;
            if (schemeConfig == null) {
                if (that.schemeConfig != null) {
                    return false;
                }
            } else if (!schemeConfig.equals(that.schemeConfig)) {
                return false;
            }
            if (baseResp == null) {
                if (that.baseResp != null) {
                    return false;
                }
            } else if (!baseResp.equals(that.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Field order fixes the value: if schemeConfig hashes to 1 and baseResp to 2, the result
            // is 1*31+2 = 33.
            int code = 0;
            code = code * 31 + (schemeConfig == null ? 0: schemeConfig.hashCode());
            code = code * 31 + (baseResp == null ? 0: baseResp.hashCode());
            return code;
        }
    }

    /**
     * Equal exactly when appInstanceId is equal, two nulls counting as equal.
     */
    @com.bytedance.rpc.annotation.RpcKeep
    public static final class GoogleAnalytics implements Serializable, Cloneable {
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public String appInstanceId;

        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Launch.GoogleAnalytics)) {
                // Falls back to identity, which is false here since obj is not this.
                return super.equals(obj);
            }
            PB_EI_Launch.GoogleAnalytics that = (PB_EI_Launch.GoogleAnalytics)obj;
            if (appInstanceId == null) {
                if (that.appInstanceId != null) {
                    return false;
                }
            } else if (!appInstanceId.equals(that.appInstanceId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A null appInstanceId hashes to 0.
            int code = 0;
            code = code * 31 + (appInstanceId == null ? 0: appInstanceId.hashCode());
            return code;
        }
    }

    @com.bytedance.rpc.annotation.RpcKeep
    public static final class PhysicalDeviceInfo implements Serializable, Cloneable {
        @com.bytedance.rpc.annotation.RpcFieldTag(id = 1)
        public int totalInstallCnt;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 2)
        public long lastInstallTime;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 3)
        public int totalInviteCnt;

        @com.bytedance.rpc.annotation.RpcFieldTag(id = 254)
        public String deviceStorage;

        /**
         * Changing this stops Java serialization from reading instances written with the current
         * value.
         */
        private static final long serialVersionUID = 0L;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PB_EI_Launch.PhysicalDeviceInfo)) {
                // Only identity, already false here, so other types and null compare unequal.
                return super.equals(obj);
            }
            PB_EI_Launch.PhysicalDeviceInfo that = (PB_EI_Launch.PhysicalDeviceInfo)obj;
            // Counters and time compare by value; only deviceStorage needs a null check.
            if (totalInstallCnt != that.totalInstallCnt) {
                return false;
            }
            if (lastInstallTime != that.lastInstallTime) {
                return false;
            }
            if (totalInviteCnt != that.totalInviteCnt) {
                return false;
            }
            if (deviceStorage == null) {
                if (that.deviceStorage != null) {
                    return false;
                }
            } else if (!deviceStorage.equals(that.deviceStorage)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int code = 0;
            code = code * 31 + totalInstallCnt;
            // Folds the high 32 bits into the low, as Long.hashCode does; for example, 1L<<32 gives 1.
            code = code * 31 + (int)(lastInstallTime ^ (lastInstallTime >>> 32));
            code = code * 31 + totalInviteCnt;
            code = code * 31 + (deviceStorage == null ? 0: deviceStorage.hashCode());
            return code;
        }
    }
}
