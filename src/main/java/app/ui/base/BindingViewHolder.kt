/*
 * Holder for a row's binding and the item count given at creation; subclasses fill rows in
 * bindView.
 */
package app.ui.base

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T, VDB>(
    val viewDataBinding: VDB,
    val itemCount: Int
) : RecyclerView.ViewHolder((viewDataBinding as ViewDataBinding).root){
    abstract fun bindView(item: T, position: Int)
}
