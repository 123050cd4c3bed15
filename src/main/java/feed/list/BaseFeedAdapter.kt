/*
 * A base RecyclerView adapter that turns each item's class into a view type through the shared
 * FeedRegistry and builds holders from the creator registered for that type. getItemViewType reads
 * the class's static PRESENTER_CREATOR field by reflection the first time the class is seen,
 * assigns it the next counter value and registers the creator. onCreateViewHolder later looks that
 * creator up by type. Binding, recycling and window attach and detach are forwarded to
 * BaseViewHolder callbacks, and every holder receives controlMap as extras.
 */
package feed.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import feed.holder.BaseViewHolder

abstract class BaseFeedAdapter(
    @JvmField val controlMap: Map<Class<*>, Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    final override fun getItemViewType(position: Int): Int {
        // A null item gets type -1, which onCreateViewHolder turns into an empty SpaceViewHolder.
        val item = getItem(position) ?: return -1
        val clazz = item.javaClass
        
        // 如果缓存中已有该类，直接返回其类型
        if (FeedRegistry.typeIds.containsKey(clazz)) {
            return FeedRegistry.typeIds[clazz] ?: -1
        }
        
        // double check + synchronized，防止并发重复注册
        synchronized(FeedRegistry) {
            // This is the second check, made while holding the FeedRegistry lock, so two threads
            // seeing a new class at once cannot assign it two ids.
            if (FeedRegistry.typeIds.containsKey(clazz)) {
                return FeedRegistry.typeIds[clazz] ?: -1
            }
            
            // 尝试通过反射获取 Presenter
            val creator = try {
                // getDeclaredField searches only the item's own class, not its superclasses, and
                // the argument to get is ignored for a static field.
                @Suppress("UNCHECKED_CAST")
                val field = clazz.getDeclaredField("PRESENTER_CREATOR")
                when (val declared = field.get(clazz)) {
                    // An all-feed creator is shown the same way; the views its customInflateView
                    // may give are not used, the layout is inflated.
                    is AllPresenterCreator<*> -> (declared as AllPresenterCreator<FeedItem>).let { all ->
                        object : PresenterCreator<FeedItem> {
                            override fun getLayoutId() = all.layoutId()
                            override fun prepare(parentViewGroup: RecyclerView) {
                                all.customInflateView(parentViewGroup)
                            }
                            override fun createViewHolder(view: View) = all.create(view)
                        }
                    }
                    else -> declared as PresenterCreator<FeedItem>
                }
            } catch (e: Exception) {
                // A missing field or a value of another type leaves the class unregistered, so it
                // keeps getting -1 and every call repeats the lock and the reflection.
                null
            }
            
            // 注册新类型
            creator?.let {
                // Ids are shared by all adapters in the process and follow the order in which
                // classes first appear; with the counter at 0, the first class gets type 1.
                val type = FeedRegistry.typeCounter.incrementAndGet()
                FeedRegistry.typeIds[clazz] = type
                FeedRegistry.creators.register(type, it)
            }
            
            return FeedRegistry.typeIds[clazz] ?: -1
        }
    }
    
    abstract fun getItem(position: Int): FeedItem?
    
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With no payloads, the holder gets an empty list, which means a full bind.
        bindItem(holder, position, ArrayList())
    }
    
    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        bindItem(holder, position, payloads)
    }
    
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BaseViewHolder<FeedItem>
        val item = getItem(position)
        // isBound tells onViewRecycled whether the holder was bound since it was last recycled.
        vh.isBound = true
        vh.item = item
        vh.bindWithPayloads(item, payloads)
    }
    
    final override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Every recycled holder gets onRelease; the second callback runs only once for each bind.
        @Suppress("UNCHECKED_CAST")
        val vh = holder as BaseViewHolder<FeedItem>
        
        // 1. 释放资源
        vh.onRelease()
        
        if (vh.isBound) {
            vh.isBound = false
            
            // 2. 解绑
            vh.onAppear()
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<FeedItem> {
        // Type -1 or any unregistered type finds no creator and falls back to SpaceViewHolder; the
        // parent must be a RecyclerView, or the cast throws.
        val creator = FeedRegistry.creators.get(viewType)
        val vh = if (creator != null) {
            // prepare runs before each inflation, and the view is inflated without being attached,
            // as RecyclerView requires.
            creator.prepare(parent as RecyclerView)
            val layoutRes = creator.getLayoutId()
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            creator.createViewHolder(view).also { holder ->
                holder.container = parent
            }
        } else {
            SpaceViewHolder(parent as RecyclerView)
        }
        vh.extras = controlMap
        
        return vh
    }
    
    // 默认实现：通知 holder 显示/隐藏
    open fun attachHolder(holder: BaseViewHolder<FeedItem>) {
        // Subclasses override this pair to track which holders are on screen.
        holder.onShow()
    }
    
    open fun detachHolder(holder: BaseViewHolder<FeedItem>) {
        holder.onHide()
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        attachHolder(holder as BaseViewHolder<FeedItem>)
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        detachHolder(holder as BaseViewHolder<FeedItem>)
    }
}
