/*
 * Binds the places screen to a PlacesViewModel and a SharedViewModel. Two LiveData values are
 * observed: slide offset in slot 0 and the places list in slot 1. Their changes, and the two
 * view-model setters, set bits in mDirtyFlags and request a rebind. executeBindings fetches both
 * LiveData again on each pass and then runs only the adapters whose masks match. Click id 1 calls
 * onBackClick on the places view model, and id 2 calls setAddPlaceOpen(true) on the shared view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.raltelio.R;
import com.raltelio.bindingadapters.PlacesBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.places.PlacesViewModel;

import java.util.List;

import app.data.entity.PlacesEntity;
import app.generated.callback.ClickListener;

public class PlacesBindingImpl extends PlacesBaseBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title view is found by id, at index 6. The array size of 7 in the constructor
        // covers indices 0 to 6.
        sViewsWithIds.put(R.id.titlePlacesTextView, 6);
    }

    /**
     * Bits: 0x1 slide offset, 0x2 places list, 0x4 places view model, 0x8 shared view model, 0x10
     * full rebind. Every access after construction is synchronized on this.
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final TextView placesTextView;
    public final TextView allGroupCirclesTextView;
    public final View.OnClickListener addClickListener;
    public final View.OnClickListener backClickListener;

    public PlacesBindingImpl(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
    }

    public PlacesBindingImpl(DataBindingComponent _bindingComponent, View _root,
                        Object[] _bindings) {
        // Two observer slots are reserved. _bindings[1], [3], [2] and [6] feed the base by
        // position, while [0], [4] and [5] are kept in this class.
        super(_bindingComponent, _root, 2
                , (android.widget.ImageView) _bindings[1]
                , (android.widget.LinearLayout) _bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) _bindings[2]
                , (android.widget.TextView) _bindings[6]
                );
        this.backLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.placesTextView = (android.widget.TextView) _bindings[4];
        this.placesTextView.setTag(null);
        this.allGroupCirclesTextView = (android.widget.TextView) _bindings[5];
        this.allGroupCirclesTextView.setTag(null);
        this.button.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(_root);
        // listeners
        addClickListener = new ClickListener(this, 2);
        backClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which every mask in executeBindings includes.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setPlacesViewModel((com.raltelio.ui.screens.places.PlacesViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataFloat((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeLiveDataPlaces((androidx.lifecycle.LiveData<java.util.List<app.data.entity.PlacesEntity>>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the slot-0 LiveData change. It marks 0x1 and returns true so that a rebind
     * follows.
     */
    public final boolean onChangeLiveDataFloat(androidx.lifecycle.LiveData<java.lang.Float> LiveDataFloat, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeLiveDataPlaces(androidx.lifecycle.LiveData<java.util.List<app.data.entity.PlacesEntity>> LiveDataPlaces, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setSharedViewModel(com.raltelio.data.SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        // Marks 0x8, so the button and recycler adapters rerun with the new shared model and the
        // slide offset LiveData is fetched from it.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setPlacesViewModel(com.raltelio.ui.screens.places.PlacesViewModel PlacesViewModel) {
        this.placesViewModel = PlacesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // A missing view model makes the click a no-op. Back needs the places model, and add needs
        // the shared model.
        switch(sourceId) {
            case 1: {
                PlacesViewModel placesViewModel = this.placesViewModel;
                if (placesViewModel != null) {
                    placesViewModel.onBackClick();
                }
                break;
            }
            case 2: {
                SharedViewModel sharedViewModel = this.sharedViewModel;
                if (sharedViewModel != null) {
                    sharedViewModel.setAddPlaceOpen(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlacesViewModel placesViewModel = this.placesViewModel;
        SharedViewModel sharedViewModel = this.sharedViewModel;
        // Every bit this class sets lies within 0x1f, so any pending change makes changedFlags
        // non-zero. Both LiveData are therefore fetched and re-registered on every pass, whatever
        // changed.
        long changedFlags = 0x1fL & dirtyFlags;
        LiveData<List<PlacesEntity>> places = null;
        LiveData<Float> slideOffset = null;
        if (changedFlags != 0L) {
            if (placesViewModel != null) {
                places = placesViewModel.getPlaces();
            }
            updateLiveDataRegistration(1, places);
            if (sharedViewModel != null) {
                slideOffset = sharedViewModel.getSlideOffset();
            }
            updateLiveDataRegistration(0, slideOffset);
            if ((dirtyFlags & 0x16L) != 0L && places != null) {
                List<PlacesEntity> list = places.getValue();
            }
            if ((dirtyFlags & 0x19L) != 0L && slideOffset != null) {
                Float value = slideOffset.getValue();
            }
        }
        if ((dirtyFlags & 0x10L) != 0L) {
            this.backLayout.setOnClickListener(backClickListener);
            this.button.setOnClickListener(addClickListener);
        }
        // 0x16 means full rebind, places model or places list. Example: a slide offset change
        // leaves 0x1, so this block and the recycler block are skipped and only the button adapter
        // runs.
        if ((dirtyFlags & 0x16L) != 0L) {
            PlacesBindingAdapterKt.placesEntitiesBindingAdapter(this.placesTextView, places);
            PlacesBindingAdapterKt.allPlacesIsVisibleTextViewBindingAdapter(this.allGroupCirclesTextView, places);
        }
        // The button depends on both values, so it reruns on any change.
        if (changedFlags != 0L) {
            PlacesBindingAdapterKt.allPlacesLinearLayoutBindingAdapter(this.button, places, slideOffset);
        }
        // 0x1e covers every case except a slide offset change on its own.
        if ((dirtyFlags & 0x1eL) != 0L) {
            PlacesBindingAdapterKt.allPlacesBindingAdapter(this.recyclerView, places, sharedViewModel);
        }
    }
}
