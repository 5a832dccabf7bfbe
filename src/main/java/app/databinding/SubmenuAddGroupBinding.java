/*
 * Binds the add-group submenu. Three frame layouts get click callbacks: two open the join or
 * create flow on the root model, and one hides the sheet through the shared model. The shared
 * model's sheet-visibility LiveData is passed with navigationLayout to a binding adapter. Setters
 * and LiveData notifications set bits in mDirtyFlags under the object lock, and executeBindings
 * takes and clears them, redoing only the work whose mask they hit. Clicks look up their model at
 * click time, so they use whichever model was set last.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubmenuAddGroupBinding extends app.databinding.SubmenuAddGroupBaseBinding implements app.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the three image views are looked up by id (slots 4 to 6). Slot 0, a linear layout,
        // and slots 1 to 3, the frames, are found by mapBindings through binding tags.
        sViewsWithIds.put(com.raltelio.R.id.submenuAddGroupEnterButtonImageView, 4);
        sViewsWithIds.put(com.raltelio.R.id.submenuAddGroupCreateButtonImageView, 5);
        sViewsWithIds.put(com.raltelio.R.id.submenuAddGroupCloseButtonImageView, 6);
    }
    // dirty flags of the bound values
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    public SubmenuAddGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubmenuAddGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        this.navigationLayout.setTag(null);
        this.headerFrameLayout.setTag(null);
        this.contentFrameLayout.setTag(null);
        this.footerFrameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.generated.callback.ClickListener(this, 2);
        mCallback6 = new app.generated.callback.ClickListener(this, 3);
        mCallback4 = new app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is included in both masks executeBindings checks,
                // 0xd and 0x8.
                mDirtyFlags = 0x8L;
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
        if (9 == variableId) {
            setRootViewModel((com.raltelio.ui.root.RootViewModel) variable);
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
    public void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x4 falls in mask 0xd, so after a new shared model the next pass re-registers the
            // sheet LiveData and reruns the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRootViewModel(@Nullable com.raltelio.ui.root.RootViewModel RootViewModel) {
        this.rootViewModel = RootViewModel;
        synchronized(this) {
            // 0x2 is in neither mask. If only this setter ran, flags are 0x2, and both 0x2 & 0xd
            // and 0x2 & 0x8 are 0, so the pass changes no view. The click handlers still use the
            // new model because they read the field when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the sheetVisibleLive registration made in executeBindings.
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        // Field id 0 means the value changed. Bit 0x1 is in mask 0xd, and returning true makes the
        // base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = this.rootViewModel;
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel != null
                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);



                // The local copy stops a concurrent setter from nulling the model between the
                // check and the call. Without a root model the click is dropped.
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.openJoinCircle();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = this.rootViewModel;
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel != null
                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);



                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.openCreateCircle();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // sharedViewModel
                com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel != null
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);



                // This case acts on the shared model, not the root model; with no shared model set
                // the click is ignored.
                if (sharedViewModelJavaLangObjectNull) {

                    sharedViewModel.setSheetVisible(false);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means any change that arrives during the pass
            // sets new bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // sharedViewModel
        com.raltelio.data.SharedViewModel sharedViewModel = null;
        // sharedViewModel.sheetVisibleLive
        androidx.lifecycle.LiveData<java.lang.Boolean> sharedViewModelSheetVisibleLive = null;
        // sharedViewModel.sheetVisibleLive.getValue()
        java.lang.Boolean sharedViewModelSheetVisibleLiveGetValue = null;


        sharedViewModel = this.sharedViewModel;
        // 0xd = 0x8 full rebind | 0x4 shared model replaced | 0x1 sheet value changed.
        if((dirtyFlags & 0xdL) != 0) {



                if (sharedViewModel != null) {
                    // read sharedViewModel.sheetVisibleLive
                    sharedViewModelSheetVisibleLive = sharedViewModel.getSheetVisibleLive();
                }
                // Moves the observer to the current LiveData, or removes it when the shared model
                // is null, so later changes reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, sharedViewModelSheetVisibleLive);


                if (sharedViewModelSheetVisibleLive != null) {
                    // read sharedViewModel.sheetVisibleLive.getValue()
                    sharedViewModelSheetVisibleLiveGetValue = sharedViewModelSheetVisibleLive.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter is given the LiveData object, possibly null, not its current value.
            com.raltelio.bindingadapters.RootBindingAdapterKt.onAddGroupCircleFrameLayoutBindingAdapter(this.navigationLayout, sharedViewModelSheetVisibleLive);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener objects are fixed, so they are attached only on a full rebind.
            this.headerFrameLayout.setOnClickListener(mCallback6);
            this.contentFrameLayout.setOnClickListener(mCallback5);
            this.footerFrameLayout.setOnClickListener(mCallback4);
        }
    }
}
