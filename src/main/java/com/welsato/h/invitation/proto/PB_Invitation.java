package com.welsato.h.invitation.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS;
import java.io.Serializable;
import java.util.List;

public final class PB_Invitation {
    private PB_Invitation() {}

    /**
     * Response to a benefits-ticket claim. The field ids tie each value to the message definition, so
     * they must stay as declared.
     */
    @RpcKeep
    public static final class ClaimBenefitsTicketResp implements Serializable, Cloneable {
      // 是否领取成功
      @RpcFieldTag(id = 1)
      public boolean claimed;

      // 领取成功的数目
      @RpcFieldTag(id = 2)
      public int claimNum;

      // 剩余能领取的数目
      @RpcFieldTag(id = 3)
      public int remainClaimCount;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.ClaimBenefitsTicketResp)) {
          // A null argument or any other type goes to Object.equals. That returns false here because
          // identity was already checked.
          return super.equals(o);
        }

        PB_Invitation.ClaimBenefitsTicketResp that = (PB_Invitation.ClaimBenefitsTicketResp) o;

        if (this.claimed != that.claimed) {
          return false;
        }
        if (this.claimNum != that.claimNum) {
          return false;
        }
        if (this.remainClaimCount != that.remainClaimCount) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Example with baseResp null, claimed=true, claimNum=2 and remainClaimCount=3: the running
        // result is 1, then 33, then 1026, and finally 31806.
        result = result * 31 + (this.claimed ? 1 : 0);
        result = result * 31 + this.claimNum;
        result = result * 31 + this.remainClaimCount;
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * This request carries only the shared base request, under field id 255.
     */
    @RpcKeep
    public static final class ClaimRegularPresentTicketReq implements Serializable, Cloneable {
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.ClaimRegularPresentTicketReq)) {
          return super.equals(o);
        }

        PB_Invitation.ClaimRegularPresentTicketReq that = (PB_Invitation.ClaimRegularPresentTicketReq) o;

        // Two requests are equal when both baseReq values are null or when this object's
        // baseReq.equals accepts the other's.
        if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // The hash depends on baseReq alone, which matches equals. A null baseReq gives 0.
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Response to a regular present-ticket claim. Ids 1 to 4 match those of the V2 response, so do not
     * renumber them.
     */
    @RpcKeep
    public static final class ClaimRegularPresentTicketResp implements Serializable, Cloneable {
      // 领取的数目
      @RpcFieldTag(id = 1)
      public int claimedTicketCount;

      // 剩余数目
      @RpcFieldTag(id = 2)
      public int remainingTicketNum;

      // 是否领取成功
      @RpcFieldTag(id = 3)
      public boolean claimed;

      // 是否首次领取
      @RpcFieldTag(id = 4)
      public boolean isFirst;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy, so the clone shares the same baseResp object.
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.ClaimRegularPresentTicketResp)) {
          return super.equals(o);
        }

        PB_Invitation.ClaimRegularPresentTicketResp that = (PB_Invitation.ClaimRegularPresentTicketResp) o;

        if (this.claimedTicketCount != that.claimedTicketCount) {
          return false;
        }
        if (this.remainingTicketNum != that.remainingTicketNum) {
          return false;
        }
        if (this.claimed != that.claimed) {
          return false;
        }
        if (this.isFirst != that.isFirst) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // The order of terms matches equals. Booleans add 1 or 0. With both counts 0, claimed=true,
        // isFirst=false and baseResp null, the result is 961.
        result = result * 31 + this.claimedTicketCount;
        result = result * 31 + this.remainingTicketNum;
        result = result * 31 + (this.claimed ? 1 : 0);
        result = result * 31 + (this.isFirst ? 1 : 0);
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * V2 request. Like the first version, it holds only the base request at id 255.
     */
    @RpcKeep
    public static final class ClaimRegularPresentTicketV2Req implements Serializable, Cloneable {
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        // A null argument or any other type falls through to Object.equals, which returns false
        // because identity was already ruled out.
        if (!(o instanceof PB_Invitation.ClaimRegularPresentTicketV2Req)) {
          return super.equals(o);
        }

        PB_Invitation.ClaimRegularPresentTicketV2Req that = (PB_Invitation.ClaimRegularPresentTicketV2Req) o;

        if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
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

    /**
     * V2 claim response. It keeps ids 1 to 4 of the first version and adds dryRun, isFirstInPeriod and
     * awardType as ids 5 to 7. Any new field needs an unused id.
     */
    @RpcKeep
    public static final class ClaimRegularPresentTicketV2Resp implements Serializable, Cloneable {
      // 领取的数目
      @RpcFieldTag(id = 1)
      public int claimedTicketCount;

      // 剩余数目
      @RpcFieldTag(id = 2)
      public int remainingTicketNum;

      // 是否领取成功
      @RpcFieldTag(id = 3)
      public boolean claimed;

      // 是否首次领取
      @RpcFieldTag(id = 4)
      public boolean isFirst;

      /**
       * This field is part of equals and hashCode like every other one. Two replies that differ only
       * in dryRun are therefore not equal.
       */
      @RpcFieldTag(id = 5)
      public boolean dryRun;

      // 是否为周期内首次领取
      @RpcFieldTag(id = 6)
      public boolean isFirstInPeriod;

      @RpcFieldTag(id = 7)
      public int awardType;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.ClaimRegularPresentTicketV2Resp)) {
          return super.equals(o);
        }

        PB_Invitation.ClaimRegularPresentTicketV2Resp that = (PB_Invitation.ClaimRegularPresentTicketV2Resp) o;

        if (this.claimedTicketCount != that.claimedTicketCount) {
          return false;
        }
        if (this.remainingTicketNum != that.remainingTicketNum) {
          return false;
        }
        if (this.claimed != that.claimed) {
          return false;
        }
        if (this.isFirst != that.isFirst) {
          return false;
        }
        if (this.dryRun != that.dryRun) {
          return false;
        }
        if (this.isFirstInPeriod != that.isFirstInPeriod) {
          return false;
        }
        if (this.awardType != that.awardType) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Ints enter the hash unchanged, and the products wrap silently on overflow, which does no
        // harm in a hash. When adding a field, add it here and in equals in the same order.
        result = result * 31 + this.claimedTicketCount;
        result = result * 31 + this.remainingTicketNum;
        result = result * 31 + (this.claimed ? 1 : 0);
        result = result * 31 + (this.isFirst ? 1 : 0);
        result = result * 31 + (this.dryRun ? 1 : 0);
        result = result * 31 + (this.isFirstInPeriod ? 1 : 0);
        result = result * 31 + this.awardType;
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * Plain nested message. Unlike the request and response types, it has no base block at id 255.
     */
    @RpcKeep
    public static final class CycleInviteDetail implements Serializable, Cloneable {
      @RpcFieldTag(id = 1)
      public int ticketCount;

      @RpcFieldTag(id = 2)
      public boolean finished;

      @RpcFieldTag(id = 3)
      public String tag;

      // 是否高亮
      @RpcFieldTag(id = 4)
      public boolean highlight;

      // 是否有倍数奖励
      @RpcFieldTag(id = 5)
      public boolean hasMultiply;

      // 倍数
      @RpcFieldTag(id = 6)
      public int multiplyNum;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.CycleInviteDetail)) {
          return super.equals(o);
        }

        PB_Invitation.CycleInviteDetail that = (PB_Invitation.CycleInviteDetail) o;

        if (this.ticketCount != that.ticketCount) {
          return false;
        }
        if (this.finished != that.finished) {
          return false;
        }
        // tag may be null. Two null tags count as equal, and a null tag adds 0 to the hash.
        if (this.tag != null ? !this.tag.equals(that.tag) : that.tag != null) {
          return false;
        }
        if (this.highlight != that.highlight) {
          return false;
        }
        if (this.hasMultiply != that.hasMultiply) {
          return false;
        }
        if (this.multiplyNum != that.multiplyNum) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Example with ticketCount=1 and every other field false, 0 or null: the 1 is multiplied by 31
        // five times, giving 28629151.
        result = result * 31 + this.ticketCount;
        result = result * 31 + (this.finished ? 1 : 0);
        result = result * 31 + (this.tag != null ? this.tag.hashCode() : 0);
        result = result * 31 + (this.highlight ? 1 : 0);
        result = result * 31 + (this.hasMultiply ? 1 : 0);
        result = result * 31 + this.multiplyNum;
        return result;
      }
    }

    /**
     * Request for the classmate invitation summary. Its only content is the base request at id 255.
     */
    @RpcKeep
    public static final class GetClassmateInvitationSummaryReq implements Serializable, Cloneable {
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.GetClassmateInvitationSummaryReq)) {
          return super.equals(o);
        }

        PB_Invitation.GetClassmateInvitationSummaryReq that = (PB_Invitation.GetClassmateInvitationSummaryReq) o;

        if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // The hash depends only on baseReq, which matches equals. A null baseReq gives 0.
        result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
        return result;
      }
    }

    /**
     * Summary of the classmate invitation activity. Both list fields may be null, and equals and
     * hashCode accept that.
     */
    @RpcKeep
    public static final class GetClassmateInvitationSummaryResp implements Serializable, Cloneable {
      @RpcFieldTag(id = 1)
      public boolean verified;

      @RpcFieldTag(id = 2)
      public boolean schoolIsListed;

      @RpcFieldTag(id = 3)
      public String schoolEmail;

      @RpcFieldTag(id = 4)
      public int plusType;

      /**
       * REPEATED fields are held as a List. Element order matters to equals because List equality
       * compares position by position.
       */
      @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
      public List<PB_Invitation.RewardItem> verifyGifts;

      @RpcFieldTag(id = 6)
      public long activityEndTime;

      @RpcFieldTag(id = 7)
      public int totalInvitedCnt;

      @RpcFieldTag(id = 8)
      public int totalInvitedVIPCnt;

      @RpcFieldTag(id = 9)
      public int remainInvitedCntForLottery;

      @RpcFieldTag(id = 10)
      public int remainInvitedCntForExchange;

      @RpcFieldTag(id = 11)
      public int remainInvitedVIPCntForExchange;

      @RpcFieldTag(id = 12, tag = RpcFieldTag.Tag.REPEATED)
      public List<PB_Invitation.ActivityReward> rewardsForExchange;

      @RpcFieldTag(id = 13)
      public int lotteryCostInvitedCnt;

      @RpcFieldTag(id = 14)
      public long currentTime;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        // This is a shallow copy. The clone shares both lists and baseResp, so a change made to a list
        // through one object shows in the other.
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.GetClassmateInvitationSummaryResp)) {
          return super.equals(o);
        }

        PB_Invitation.GetClassmateInvitationSummaryResp that = (PB_Invitation.GetClassmateInvitationSummaryResp) o;

        if (this.verified != that.verified) {
          return false;
        }
        if (this.schoolIsListed != that.schoolIsListed) {
          return false;
        }
        if (this.schoolEmail != null ? !this.schoolEmail.equals(that.schoolEmail) : that.schoolEmail != null) {
          return false;
        }
        if (this.plusType != that.plusType) {
          return false;
        }
        // A null list and an empty list are not equal. They also hash differently: null adds 0, while
        // an empty List adds 1.
        if (this.verifyGifts != null ? !this.verifyGifts.equals(that.verifyGifts) : that.verifyGifts != null) {
          return false;
        }
        if (this.activityEndTime != that.activityEndTime) {
          return false;
        }
        if (this.totalInvitedCnt != that.totalInvitedCnt) {
          return false;
        }
        if (this.totalInvitedVIPCnt != that.totalInvitedVIPCnt) {
          return false;
        }
        if (this.remainInvitedCntForLottery != that.remainInvitedCntForLottery) {
          return false;
        }
        if (this.remainInvitedCntForExchange != that.remainInvitedCntForExchange) {
          return false;
        }
        if (this.remainInvitedVIPCntForExchange != that.remainInvitedVIPCntForExchange) {
          return false;
        }
        if (this.rewardsForExchange != null ? !this.rewardsForExchange.equals(that.rewardsForExchange) : that.rewardsForExchange != null) {
          return false;
        }
        if (this.lotteryCostInvitedCnt != that.lotteryCostInvitedCnt) {
          return false;
        }
        if (this.currentTime != that.currentTime) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        result = result * 31 + (this.verified ? 1 : 0);
        result = result * 31 + (this.schoolIsListed ? 1 : 0);
        result = result * 31 + (this.schoolEmail != null ? this.schoolEmail.hashCode() : 0);
        result = result * 31 + this.plusType;
        result = result * 31 + (this.verifyGifts != null ? this.verifyGifts.hashCode() : 0);
        // A long is folded by XOR of its high and low 32 bits, as Long.hashCode does. For
        // 0x1_0000_0002 the term is 1 ^ 2 = 3.
        result = result * 31 + (int) (this.activityEndTime ^ (this.activityEndTime >>> 32));
        result = result * 31 + this.totalInvitedCnt;
        result = result * 31 + this.totalInvitedVIPCnt;
        result = result * 31 + this.remainInvitedCntForLottery;
        result = result * 31 + this.remainInvitedCntForExchange;
        result = result * 31 + this.remainInvitedVIPCntForExchange;
        result = result * 31 + (this.rewardsForExchange != null ? this.rewardsForExchange.hashCode() : 0);
        result = result * 31 + this.lotteryCostInvitedCnt;
        result = result * 31 + (int) (this.currentTime ^ (this.currentTime >>> 32));
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * Request for the invitation summary. It carries nothing beyond the base request at id 255.
     */
    @RpcKeep
    public static final class GetInvitationSummaryReq implements Serializable, Cloneable {
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.GetInvitationSummaryReq)) {
          return super.equals(o);
        }

        PB_Invitation.GetInvitationSummaryReq that = (PB_Invitation.GetInvitationSummaryReq) o;

        // The check is one-sided: it calls this object's baseReq.equals. Two null values count as
        // equal.
        if (this.baseReq != null ? !this.baseReq.equals(that.baseReq) : that.baseReq != null) {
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

    /**
     * Invitation summary response: the invitation code, remaining tickets, an equivalent-money string
     * and invite totals, plus the base response at id 255.
     */
    @RpcKeep
    public static final class GetInvitationSummaryResp implements Serializable, Cloneable {
      // 邀请码
      @RpcFieldTag(id = 1)
      public String invitationCode;

      @RpcFieldTag(id = 2)
      public int remainingTicketNum;

      // 折合金额
      @RpcFieldTag(id = 3)
      public String equivalentMoney;

      // 邀请多少个好友了
      @RpcFieldTag(id = 4)
      public int totalInviteNum;

      // 邀请获得的数目
      @RpcFieldTag(id = 5)
      public int totalInviteTicket;

      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      private static final long serialVersionUID;

      static {
        serialVersionUID = 0L;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }

        if (!(o instanceof PB_Invitation.GetInvitationSummaryResp)) {
          return super.equals(o);
        }

        PB_Invitation.GetInvitationSummaryResp that = (PB_Invitation.GetInvitationSummaryResp) o;

        if (this.invitationCode != null ? !this.invitationCode.equals(that.invitationCode) : that.invitationCode != null) {
          return false;
        }
        if (this.remainingTicketNum != that.remainingTicketNum) {
          return false;
        }
        // equivalentMoney is a String compared by exact text, so "1.0" and "1.00" count as different.
        if (this.equivalentMoney != null ? !this.equivalentMoney.equals(that.equivalentMoney) : that.equivalentMoney != null) {
          return false;
        }
        if (this.totalInviteNum != that.totalInviteNum) {
          return false;
        }
        if (this.totalInviteTicket != that.totalInviteTicket) {
          return false;
        }
        if (this.baseResp != null ? !this.baseResp.equals(that.baseResp) : that.baseResp != null) {
          return false;
        }

        return true;
      }

      @Override
      public int hashCode() {
        int result = 0;
        // Null strings hash to 0. With every field zero or null, the result stays 0.
        result = result * 31 + (this.invitationCode != null ? this.invitationCode.hashCode() : 0);
        result = result * 31 + this.remainingTicketNum;
        result = result * 31 + (this.equivalentMoney != null ? this.equivalentMoney.hashCode() : 0);
        result = result * 31 + this.totalInviteNum;
        result = result * 31 + this.totalInviteTicket;
        result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
        return result;
      }
    }

    /**
     * 获取邀请码和金额信息
     */
    @RpcKeep
    final public static class GetInviteCycleSummaryReq implements Serializable, Cloneable {
      /**
       * 是否需要返回可绑定的信息
       */
      @RpcFieldTag(id = 1)
      public boolean withCanBindCode;
      /**
       * 奖励类型
       */
      @RpcFieldTag(id = 2)
      public int awardType;

      /**
       * 公共请求参数
       */
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      /**
       * For any other type this falls through to Object.equals, which is identity, so it always
       * returns false here.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetInviteCycleSummaryReq)) return super.equals(o);
        PB_Invitation.GetInviteCycleSummaryReq other = (PB_Invitation.GetInviteCycleSummaryReq) o;

        if (withCanBindCode != other.withCanBindCode) return false;
        if (awardType != other.awardType) return false;
        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // Worked value: withCanBindCode true, awardType 2 and a null baseReq give 1, then 33, then
        // 1023. Keep this field order in step with equals.
        __result = 31 * __result + (withCanBindCode ? 1 : 0);
        __result = 31 * __result + awardType;
        __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
        return __result;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    /**
     * The ids in RpcFieldTag identify fields in the RPC encoding, so renumbering or reusing one breaks
     * peers that still use the old id.
     */
    @RpcKeep
    final public static class GetInviteCycleSummaryResp implements Serializable, Cloneable {
      /**
       * 邀请码
       */
      @RpcFieldTag(id = 1)
      public String invitationCode;
      /**
       * 当周剩余张数
       */
      @RpcFieldTag(id = 2)
      public int remainingTicketNum;
      /**
       * 剩余张数对应的等值金额
       */
      @RpcFieldTag(id = 3)
      public String equivalentMoney;
      @RpcFieldTag(id = 4)
      public int remainingInviteAmount;
      /**
       * 当周开始时间
       */
      @RpcFieldTag(id = 5)
      public long cycleStartTime;
      /**
       * 当周结束时间
       */
      @RpcFieldTag(id = 6)
      public long cycleEndTime;
      /**
       * 当周完成邀请的朋友人数
       */
      @RpcFieldTag(id = 7)
      public int cycleInviteNum;
      /**
       * 当周通过分享获取的张数
       */
      @RpcFieldTag(id = 8)
      public int cycleEarnTicketNum;
      /**
       * 朋友是否购买明细
       */
      @RpcFieldTag(id = 9, tag = RpcFieldTag.Tag.REPEATED)
      public List<PB_Invitation.CycleInviteDetail> cycleInviteDetails;
      /**
       * 邀请好友增加周额度的张数
       */
      @RpcFieldTag(id = 10)
      public int inviteFriendBonus;
      /**
       * 当前用户是否满足绑定条件
       */
      @RpcFieldTag(id = 11)
      public boolean canBindCode;
      /**
       * 绑定倒计时
       */
      @RpcFieldTag(id = 12)
      public int bindRemainDays;
      /**
       * 从被邀请人获得的周额度数
       */
      @RpcFieldTag(id = 13)
      public int bindRewardTicketNum;
      @RpcFieldTag(id = 14)
      public boolean exceedInvitationLimitCnt;
      @RpcFieldTag(id = 15)
      public int invitationLimitCnt;
      /**
       * 地区信息
       */
      @RpcFieldTag(id = 16)
      public String region;
      /**
       * true: 弹出 false：不弹出
       */
      @RpcFieldTag(id = 17)
      public boolean needPopUp;
      /**
       * 奖励类型
       */
      @RpcFieldTag(id = 18)
      public int awardType;
      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Every field appears here and in hashCode. A new field must be added to both, or equal objects
       * may hash differently.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetInviteCycleSummaryResp)) return super.equals(o);
        PB_Invitation.GetInviteCycleSummaryResp other = (PB_Invitation.GetInviteCycleSummaryResp) o;

        // Strings are compared with equals, so matching is case-sensitive and null matches only null.
        if (invitationCode != null ? !invitationCode.equals(other.invitationCode) : other.invitationCode != null) return false;
        if (remainingTicketNum != other.remainingTicketNum) return false;
        if (equivalentMoney != null ? !equivalentMoney.equals(other.equivalentMoney) : other.equivalentMoney != null) return false;
        if (remainingInviteAmount != other.remainingInviteAmount) return false;
        if (cycleStartTime != other.cycleStartTime) return false;
        if (cycleEndTime != other.cycleEndTime) return false;
        if (cycleInviteNum != other.cycleInviteNum) return false;
        if (cycleEarnTicketNum != other.cycleEarnTicketNum) return false;
        // List.equals compares elements in order, so the same details in another order are unequal. A
        // null list never equals an empty one.
        if (cycleInviteDetails != null ? !cycleInviteDetails.equals(other.cycleInviteDetails) : other.cycleInviteDetails != null) return false;
        if (inviteFriendBonus != other.inviteFriendBonus) return false;
        if (canBindCode != other.canBindCode) return false;
        if (bindRemainDays != other.bindRemainDays) return false;
        if (bindRewardTicketNum != other.bindRewardTicketNum) return false;
        if (exceedInvitationLimitCnt != other.exceedInvitationLimitCnt) return false;
        if (invitationLimitCnt != other.invitationLimitCnt) return false;
        if (region != null ? !region.equals(other.region) : other.region != null) return false;
        if (needPopUp != other.needPopUp) return false;
        if (awardType != other.awardType) return false;
        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        __result = 31 * __result + (invitationCode != null ? invitationCode.hashCode() : 0);
        __result = 31 * __result + remainingTicketNum;
        __result = 31 * __result + (equivalentMoney != null ? equivalentMoney.hashCode() : 0);
        __result = 31 * __result + remainingInviteAmount;
        // A long is folded to an int by xoring its high and low halves, as Long.hashCode does:
        // 0x100000005 gives 1 ^ 5 = 4.
        __result = 31 * __result + (int) (cycleStartTime ^ (cycleStartTime >>> 32));
        __result = 31 * __result + (int) (cycleEndTime ^ (cycleEndTime >>> 32));
        __result = 31 * __result + cycleInviteNum;
        __result = 31 * __result + cycleEarnTicketNum;
        __result = 31 * __result + (cycleInviteDetails != null ? cycleInviteDetails.hashCode() : 0);
        __result = 31 * __result + inviteFriendBonus;
        __result = 31 * __result + (canBindCode ? 1 : 0);
        __result = 31 * __result + bindRemainDays;
        __result = 31 * __result + bindRewardTicketNum;
        __result = 31 * __result + (exceedInvitationLimitCnt ? 1 : 0);
        __result = 31 * __result + invitationLimitCnt;
        __result = 31 * __result + (region != null ? region.hashCode() : 0);
        __result = 31 * __result + (needPopUp ? 1 : 0);
        __result = 31 * __result + awardType;
        __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
        return __result;
      }

      /**
       * Object.clone makes a shallow copy, so the copy shares cycleInviteDetails and baseResp with
       * this object. Changing the list through either one shows in both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Changing this value makes instances serialized before the change fail to deserialize.
       */
      private static final long serialVersionUID = 0L;
    }

    @RpcKeep
    final public static class GetKolInvitationSummaryReq implements Serializable, Cloneable {
      /**
       * 分享码
       */
      @RpcFieldTag(id = 1)
      public String invitationCode;
      /**
       * client 生成的signature
       */
      @RpcFieldTag(id = 2)
      public String signature;

      /**
       * 公共请求参数
       */
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetKolInvitationSummaryReq)) return super.equals(o);
        PB_Invitation.GetKolInvitationSummaryReq other = (PB_Invitation.GetKolInvitationSummaryReq) o;

        // The code and the signature both count toward equality, so two requests for the same code
        // with different signatures are unequal.
        if (invitationCode != null ? !invitationCode.equals(other.invitationCode) : other.invitationCode != null) return false;
        if (signature != null ? !signature.equals(other.signature) : other.signature != null) return false;
        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // Each step multiplies by 31 before adding, so swapping the invitationCode and signature
        // values changes the hash.
        __result = 31 * __result + (invitationCode != null ? invitationCode.hashCode() : 0);
        __result = 31 * __result + (signature != null ? signature.hashCode() : 0);
        __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
        return __result;
      }

      /**
       * Object.clone gives a shallow copy, and the clone shares the same baseReq object.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    @RpcKeep
    final public static class GetKolInvitationSummaryResp implements Serializable, Cloneable {
      /**
       * 邀请人数
       */
      @RpcFieldTag(id = 1)
      public int totalInvitedCount;
      /**
       * 剩余邀请次数
       */
      @RpcFieldTag(id = 2)
      public int remainingInviteCount;
      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        // Other types defer to Object.equals, which only matches the same instance, so this returns
        // false.
        if (!(o instanceof PB_Invitation.GetKolInvitationSummaryResp)) return super.equals(o);
        PB_Invitation.GetKolInvitationSummaryResp other = (PB_Invitation.GetKolInvitationSummaryResp) o;

        if (totalInvitedCount != other.totalInvitedCount) return false;
        if (remainingInviteCount != other.remainingInviteCount) return false;
        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // Worked value: counts 3 and 2 with a null baseResp give 3, then 95, then 2945. Int overflow
        // here just wraps, which a hash allows.
        __result = 31 * __result + totalInvitedCount;
        __result = 31 * __result + remainingInviteCount;
        __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
        return __result;
      }

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    @RpcKeep
    final public static class GetKolInvitationTrackAuthReq implements Serializable, Cloneable {
      @RpcFieldTag(id = 1)
      public String invitationCode;

      /**
       * 公共请求参数
       */
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetKolInvitationTrackAuthReq)) return super.equals(o);
        PB_Invitation.GetKolInvitationTrackAuthReq other = (PB_Invitation.GetKolInvitationTrackAuthReq) o;

        if (invitationCode != null ? !invitationCode.equals(other.invitationCode) : other.invitationCode != null) return false;
        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // A null invitationCode hashes as 0, which matches equals, where two null codes count as
        // equal.
        __result = 31 * __result + (invitationCode != null ? invitationCode.hashCode() : 0);
        __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
        return __result;
      }

      /**
       * This is a shallow copy. invitationCode is an immutable String, but baseReq is shared with the
       * original.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Changing this value breaks deserialization of previously serialized instances.
       */
      private static final long serialVersionUID = 0L;
    }

    /**
     * Carries the signature returned for a track-auth request. Fields compare by value, and null
     * equals only null.
     */
    @RpcKeep
    final public static class GetKolInvitationTrackAuthResp implements Serializable, Cloneable {
      @RpcFieldTag(id = 1)
      public String signature;
      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetKolInvitationTrackAuthResp)) return super.equals(o);
        PB_Invitation.GetKolInvitationTrackAuthResp other = (PB_Invitation.GetKolInvitationTrackAuthResp) o;

        if (signature != null ? !signature.equals(other.signature) : other.signature != null) return false;
        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // With a null baseResp the result is just 31 times the signature's hash.
        __result = 31 * __result + (signature != null ? signature.hashCode() : 0);
        __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
        return __result;
      }

      /**
       * Returns a shallow copy that shares baseResp.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    /**
     * 获取剩余张数的请求
     */
    @RpcKeep
    final public static class GetRemainTicketNumReq implements Serializable, Cloneable {
      /**
       * 公共请求参数
       */
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetRemainTicketNumReq)) return super.equals(o);
        PB_Invitation.GetRemainTicketNumReq other = (PB_Invitation.GetRemainTicketNumReq) o;

        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // baseReq is the only field, so two requests are equal exactly when their baseReq values are
        // equal or both null. The hash is then baseReq's hash, or 0.
        __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
        return __result;
      }

      /**
       * The copy shares the same baseReq.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    @RpcKeep
    final public static class GetRemainTicketNumResp implements Serializable, Cloneable {
      /**
       * 剩余张数
       */
      @RpcFieldTag(id = 1)
      public int remainingTicketNum;
      /**
       * 剩余张数对应的等值金额
       */
      @RpcFieldTag(id = 2)
      public String equivalentMoney;
      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GetRemainTicketNumResp)) return super.equals(o);
        PB_Invitation.GetRemainTicketNumResp other = (PB_Invitation.GetRemainTicketNumResp) o;

        if (remainingTicketNum != other.remainingTicketNum) return false;
        // equivalentMoney is a String, so two texts for the same amount, such as "1.0" and "1.00",
        // compare unequal.
        if (equivalentMoney != null ? !equivalentMoney.equals(other.equivalentMoney) : other.equivalentMoney != null) return false;
        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // Worked value: 2 tickets, null money and a null baseResp give 2, then 62, then 1922.
        __result = 31 * __result + remainingTicketNum;
        __result = 31 * __result + (equivalentMoney != null ? equivalentMoney.hashCode() : 0);
        __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
        return __result;
      }

      /**
       * This is a shallow copy, and baseResp is shared.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    @RpcKeep
    final public static class GrantRewardReq implements Serializable, Cloneable {
      /**
       * 奖励key
       */
      @RpcFieldTag(id = 1)
      public String rewardKey;
      /**
       * 业务去重key
       */
      @RpcFieldTag(id = 2)
      public String idemKey;

      /**
       * 公共请求参数
       */
      @RpcFieldTag(id = 255)
      @NameAlias("BaseReq")
      public PB_Base.BaseReq baseReq;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GrantRewardReq)) return super.equals(o);
        PB_Invitation.GrantRewardReq other = (PB_Invitation.GrantRewardReq) o;

        if (rewardKey != null ? !rewardKey.equals(other.rewardKey) : other.rewardKey != null) return false;
        // idemKey takes part in equality, so the same rewardKey with different idemKeys gives unequal
        // requests.
        if (idemKey != null ? !idemKey.equals(other.idemKey) : other.idemKey != null) return false;
        if (baseReq != null ? !baseReq.equals(other.baseReq) : other.baseReq != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        // Field order sets the hash value: rewardKey's hash ends up multiplied by 961 and idemKey's by
        // 31.
        __result = 31 * __result + (rewardKey != null ? rewardKey.hashCode() : 0);
        __result = 31 * __result + (idemKey != null ? idemKey.hashCode() : 0);
        __result = 31 * __result + (baseReq != null ? baseReq.hashCode() : 0);
        return __result;
      }

      /**
       * This is a shallow copy, and the clone and the original share baseReq.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    @RpcKeep
    final public static class GrantRewardResp implements Serializable, Cloneable {
      /**
       * 奖励信息
       */
      @RpcFieldTag(id = 1)
      public PB_Invitation.ActivityReward reward;
      @RpcFieldTag(id = 255)
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      @Override
      public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof PB_Invitation.GrantRewardResp)) return super.equals(o);
        PB_Invitation.GrantRewardResp other = (PB_Invitation.GrantRewardResp) o;

        // reward is compared with its own equals, and a null reward matches only a null reward.
        if (reward != null ? !reward.equals(other.reward) : other.reward != null) return false;
        if (baseResp != null ? !baseResp.equals(other.baseResp) : other.baseResp != null) return false;
        return true;
      }

      @Override
      public int hashCode() {
        int __result = 0;
        __result = 31 * __result + (reward != null ? reward.hashCode() : 0);
        __result = 31 * __result + (baseResp != null ? baseResp.hashCode() : 0);
        return __result;
      }

      /**
       * Object.clone copies the reward reference, so the clone and the original share one reward
       * object. Changes made through either show in both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      private static final long serialVersionUID = 0L;
    }

    /**
     * Each field is identified on the wire by its RpcFieldTag id, not by its name or position; no
     * field here uses id 2.
     */
    @RpcKeep
    public static final class RewardItem implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int rewardType;
       @RpcFieldTag(
          id = 3
       )
       public int number;
       @RpcFieldTag(
          id = 4
       )
       public String skuID;
       @RpcFieldTag(
          id = 5
       )
       public float discountPct;
       @RpcFieldTag(
          id = 6
       )
       public PB_EI_COMMERCE_PLUS.TicketInfo plusTicketInfo;

       @Override
       public Object clone() throws CloneNotSupportedException {
          // The copy is shallow: the clone shares the same plusTicketInfo object as the original.
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Invitation.RewardItem)) {
             // Object.equals compares identity, and identity was already ruled out, so any other type
             // yields false.
             return super.equals(other);
          } else {
             PB_Invitation.RewardItem item = (PB_Invitation.RewardItem)other;
             if (this.rewardType != item.rewardType) {
                return false;
             } else if (this.number != item.number) {
                return false;
             } else {
                String skuID = this.skuID;
                String otherSkuID = item.skuID;
                if (skuID != null) {
                   if (!skuID.equals(otherSkuID)) {
                      return false;
                   }
                } else if (otherSkuID != null) {
                   return false;
                }

                // Float.compare treats NaN as equal to NaN and 0.0F as different from -0.0F.
                if (Float.compare(this.discountPct, item.discountPct) != 0) {
                   return false;
                } else {
                   PB_EI_COMMERCE_PLUS.TicketInfo ticketInfo = this.plusTicketInfo;
                   PB_EI_COMMERCE_PLUS.TicketInfo otherTicketInfo = item.plusTicketInfo;
                   if (ticketInfo != null) {
                      if (!ticketInfo.equals(otherTicketInfo)) {
                         return false;
                      }
                   } else if (otherTicketInfo != null) {
                      return false;
                   }

                   return true;
                }
             }
          }
       }

       @Override
       public int hashCode() {
          // Fields are mixed in declaration order with multiplier 31; rewardType 1 and number 2 give
          // (1 * 31 + 2) * 31 = 1023 before skuID is added.
          int result = ((0 + this.rewardType) * 31 + this.number) * 31;
          String skuID = this.skuID;
          int fieldHash = 0;
          int skuHash;
          if (skuID != null) {
             skuHash = skuID.hashCode();
          } else {
             skuHash = 0;
          }

          result = (result + skuHash) * 31;
          float discountPct = this.discountPct;
          // Both 0.0F and -0.0F pass as zero here and hash as 0.
          if (discountPct != 0.0F) {
             fieldHash = Float.floatToIntBits(discountPct);
          }

          result = (result + fieldHash) * 31;
          PB_EI_COMMERCE_PLUS.TicketInfo ticketInfo = this.plusTicketInfo;
          if (ticketInfo != null) {
             fieldHash = ticketInfo.hashCode();
          } else {
             fieldHash = 0;
          }

          return result + fieldHash;
       }
    }

    @RpcKeep
    public enum RewardType {
       /**
        * Each alias is the decimal text of the enum's own number.
        */
       @NameAlias("0")
       Default(0),
       @NameAlias("1")
       FreePlusDay(1),
       @NameAlias("2")
       FreePlusMonth(2),
       @NameAlias("3")
       FreePlusYear(3),
       @NameAlias("4")
       Ticket(4),
       @NameAlias("5")
       AnswerCard(5),
       @NameAlias("6")
       PlusDiscount(6),
       UNRECOGNIZED(-1);

       private final int value;

       private RewardType(int value) {
          this.value = value;
       }

       /**
        * Unknown numbers, including -1, return null rather than UNRECOGNIZED, so callers must check
        * for null.
        */
       public static PB_Invitation.RewardType findByValue(int value) {
          switch(value) {
          case 0:
             return Default;
          case 1:
             return FreePlusDay;
          case 2:
             return FreePlusMonth;
          case 3:
             return FreePlusYear;
          case 4:
             return Ticket;
          case 5:
             return AnswerCard;
          case 6:
             return PlusDiscount;
          default:
             return null;
          }
       }

       /**
        * UNRECOGNIZED has no wire number; asking for it throws instead of returning -1.
        */
       public final int getValue() {
          if (this == UNRECOGNIZED) {
             throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
          } else {
             return this.value;
          }
       }
    }

    /**
     * Paging request. baseReq sits at id 255, apart from the low ids used for cursor and limit.
     */
    @RpcKeep
    public static final class ScanTicketRecordReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public long cursor;
       @RpcFieldTag(
          id = 2
       )
       public int limit;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          // The copy is shallow and shares baseReq with the original.
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Invitation.ScanTicketRecordReq)) {
             // Object.equals is identity, so a different type always compares unequal here.
             return super.equals(other);
          } else {
             PB_Invitation.ScanTicketRecordReq req = (PB_Invitation.ScanTicketRecordReq)other;
             if (this.cursor != req.cursor) {
                return false;
             } else if (this.limit != req.limit) {
                return false;
             } else {
                PB_Base.BaseReq baseReq = this.baseReq;
                PB_Base.BaseReq otherBaseReq = req.baseReq;
                if (baseReq != null) {
                   if (!baseReq.equals(otherBaseReq)) {
                      return false;
                   }
                } else if (otherBaseReq != null) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          long cursor = this.cursor;
          // The long cursor is folded into an int by XORing its two halves. Cursor 4294967297 (high
          // and low halves both 1) therefore contributes 0.
          int result = ((0 + (int)(cursor ^ cursor >>> 32)) * 31 + this.limit) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          int baseReqHash;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          } else {
             baseReqHash = 0;
          }

          return result + baseReqHash;
       }
    }

    /**
     * One page of ticket records, with a flag and a cursor for further pages.
     */
    @RpcKeep
    public static final class ScanTicketRecordResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public boolean hasMore;
       @RpcFieldTag(
          id = 2
       )
       public long newCursor;
       @RpcFieldTag(
          id = 3,
          tag = RpcFieldTag.Tag.REPEATED
       )
       public List<PB_Invitation.TicketRecord> ticketRecords;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          // The copy is shallow: both objects share one ticketRecords list, so changing the list
          // through either is seen by both.
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Invitation.ScanTicketRecordResp)) {
             return super.equals(other);
          } else {
             PB_Invitation.ScanTicketRecordResp resp = (PB_Invitation.ScanTicketRecordResp)other;
             if (this.hasMore != resp.hasMore) {
                return false;
             } else if (this.newCursor != resp.newCursor) {
                return false;
             } else {
                List<PB_Invitation.TicketRecord> records = this.ticketRecords;
                List<PB_Invitation.TicketRecord> otherRecords = resp.ticketRecords;
                // List.equals compares element by element in order, so the same records in another
                // order are unequal. A null list never equals an empty one.
                if (records != null) {
                   if (!records.equals(otherRecords)) {
                      return false;
                   }
                } else if (otherRecords != null) {
                   return false;
                }

                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = resp.baseResp;
                if (baseResp != null) {
                   if (!baseResp.equals(otherBaseResp)) {
                      return false;
                   }
                } else if (otherBaseResp != null) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          int fieldHash;
          // A boolean counts as 1 or 0 here, not as Boolean.hashCode's 1231 or 1237.
          if (this.hasMore) {
             fieldHash = 1;
          } else {
             fieldHash = 0;
          }

          long newCursor = this.newCursor;
          int result = fieldHash + 0;
          result = (result * 31 + (int)(newCursor ^ newCursor >>> 32)) * 31;
          List<PB_Invitation.TicketRecord> records = this.ticketRecords;
          if (records != null) {
             // An empty list hashes to 1 and a null list to 0, so the two also differ in hash.
             fieldHash = records.hashCode();
          } else {
             fieldHash = 0;
          }

          // fieldHash is reused from here on as the running result.
          fieldHash = (result + fieldHash) * 31;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return fieldHash + baseRespHash;
       }
    }

    /**
     * One change entry. changeValue, changeType and createTime are plain numbers, and changeDesc may
     * be null.
     */
    @RpcKeep
    public static final class TicketRecord implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public int changeValue;
       @RpcFieldTag(
          id = 2
       )
       public int changeType;
       @RpcFieldTag(
          id = 3
       )
       public String changeDesc;
       @RpcFieldTag(
          id = 4
       )
       public long createTime;

       @Override
       public Object clone() throws CloneNotSupportedException {
          // The copy is shallow; since all fields are primitives or Strings, the two copies do not
          // share anything mutable.
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Invitation.TicketRecord)) {
             // Object.equals is identity, so any other type compares unequal.
             return super.equals(other);
          } else {
             PB_Invitation.TicketRecord record = (PB_Invitation.TicketRecord)other;
             if (this.changeValue != record.changeValue) {
                return false;
             } else if (this.changeType != record.changeType) {
                return false;
             } else {
                // Two null descriptions are equal, while a null and a non-null description are not.
                String changeDesc = this.changeDesc;
                String otherChangeDesc = record.changeDesc;
                if (changeDesc != null) {
                   if (!changeDesc.equals(otherChangeDesc)) {
                      return false;
                   }
                } else if (otherChangeDesc != null) {
                   return false;
                }

                long createTime = this.createTime;
                long otherCreateTime = record.createTime;
                return createTime == otherCreateTime;
             }
          }
       }

       @Override
       public int hashCode() {
          // changeValue 1 and changeType 2 give (1 * 31 + 2) * 31 = 1023 before changeDesc is added.
          int result = ((0 + this.changeValue) * 31 + this.changeType) * 31;
          String changeDesc = this.changeDesc;
          int descHash;
          if (changeDesc != null) {
             descHash = changeDesc.hashCode();
          } else {
             descHash = 0;
          }

          result = (result + descHash) * 31;
          long createTime = this.createTime;
          // The high and low 32 bits of createTime are XORed, the same folding Long.hashCode uses.
          int timeHash = (int)(createTime ^ createTime >>> 32);
          return result + timeHash;
       }

       @RpcKeep
       public static enum ChangeType {
          @NameAlias("0")
          Reserved(0),
          @NameAlias("1")
          InvitationBonus(1),
          @NameAlias("2")
          RegularFreeGift(2),
          @NameAlias("3")
          AskQuestion(3),
          @NameAlias("4")
          ChangeTutorToQuestion(4),
          @NameAlias("5")
          WrongAnswerCompensation(5),
          @NameAlias("6")
          SystemGift(6),
          @NameAlias("7")
          QuestionRejectedRefund(7),
          @NameAlias("8")
          VacationGiveAway(8),
          UNRECOGNIZED(-1);

          private final int value;

          private ChangeType(int value) {
             this.value = value;
          }

          /**
           * Unknown numbers, including -1, return null rather than UNRECOGNIZED.
           */
          public static ChangeType findByValue(int value) {
             switch(value) {
             case 0:
                return Reserved;
             case 1:
                return InvitationBonus;
             case 2:
                return RegularFreeGift;
             case 3:
                return AskQuestion;
             case 4:
                return ChangeTutorToQuestion;
             case 5:
                return WrongAnswerCompensation;
             case 6:
                return SystemGift;
             case 7:
                return QuestionRejectedRefund;
             case 8:
                return VacationGiveAway;
             default:
                return null;
             }
          }

          /**
           * Only UNRECOGNIZED throws; every other constant returns the number it was built with.
           */
          public final int getValue() {
             if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
             } else {
                return this.value;
             }
          }
       }
    }

    /**
     * Carries the email as an opaque encrypted string along with a ticket string; neither is inspected
     * here.
     */
    @RpcKeep
    public static final class VerifySchoolEmailReq implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public String encryptedEmail;
       @RpcFieldTag(
          id = 2
       )
       public String ticket;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseReq")
       public PB_Base.BaseReq baseReq;

       @Override
       public Object clone() throws CloneNotSupportedException {
          // The copy is shallow and shares baseReq with the original.
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Invitation.VerifySchoolEmailReq)) {
             return super.equals(other);
          } else {
             PB_Invitation.VerifySchoolEmailReq req = (PB_Invitation.VerifySchoolEmailReq)other;
             // value and otherValue are used for encryptedEmail and then reused for ticket; a null
             // field equals only a null field.
             String value = this.encryptedEmail;
             String otherValue = req.encryptedEmail;
             if (value != null) {
                if (!value.equals(otherValue)) {
                   return false;
                }
             } else if (otherValue != null) {
                return false;
             }

             value = this.ticket;
             otherValue = req.ticket;
             if (value != null) {
                if (!value.equals(otherValue)) {
                   return false;
                }
             } else if (otherValue != null) {
                return false;
             }

             PB_Base.BaseReq baseReq = this.baseReq;
             PB_Base.BaseReq otherBaseReq = req.baseReq;
             if (baseReq != null) {
                if (!baseReq.equals(otherBaseReq)) {
                   return false;
                }
             } else if (otherBaseReq != null) {
                return false;
             }

             return true;
          }
       }

       @Override
       public int hashCode() {
          String value = this.encryptedEmail;
          // This stays 0 unless baseReq is non-null.
          int baseReqHash = 0;
          int result;
          if (value != null) {
             result = value.hashCode();
          } else {
             result = 0;
          }

          // An encryptedEmail of "a" (hash 97) with a null ticket and a null baseReq gives 97 * 31 *
          // 31 = 93217.
          result = (0 + result) * 31;
          value = this.ticket;
          int ticketHash;
          if (value != null) {
             ticketHash = value.hashCode();
          } else {
             ticketHash = 0;
          }

          ticketHash = (result + ticketHash) * 31;
          PB_Base.BaseReq baseReq = this.baseReq;
          if (baseReq != null) {
             baseReqHash = baseReq.hashCode();
          }

          return ticketHash + baseReqHash;
       }
    }

    /**
     * success uses id 100, set apart from the three status flags at ids 1 to 3.
     */
    @RpcKeep
    public static final class VerifySchoolEmailResp implements Serializable, Cloneable {
       private static final long serialVersionUID = 0L;
       @RpcFieldTag(
          id = 1
       )
       public boolean emailOccupied;
       @RpcFieldTag(
          id = 2
       )
       public boolean schoolIsListed;
       @RpcFieldTag(
          id = 3
       )
       public boolean isEduEmail;
       @RpcFieldTag(
          id = 100
       )
       public boolean success;
       @RpcFieldTag(
          id = 255
       )
       @NameAlias("BaseResp")
       public PB_Base.BaseResp baseResp;

       @Override
       public Object clone() throws CloneNotSupportedException {
          // The copy is shallow and shares baseResp with the original.
          return super.clone();
       }

       @Override
       public boolean equals(Object other) {
          if (other == this) {
             return true;
          } else if (!(other instanceof PB_Invitation.VerifySchoolEmailResp)) {
             return super.equals(other);
          } else {
             PB_Invitation.VerifySchoolEmailResp resp = (PB_Invitation.VerifySchoolEmailResp)other;
             // success is checked first; the order of comparison does not change the result.
             if (this.success != resp.success) {
                return false;
             } else if (this.emailOccupied != resp.emailOccupied) {
                return false;
             } else if (this.schoolIsListed != resp.schoolIsListed) {
                return false;
             } else if (this.isEduEmail != resp.isEduEmail) {
                return false;
             } else {
                PB_Base.BaseResp baseResp = this.baseResp;
                PB_Base.BaseResp otherBaseResp = resp.baseResp;
                if (baseResp != null) {
                   if (!baseResp.equals(otherBaseResp)) {
                      return false;
                   }
                } else if (otherBaseResp != null) {
                   return false;
                }

                return true;
             }
          }
       }

       @Override
       public int hashCode() {
          int result;
          // Hashing starts with success and then follows the three flags in declaration order, with
          // baseResp last. With all four true and baseResp null the result is 954304.
          if (this.success) {
             result = 1;
          } else {
             result = 0;
          }

          result += 0;
          int partial;
          if (this.emailOccupied) {
             partial = 1;
          } else {
             partial = 0;
          }

          partial = (result * 31 + partial) * 31;
          int flag;
          if (this.schoolIsListed) {
             flag = 1;
          } else {
             flag = 0;
          }

          partial = (partial + flag) * 31;
          if (this.isEduEmail) {
             flag = 1;
          } else {
             flag = 0;
          }

          result = partial + flag;
          PB_Base.BaseResp baseResp = this.baseResp;
          int baseRespHash;
          if (baseResp != null) {
             baseRespHash = baseResp.hashCode();
          } else {
             baseRespHash = 0;
          }

          return result * 31 + baseRespHash;
       }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AcquireInvitationCodeReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.AcquireInvitationCodeReq)) {
                return false;
            }
            PB_Invitation.AcquireInvitationCodeReq other = (PB_Invitation.AcquireInvitationCodeReq) o;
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
    public static final class AcquireInvitationCodeResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.AcquireInvitationCodeResp)) {
                return false;
            }
            PB_Invitation.AcquireInvitationCodeResp other = (PB_Invitation.AcquireInvitationCodeResp) o;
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
    public static final class ActivityReward implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_Invitation.ActivityReward)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            return result;
        }
    }

    @RpcKeep
    public static final class BindInvitationCodeReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String invitationCode;
        @RpcFieldTag(id = 2)
        public boolean skip;
        @RpcFieldTag(id = 3)
        public int entrance;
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
            if (!(o instanceof PB_Invitation.BindInvitationCodeReq)) {
                return false;
            }
            PB_Invitation.BindInvitationCodeReq other = (PB_Invitation.BindInvitationCodeReq) o;
            if (this.invitationCode == null ? other.invitationCode != null : !this.invitationCode.equals(other.invitationCode)) {
                return false;
            }
            if (this.skip != other.skip) {
                return false;
            }
            if (this.entrance != other.entrance) {
                return false;
            }
            if (this.baseReq == null ? other.baseReq != null : !this.baseReq.equals(other.baseReq)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.invitationCode != null ? this.invitationCode.hashCode() : 0);
            result = result * 31 + (this.skip ? 1 : 0);
            result = result * 31 + this.entrance;
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class BindInvitationCodeResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.BindInvitationCodeResp)) {
                return false;
            }
            PB_Invitation.BindInvitationCodeResp other = (PB_Invitation.BindInvitationCodeResp) o;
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
    public static final class CheckInvitationReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.CheckInvitationReq)) {
                return false;
            }
            PB_Invitation.CheckInvitationReq other = (PB_Invitation.CheckInvitationReq) o;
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
    public static final class CheckInvitationResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.CheckInvitationResp)) {
                return false;
            }
            PB_Invitation.CheckInvitationResp other = (PB_Invitation.CheckInvitationResp) o;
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
    public static final class CheckRegularPresentTicketReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.CheckRegularPresentTicketReq)) {
                return false;
            }
            PB_Invitation.CheckRegularPresentTicketReq other = (PB_Invitation.CheckRegularPresentTicketReq) o;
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
    public static final class CheckRegularPresentTicketResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.CheckRegularPresentTicketResp)) {
                return false;
            }
            PB_Invitation.CheckRegularPresentTicketResp other = (PB_Invitation.CheckRegularPresentTicketResp) o;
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
    public static final class CheckTicketGetReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.CheckTicketGetReq)) {
                return false;
            }
            PB_Invitation.CheckTicketGetReq other = (PB_Invitation.CheckTicketGetReq) o;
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
    public static final class CheckTicketGetResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.CheckTicketGetResp)) {
                return false;
            }
            PB_Invitation.CheckTicketGetResp other = (PB_Invitation.CheckTicketGetResp) o;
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
    public static final class ClaimBenefitsTicketReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_Invitation.ClaimBenefitsTicketReq)) {
                return false;
            }
            PB_Invitation.ClaimBenefitsTicketReq other = (PB_Invitation.ClaimBenefitsTicketReq) o;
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
}
