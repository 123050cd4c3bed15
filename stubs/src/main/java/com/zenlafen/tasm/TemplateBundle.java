// Stand-in for the Lynx engine's compiled page template (the engine is a renderer no registry
// serves); nothing outside the engine reads into it.
package com.zenlafen.tasm;

public class TemplateBundle {
}
