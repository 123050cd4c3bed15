package com.pribelor.business.glivetutor.tutorchat

import androidx.annotation.DrawableRes
import api.response.ResponseChecker
import com.pribelor.common.business.chatinput.skills.ChatInputSkill
import com.pribelor.common.business.chatinput.skills.ChatInputSkills
import com.renvenia.android.h.intelligence.R
import com.ss.android.service.glivetutor.FormulaNodes
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.AITutorSkill
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorSkillsReq
import com.welsato.h.ei_chat.proto.PB_EI_CHAT.ListAITutorSkillsResp
import com.welsato.h.service.proto.Pb_I_Service
import org.json.JSONObject

/**
 * The tutor's skill catalog: the skills the chat input offers, grouped by category, and their ids
 * for the tutor service.
 */
internal class TutorSkillsCatalog(val inputSkills: ChatInputSkills, val formulaNodes: FormulaNodes) {

    /** Collects categories and skills in order; a skill's category is added before the skill. */
    class Builder(private val iconOf: (String) -> Int) {
        private val categoryNames = LinkedHashMap<String, String>()
        private val skills = ArrayList<ChatInputSkill>()

        fun addCategory(categoryId: String, name: String) {
            categoryNames[categoryId] = name
        }

        /** A featured skill belongs to no category and is always shown. */
        fun addSkill(id: String, name: String, icon: String, enabled: Boolean, categoryId: String, featured: Boolean) {
            val category = if (featured) null else categoryNames[categoryId]
            skills += ChatInputSkill(id, name, iconOf(icon), category, enabled, featured)
        }

        fun build(): TutorSkillsCatalog {
            val sections = categoryNames.values.map { title ->
                ChatInputSkills.Section(title, skills.filter { !it.alwaysVisible && it.category == title }, false)
            }
            val inputSkills = ChatInputSkills(sections, skills.toList(), ChatInputSkills.DEFAULT.entryIcons)
            return TutorSkillsCatalog(inputSkills, FormulaNodes(inputSkills.visibleSkills.map { it.id }))
        }
    }

    companion object {
        /** A skill's icon by its icon name; other names get the "more" icon. */
        @DrawableRes
        fun fallbackIcon(name: String): Int = when (name) {
            "socratic_teaching" -> R.drawable.tutor_skills_ic_socratic_teaching
            "flashcard" -> R.drawable.tutor_skills_ic_flashcard
            else -> R.drawable.tutor_skills_ic_more
        }

        /** The value under [key] as text, or "" when it is missing or null. */
        fun readString(key: String, json: JSONObject): String = if (json.isNull(key)) "" else json.getString(key)

        /** Adds the skill that [json] holds, under the response's field names, its name localized. */
        fun addSkill(
            builder: Builder,
            localizedName: (String, String) -> String,
            json: JSONObject,
            categoryId: String,
            featured: Boolean,
        ) {
            builder.addSkill(
                readString("SkillID", json),
                localizedName(readString("NameKey", json), readString("Name", json)),
                readString("Icon", json),
                json.optBoolean("Enabled"),
                categoryId,
                featured,
            )
        }

        /** The catalog of a server response; null when the response reports a failure. */
        fun parse(response: ListAITutorSkillsResp): TutorSkillsCatalog? {
            if (response.baseResp != null && !ResponseChecker.isSuccess(response.baseResp)) return null
            val builder = Builder(::fallbackIcon)
            response.featuredSkills.orEmpty().forEach { builder.add(it, "", true) }
            // Categories with a blank id are skipped together with their skills.
            response.categories.orEmpty().filter { !it.categoryID.isNullOrBlank() }.forEach { category ->
                builder.addCategory(category.categoryID, category.name.orEmpty())
                category.skills.orEmpty().forEach { builder.add(it, category.categoryID, false) }
            }
            return builder.build()
        }

        private fun Builder.add(skill: AITutorSkill, categoryId: String, featured: Boolean) =
            addSkill(skill.skillID.orEmpty(), skill.name.orEmpty(), skill.icon.orEmpty(), skill.enabled, categoryId, featured)
    }
}

/** Fetches the skill catalog from the server, on the calling thread. */
internal fun generateGetCatalogRespNewRequest(): ListAITutorSkillsResp =
    Pb_I_Service.listAITutorSkillsSync(ListAITutorSkillsReq())
