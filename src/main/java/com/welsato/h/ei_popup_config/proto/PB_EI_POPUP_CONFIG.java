package com.welsato.h.ei_popup_config.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

// Messages the callers use that the first commit held no file for; fields from the callers' reads and writes.
public final class PB_EI_POPUP_CONFIG {
    private PB_EI_POPUP_CONFIG() {}

    @RpcKeep
    public static final class GetPopupByOccasionReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String occasion;
        @RpcFieldTag(id = 2)
        public String triggerActivityCode;
        @RpcFieldTag(id = 3)
        public String extra;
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetPopupByOccasionReq)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetPopupByOccasionReq other = (PB_EI_POPUP_CONFIG.GetPopupByOccasionReq) o;
            if (this.occasion == null ? other.occasion != null : !this.occasion.equals(other.occasion)) {
                return false;
            }
            if (this.triggerActivityCode == null ? other.triggerActivityCode != null : !this.triggerActivityCode.equals(other.triggerActivityCode)) {
                return false;
            }
            if (this.extra == null ? other.extra != null : !this.extra.equals(other.extra)) {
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
            result = result * 31 + (this.occasion != null ? this.occasion.hashCode() : 0);
            result = result * 31 + (this.triggerActivityCode != null ? this.triggerActivityCode.hashCode() : 0);
            result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPopupByOccasionResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_EI_POPUP_CONFIG.Popup popupConfig;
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetPopupByOccasionResp)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetPopupByOccasionResp other = (PB_EI_POPUP_CONFIG.GetPopupByOccasionResp) o;
            if (this.popupConfig == null ? other.popupConfig != null : !this.popupConfig.equals(other.popupConfig)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.popupConfig != null ? this.popupConfig.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetPopupConfigReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetPopupConfigReq)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetPopupConfigReq other = (PB_EI_POPUP_CONFIG.GetPopupConfigReq) o;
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
    public static final class GetPopupConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_POPUP_CONFIG.PopupConfig> popupConfigs;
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetPopupConfigResp)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetPopupConfigResp other = (PB_EI_POPUP_CONFIG.GetPopupConfigResp) o;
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
    public static final class GetPopupPersonalizedContentReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq other = (PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentReq) o;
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
    public static final class GetPopupPersonalizedContentResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp other = (PB_EI_POPUP_CONFIG.GetPopupPersonalizedContentResp) o;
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
    public static final class GetRewardAdsPreloadConfigReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public long questionID;
        @RpcFieldTag(id = 2)
        public int preloadScene;
        @RpcFieldTag(id = 3)
        public String pageID;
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq other = (PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigReq) o;
            if (this.questionID != other.questionID) {
                return false;
            }
            if (this.preloadScene != other.preloadScene) {
                return false;
            }
            if (this.pageID == null ? other.pageID != null : !this.pageID.equals(other.pageID)) {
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
            result = result * 31 + (int) (this.questionID ^ (this.questionID >>> 32));
            result = result * 31 + this.preloadScene;
            result = result * 31 + (this.pageID != null ? this.pageID.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetRewardAdsPreloadConfigResp implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public RewardAdsPreloadConfig rewardAdsPreloadConfig;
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp other = (PB_EI_POPUP_CONFIG.GetRewardAdsPreloadConfigResp) o;
            if (this.rewardAdsPreloadConfig == null ? other.rewardAdsPreloadConfig != null : !this.rewardAdsPreloadConfig.equals(other.rewardAdsPreloadConfig)) {
                return false;
            }
            if (this.baseResp == null ? other.baseResp != null : !this.baseResp.equals(other.baseResp)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.rewardAdsPreloadConfig != null ? this.rewardAdsPreloadConfig.hashCode() : 0);
            result = result * 31 + (this.baseResp != null ? this.baseResp.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class RewardAdsPreloadConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean preload;
        @RpcFieldTag(id = 2)
        public int adType;
        @RpcFieldTag(id = 3)
        public String adsID;
        @RpcFieldTag(id = 4)
        public String reason;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_POPUP_CONFIG.RewardAdsPreloadConfig)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.RewardAdsPreloadConfig other = (PB_EI_POPUP_CONFIG.RewardAdsPreloadConfig) o;
            if (this.preload != other.preload || this.adType != other.adType) {
                return false;
            }
            if (this.adsID == null ? other.adsID != null : !this.adsID.equals(other.adsID)) {
                return false;
            }
            return this.reason == null ? other.reason == null : this.reason.equals(other.reason);
        }

        @Override
        public int hashCode() {
            int result = this.preload ? 1 : 0;
            result = result * 31 + this.adType;
            result = result * 31 + (this.adsID != null ? this.adsID.hashCode() : 0);
            result = result * 31 + (this.reason != null ? this.reason.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class Popup implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String route;
        @RpcFieldTag(id = 2)
        public Map<String, String> extra;
        @RpcFieldTag(id = 3)
        public String popupName;
        @RpcFieldTag(id = 4)
        public String content;
        @RpcFieldTag(id = 5)
        public int popupType;
        @RpcFieldTag(id = 6)
        public PB_EI_POPUP_CONFIG.Popup defaultPopup;
        @RpcFieldTag(id = 7)
        public String cacheResourceURL;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_POPUP_CONFIG.Popup)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.Popup other = (PB_EI_POPUP_CONFIG.Popup) o;
            if (this.route == null ? other.route != null : !this.route.equals(other.route)) {
                return false;
            }
            if (this.extra == null ? other.extra != null : !this.extra.equals(other.extra)) {
                return false;
            }
            if (this.popupName == null ? other.popupName != null : !this.popupName.equals(other.popupName)) {
                return false;
            }
            if (this.content == null ? other.content != null : !this.content.equals(other.content)) {
                return false;
            }
            if (this.popupType != other.popupType) {
                return false;
            }
            if (this.defaultPopup == null ? other.defaultPopup != null : !this.defaultPopup.equals(other.defaultPopup)) {
                return false;
            }
            if (this.cacheResourceURL == null ? other.cacheResourceURL != null : !this.cacheResourceURL.equals(other.cacheResourceURL)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.route != null ? this.route.hashCode() : 0);
            result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            result = result * 31 + (this.popupName != null ? this.popupName.hashCode() : 0);
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            result = result * 31 + this.popupType;
            result = result * 31 + (this.defaultPopup != null ? this.defaultPopup.hashCode() : 0);
            result = result * 31 + (this.cacheResourceURL != null ? this.cacheResourceURL.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PopupConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_EI_POPUP_CONFIG.SceneConfig sceneConfig;
        @RpcFieldTag(id = 2)
        public String occasionName;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_POPUP_CONFIG.Rule> rules;
        @RpcFieldTag(id = 4)
        public String sceneConf;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_POPUP_CONFIG.PopupConfig)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.PopupConfig other = (PB_EI_POPUP_CONFIG.PopupConfig) o;
            if (this.sceneConfig == null ? other.sceneConfig != null : !this.sceneConfig.equals(other.sceneConfig)) {
                return false;
            }
            if (this.occasionName == null ? other.occasionName != null : !this.occasionName.equals(other.occasionName)) {
                return false;
            }
            if (this.rules == null ? other.rules != null : !this.rules.equals(other.rules)) {
                return false;
            }
            if (this.sceneConf == null ? other.sceneConf != null : !this.sceneConf.equals(other.sceneConf)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.sceneConfig != null ? this.sceneConfig.hashCode() : 0);
            result = result * 31 + (this.occasionName != null ? this.occasionName.hashCode() : 0);
            result = result * 31 + (this.rules != null ? this.rules.hashCode() : 0);
            result = result * 31 + (this.sceneConf != null ? this.sceneConf.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PopupReportReq implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String occasionName;
        @RpcFieldTag(id = 2)
        public String sceneName;
        @RpcFieldTag(id = 3)
        public String popupName;
        @RpcFieldTag(id = 4)
        public String extra;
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.PopupReportReq)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.PopupReportReq other = (PB_EI_POPUP_CONFIG.PopupReportReq) o;
            if (this.occasionName == null ? other.occasionName != null : !this.occasionName.equals(other.occasionName)) {
                return false;
            }
            if (this.sceneName == null ? other.sceneName != null : !this.sceneName.equals(other.sceneName)) {
                return false;
            }
            if (this.popupName == null ? other.popupName != null : !this.popupName.equals(other.popupName)) {
                return false;
            }
            if (this.extra == null ? other.extra != null : !this.extra.equals(other.extra)) {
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
            result = result * 31 + (this.occasionName != null ? this.occasionName.hashCode() : 0);
            result = result * 31 + (this.sceneName != null ? this.sceneName.hashCode() : 0);
            result = result * 31 + (this.popupName != null ? this.popupName.hashCode() : 0);
            result = result * 31 + (this.extra != null ? this.extra.hashCode() : 0);
            result = result * 31 + (this.baseReq != null ? this.baseReq.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class PopupReportResp implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_POPUP_CONFIG.PopupReportResp)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.PopupReportResp other = (PB_EI_POPUP_CONFIG.PopupReportResp) o;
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
    public static final class RewardAdsConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        @NameAlias("switch")
        public boolean switch_;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_POPUP_CONFIG.RewardAdsConfig)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.RewardAdsConfig other = (PB_EI_POPUP_CONFIG.RewardAdsConfig) o;
            return this.switch_ == other.switch_;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.switch_ ? 1 : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class Rule implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String ruleName;
        @RpcFieldTag(id = 2)
        public String content;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_POPUP_CONFIG.Rule)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.Rule other = (PB_EI_POPUP_CONFIG.Rule) o;
            if (this.ruleName == null ? other.ruleName != null : !this.ruleName.equals(other.ruleName)) {
                return false;
            }
            if (this.content == null ? other.content != null : !this.content.equals(other.content)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.ruleName != null ? this.ruleName.hashCode() : 0);
            result = result * 31 + (this.content != null ? this.content.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class SceneConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String sceneName;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_POPUP_CONFIG.Rule> rules;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_POPUP_CONFIG.SceneConfig)) {
                return false;
            }
            PB_EI_POPUP_CONFIG.SceneConfig other = (PB_EI_POPUP_CONFIG.SceneConfig) o;
            if (this.sceneName == null ? other.sceneName != null : !this.sceneName.equals(other.sceneName)) {
                return false;
            }
            if (this.rules == null ? other.rules != null : !this.rules.equals(other.rules)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.sceneName != null ? this.sceneName.hashCode() : 0);
            result = result * 31 + (this.rules != null ? this.rules.hashCode() : 0);
            return result;
        }
    }
}
