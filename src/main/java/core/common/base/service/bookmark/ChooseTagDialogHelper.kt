package core.common.base.service.bookmark

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.bookMark.IBookMarkService

/** Shows the bookmark service's tag picker for a question that was just bookmarked. */
object ChooseTagDialogHelper {
    fun showChooseTagDialog(fragmentManager: FragmentManager, activity: Activity, questionId: Long, dismissCallback: () -> Unit) =
        ClaymoreServiceLoader.loadFirst(IBookMarkService::class.java).showChooseTagDialog(fragmentManager, activity, questionId, dismissCallback)
}
