package kotlinx.android.synthetic.main.fragment_gauth_ai

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout fragment_gauth_ai.
val Fragment.ivGifBack: SimpleDraweeView get() = requireView().findViewById(R.id.ivGifBack)
val Fragment.btnHistory: View get() = requireView().findViewById(R.id.btnHistory)
val Fragment.inputView: View get() = requireView().findViewById(R.id.inputView)
val Fragment.btnInterests: View get() = requireView().findViewById(R.id.btnInterests)
val Fragment.takePhotoButtonBg: View get() = requireView().findViewById(R.id.takePhotoButtonBg)
val Fragment.ivSparks: View get() = requireView().findViewById(R.id.ivSparks)
val Fragment.tvSparksPrefix: View get() = requireView().findViewById(R.id.tvSparksPrefix)
val Fragment.ivNormal: View get() = requireView().findViewById(R.id.ivNormal)
val Fragment.tvTitle: TextView get() = requireView().findViewById(R.id.tvTitle)
