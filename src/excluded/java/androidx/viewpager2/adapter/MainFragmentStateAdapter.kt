package androidx.viewpager2.adapter

import androidx.fragment.app.Fragment
import drabetia.DrabeTiaService
import com.ss.android.business.main.HomeFragment
import com.ss.android.business.takephoto.TakePhotoFragment
import com.ss.commonbusiness.context.BaseFragment
import query2.QueryServiceProxy

class MainFragmentStateAdapter(fragment: HomeFragment, val takePhotoFragment: TakePhotoFragment)
    : FragmentStateAdapter(fragment) {
    /**
     * Set this before the pager asks for pages; positions index straight into it.
     */
    var tabs: List<MainFragmentTAB> = ArrayList()

    /**
     * Created once on first use; throws if the proxy returns null.
     */
    val searchFragment by lazy { QueryServiceProxy.createQueryMainFragment()!! }

    val languageFragment by lazy { DrabeTiaService.createDrabeTiaFragment() }

    fun getFragmentForTab(tab: MainFragmentTAB): BaseFragment? {
        return when (tab) {
            MainFragmentTAB.TAKE_PHOTO -> takePhotoFragment
            MainFragmentTAB.SEARCH -> searchFragment
            MainFragmentTAB.LANGUAGE -> languageFragment
        }
    }

    /**
     * Each tab always yields the same instance, and an unset fragment throws here.
     */
    override fun createFragment(position: Int): Fragment = getFragmentForTab(tabs[position])!!

    override fun getItemCount() = tabs.size
}
