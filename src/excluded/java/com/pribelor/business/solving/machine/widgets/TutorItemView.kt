/*
 * Declares a ConstraintLayout subclass whose only constructor is protected and passes a null
 * context.
 */
package com.pribelor.business.solving.machine.widgets

import androidx.constraintlayout.widget.ConstraintLayout

class TutorItemView protected constructor() : ConstraintLayout(null)
