package com.welsato.h.ei_commerce.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;

import java.io.Serializable;
import java.util.Map;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp implements Serializable, Cloneable {
    private static final long serialVersionUID = 0L;
    /**
     * switch is a Java keyword and cannot name a field, so the field takes a trailing underscore
     * and the alias carries the plain spelling.
     */
    @RpcFieldTag(id = 1)
    @NameAlias("switch")
    public boolean switch_;
    // 分享码
    @RpcFieldTag(id = 2)
    public String shareCode;
    // 已邀请的数量
    @RpcFieldTag(id = 3)
    public int invitedNum;
    // 每个月的分享上限
    @RpcFieldTag(id = 4)
    public Map<Long, Integer> shareCntLimitPreMonth;
    // 作为邀请者时，分享成功的奖励券信息
    @RpcFieldTag(id = 5)
    public Map<Long, Integer> inviterBenefitTicketCnt;
    // 我的plus等级
    @RpcFieldTag(id = 6)
    public int plusLevel;
    // 通过Plus邀请可以获取plus时长天数
    @RpcFieldTag(id = 7)
    public int freePlusPackageDays;
    // 第一次安装app的时间戳：秒
    @RpcFieldTag(id = 8)
    public long firstInstallTimeSec;
    // 新用户限制的时长, 单位（秒）
    @RpcFieldTag(id = 9)
    public long newUserLimitDurationSec;
    // 作为邀请者时，分享成功的积分信息
    @RpcFieldTag(id = 10)
    public Map<Long, Integer> inviterBenefitPointCnt;
    // base response
    @NameAlias("BaseResp")
    @RpcFieldTag(id = 255)
    public PB_Base$BaseResp baseResp;

    /**
     * clone copies only references, so all three maps, baseResp and shareCode are shared between
     * the copy and the original.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp)) {
            return super.equals(obj);
        } else {
            PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp that = (PB_EI_COMMERCE_PLUS$GetPlusShareConfigResp)obj;
            if (this.switch_ != that.switch_) {
                return false;
            }
            if (this.shareCode == null ? that.shareCode != null : !this.shareCode.equals(that.shareCode)) {
                return false;
            }
            if (this.invitedNum != that.invitedNum) {
                return false;
            }
            // Map.equals compares entries regardless of order. A null map and an empty map still
            // count as different here.
            if (this.shareCntLimitPreMonth == null ? that.shareCntLimitPreMonth != null
                    : !this.shareCntLimitPreMonth.equals(that.shareCntLimitPreMonth)) {
                return false;
            }
            if (this.inviterBenefitTicketCnt == null ? that.inviterBenefitTicketCnt != null
                    : !this.inviterBenefitTicketCnt.equals(that.inviterBenefitTicketCnt)) {
                return false;
            }
            if (this.plusLevel != that.plusLevel) {
                return false;
            }
            if (this.freePlusPackageDays != that.freePlusPackageDays) {
                return false;
            }
            if (this.firstInstallTimeSec != that.firstInstallTimeSec) {
                return false;
            }
            if (this.newUserLimitDurationSec != that.newUserLimitDurationSec) {
                return false;
            }
            if (this.inviterBenefitPointCnt == null ? that.inviterBenefitPointCnt != null
                    : !this.inviterBenefitPointCnt.equals(that.inviterBenefitPointCnt)) {
                return false;
            }
            if (this.baseResp == null ? that.baseResp != null : !this.baseResp.equals(that.baseResp)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = 0;
        // true adds 1 and false adds 0, not the 1231/1237 of Boolean.hashCode, so this hash
        // differs from one built with that method.
        result = result * 31 + (this.switch_ ? 1 : 0);
        result = result * 31 + (this.shareCode != null ? this.shareCode.hashCode() : 0);
        result = result * 31 + this.invitedNum;
        result = result * 31 + (this.shareCntLimitPreMonth != null ? this.shareCntLimitPreMonth.hashCode() : 0);
        result = result * 31 + (this.inviterBenefitTicketCnt != null ? this.inviterBenefitTicketCnt.hashCode() : 0);
        result = result * 31 + this.plusLevel;
        result = result * 31 + this.freePlusPackageDays;
        // >>> binds tighter than ^, so this is x ^ (x >>> 32), the same fold Long.hashCode uses.
        // The values 1 and 4294967296 both fold to 1.
        result = result * 31 + (int)(this.firstInstallTimeSec ^ this.firstInstallTimeSec >>> 32);
        result = result * 31 + (int)(this.newUserLimitDurationSec ^ this.newUserLimitDurationSec >>> 32);
        result = result * 31 + (this.inviterBenefitPointCnt != null ? this.inviterBenefitPointCnt.hashCode() : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
    }
}
