/*
 * Adapts a no-argument listener to LiveData, calling it on each material change and ignoring the
 * value.
 */
package com.ss.android.business.main.solrania

import androidx.lifecycle.Observer
import com.ss.android.business.tiangong.custom.SolraNiaMaterial

/**
 * 物料变化时回调 listener
 */
class SolraNiaMaterialObserver(val listener: () -> Unit) : Observer<SolraNiaMaterial?> {

  override fun onChanged(t: SolraNiaMaterial?){
    listener()
  }
}
