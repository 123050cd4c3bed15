package com.welsato.h.ei_h_tools.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.melsatro.ailesson.api.v1.AiLessonUgc;
import com.melsatro.quizpractice.common.v1.QuizPracticeCommon$QuizPracticeEntryConfig;
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.ei_lang_study.proto.PB_EI_LANG_STUDY$TelteNexConfig;
import com.welsato.h.ei_note.proto.PB_EI_NOTE$NoteConfig;
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG$RewardAdsConfig;
import com.welsato.h.ei_quiz_prep.proto.PB_EI_QUIZ_PREP$QuizPrepConfig;
import com.welsato.h.ei_reading.proto.PB_EI_READING$ToolsReadingBook;
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER$GalroTroConfig;
import com.welsato.h.ei_writing.proto.PB_EI_WRITING$WritingConfig;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

@RpcKeep
public final class PB_EI_H_TOOLS$GetToolsConfigResp implements Serializable, Cloneable {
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
  public List<PB_EI_READING$ToolsReadingBook> readingBooks;

  /**
   * Every block below is a nested message and is null when absent. Callers must null-check each
   * one before reading its fields.
   */
  @RpcFieldTag(
      id = 50
  )
  public PB_EI_H_TOOLS$ToolsConfig toolsConfig;

  @RpcFieldTag(
      id = 51
  )
  public PB_EI_H_TOOLS$ReadingConfig readingConfig;

  @RpcFieldTag(
      id = 52
  )
  public PB_EI_H_TOOLS$MusicPlayerConfig musicPlayerConfig;

  @RpcFieldTag(
      id = 53
  )
  public PB_EI_H_TOOLS$TranslationConfig translationConfig;

  @RpcFieldTag(
      id = 54
  )
  public PB_EI_H_TOOLS$LoadUserSettingConfig loadUserSettingConfig;

  @RpcFieldTag(
      id = 55
  )
  public PB_EI_WRITING$WritingConfig writingConfig;

  @RpcFieldTag(
      id = 56
  )
  public PB_EI_H_TOOLS$HomePageToolsConfig homePageToolsConfig;

  @RpcFieldTag(
      id = 57
  )
  public PB_EI_H_TOOLS$QueryConfig queryConfig;

  @RpcFieldTag(
      id = 58
  )
  public PB_EI_QUIZ_PREP$QuizPrepConfig quizPrepConfig;

  @RpcFieldTag(
      id = 59
  )
  public PB_EI_H_TOOLS$HomePageCopilotConfig homePageCopilotConfig;

  @RpcFieldTag(
      id = 60
  )
  public PB_EI_NOTE$NoteConfig noteConfig;

  @RpcFieldTag(
      id = 61
  )
  public PB_EI_H_TOOLS$CartoonSegmentationConf cartoonSegmentationConf;

  @RpcFieldTag(
      id = 62
  )
  public PB_AI_LIVE_TUTOR$IndependentTabLiveZenraVio independentTabLiveZenraVio;

  @RpcFieldTag(
      id = 63
  )
  public PB_EI_STUDY_CONVERTER$GalroTroConfig galroTroConfig;

  @RpcFieldTag(
      id = 64
  )
  public PB_EI_H_TOOLS$MoreToolsConfig moreToolsConfig;

  @RpcFieldTag(
      id = 65
  )
  public PB_EI_POPUP_CONFIG$RewardAdsConfig rewardAdsConfig;

  @RpcFieldTag(
      id = 66
  )
  public PB_EI_LANG_STUDY$TelteNexConfig telteNexConfig;

  @RpcFieldTag(
      id = 67
  )
  public PB_EI_H_TOOLS$HomeItemListConfig homeItemListConfig;

  @RpcFieldTag(
      id = 68
  )
  public AiLessonUgc.AILessonTabConfig aiLessonTabConfig;

  @RpcFieldTag(
      id = 69
  )
  public PB_EI_H_TOOLS$AIZenraVio aiZenraVio;

  @RpcFieldTag(
      id = 70
  )
  public QuizPracticeCommon$QuizPracticeEntryConfig quizPracticeConfig;

  /**
   * Held at 255, apart from the feature ids, so the common response header keeps its id as blocks
   * are added.
   */
  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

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
    if (object == this) { return true; } if (!(object instanceof PB_EI_H_TOOLS$GetToolsConfigResp)) { return super.equals(object); } PB_EI_H_TOOLS$GetToolsConfigResp source = (PB_EI_H_TOOLS$GetToolsConfigResp) object; if (this.readingBooks == null ? source.readingBooks != null : !this.readingBooks.equals(source.readingBooks)) { return false; } if (this.toolsConfig == null ? source.toolsConfig != null : !this.toolsConfig.equals(source.toolsConfig)) { return false; } if (this.readingConfig == null ? source.readingConfig != null : !this.readingConfig.equals(source.readingConfig)) { return false; } if (this.musicPlayerConfig == null ? source.musicPlayerConfig != null : !this.musicPlayerConfig.equals(source.musicPlayerConfig)) { return false; } if (this.translationConfig == null ? source.translationConfig != null : !this.translationConfig.equals(source.translationConfig)) { return false; } if (this.loadUserSettingConfig == null ? source.loadUserSettingConfig != null : !this.loadUserSettingConfig.equals(source.loadUserSettingConfig)) { return false; } if (this.writingConfig == null ? source.writingConfig != null : !this.writingConfig.equals(source.writingConfig)) { return false; } if (this.homePageToolsConfig == null ? source.homePageToolsConfig != null : !this.homePageToolsConfig.equals(source.homePageToolsConfig)) { return false; } if (this.queryConfig == null ? source.queryConfig != null : !this.queryConfig.equals(source.queryConfig)) { return false; } if (this.quizPrepConfig == null ? source.quizPrepConfig != null : !this.quizPrepConfig.equals(source.quizPrepConfig)) { return false; } if (this.homePageCopilotConfig == null ? source.homePageCopilotConfig != null : !this.homePageCopilotConfig.equals(source.homePageCopilotConfig)) { return false; } if (this.noteConfig == null ? source.noteConfig != null : !this.noteConfig.equals(source.noteConfig)) { return false; } if (this.cartoonSegmentationConf == null ? source.cartoonSegmentationConf != null : !this.cartoonSegmentationConf.equals(source.cartoonSegmentationConf)) { return false; } if (this.independentTabLiveZenraVio == null ? source.independentTabLiveZenraVio != null : !this.independentTabLiveZenraVio.equals(source.independentTabLiveZenraVio)) { return false; } if (this.galroTroConfig == null ? source.galroTroConfig != null : !this.galroTroConfig.equals(source.galroTroConfig)) { return false; } if (this.moreToolsConfig == null ? source.moreToolsConfig != null : !this.moreToolsConfig.equals(source.moreToolsConfig)) { return false; } if (this.rewardAdsConfig == null ? source.rewardAdsConfig != null : !this.rewardAdsConfig.equals(source.rewardAdsConfig)) { return false; } if (this.telteNexConfig == null ? source.telteNexConfig != null : !this.telteNexConfig.equals(source.telteNexConfig)) { return false; } if (this.homeItemListConfig == null ? source.homeItemListConfig != null : !this.homeItemListConfig.equals(source.homeItemListConfig)) { return false; } if (this.aiLessonTabConfig == null ? source.aiLessonTabConfig != null : !this.aiLessonTabConfig.equals(source.aiLessonTabConfig)) { return false; } if (this.aiZenraVio == null ? source.aiZenraVio != null : !this.aiZenraVio.equals(source.aiZenraVio)) { return false; } if (this.quizPracticeConfig == null ? source.quizPracticeConfig != null : !this.quizPracticeConfig.equals(source.quizPracticeConfig)) { return false; } if (this.baseResp == null ? source.baseResp != null : !this.baseResp.equals(source.baseResp)) { return false; } return true;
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
