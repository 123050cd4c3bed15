package com.evritia.gcmpmermaid.core.zenuml

/** Something the ZenUML geometry places, at [position] along the diagram's flow. */
internal data class ZenUmlGeometryItem(val position: Float)
