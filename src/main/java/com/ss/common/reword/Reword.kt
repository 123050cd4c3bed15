/*
 * Process-wide holder that swaps in replacement string resources and hooks view inflation so text
 * attributes can be applied. init must run first. It starts loading stringDataManager on an IO
 * coroutine and registers TextAttrApplier in viewTransformerManager right away. transformView
 * reads the lateinit registry, so calling it before init throws. createRewordResources returns
 * null until the background load has assigned the provider.
 */
package com.ss.common.reword

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.tryOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.resstring.ResourceStringProvider
import app.reword.ReWordLayoutFactory
import app.reword.RewordResources
import strings.OriginDataProvider
import text.StringDataProvider
import app.ui.textattr.TextAttrApplier
import app.ui.textattr.ViewCallbackRegistry

object Reword {

    /**
     * 数据提供者
     */
    @Volatile
    var stringDataManager: ResourceStringProvider? = null

    /**
     * view组件转换器的注册管理者
     */
    lateinit var viewTransformerManager: ViewCallbackRegistry

    fun init(context: BaseApplication) {
        // The provider is built off the main thread and published through the @Volatile field,
        // which stays null until this coroutine finishes.
        GlobalScope.launch(Dispatchers.IO) {
            //缓存数据，等待使用
            stringDataManager = ResourceStringProvider(context.resources)
        }

        //注册 textview attr 解析侦听。
        viewTransformerManager = ViewCallbackRegistry().apply {
            val textViewHandler = TextAttrApplier()
            // Entries pair a class with a handler. transformView matches with isInstance, so
            // subclasses of textViewClass reach this handler too.
            viewCallbacks.add(textViewHandler.textViewClass to textViewHandler)
        }
    }

    /**
     * 调用list中的注册函数，实现执行转换
     */
    fun transformView(view: View?, attrs: AttributeSet) {
        viewTransformerManager.viewCallbacks.forEach {
            // isInstance(null) is false, so a null view reaches no handler. Every matching entry
            // runs, in list order.
            if (it.first.isInstance(view)) {
                it.second.onCreateView(view, attrs)
            }
        }
    }

    /**
     * 为LayoutInflater注入Factory2
     * */
    fun injectLayoutFactory(context: Context) {
        //注册Inflater创建View的生命周期拦截，统一设置组件转换器
        tryOrNull {
            LayoutInflater.from(context).apply {
                // Null is passed when the context is not an AppCompatActivity.
                val injectFactory = (context as? AppCompatActivity)?.delegate
                // LayoutInflater.setFactory2 throws if a factory is already set on that inflater,
                // and the whole block runs inside tryOrNull.
                setFactory2(ReWordLayoutFactory(injectFactory, this))
            }
        }
    }

    fun createRewordResources(originResource: Resources): RewordResources? {
        if (null == stringDataManager) {
            return null
        }
        // The provider is read twice. Because it is only ever assigned a non-null value, the !!
        // cannot fail once the check above has passed.
        val dataProvider = StringDataProvider(OriginDataProvider(originResource), stringDataManager!!)
        return RewordResources(
            originResource,
            dataProvider
        )
    }
}
