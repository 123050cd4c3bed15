package app.common.android.business.subject.list

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edu.biz.common.util.GsonUtil
import app.edu.biz.home.widget.subject.SubjectSelectAdapter
import app.edu.biz.platform.config.subject.SubjectConfigStore
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.reflect.TypeToken
import com.ss.android.business.takephoto.BaseTakePhotoFragment
import com.ss.android.ui_standard.animate.SafeLottieView
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectSetting

/**
 * A camera page's subject row: lists the configured subjects (blank names left out, and the
 * translate subject too unless [showTranslate]), selects the stored default one (else the first)
 * and keeps the selection in [selectedSubject] and the page's curSelectSubject. With
 * [showSubjectIcon] the shutter shows the selected subject's icon.
 */
class SubjectListManager(
    private val fragment: BaseTakePhotoFragment,
    private val showTranslate: Boolean,
    private val smoothScroll: Boolean,
    private val showSubjectIcon: Boolean,
    private val onSubjectChange: ((SubjectItem?) -> Unit)?,
) {
    var selectedSubject: SubjectItem? = null
        private set

    /** Fills [subjectList]; the other views of the camera frame are handed in but left alone. */
    fun bindViews(
        context: Context?,
        rootView: ViewGroup?,
        subjectList: RecyclerView?,
        takeIcon: SimpleDraweeView?,
        takeIconLottie: SafeLottieView?,
        pickAlbum: ImageView?,
        takeCenter: View?,
        cameraView: View?,
    ) {
        if (context == null || subjectList == null) return
        val type = object : TypeToken<List<SubjectItem>>() {}.type
        @Suppress("UNCHECKED_CAST")
        val all = GsonUtil.fromJson(SubjectConfigStore.getSubjectListJson(), type) as List<SubjectItem>? ?: return
        val setting = GsonUtil.fromJson(SubjectConfigStore.getSubjectSettingJson(), SubjectSetting::class.java)
        val translateIndex = if (setting?.translateEnable == 1) setting.translateIndex else -1
        val subjects = all.filterIndexed { index, item ->
            !item.name.isNullOrBlank() && (showTranslate || index != translateIndex)
        }
        if (subjects.isEmpty()) return
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        subjectList.layoutManager = layoutManager
        lateinit var adapter: SubjectSelectAdapter
        val select = { position: Int ->
            adapter.selectedPosition = position
            if (smoothScroll) subjectList.smoothScrollToPosition(position) else layoutManager.scrollToPosition(position)
            selectedSubject = subjects[position]
            fragment.curSelectSubject = selectedSubject
            if (showSubjectIcon) takeIcon?.setImageURI(selectedSubject?.iconUrl)
            onSubjectChange?.invoke(selectedSubject)
        }
        adapter = SubjectSelectAdapter(subjects) { position -> if (position in subjects.indices) select(position) }
        subjectList.adapter = adapter
        val stored = setting?.mathIndex?.let { all.getOrNull(it) }
        select(subjects.indexOf(stored).coerceAtLeast(0))
    }
}
