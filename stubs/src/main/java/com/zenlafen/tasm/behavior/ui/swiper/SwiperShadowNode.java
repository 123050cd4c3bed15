// Stand-in for the Lynx engine's swiper layout node (the engine is a renderer no registry serves):
// a plain shadow node.
package com.zenlafen.tasm.behavior.ui.swiper;

import com.zenlafen.tasm.behavior.shadow.ShadowNode;

public class SwiperShadowNode extends ShadowNode {}
