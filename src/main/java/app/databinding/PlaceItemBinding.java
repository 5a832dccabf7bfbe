/*
 * Binds one place list item: setPlaceItem stores an ActionPlacesUI and marks a dirty bit.
 * executeBindings then passes the item's place list to the container adapter and its time text to
 * the time view. No LiveData is observed, so updates come only through the setter or
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data.model.ActionPlacesDB;
import app.data.model.ActionPlacesUI;
import com.raltelio.bindingadapters.ItemPlaceBindingAdapterKt;

import java.util.List;

public class PlaceItemBinding extends PlaceItemBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlaceItemBinding(DataBindingComponent component, View view) {
        // Three views, indices 0 to 2, all found by layout tag since sViewsWithIds is null.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public PlaceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 0 means no observable slots, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.container.setTag(null);
        this.timeTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Only id 2 is accepted; other ids return false without touching the item.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 != variableId) {
            return false;
        }
        setPlaceItem((ActionPlacesUI) variable);
        return true;
    }


    /**
     * Bit 1 marks a new item; the rebind request schedules the pass that reads it.
     */
    @Override
    public void setPlaceItem(@Nullable ActionPlacesUI placeItem) {
        this.placeItem = placeItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        List<ActionPlacesDB> placeItemActionPlacesDBList = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String placeItemTimeActionUIF = null;
        ActionPlacesUI placeItem = this.placeItem;
        // Mask 3 covers bit 1 from the setter and bit 2 from invalidateAll. With a null item both
        // locals stay null and the adapters still run, receiving null.
        if ((dirtyFlags & 3) != 0 && placeItem != null) {
            placeItemActionPlacesDBList = placeItem.getActionPlacesDBList();
            placeItemTimeActionUIF = placeItem.getTimeActionUI();
        }
        if ((dirtyFlags & 3) != 0) {
            // The adapter name is overloaded by view type: the LinearLayout version takes the
            // place list, the TextView version the time string.
            ItemPlaceBindingAdapterKt.timeActionUIBindingAdapter(this.container, placeItemActionPlacesDBList);
            ItemPlaceBindingAdapterKt.timeActionUIBindingAdapter(this.timeTextView, placeItemTimeActionUIF);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is inside mask 3, so the next pass rebinds both views.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
