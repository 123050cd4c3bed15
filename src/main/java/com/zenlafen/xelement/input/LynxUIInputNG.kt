/*
 * Declares LynxUIInputNG as a LynxUIInput subclass that adds no behavior of its own.
 */
package com.zenlafen.xelement.input

import com.zenlafen.tasm.behavior.LynxContext

class LynxUIInputNG(context: LynxContext, props: Any?) : LynxUIInput(context, props)
