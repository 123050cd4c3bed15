/*
 * Maps a fixed set of keys to Android string resources and returns the localized text. It falls
 * back to the caller's name when the key is unknown, the resource is missing or its text is blank.
 * As a two-argument function object, the resolver fits anywhere a (key, name) -> String is
 * expected.
 */
package com.pribelor.business.glivetutor.tutorchat

import android.content.res.Resources
import com.renvenia.android.h.intelligence.R

/**
 * Every lookup uses the Resources passed in here, and the private modifier keeps the class usable
 * only within this file.
 */
private class ResourceNameResolver(private val resources: Resources) : (String, String) -> String {
    override fun invoke(key: String, name: String): String {
        // Any key not listed maps to 0, which the next check treats as having no resource; for
        // example, key "foo" yields 0 and the given name comes back unchanged.
        val resId = when (key) {
            "live_tutor_title" -> R.string.live_tutor_title
            "tutor_skills_item_web_search" -> R.string.tutor_skills_item_web_search
            "tutor_skills_item_function_graph" -> R.string.tutor_skills_item_function_graph
            "tutor_skills_item_visual_explanation" -> R.string.tutor_skills_item_visual_explanation
            "tutor_skills_item_mind_map" -> R.string.tutor_skills_item_mind_map
            "tutor_skills_item_table" -> R.string.tutor_skills_item_table
            "tutor_skills_item_flowchart" -> R.string.tutor_skills_item_flowchart
            "tutor_skills_item_comparison_chart" -> R.string.tutor_skills_item_comparison_chart
            "tutor_skills_item_timeline" -> R.string.tutor_skills_item_timeline
            "study_convert_type_quiz" -> R.string.study_convert_type_quiz
            "study_convert_type_flashcard" -> R.string.study_convert_type_flashcard
            "tutor_skills_item_humanize" -> R.string.tutor_skills_item_humanize
            "tutor_skills_item_generate_paper" -> R.string.tutor_skills_item_generate_paper
            "tutor_skills_item_cheat_sheet" -> R.string.tutor_skills_item_cheat_sheet
            "tutor_skills_item_question_history" -> R.string.tutor_skills_item_question_history
            "tutor_skills_item_ai_course" -> R.string.tutor_skills_item_ai_course
            "tutor_skills_item_compress_context" -> R.string.tutor_skills_item_compress_context
            "tutor_chat_answer_mode_guided_title" -> R.string.tutor_chat_answer_mode_guided_title
            "tutor_skills_group_visuals" -> R.string.tutor_skills_group_visuals
            "tutor_skills_group_learning_tools" -> R.string.tutor_skills_group_learning_tools
            "tutor_skills_group_academic_writing" -> R.string.tutor_skills_group_academic_writing
            "tutor_skills_group_other" -> R.string.tutor_skills_group_other
            "tutor_skills_item_gauth_solver" -> R.string.tutor_skills_item_gauth_solver
            else -> 0
        }
        // Android never assigns resource ID 0, so 0 safely marks an unmapped key.
        if (resId == 0) return name
        return try {
            // A resource that exists but is blank also yields name, so an empty translation shows
            // the fallback text.
            resources.getString(resId).ifBlank { name }
        } catch (e: Resources.NotFoundException) {
            // Only NotFoundException is caught, for an ID absent from these runtime resources;
            // other exceptions propagate to the caller.
            name
        }
    }
}
