/*
 * Binds a marker icon item from two plain variables, a distance string and an ItemsIcon model.
 * Each setter stores its value, sets a dirty bit and requests a rebind. executeBindings then hands
 * both values to itemsIconBindingAdapter for the image view. No LiveData is observed, so
 * onFieldChange handles nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.circle.intent.ItemsIcon;

import com.raltelio.bindingadapters.GroupCircleBindingAdapterKt;

@SuppressWarnings("unchecked")
public class ItemIconBinding extends AbstractMarkerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is distance, 0x2 the marker model and 0x4 a full invalidation; the constructor's
     * invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemIconBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two tagged views, the body frame at slot 0 and the image at slot 1; with no id-only
        // views, sViewsWithIds stays null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public ItemIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the absence of observed LiveData.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (ImageView) bindings[1]);
        this.bodyFrameLayout.setTag(null);
        this.markerImageView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 4 and 6 match the ids the two setters pass to notifyPropertyChanged.
        switch (variableId) {
            case 4:
                setDistance((java.lang.String) variable);
                return true;
            case 6:
                setMarkerModel((ItemsIcon) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setDistance(@Nullable java.lang.String Distance) {
        this.mDistance = Distance;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setMarkerModel(@Nullable ItemsIcon MarkerModel) {
        this.mMarkerModel = MarkerModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String distanceLocal = mDistance;
        ItemsIcon markerModelLocal = mMarkerModel;

        // Mask 0x7 covers all three bits, so setting either variable reruns the adapter with both
        // current values; a distance change (0x1) also re-applies the unchanged marker model.
        if ((dirtyFlags & 0x7L) != 0) {
            GroupCircleBindingAdapterKt.itemsIconBindingAdapter(this.markerImageView, markerModelLocal, distanceLocal);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
