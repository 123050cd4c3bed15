// Stand-in for the LaTeX view SDK's answer slot data (a native formula renderer no registry
// serves): the view that the host puts in an answer position, held weakly.
package com.edu.ev.latex.android.data

import android.view.View
import java.lang.ref.WeakReference

class AnswerViewData(val viewRef: WeakReference<out View>)
