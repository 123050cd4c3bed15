package com.welsato.h.ei_h_tools.proto;

import app.binding3.NameAlias;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.api.v1.AiLessonUgc;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.ei_lang_study.proto.PB_EI_LANG_STUDY;
import com.welsato.h.ei_note.proto.PB_EI_NOTE;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP;
import com.welsato.h.ei_reading.proto.PB_EI_READING;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING;
import com.welsato.h.user_settings.proto.PB_IUserSettings;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PB_EI_H_TOOLS {
    private PB_EI_H_TOOLS() {}

    @RpcKeep
    public static final class GetToolsConfigResp implements Serializable, Cloneable {
      /**
       * Fixed at 0. Java serialization of stored instances stays compatible only while this value is
       * unchanged.
       */
      private static final long serialVersionUID = 0L;

      /**
       * Ids jump from 1 to 50, and the feature blocks run 50 to 70. A new block can take 71 or higher
       * without clashing with anything here.
       */
      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_EI_READING.ToolsReadingBook> readingBooks;

      /**
       * Every block below is a nested message and is null when absent. Callers must null-check each
       * one before reading its fields.
       */
      @RpcFieldTag(
          id = 50
      )
      public PB_EI_H_TOOLS.ToolsConfig toolsConfig;

      @RpcFieldTag(
          id = 51
      )
      public PB_EI_H_TOOLS.ReadingConfig readingConfig;

      @RpcFieldTag(
          id = 52
      )
      public PB_EI_H_TOOLS.MusicPlayerConfig musicPlayerConfig;

      @RpcFieldTag(
          id = 53
      )
      public PB_EI_H_TOOLS.TranslationConfig translationConfig;

      @RpcFieldTag(
          id = 54
      )
      public PB_EI_H_TOOLS.LoadUserSettingConfig loadUserSettingConfig;

      @RpcFieldTag(
          id = 55
      )
      public PB_EI_WRITING.WritingConfig writingConfig;

      @RpcFieldTag(
          id = 56
      )
      public PB_EI_H_TOOLS.HomePageToolsConfig homePageToolsConfig;

      @RpcFieldTag(
          id = 57
      )
      public PB_EI_H_TOOLS.QueryConfig queryConfig;

      @RpcFieldTag(
          id = 58
      )
      public PB_EI_QUIZ_PREP.QuizPrepConfig quizPrepConfig;

      @RpcFieldTag(
          id = 59
      )
      public PB_EI_H_TOOLS.HomePageCopilotConfig homePageCopilotConfig;

      @RpcFieldTag(
          id = 60
      )
      public PB_EI_NOTE.NoteConfig noteConfig;

      @RpcFieldTag(
          id = 61
      )
      public PB_EI_H_TOOLS.CartoonSegmentationConf cartoonSegmentationConf;

      @RpcFieldTag(
          id = 62
      )
      public PB_AI_LIVE_TUTOR.IndependentTabLiveZenraVio independentTabLiveZenraVio;

      @RpcFieldTag(
          id = 63
      )
      public PB_EI_STUDY_CONVERTER.GalroTroConfig galroTroConfig;

      @RpcFieldTag(
          id = 64
      )
      public PB_EI_H_TOOLS.MoreToolsConfig moreToolsConfig;

      @RpcFieldTag(
          id = 65
      )
      public PB_EI_POPUP_CONFIG.RewardAdsConfig rewardAdsConfig;

      @RpcFieldTag(
          id = 66
      )
      public PB_EI_LANG_STUDY.TelteNexConfig telteNexConfig;

      @RpcFieldTag(
          id = 67
      )
      public PB_EI_H_TOOLS.HomeItemListConfig homeItemListConfig;

      @RpcFieldTag(
          id = 68
      )
      public AiLessonUgc.AILessonTabConfig aiLessonTabConfig;

      @RpcFieldTag(
          id = 69
      )
      public PB_EI_H_TOOLS.AIZenraVio aiZenraVio;

      @RpcFieldTag(
          id = 70
      )
      public QuizPracticeCommon.QuizPracticeEntryConfig quizPracticeConfig;

      /**
       * Held at 255, apart from the feature ids, so the common response header keeps its id as blocks
       * are added.
       */
      @RpcFieldTag(
          id = 255
      )
      @NameAlias("BaseResp")
      public PB_Base.BaseResp baseResp;

      /**
       * Shallow copy via Object.clone. The clone shares the readingBooks list and every nested config
       * with this instance, so mutating one mutates both.
       */
      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      /**
       * Each field is compared through its own equals, and a null field equals only a null field. For
       * readingBooks, a null list is not equal to an empty list. A non-instance falls through to
       * Object.equals, which is false here because identity was already checked. Any new field must be
       * added here and in hashCode.
       */
      @Override
      public boolean equals(Object object) {
        if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS.GetToolsConfigResp)) { return super.equals(object); } PB_EI_H_TOOLS.GetToolsConfigResp source = (PB_EI_H_TOOLS.GetToolsConfigResp) object; if (this.readingBooks == null ? source.readingBooks != null : !this.readingBooks.equals(source.readingBooks)) { return false; } if (this.toolsConfig == null ? source.toolsConfig != null : !this.toolsConfig.equals(source.toolsConfig)) { return false; } if (this.readingConfig == null ? source.readingConfig != null : !this.readingConfig.equals(source.readingConfig)) { return false; } if (this.musicPlayerConfig == null ? source.musicPlayerConfig != null : !this.musicPlayerConfig.equals(source.musicPlayerConfig)) { return false; } if (this.translationConfig == null ? source.translationConfig != null : !this.translationConfig.equals(source.translationConfig)) { return false; } if (this.loadUserSettingConfig == null ? source.loadUserSettingConfig != null : !this.loadUserSettingConfig.equals(source.loadUserSettingConfig)) { return false; } if (this.writingConfig == null ? source.writingConfig != null : !this.writingConfig.equals(source.writingConfig)) { return false; } if (this.homePageToolsConfig == null ? source.homePageToolsConfig != null : !this.homePageToolsConfig.equals(source.homePageToolsConfig)) { return false; } if (this.queryConfig == null ? source.queryConfig != null : !this.queryConfig.equals(source.queryConfig)) { return false; } if (this.quizPrepConfig == null ? source.quizPrepConfig != null : !this.quizPrepConfig.equals(source.quizPrepConfig)) { return false; } if (this.homePageCopilotConfig == null ? source.homePageCopilotConfig != null : !this.homePageCopilotConfig.equals(source.homePageCopilotConfig)) { return false; } if (this.noteConfig == null ? source.noteConfig != null : !this.noteConfig.equals(source.noteConfig)) { return false; } if (this.cartoonSegmentationConf == null ? source.cartoonSegmentationConf != null : !this.cartoonSegmentationConf.equals(source.cartoonSegmentationConf)) { return false; } if (this.independentTabLiveZenraVio == null ? source.independentTabLiveZenraVio != null : !this.independentTabLiveZenraVio.equals(source.independentTabLiveZenraVio)) { return false; } if (this.galroTroConfig == null ? source.galroTroConfig != null : !this.galroTroConfig.equals(source.galroTroConfig)) { return false; } if (this.moreToolsConfig == null ? source.moreToolsConfig != null : !this.moreToolsConfig.equals(source.moreToolsConfig)) { return false; } if (this.rewardAdsConfig == null ? source.rewardAdsConfig != null : !this.rewardAdsConfig.equals(source.rewardAdsConfig)) { return false; } if (this.telteNexConfig == null ? source.telteNexConfig != null : !this.telteNexConfig.equals(source.telteNexConfig)) { return false; } if (this.homeItemListConfig == null ? source.homeItemListConfig != null : !this.homeItemListConfig.equals(source.homeItemListConfig)) { return false; } if (this.aiLessonTabConfig == null ? source.aiLessonTabConfig != null : !this.aiLessonTabConfig.equals(source.aiLessonTabConfig)) { return false; } if (this.aiZenraVio == null ? source.aiZenraVio != null : !this.aiZenraVio.equals(source.aiZenraVio)) { return false; } if (this.quizPracticeConfig == null ? source.quizPracticeConfig != null : !this.quizPracticeConfig.equals(source.quizPracticeConfig)) { return false; } if (this.baseResp == null ? source.baseResp != null : !this.baseResp.equals(source.baseResp)) { return false; } return true;
      }

      /**
       * Folds the fields with multiplier 31 in declaration order, counting null as 0. The order must
       * match the field set used by equals so that equal objects hash equally.
       */
      @Override
      public int hashCode() {
        int result = 0; result = 31 * result + (this.readingBooks == null ? 0 : this.readingBooks.hashCode()); result = 31 * result + (this.toolsConfig == null ? 0 : this.toolsConfig.hashCode()); result = 31 * result + (this.readingConfig == null ? 0 : this.readingConfig.hashCode()); result = 31 * result + (this.musicPlayerConfig == null ? 0 : this.musicPlayerConfig.hashCode()); result = 31 * result + (this.translationConfig == null ? 0 : this.translationConfig.hashCode()); result = 31 * result + (this.loadUserSettingConfig == null ? 0 : this.loadUserSettingConfig.hashCode()); result = 31 * result + (this.writingConfig == null ? 0 : this.writingConfig.hashCode()); result = 31 * result + (this.homePageToolsConfig == null ? 0 : this.homePageToolsConfig.hashCode()); result = 31 * result + (this.queryConfig == null ? 0 : this.queryConfig.hashCode()); result = 31 * result + (this.quizPrepConfig == null ? 0 : this.quizPrepConfig.hashCode()); result = 31 * result + (this.homePageCopilotConfig == null ? 0 : this.homePageCopilotConfig.hashCode()); result = 31 * result + (this.noteConfig == null ? 0 : this.noteConfig.hashCode()); result = 31 * result + (this.cartoonSegmentationConf == null ? 0 : this.cartoonSegmentationConf.hashCode()); result = 31 * result + (this.independentTabLiveZenraVio == null ? 0 : this.independentTabLiveZenraVio.hashCode()); result = 31 * result + (this.galroTroConfig == null ? 0 : this.galroTroConfig.hashCode()); result = 31 * result + (this.moreToolsConfig == null ? 0 : this.moreToolsConfig.hashCode()); result = 31 * result + (this.rewardAdsConfig == null ? 0 : this.rewardAdsConfig.hashCode()); result = 31 * result + (this.telteNexConfig == null ? 0 : this.telteNexConfig.hashCode()); result = 31 * result + (this.homeItemListConfig == null ? 0 : this.homeItemListConfig.hashCode()); result = 31 * result + (this.aiLessonTabConfig == null ? 0 : this.aiLessonTabConfig.hashCode()); result = 31 * result + (this.aiZenraVio == null ? 0 : this.aiZenraVio.hashCode()); result = 31 * result + (this.quizPracticeConfig == null ? 0 : this.quizPracticeConfig.hashCode()); result = 31 * result + (this.baseResp == null ? 0 : this.baseResp.hashCode()); return result;
      }
    }

    /**
     * One entry in the home item list. Every field may be null except type, which defaults to 0.
     */
    @RpcKeep
    public static final class HomeItem implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * Kept as a plain int, so any number sent on the wire survives decoding, equals and hashCode
       * unchanged.
       */
      @RpcFieldTag(
          id = 1
      )
      public int type;

      @RpcFieldTag(
          id = 2
      )
      public String title;

      @RpcFieldTag(
          id = 3
      )
      public String subtitle;

      @RpcFieldTag(
          id = 4
      )
      public String icon;

      @RpcFieldTag(
          id = 5
      )
      public String jumpUrl;

      /**
       * Compared with Map.equals, so key order does not matter. A null map differs from an empty one.
       */
      @RpcFieldTag(
          id = 6
      )
      public Map<String, String> ext;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object object) {
        if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS.HomeItem)) { return super.equals(object); } PB_EI_H_TOOLS.HomeItem source = (PB_EI_H_TOOLS.HomeItem) object; if (this.type != source.type) { return false; } if (this.title == null ? source.title != null : !this.title.equals(source.title)) { return false; } if (this.subtitle == null ? source.subtitle != null : !this.subtitle.equals(source.subtitle)) { return false; } if (this.icon == null ? source.icon != null : !this.icon.equals(source.icon)) { return false; } if (this.jumpUrl == null ? source.jumpUrl != null : !this.jumpUrl.equals(source.jumpUrl)) { return false; } if (this.ext == null ? source.ext != null : !this.ext.equals(source.ext)) { return false; } return true;
      }

      @Override
      public int hashCode() {
        // type is added without a null check. Example: type 3 with every other field null gives 3 ×
        // 31^5 = 85887453.
        int result = 0; result = 31 * result + this.type; result = 31 * result + (this.title == null ? 0 : this.title.hashCode()); result = 31 * result + (this.subtitle == null ? 0 : this.subtitle.hashCode()); result = 31 * result + (this.icon == null ? 0 : this.icon.hashCode()); result = 31 * result + (this.jumpUrl == null ? 0 : this.jumpUrl.hashCode()); result = 31 * result + (this.ext == null ? 0 : this.ext.hashCode()); return result;
      }
    }

    /**
     * The items list is the only reference-typed field. The booleans default to false when absent.
     */
    @RpcKeep
    public static final class HomeItemListConfig implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      /**
       * List.equals depends on order, so the same items in a different order are not equal. A null
       * list hashes to 0 and an empty list hashes to 1, so they also differ in hashCode.
       */
      @RpcFieldTag(
          id = 1,
          tag = RpcFieldTag.Tag.REPEATED
      )
      public List<PB_EI_H_TOOLS.HomeItem> items;

      @RpcFieldTag(
          id = 2
      )
      public boolean isShowAsk;

      @RpcFieldTag(
          id = 3
      )
      public boolean isEnabled;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object object) {
        if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS.HomeItemListConfig)) { return super.equals(object); } PB_EI_H_TOOLS.HomeItemListConfig source = (PB_EI_H_TOOLS.HomeItemListConfig) object; if (this.items == null ? source.items != null : !this.items.equals(source.items)) { return false; } if (this.isShowAsk != source.isShowAsk) { return false; } if (this.isEnabled != source.isEnabled) { return false; } return true;
      }

      @Override
      public int hashCode() {
        // Each boolean adds 1 or 0. Example: items null, isShowAsk true, isEnabled false gives
        // (0×31+1)×31+0 = 31.
        int result = 0; result = 31 * result + (this.items == null ? 0 : this.items.hashCode()); result = 31 * result + (this.isShowAsk ? 1 : 0); result = 31 * result + (this.isEnabled ? 1 : 0); return result;
      }
    }

    /**
     * Unknown (0) is a real wire value. It is separate from UNRECOGNIZED, which has no wire number and
     * no NameAlias.
     */
    @RpcKeep
    public enum HomeItemType {
      @NameAlias("0")
      HomeItemType_Unknown(0),

      @NameAlias("1")
      HomeItemType_LiveTutor(1),

      @NameAlias("2")
      HomeItemType_Quiz(2),

      @NameAlias("3")
      HomeItemType_Flashcard(3),

      @NameAlias("4")
      HomeItemType_Calculator(4),

      @NameAlias("5")
      HomeItemType_Summarize(5),

      @NameAlias("6")
      HomeItemType_Writing(6),

      @NameAlias("7")
      HomeItemType_QuizPractice(7),

      @NameAlias("8")
      HomeItemType_RealTutor(8),

      UNRECOGNIZED(-1);

      private final int value;

      private HomeItemType(int value) {
        this.value = value;
      }

      /**
       * UNRECOGNIZED has no number to return, so this throws for it. Check for it first.
       */
      public final int getValue() {
        if (this == UNRECOGNIZED) throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        return this.value;
      }

      /**
       * Numbers outside 0 to 8, including -1, return null rather than UNRECOGNIZED. Callers must
       * handle null.
       */
      public static PB_EI_H_TOOLS.HomeItemType findByValue(int value) {
        switch(value) {
          case 0: return HomeItemType_Unknown;
          case 1: return HomeItemType_LiveTutor;
          case 2: return HomeItemType_Quiz;
          case 3: return HomeItemType_Flashcard;
          case 4: return HomeItemType_Calculator;
          case 5: return HomeItemType_Summarize;
          case 6: return HomeItemType_Writing;
          case 7: return HomeItemType_QuizPractice;
          case 8: return HomeItemType_RealTutor;
          default: return null;
        }
      }
    }

    /**
     * Both fields are optional strings and are null when absent.
     */
    @RpcKeep
    public static final class HomePageConfig implements Serializable, Cloneable {
      private static final long serialVersionUID = 0L;

      @RpcFieldTag(
          id = 1
      )
      public String title;

      @RpcFieldTag(
          id = 2
      )
      public String desc;

      @Override
      public Object clone() throws CloneNotSupportedException {
        return super.clone();
      }

      @Override
      public boolean equals(Object object) {
        if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS.HomePageConfig)) { return super.equals(object); } PB_EI_H_TOOLS.HomePageConfig source = (PB_EI_H_TOOLS.HomePageConfig) object; if (this.title == null ? source.title != null : !this.title.equals(source.title)) { return false; } if (this.desc == null ? source.desc != null : !this.desc.equals(source.desc)) { return false; } return true;
      }

      @Override
      public int hashCode() {
        // Example: title null and desc "a" gives 0, then 0×31 + 97 = 97.
        int result = 0; result = 31 * result + (this.title == null ? 0 : this.title.hashCode()); result = 31 * result + (this.desc == null ? 0 : this.desc.hashCode()); return result;
      }
    }

    // Written from the callers' use: the first commit held no file for these.
    @RpcKeep
    public static final class AIZenraVio implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String homePackage;
        @RpcFieldTag(id = 2)
        public boolean enable;
        @RpcFieldTag(id = 3)
        public PB_EI_H_TOOLS.TutorTabConfig tutorTabConfig;
        @RpcFieldTag(id = 4)
        public PB_EI_H_TOOLS.FeatureSwitch featureSwitch;
        @RpcFieldTag(id = 5, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_H_TOOLS.RecommendQuestion> recommendQuestions;
        /** The questions shown instead while the tutor tab's study mode is on. */
        @RpcFieldTag(id = 6, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_H_TOOLS.RecommendQuestion> studyRecommendQuestions;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.AIZenraVio)) {
                return false;
            }
            PB_EI_H_TOOLS.AIZenraVio other = (PB_EI_H_TOOLS.AIZenraVio) o;
            if (this.homePackage == null ? other.homePackage != null : !this.homePackage.equals(other.homePackage)) {
                return false;
            }
            if (this.enable != other.enable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.homePackage == null ? 0 : this.homePackage.hashCode());
            result = result * 31 + (this.enable ? 1 : 0);
            return result;
        }
    }

    /** The AI tutor tab's own settings: its title and whether it is on. */
    @RpcKeep
    public static final class TutorTabConfig implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String tabTitle;
        @RpcFieldTag(id = 2)
        public boolean enable;
    }

    /** Switches for the AI tutor's home features. */
    @RpcKeep
    public static final class FeatureSwitch implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean recommendQuestions;
    }

    /** One recommended question on the home page: its order, guide key, text, icon and visibility. */
    @RpcKeep
    public static final class RecommendQuestion implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int sortIndex;
        @RpcFieldTag(id = 2)
        public String guideQueryKey;
        @RpcFieldTag(id = 3)
        public String text;
        @RpcFieldTag(id = 4)
        public String textKey;
        @RpcFieldTag(id = 5)
        public String icon;
        @RpcFieldTag(id = 6)
        public boolean visible;
    }

    @RpcKeep
    public static final class CartoonSegmentationConf implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<String> channelList;
        @RpcFieldTag(id = 2)
        public String commerceUserStatus;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.CartoonSegmentationConf)) {
                return false;
            }
            PB_EI_H_TOOLS.CartoonSegmentationConf other = (PB_EI_H_TOOLS.CartoonSegmentationConf) o;
            if (this.channelList == null ? other.channelList != null : !this.channelList.equals(other.channelList)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.channelList != null ? this.channelList.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class GetToolsConfigReq implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_H_TOOLS.GetToolsConfigReq)) {
                return false;
            }
            PB_EI_H_TOOLS.GetToolsConfigReq other = (PB_EI_H_TOOLS.GetToolsConfigReq) o;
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
    public static final class HomePageCopilotConfig implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_H_TOOLS.HomePageCopilotConfig)) {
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
    public static final class HomePageTool implements Serializable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String toolName;
        @RpcFieldTag(id = 2)
        public String icon;
        @RpcFieldTag(id = 3)
        public String jumpUri;
        @RpcFieldTag(id = 4)
        public int toolCategory;
    }

    @RpcKeep
    public static final class HomePageToolsConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isShowHomePageTools;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<HomePageTool> homePageTools;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.HomePageToolsConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.HomePageToolsConfig other = (PB_EI_H_TOOLS.HomePageToolsConfig) o;
            if (this.isShowHomePageTools != other.isShowHomePageTools) {
                return false;
            }
            if (this.homePageTools == null ? other.homePageTools != null : !this.homePageTools.equals(other.homePageTools)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.isShowHomePageTools ? 1 : 0);
            result = result * 31 + (this.homePageTools != null ? this.homePageTools.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class LoadUserSettingConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_IUserSettings.UserSettings settings;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.LoadUserSettingConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.LoadUserSettingConfig other = (PB_EI_H_TOOLS.LoadUserSettingConfig) o;
            if (this.settings == null ? other.settings != null : !this.settings.equals(other.settings)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.settings != null ? this.settings.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class MoreToolsConfig implements Serializable, Cloneable {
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
            if (!(o instanceof PB_EI_H_TOOLS.MoreToolsConfig)) {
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
    public static final class MusicPlayerConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean musicPlayerSwitch;
    }

    @RpcKeep
    public static final class PopUpConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isShow;
        @RpcFieldTag(id = 2)
        public int popUpType;
        @RpcFieldTag(id = 3)
        public String title;
        @RpcFieldTag(id = 4)
        public String subTitle;
        @RpcFieldTag(id = 5)
        public String btnText;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.PopUpConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.PopUpConfig other = (PB_EI_H_TOOLS.PopUpConfig) o;
            if (this.isShow != other.isShow) {
                return false;
            }
            if (this.popUpType != other.popUpType) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.isShow ? 1 : 0);
            result = result * 31 + this.popUpType;
            return result;
        }
    }

    @RpcKeep
    public static final class QueryConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean enable;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String defaultAsk;
        @RpcFieldTag(id = 4, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_H_TOOLS.PresetQuestion> presetQuestionList;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.QueryConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.QueryConfig other = (PB_EI_H_TOOLS.QueryConfig) o;
            if (this.enable != other.enable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.enable ? 1 : 0);
            return result;
        }
    }

    /** A preset question the query page offers: its key, title, shown text and icon. */
    @RpcKeep
    public static final class PresetQuestion implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String key;
        @RpcFieldTag(id = 2)
        public String title;
        @RpcFieldTag(id = 3)
        public String showText;
        @RpcFieldTag(id = 4)
        public String icon;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }
    }

    @RpcKeep
    public static final class ReadingConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public PB_EI_H_TOOLS.HomePageConfig homePageConfig;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.ReadingConfig)) {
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
    public static final class TabConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public int tabCategory;
        @RpcFieldTag(id = 2)
        public String tabName;
        @RpcFieldTag(id = 3)
        public String tabDesc;
        @RpcFieldTag(id = 4)
        public String iconUrl;
        @RpcFieldTag(id = 5)
        public String jumpUri;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.TabConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.TabConfig other = (PB_EI_H_TOOLS.TabConfig) o;
            return this.tabCategory == other.tabCategory
                    && Objects.equals(this.tabName, other.tabName)
                    && Objects.equals(this.tabDesc, other.tabDesc)
                    && Objects.equals(this.iconUrl, other.iconUrl)
                    && Objects.equals(this.jumpUri, other.jumpUri);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.tabCategory, this.tabName, this.tabDesc, this.iconUrl, this.jumpUri);
        }
    }

    @RpcKeep
    public static final class ToolsConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public boolean isShowToolTab;
        @RpcFieldTag(id = 2)
        public PB_EI_H_TOOLS.PopUpConfig popUpConfig;
        @RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_H_TOOLS.TabConfig> toolTabConfigs;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.ToolsConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.ToolsConfig other = (PB_EI_H_TOOLS.ToolsConfig) o;
            if (this.isShowToolTab != other.isShowToolTab) {
                return false;
            }
            if (this.popUpConfig == null ? other.popUpConfig != null : !this.popUpConfig.equals(other.popUpConfig)) {
                return false;
            }
            if (this.toolTabConfigs == null ? other.toolTabConfigs != null : !this.toolTabConfigs.equals(other.toolTabConfigs)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.isShowToolTab ? 1 : 0);
            result = result * 31 + (this.popUpConfig != null ? this.popUpConfig.hashCode() : 0);
            result = result * 31 + (this.toolTabConfigs != null ? this.toolTabConfigs.hashCode() : 0);
            return result;
        }
    }

    // Written from the callers' use: a language the translation feature offers.
    @RpcKeep
    public static final class TranslationLang implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1)
        public String langDesc;
        @RpcFieldTag(id = 2)
        public String originDesc;
        @RpcFieldTag(id = 3)
        public String langCode;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.TranslationLang)) {
                return false;
            }
            PB_EI_H_TOOLS.TranslationLang other = (PB_EI_H_TOOLS.TranslationLang) o;
            if (this.langDesc == null ? other.langDesc != null : !this.langDesc.equals(other.langDesc)) {
                return false;
            }
            if (this.originDesc == null ? other.originDesc != null : !this.originDesc.equals(other.originDesc)) {
                return false;
            }
            if (this.langCode == null ? other.langCode != null : !this.langCode.equals(other.langCode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.langDesc != null ? this.langDesc.hashCode() : 0);
            result = result * 31 + (this.originDesc != null ? this.originDesc.hashCode() : 0);
            result = result * 31 + (this.langCode != null ? this.langCode.hashCode() : 0);
            return result;
        }
    }

    @RpcKeep
    public static final class TranslationConfig implements Serializable, Cloneable {
        private static final long serialVersionUID = 0;
        @RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_H_TOOLS.TranslationLang> frequentLangList;
        @RpcFieldTag(id = 2, tag = RpcFieldTag.Tag.REPEATED)
        public List<PB_EI_H_TOOLS.TranslationLang> targetLangList;
        @RpcFieldTag(id = 3)
        public boolean enable;

        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof PB_EI_H_TOOLS.TranslationConfig)) {
                return false;
            }
            PB_EI_H_TOOLS.TranslationConfig other = (PB_EI_H_TOOLS.TranslationConfig) o;
            if (this.frequentLangList == null ? other.frequentLangList != null : !this.frequentLangList.equals(other.frequentLangList)) {
                return false;
            }
            if (this.targetLangList == null ? other.targetLangList != null : !this.targetLangList.equals(other.targetLangList)) {
                return false;
            }
            if (this.enable != other.enable) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 0;
            result = result * 31 + (this.frequentLangList != null ? this.frequentLangList.hashCode() : 0);
            result = result * 31 + (this.targetLangList != null ? this.targetLangList.hashCode() : 0);
            result = result * 31 + (this.enable ? 1 : 0);
            return result;
        }
    }
}
