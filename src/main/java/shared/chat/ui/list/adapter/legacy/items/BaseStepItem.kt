package shared.chat.ui.list.adapter.legacy.items

import app.chat.legacy.solving.view.base.item.BaseItem

/** A chat row that shows an answer's solution steps. */
abstract class BaseStepItem : BaseItem()
