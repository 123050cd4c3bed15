package com.evritia.gcmpmermaid.compose

import com.evritia.gcmpmermaid.core.DiagramElement

internal class PaintRequestsMapper : (DiagramElement) -> List<FormulaErrorKey> {
    /**
     * Rich labels yield one request per part with a formula. Otherwise the element's own formula
     * is used, or nothing.
     */
    override fun invoke(element: DiagramElement): List<FormulaErrorKey> = element.textBlock?.fragments?.mapNotNull { part ->
        // The last span that carries its own colour decides the formula colour.
        val imageParam = part.spans.lastOrNull { it.color != null }?.color
            ?: element.color

        part.formula?.withColor(imageParam)
    } ?: listOfNotNull(element.formula?.withColor(element.color))
}
