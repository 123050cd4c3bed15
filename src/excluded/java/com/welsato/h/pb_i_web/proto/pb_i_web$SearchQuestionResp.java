package com.welsato.h.pb_i_web.proto;

import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.welsato.h.comm_base.proto.PB_Base$BaseResp;
import com.welsato.h.model_i_web.proto.Model_I_Web$QuestionLink;

import java.io.Serializable;
import java.util.List;

import app.binding3.NameAlias;

/**
 * Search response with a detail URL, a repeated list of question links, SEO data and the base
 * response.
 */
@RpcKeep
public final class pb_i_web$SearchQuestionResp implements Serializable, Cloneable {

  private static final long serialVersionUID = 0L;

  @RpcFieldTag(
      id = 1
  )
  public String aiDetailURL;

  /**
   * The list may be null, and a null list and an empty list are not equal.
   */
  @RpcFieldTag(
      id = 2,
      tag = RpcFieldTag.Tag.REPEATED
  )
  public List<Model_I_Web$QuestionLink> questions;

  @RpcFieldTag(
      id = 3
  )
  public String seoHowToData;

  @RpcFieldTag(
      id = 255
  )
  @NameAlias("BaseResp")
  public PB_Base$BaseResp baseResp;

  /**
   * Shallow copy: the clone shares the same questions list, so changes made through one object
   * show in the other.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    } else if (!(other instanceof pb_i_web$SearchQuestionResp)) {
      // Null or another class returns false via identity-based Object.equals.
      return super.equals(other);
    } else {
      boolean result = true;
      pb_i_web$SearchQuestionResp that = (pb_i_web$SearchQuestionResp)other;
      String mine = this.aiDetailURL;
      String theirs = that.aiDetailURL;
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      List<Model_I_Web$QuestionLink> myQuestions = this.questions;
      List<Model_I_Web$QuestionLink> theirQuestions = that.questions;
      if (myQuestions == null) {
        if (theirQuestions != null) {
          return false;
        }
      } else if (!myQuestions.equals(theirQuestions)) {
        return false;
      }

      mine = this.seoHowToData;
      theirs = that.seoHowToData;
      if (mine == null) {
        if (theirs != null) {
          return false;
        }
      } else if (!mine.equals(theirs)) {
        return false;
      }

      PB_Base$BaseResp myBase = this.baseResp;
      PB_Base$BaseResp theirBase = that.baseResp;
      if (myBase == null) {
        if (theirBase != null) {
          return false;
        }
      } else if (!myBase.equals(theirBase)) {
        return false;
      }

      return result;
    }
  }

  @Override
  public int hashCode() {
    String text = this.aiDetailURL;
    int hash = 0 + (text != null ? text.hashCode() : 0);
    hash *= 31;
    List<Model_I_Web$QuestionLink> list = this.questions;
    int combined = hash + (list != null ? list.hashCode() : 0);
    combined *= 31;
    text = this.seoHowToData;
    hash = combined + (text != null ? text.hashCode() : 0);
    hash *= 31;
    PB_Base$BaseResp base = this.baseResp;
    // Folded as ((url * 31 + list) * 31 + seo) * 31 + base. An empty list hashes to 1, so an empty
    // list with all else null gives 961; a null list gives 0.
    return hash + (base != null ? base.hashCode() : 0);
  }
}
