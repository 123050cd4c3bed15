package kotlinx.android.synthetic.main.live_fragment_live_room

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientView
import com.pribelor.business.live.view.LiveRenewalBanner
import com.renvenia.android.h.intelligence.R

// The view properties that the Android Extensions plugin made from the layout live_fragment_live_room.
val Fragment.titleBar: View get() = requireView().findViewById(R.id.titleBar)
val Fragment.titleContainer: View get() = requireView().findViewById(R.id.titleContainer)
val Fragment.textureViewContainer: FrameLayout get() = requireView().findViewById(R.id.textureViewContainer)
val Fragment.background: View get() = requireView().findViewById(R.id.background)
val Fragment.renewalBanner: LiveRenewalBanner get() = requireView().findViewById(R.id.renewalBanner)
val Fragment.btnBack: View get() = requireView().findViewById(R.id.btnBack)
val Fragment.btnExit: View get() = requireView().findViewById(R.id.btnExit)
val Fragment.btnClose: View get() = requireView().findViewById(R.id.btnClose)
val Fragment.containerSwitchAudio: ImageView get() = requireView().findViewById(R.id.containerSwitchAudio)
val Fragment.containerSwitchScreen: View get() = requireView().findViewById(R.id.containerSwitchScreen)
val Fragment.containerSendMsg: View get() = requireView().findViewById(R.id.containerSendMsg)
val Fragment.tvTutorName: TextView get() = requireView().findViewById(R.id.tvTutorName)
val Fragment.tvTutorIcon: TextView get() = requireView().findViewById(R.id.tvTutorIcon)
val Fragment.vTutorAvatar: GradientView? get() = view?.findViewById(R.id.vTutorAvatar)
val Fragment.rcvChatHistory: RecyclerView get() = requireView().findViewById(R.id.rcvChatHistory)
val Fragment.msgSendPanel: ViewGroup get() = requireView().findViewById(R.id.msgSendPanel)
val Fragment.rcvMsgSendList: RecyclerView get() = requireView().findViewById(R.id.rcvMsgSendList)
val Fragment.btnPanelClose: View get() = requireView().findViewById(R.id.btnPanelClose)
