/*
 * Binds a place screen to an ItemPlaceViewModel and a SharedViewModel. The view model supplies two
 * LiveData values: a list of ActionPlacesUI items for the RecyclerView and title, and a
 * PlacesEntity whose name fills placeNameTextView. Setters and LiveData callbacks only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings then snapshots the bits and refreshes just the
 * views whose inputs changed. Clicks on the back view and the more image are routed through
 * _internalCallbackOnClick to the shared model and the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltelio.R;

/**
 * Implementing ClickHandler lets both ClickListener objects call back into
 * _internalCallbackOnClick with their source id, 1 or 2.
 */
public class ItemPlaceBinding extends ItemPlaceBaseBinding implements app.core.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Two id-only views fill slots 6 and 7 of the 8-slot bindings array; slots 0 to 5 are the
        // views found by their binding tags.
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.baskImageView, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView titleTextView;
    /**
     * Built once in the constructor and reused on every full bind, so setOnClickListener always
     * receives the same object.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public ItemPlaceBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemPlaceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: slot 0 for the place list LiveData and slot 1 for the
        // place LiveData, matching the ids used in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.placesRecyclerView.setTag(null);
        this.backView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView = (android.widget.TextView) bindings[5];
        this.titleTextView.setTag(null);
        this.moreImageView.setTag(null);
        this.placeNameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new app.core.generated.callback.ClickListener(this, 1);
        mCallback4 = new app.core.generated.callback.ClickListener(this, 2);
        // Runs last, so every view field and both listeners exist before the first bind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x10 alone; every mask in executeBindings includes
                // 0x10, so this forces a full bind including listener attachment.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 9 and 8 are variable ids shared across layouts. StartBindingImpl uses 9 for
        // a different type, so the cast is chosen by this layout, not by the id.
        if (9 == variableId) {
            setViewModel((com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * A new view model sets 0x4, which falls in both 0x15 and 0x16, so the next bind re-reads and
     * re-registers both LiveData from the new model.
     */
    public void setViewModel(@Nullable com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in no executeBindings mask, since the shared model is read from the field only
     * when a click arrives.
     */
    public void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to updateLiveDataRegistration; a true return makes
        // ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlaceList((androidx.lifecycle.LiveData<java.util.List<app.data.model.ActionPlacesUI>>) object, fieldId);
            case 1 :
                return onChangePlaceDetails((androidx.lifecycle.LiveData<app.data.entity.PlacesEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlaceList(androidx.lifecycle.LiveData<java.util.List<app.data.model.ActionPlacesUI>> PlaceList, int fieldId) {
        // LiveData changes arrive with field id 0; any other id is ignored and returns false, so
        // no rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangePlaceDetails(androidx.lifecycle.LiveData<app.data.entity.PlacesEntity> PlaceDetails, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving while views are being updated
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<app.data.model.ActionPlacesUI>> placeListViewModelList = null;
        com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel viewModel = mViewModel;
        java.lang.String placeDetailsName = null;
        java.util.List<app.data.model.ActionPlacesUI> placeListViewModelListGetValue = null;
        androidx.lifecycle.LiveData<app.data.entity.PlacesEntity> placeDetails = null;
        app.data.entity.PlacesEntity placeDetailsGetValue = null;

        // Mask 0x17 covers both LiveData bits, the view model and full invalidation. Example: a
        // place emission sets 0x2, so 0x15 yields zero and 0x16 does not, and only the place
        // branch runs, leaving the list registration untouched.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.groups
                        placeListViewModelList = viewModel.getGroups();
                    }
                    // Called even when the model or LiveData is null, so slot 0 drops any earlier
                    // LiveData and a replaced model's list no longer triggers rebinds.
                    updateLiveDataRegistration(0, placeListViewModelList);


                    if (placeListViewModelList != null) {
                        // read viewModel.groups.getValue()
                        placeListViewModelListGetValue = placeListViewModelList.getValue();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.place
                        placeDetails = viewModel.getPlace();
                    }
                    updateLiveDataRegistration(1, placeDetails);


                    if (placeDetails != null) {
                        // read viewModel.place.getValue()
                        placeDetailsGetValue = placeDetails.getValue();
                    }


                    // A null model, null LiveData or null value all leave placeDetailsName null,
                    // which setText passes on to the TextView.
                    if (placeDetailsGetValue != null) {
                        // read viewModel.place.getValue().getName()
                        placeDetailsName = placeDetailsGetValue.getName();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Both adapters receive the LiveData itself, not its current value, and get null when
            // no view model is set.
            com.raltelio.bindingadapters.ItemPlaceBindingAdapterKt.actionPlacesUIListBindingAdapter(this.placesRecyclerView, placeListViewModelList);
            com.raltelio.bindingadapters.ItemPlaceBindingAdapterKt.actionPlacesUIListTextViewBindingAdapter(this.titleTextView, placeListViewModelList);
        }
        // 0x10 is set only by invalidateAll, so listeners are attached on full binds, not on each
        // data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.backView.setOnClickListener(mCallback3);
            this.moreImageView.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeNameTextView, placeDetailsName);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sharedViewModel
        com.raltelio.data.SharedViewModel sharedViewModel = mSharedViewModel;
        // viewModel
        com.raltelio.ui.screens.places.itemplace.ItemPlaceViewModel viewModel = mViewModel;



        // Source ids match the second constructor argument of each ClickListener: 1 for backView,
        // 2 for moreImageView.
        switch(sourceId) {
            case 1: {
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;


                // With no shared model set yet, a back click does nothing.
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {




                    sharedViewModel.markFinished();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                // With no view model set yet, a click on the more image does nothing.
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {




                    viewModel.onOwnerClick();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.groups
        flag 1 (0x2L): viewModel.place
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): sharedViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
