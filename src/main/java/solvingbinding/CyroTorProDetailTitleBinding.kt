package solvingbinding

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R

/** View binding of the layout cyro_tor_pro_detail_title. */
class CyroTorProDetailTitleBinding(
    val root: LinearLayout,
    val modelIcon: SimpleDraweeView,
    val modelName: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater): CyroTorProDetailTitleBinding {
            val root = inflater.inflate(R.layout.cyro_tor_pro_detail_title, null, false)
            return CyroTorProDetailTitleBinding(
                root as LinearLayout,
                root.findViewById<View>(R.id.model_icon) as SimpleDraweeView,
                root.findViewById(R.id.model_name),
            )
        }
    }
}
