/*
 * Binds the add-item-group submenu to the shared model. Three frame layouts forward clicks to it,
 * and its busy-state LiveData is passed with the container layout to a binding adapter. The root
 * model is stored but read nowhere in this binding. Setters and LiveData notifications set bits in
 * mDirtyFlags under the object lock, and executeBindings takes and clears them, redoing only the
 * work whose mask they hit.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SubmenuAddItemGroupBinding extends app.databinding.AbstractSubmenuAddItemGroupBinding implements app.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 6 are the image views found by id. Slot 0, the linear container, and slots 1
        // to 3, the frames, come from binding tags via mapBindings.
        sViewsWithIds.put(com.raltelio.R.id.submenuAddItemGroupEnterButtonImageView, 4);
        sViewsWithIds.put(com.raltelio.R.id.submenuAddItemGroupCreateButtonImageView, 5);
        sViewsWithIds.put(com.raltelio.R.id.submenuAddItemGroupCloseButtonImageView, 6);
    }
    // dirty flags of the bound values
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback11;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    public SubmenuAddItemGroupBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubmenuAddItemGroupBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot order does not follow id order. Slot 4 (the enter-button id) becomes
        // submenuDeleteImageView, slot 5 (the create-button id) becomes submenuEditImageView, and
        // slot 6 becomes submenuCloseImageView. Changing either the id table or this mapping means
        // changing the other to match.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            );
        // Removes the binding tags that located these four views.
        this.submenuLayout.setTag(null);
        this.submenuCloseFrame.setTag(null);
        this.submenuEditFrame.setTag(null);
        this.submenuDeleteFrame.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new app.generated.callback.ClickListener(this, 3);
        mCallback9 = new app.generated.callback.ClickListener(this, 1);
        mCallback10 = new app.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8, the full-rebind bit, is in both masks tested by executeBindings (0xd and
                // 0x8), so the first pass attaches the listeners and runs the adapter.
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
        this.mSharedViewModel = SharedViewModel;
        synchronized(this) {
            // 0x4 is in mask 0xd, so the next pass re-reads busyLive from the new model,
            // re-registers it and reruns the adapter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRootViewModel(@Nullable com.raltelio.ui.root.RootViewModel RootViewModel) {
        // Only stores the model: no dirty bit, notification or rebind follows, and nothing in this
        // binding reads mRootViewModel.
        this.mRootViewModel = RootViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the busyLive registration made in executeBindings.
                return onChangeEnabledLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabledLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> EnabledLiveData, int fieldId) {
        // Field id 0 means the value changed. 0x1 is in mask 0xd, and returning true lets the base
        // class schedule a rebind.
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
                // mSharedViewModel
                com.raltelio.data.SharedViewModel mSharedViewModel = this.mSharedViewModel;
                // mSharedViewModel != null
                boolean mSharedViewModelJavaLangObjectNull = false;
                // mSharedViewModel != null
                mSharedViewModelJavaLangObjectNull = (mSharedViewModel) != (null);



                // The model is copied to a local first, so it cannot become null between this
                // check and the call. With no shared model every click is dropped.
                if (mSharedViewModelJavaLangObjectNull) {

                    mSharedViewModel.handleOwnerClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mSharedViewModel
                com.raltelio.data.SharedViewModel mSharedViewModel = this.mSharedViewModel;
                // mSharedViewModel != null
                boolean mSharedViewModelJavaLangObjectNull = false;
                // mSharedViewModel != null
                mSharedViewModelJavaLangObjectNull = (mSharedViewModel) != (null);



                if (mSharedViewModelJavaLangObjectNull) {

                    mSharedViewModel.handleOwnerAction();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mSharedViewModel
                com.raltelio.data.SharedViewModel mSharedViewModel = this.mSharedViewModel;
                // mSharedViewModel != null
                boolean mSharedViewModelJavaLangObjectNull = false;
                // mSharedViewModel != null
                mSharedViewModelJavaLangObjectNull = (mSharedViewModel) != (null);



                if (mSharedViewModelJavaLangObjectNull) {

                    mSharedViewModel.hideBusy();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared in one locked step, so bits set during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mSharedViewModel
        com.raltelio.data.SharedViewModel mSharedViewModel = this.mSharedViewModel;
        // mSharedViewModel != null
        boolean mSharedViewModelJavaLangObjectNull = false;
        // mSharedViewModel.busyLive
        androidx.lifecycle.LiveData<java.lang.Boolean> mSharedViewModelBusyLive = null;
        // mSharedViewModel.busyLive.getValue()
        java.lang.Boolean mSharedViewModelBusyLiveGetValue = null;


        mSharedViewModel = this.mSharedViewModel;
        mSharedViewModelJavaLangObjectNull = (mSharedViewModel) != (null);
        // 0xd = 0x8 full rebind | 0x4 shared model replaced | 0x1 busy value changed. A root-model
        // change sets no bit at all.
        if((dirtyFlags & 0xdL) != 0) {




                if (mSharedViewModelJavaLangObjectNull) {
                    // read mSharedViewModel.busyLive
                    mSharedViewModelBusyLive = mSharedViewModel.getBusyLive();
                }
                // Observes the current busyLive, or drops the observer when there is no shared
                // model. Later value changes arrive at onFieldChange as local field 0.
                updateLiveDataRegistration(0, mSharedViewModelBusyLive);


                if (mSharedViewModelBusyLive != null) {
                    // read mSharedViewModel.busyLive.getValue()
                    mSharedViewModelBusyLiveGetValue = mSharedViewModelBusyLive.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the LiveData itself, which is null when no shared model is set.
            com.raltelio.bindingadapters.RootBindingAdapterKt.onAddItemGroupCircleBindingAdapter(this.submenuLayout, mSharedViewModelBusyLive);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener objects never change, so they are set only on a full rebind.
            this.submenuDeleteFrame.setOnClickListener(mCallback9);
            this.submenuEditFrame.setOnClickListener(mCallback10);
            this.submenuCloseFrame.setOnClickListener(mCallback11);
        }
    }
}
