package app.base.ui.page.fragment

import com.ss.commonbusiness.context.BaseFragment

/**
 * Base of the machine-solving side pages: a plain [BaseFragment] showing the layout its subclass
 * names.
 */
abstract class BaseSolvingFragment : BaseFragment()
