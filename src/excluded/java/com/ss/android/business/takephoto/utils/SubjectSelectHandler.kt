/*
 * Handles a subject pick from the list. It maps the 1-based position to a SubjectItem, highlights
 * it in the adapter, and stores it on the shared SubjectListManager, which is then notified. It
 * then updates the icon views and decides on the geometry guide popup. The Ref holders are read at
 * call time, and startRecord is written here: the first pick of the default position is silent,
 * and later picks vibrate and are tracked.
 */
package com.ss.android.business.takephoto.utils

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.StringExtensions
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.infrastructure.storage.CommonSP
import conversion.ConversionEvent
import conversion.ConversionService
import kotlin.jvm.internal.Ref
import photosearch.subjects.SubjectListAdapter
import photosearch.subjects.SubjectScrollController.SubjectSelectListener

class SubjectSelectHandler(
    val subjectList: List<SubjectItem>,
    val subjectSelectListView: RecyclerView,
    val manager: SubjectListManager,
    val translationIndex: Ref.IntRef,
    val defaultPosition: Ref.IntRef,
    val startRecord: Ref.BooleanRef,
    val context: Context
) : SubjectSelectListener {

    override fun onSubjectSelected(position: Int) {
        // Position 1 maps to subjectList[0]; any position with no item, including 0, returns with
        // nothing changed.
        val subjectItem = subjectList.getOrNull(position - 1) ?: return
        (subjectSelectListView.adapter as? SubjectListAdapter)?.let {
            // selectedIndex keeps the list position, not the item index, and every row is rebound
            // so the previous highlight is refreshed too.
            it.selectedIndex = position
            it.notifyDataSetChanged()
        }
        manager.selectedSubject = subjectItem

        // Removal is skipped only when translation is on and the position equals translationIndex;
        // any other pick sets the flag back to false.
        manager.skipSubjectRemoval = manager.translationEnabled && position == translationIndex.element

        manager.selectedSubject?.let {
            manager.onSubjectChange(it)
        }
        // This key is set on the class, not on this manager instance.
        SubjectListManager.pendingSubjectKey = manager.selectedSubject?.key

        manager.staticIconView?.let { iconView ->
            // 找学科icon
            if (StringExtensions.isNotNullOrEmpty(manager.selectedSubject?.iconUrl)) {
                iconView.setImageURI(manager.selectedSubject?.iconUrl)
            }
            // Segments are checked in this order and the first match wins, so a URL containing
            // both /math and /geometry gets the math drawable; with no match the placeholder is
            // left as is.
            val iconRes = when {
                manager.selectedSubject?.iconUrl?.contains("/physical") == true -> {
                    R.drawable.ic_subjects_physical
                }

                manager.selectedSubject?.iconUrl?.contains("/biology") == true -> {
                    R.drawable.ic_subjects_biology
                }

                manager.selectedSubject?.iconUrl?.contains("/math") == true -> {
                    R.drawable.ic_subjects_math
                }

                manager.selectedSubject?.iconUrl?.contains("/chemistry") == true -> {
                    R.drawable.ic_subjects_chemistry
                }

                manager.selectedSubject?.iconUrl?.contains("/general") == true -> {
                    R.drawable.ic_subjects_general
                }

                manager.selectedSubject?.iconUrl?.contains("/translate") == true -> {
                    R.drawable.ic_subjects_translate
                }

                manager.selectedSubject?.iconUrl?.contains("/economics") == true -> {
                    R.drawable.ic_subjects_economics
                }

                manager.selectedSubject?.iconUrl?.contains("/geometry") == true -> {
                    R.drawable.ic_subjects_geometry
                }

                manager.selectedSubject?.iconUrl?.contains("/history") == true -> {
                    R.drawable.ic_subjects_history
                }

                manager.selectedSubject?.iconUrl?.contains("/language") == true -> {
                    R.drawable.ic_subjects_language
                }

                manager.selectedSubject?.iconUrl?.contains("/literature") == true -> {
                    R.drawable.ic_subjects_literature
                }

                manager.selectedSubject?.iconUrl?.contains("/review") == true -> {
                    R.drawable.ic_subjects_review
                }

                else -> {
                    null
                }
            }
            if (iconRes != null) {
                // Setting the fade duration to 0 before the placeholder makes the local drawable
                // appear without a fade.
                iconView.hierarchy?.let { hierarchy ->
                    hierarchy.fadeDuration = 0
                    hierarchy.setPlaceholderImage(iconRes)
                }
            }
        }
        ExtensionUtils.runTask(OnSubjectChangeTask(manager), null)

        // animationController is cleared when there is no Activity behind the static icon, when
        // the manager is disabled, or when CommonSP.showGeometryGuide is true; only an enabled
        // manager with that flag false shows the geometryTitleGuide popup.
        if (manager.selectedSubject?.isGeometryGuideEnabled() == true) {
            (manager.staticIconView?.context as? Activity)?.let {
                if(!manager.enabled){
                    manager.animationController=null
                }else{
                    if(!CommonSP.showGeometryGuide){
                        manager.showPopupAction("geometryTitleGuide", manager.fragment, GeometryGuideDialogCallback(manager,it),GeometryGuideDialogCancel)
                    }else{
                        manager.animationController=null
                    }
                }

            } ?: kotlin.run {
                manager.animationController = null
            }
        } else {
            // If the lottie icon is showing, the static icon replaces it and the animation pauses;
            // enum key 10 refreshes the icon only during this swap.
            if (manager.lottieIconView?.let { ViewExtensions.isVisible(it) } == true) {
                manager.staticIconView?.visibility = View.VISIBLE
                manager.lottieIconView?.visibility = View.GONE
                manager.lottieIconView?.pauseAnimation()
                if (manager.selectedSubject?.itemEnumKey == 10) {
                    manager.updateSubjectIcon(manager.selectedSubject?.itemEnumKey)
                }
            }
            // Keys 16, 17, 19, 7 and 6 refresh the icon whether or not the swap happened.
            when (manager.selectedSubject?.itemEnumKey) {
                16, 17, 19, 7, 6 -> {
                    manager.updateSubjectIcon(manager.selectedSubject?.itemEnumKey)
                }
            }
        }

        // The album button icon is reset on every pick, geometry or not.
        manager.alphaIconView?.setImageResource(R.drawable.take_photo_pick_album)
        // Only the first pick of the default position while startRecord is false skips vibration
        // and tracking; every other pick logs select_subject with the item key, or an empty string
        // when it is null, plus a ChooseSubjectEvent.
        if (position == defaultPosition.element && !startRecord.element) {
            startRecord.element = true
        } else {
            VibratorUtils.vibrateIfPermitted()
            CommonEventTracker.trackEvent(
                manager.fragment,
                eventName = "select_subject",
                params = mapOf(
                    "pitch_subject" to (subjectItem.key ?: "")
                )
            )
            ConversionService.logEvent(context, ConversionEvent.ChooseSubjectEvent)
        }
    }
}
