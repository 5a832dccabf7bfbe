/*
 * RecyclerView adapter that inflates a data-bound row for each view type. The view type, from
 * viewTypeResolver or 0 by default, indexes the layouts list. holderFactory wraps the binding in a
 * holder, and binding a row passes its item and position to that holder.
 */
package app.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter<T, VDB : ViewDataBinding>(
    private var items: MutableList<T> = mutableListOf(),
    private val layouts: List<Int> = emptyList(),
    private val holderFactory: (binding: VDB, itemCount: Int) -> BindingViewHolder<T, VDB>,
    private val viewTypeResolver: ((position: Int) -> Int)? = null
) : RecyclerView.Adapter<BindingViewHolder<T, VDB>>() {

    fun obtainLayout(index: Int): Int{
        // Throws IndexOutOfBoundsException when the view type has no layout; with the default
        // empty list every call throws.
        return layouts[index]
    }

    fun createBinding(parent: ViewGroup?, viewType: Int): VDB{
        return DataBindingUtil.inflate(
            LayoutInflater.from(parent?.context),
            obtainLayout(viewType),
            parent, false
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<T, VDB>, position: Int) {
        holder.bindView(items[position], position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<T, VDB> {
        // itemCount is the size at creation time and is not updated for holders that already
        // exist.
        return holderFactory(createBinding(parent, viewType), itemCount)
    }

    fun replaceItems(values: List<T>) {
        // The same list is cleared and refilled with the given values, followed by a full refresh.
        items.clear()
        notifyDataSetChanged()
        items.addAll(values)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeResolver?.invoke(position) ?: 0
    }
}
