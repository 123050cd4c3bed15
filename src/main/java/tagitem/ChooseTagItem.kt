package tagitem

import com.airbnb.epoxy.ModelCollector
import epoxymodel.TagItemModel

/** Adds a tag row built by [modelInitializer], as Epoxy's Kotlin model builders do. */
inline fun ModelCollector.chooseTagItem(modelInitializer: TagItemModel.() -> Unit) {
    add(TagItemModel().apply(modelInitializer))
}
