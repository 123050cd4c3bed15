/*
 * Keeps a selection flag for the source search screen and maps a query corpus to a short type
 * label. User resources are labelled by their file type and other corpora by their corpus type.
 * Any case that is not matched yields an empty string.
 */
package com.pribelor.business.fullpage.addsources;

import androidx.lifecycle.ViewModel;

import com.welsato.h.model_question.proto.MODEL_QUESTION;
import com.welsato.h.model_resource.proto.Model_Resource;

import org.jetbrains.annotations.NotNull;

public final class SourceSearchViewModel extends ViewModel {
    public boolean isSelected;
    
    public SourceSearchViewModel() {
        super();
    }
    
    @NotNull
    public final String getCorpusTypeName(MODEL_QUESTION.QueryCorpus modelQuestionQueryCorpus, boolean isUserResource) {
        if (modelQuestionQueryCorpus == null) {
            return "";
        }
        String typeName = "";
        if (isUserResource) {
            Model_Resource.UserResource userResource = modelQuestionQueryCorpus.userResource;
            Integer fileType = userResource == null ? null : userResource.fileType;
            // File types 1, 2, 3, 4 and 6 map to image, pdf, text, doc and docx. Type 5, any other
            // value, a missing user resource or a null file type all give "".
            if (fileType != null && fileType == 1) {
                return "image";
            } else if (fileType != null && fileType == 2) {
                return "pdf";
            } else if (fileType != null && fileType == 3) {
                return "text";
            } else if (fileType != null && fileType == 4) {
                return "doc";
            } else {
                return fileType != null && fileType == 6 ? "docx" : typeName;
            }
        } else {
            int queryCorpusType = modelQuestionQueryCorpus.queryCorpusType;
            // Only corpus types 2 and 4 have labels; for example, type 3 falls through and returns
            // "".
            if (queryCorpusType == 2) {
                typeName = "reading";
            } else if (queryCorpusType == 4) {
                typeName = "point";
            }
            return typeName;
        }
    }
}
