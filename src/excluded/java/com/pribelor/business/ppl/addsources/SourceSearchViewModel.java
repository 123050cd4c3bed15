/*
 * Turns a query corpus into a short type label. For user resources the label comes from the file
 * type: 1 image, 2 pdf, 3 text, 4 doc, 6 docx. For other corpora it comes from the corpus type: 2
 * reading, 4 point. A null corpus, a missing user resource or any other code gives an empty
 * string.
 */
package com.pribelor.business.ppl.addsources;

import androidx.lifecycle.s0_2;

import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.model_resource.proto.Model_Resource;

import org.jetbrains.annotations.NotNull;

public final class SourceSearchViewModel extends s0_2 {
  public boolean initialized;

  @NotNull
  public final String getCorpusTypeLabel(MODEL_QUESTION.QueryCorpus corpus, boolean isUserResource) {
    if (corpus == null) return "";
    String str = "";
    if (isUserResource) {
      Model_Resource.UserResource ur = corpus.userResource;
      Integer fileType = ur != null ? ur.fileType : null;
      if (fileType == null || fileType != 1) {
        if (fileType == null || fileType != 2) {
          if (fileType == null || fileType != 3) {
            if (fileType == null || fileType != 4) {
              if (fileType != null && fileType == 6) str = "docx";
            } else {
              str = "doc";
            }
          } else {
            str = "text";
          }
        } else {
          str = "pdf";
        }
      } else {
        str = "image";
      }
    } else {
      int type = corpus.queryCorpusType;
      if (type != 2) {
        // Any corpus type other than 2 or 4 returns the still-empty label, so a type of 3 gives
        // "".
        if (type != 4) return str;
        return "point";
      }
      str = "reading";
    }
    return str;
  }
}
