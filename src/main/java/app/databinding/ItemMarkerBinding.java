/*
 * Binds a CustomersEntity to a marker item. setCircleItem stores the entity, sets a dirty bit and
 * asks for a rebind, and executeBindings later passes the entity to the icon adapter and its name
 * to detailTextView. Dirty bits live in mDirtyFlags under the object lock, and the layout has no
 * observable fields, so only setCircleItem or invalidateAll cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltelio.R;

public class ItemMarkerBinding extends CircleItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have an id but no binding expression are mapped by id into slots 3 and 4;
        // slots 0 to 2 are the views mapBindings finds by their binding tags, giving the array
        // length of 5.
        sViewsWithIds.put(R.id.bodyItemFrameLayout, 3);
        sViewsWithIds.put(R.id.distanceTextView, 4);
    }

    public ItemMarkerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemMarkerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved because nothing in this layout is LiveData or
        // Observable.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate these views.
        this.bodyFrameLayout.setTag(null);
        this.iconImageView.setTag(null);
        this.detailTextView.setTag(null);
        setRootTag(root);
        // Field initialisers run right after the super call, so the all-ones start value of
        // mDirtyFlags is set first and then replaced here by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the flags; 0x2 alone is enough because the only mask
                // in executeBindings, 0x3, includes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 3 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not applied.
        if (3 == variableId) {
            setCircleItem((app.data.entity.CustomersEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCircleItem(@Nullable app.data.entity.CustomersEntity CircleItem) {
        this.mCircleItem = CircleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter call made while views are being updated
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.data.entity.CustomersEntity circleItem = mCircleItem;
        java.lang.String circleItemName = null;

        // Mask 0x3 is circleItem (0x1) or full invalidation (0x2). Right after construction the
        // flags are 0x2, so the adapters run once even with no item, receiving null for both the
        // entity and the name.
        if ((dirtyFlags & 0x3L) != 0) {



                if (circleItem != null) {
                    // read circleItem.name
                    circleItemName = circleItem.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.raltelio.bindingadapters.ItemsCirclesBindingAdapterKt.appMarkerEntityBindingAdapter(this.iconImageView, circleItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailTextView, circleItemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): circleItem
        flag 1 (0x2L): null
    flag mapping end*/
}
