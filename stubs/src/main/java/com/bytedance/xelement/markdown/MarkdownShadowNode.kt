// Stand-in for the Lynx markdown element's layout node (x-markdown; its parser and layout are a
// native engine no registry serves, run by the Lynx engine, a renderer): the engine's plain text
// shadow node.
package com.bytedance.xelement.markdown

import com.zenlafen.tasm.behavior.shadow.text.TextShadowNode

class MarkdownShadowNode : TextShadowNode()
