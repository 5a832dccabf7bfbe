/*
 * Binds one CirclesTableEntity variable to an image view and a name view, with no observed fields.
 * Bit 1 of dirtyFlags marks a new entity and bit 2 marks invalidateAll, and executeBindings
 * updates both views whenever either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltelio.R;
import com.raltelio.bindingadapters.GroupCircleBindingAdapterKt;

import app.data.entity.CirclesTableEntity;

public class GroupCircleItemBindingImpl extends GroupCircleItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1L;

    public GroupCircleItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: indices 0 to 2 come from the layout's binding tags and index 3 from the
        // bodyItemFrameLayout id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GroupCircleItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has an observable to handle and returns false.
        super(bindingComponent, root, 0, (FrameLayout)bindings[0], (FrameLayout)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
        // Only the three views found by tag have their tags cleared; bodyItemFrameLayout, found by
        // id, keeps its tag.
        this.bodyFrameLayout.setTag(null);
        this.groupImageView.setTag(null);
        this.groupNameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 5 must match the id passed to notifyPropertyChanged in setSolleTra.
        if (5 == variableId) {
            this.setSolleTra((CirclesTableEntity)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * A null entity is accepted: executeBindings then passes null to the image adapter and sets a
     * null name.
     */
    @Override
    public void setSolleTra(CirclesTableEntity solleTra) {
        this.mSolleTra = solleTra;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The mask 3 is 1 + 2, so a new entity or invalidateAll both refresh the image and name;
        // after the constructor the flags are 2, and 2 & 3 is nonzero.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        CirclesTableEntity solleTra = this.mSolleTra;
        String groupName = null;
        if ((dirtyFlags & 3L) != 0L && solleTra != null) {
            groupName = solleTra.getName();
        }

        if ((dirtyFlags & 3L) != 0L) {
            GroupCircleBindingAdapterKt.circleEntityBindingAdapter(this.groupImageView, solleTra);
            TextViewBindingAdapter.setText(this.groupNameTextView, groupName);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs, since bit 2 alone already triggers the full refresh.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bodyItemFrameLayout, 3);
    }
}
