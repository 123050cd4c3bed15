/*
 * Feeds each query result from the repo into innerUiState. The result becomes stemImageState, and
 * its non-blank OCR texts are joined with newlines into ocrText, falling back to a default string
 * when none remain.
 */
package com.pribelor.business.fullpage.query.view.stem.popup

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.view.stem.extractOcrTexts
import com.ss.android.common.utility.extension.getString
import kotlinx.coroutines.flow.update

internal suspend fun StemEditDialogViewModel.setRepo(repo: StemPopupRepo) {
  repo.subscribeQueryResultState().collect { queryResult ->
    innerUiState.update {
      val ocrText = queryResult.questionStem.extractOcrTexts()
        .filterNot { text -> text.isBlank() }
        .joinToString("\n")
      it.copy(stemImageState = queryResult, ocrText = ocrText.ifBlank { getString(R.string.ppl_solve_stem_ocr_text_default) })
    }
  }
}
