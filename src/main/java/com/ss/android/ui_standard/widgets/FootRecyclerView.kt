/*
 * A RecyclerView that adds footer rows after the adapter's items. The footers are built once in
 * onFinishInflate from the footLayout attribute, plus a blank spacer when footSpaceHeight is
 * positive. After that, setAdapter wraps any non-null adapter in FootAdapter and addItemDecoration
 * wraps decorations in FootItemDecoration, but only once footers exist. An adapter or decoration
 * set before inflation finishes is therefore used unwrapped.
 */
package com.ss.android.ui_standard.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.Space

import androidx.recyclerview.widget.RecyclerView

import app.common.ui.standard.recycler.FootAdapter
import app.common.ui.standard.recycler.FootItemDecoration
import com.renvenia.android.h.intelligence.R

/**
 * RecycleView 增强版，可以在最后添加底部视图
 *  1. 支持添加多个底部视图
 *  2. spaceHeight > 0 时在最后添加一个对应高度的空白占位
 */
class FootRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    private var spaceHeight:Int = 0
    private lateinit var layoutIds:ArrayList<Int>
    private lateinit var footViews:SparseArray<View>

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.FootRecyclerView)
        layoutIds = ArrayList()
        // A footLayout value of 0 means the attribute was not set, so no layout id is added.
        array.getResourceId(R.styleable.FootRecyclerView_footLayout, 0).takeIf { it != 0 }?.let { layoutIds.add(it) }
        spaceHeight = array.getDimensionPixelSize(R.styleable.FootRecyclerView_footSpaceHeight, 0)
        array.recycle()
        footViews = SparseArray()
    }

    /** The view with this id inside one of the footers, or null. */
    fun findFootView(id: Int): View? {
        for (i in 0 until footViews.size()) {
            // Footers are searched in ascending key order, and the first match wins.
            footViews.valueAt(i).findViewById<View>(id)?.let { return it }
        }
        return null
    }

    override fun addItemDecoration(decor: RecyclerView.ItemDecoration, index: Int) {
        if(footViews.size()!=0)
            super.addItemDecoration(FootItemDecoration(decor),index)
        else
            super.addItemDecoration(decor, index)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Footer keys start at -100 and count upward, which keeps them in insertion order. With
        // the single possible footer layout, that layout gets -100 and the spacer gets -99.
        var index = -100
        layoutIds.forEach {layoutId->
            val fl = FrameLayout(context)
            // Inflating with attachToRoot set to true returns the FrameLayout wrapper, so the
            // wrapper is what gets stored as the footer.
            val footView = LayoutInflater.from(context).inflate(layoutId,fl,true)
            footViews.append(index,footView)
            index++
        }

        if(spaceHeight>0){
            val space = Space(context)
            val fl = FrameLayout(context)
            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                spaceHeight
            )
            fl.addView(space,lp)
            footViews.append(index,fl)
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        if (adapter ==null || footViews.size() ==0)
            super.setAdapter(adapter)
        else{
            val footAdapter = FootAdapter(adapter,footViews)
            super.setAdapter(footAdapter)
        }
    }
}
