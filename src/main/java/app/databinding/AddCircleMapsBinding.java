/*
 * Binds the add-circle map layout to its screen model. The constructor resolves views from the
 * inflated layout, wires two click callbacks and marks everything dirty; executeBindings later
 * passes the model's state LiveData to a binding adapter. Setters and LiveData notifications
 * record what changed as bits in mDirtyFlags under the object lock, and executeBindings consumes
 * those bits to decide which work to redo. Clicks are routed by callback id through onClick to the
 * screen model and are ignored while no model is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AddCircleMapsBinding extends app.databinding.AbstractAddCircleMapsBinding implements app.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps view ids to slots in the bindings array. Slots 0 to 2 are not listed here;
        // mapBindings finds them through the layout's binding tags instead.
        sViewsWithIds.put(com.raltelio.R.id.progressBar2, 3);
        sViewsWithIds.put(com.raltelio.R.id.contWidgetImageView, 4);
        sViewsWithIds.put(com.raltelio.R.id.imageView3, 5);
        sViewsWithIds.put(com.raltelio.R.id.imageView, 6);
        sViewsWithIds.put(com.raltelio.R.id.mapAddCircleSwitcherTree, 7);
        sViewsWithIds.put(com.raltelio.R.id.touchView, 8);
    }
    // dirty flags of the bound values
    public long mDirtyFlags = -1L;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AddCircleMapsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: the root, the two tagged text views and the six views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public AddCircleMapsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (com.raltelio.ui.views.SegmentViewCustomKotlin) bindings[7]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[8]
            );
        // Removes the binding tags that mapBindings used to locate these three views.
        this.addCircleTitleTextView.setTag(null);
        this.addCircleContainerLayout.setTag(null);
        this.addCircleStatusTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new app.generated.callback.ClickListener(this, 1);
        mCallback1 = new app.generated.callback.ClickListener(this, 2);
        // Forces a first full bind, so the next binding pass attaches the listeners and runs the
        // adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means full rebind and is inside both masks executeBindings tests (0xb
                // and 0x8), so assigning instead of OR-ing loses no pending work.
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
        // Ids 9 and 8 select the two models. Any other id leaves state untouched and returns
        // false.
        if (9 == variableId) {
            setAddCircleMapsViewModel((com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel) variable);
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
     * Only stores the model; no dirty bit or rebind follows, and no binding expression here reads
     * this field.
     */
    public void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }
    public void setAddCircleMapsViewModel(@Nullable com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel AddCircleMapsViewModel) {
        this.mAddCircleMapsViewModel = AddCircleMapsViewModel;
        synchronized(this) {
            // Bit 0x2 lies in mask 0xb, so the next pass re-reads state and reruns the adapter. It
            // does not reattach listeners, because 0x2 & 0x8 is 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the state LiveData registered in executeBindings.
                return onChangeCircleLiveData((androidx.lifecycle.LiveData<app.data.model.AddCircleMapsData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCircleLiveData(androidx.lifecycle.LiveData<app.data.model.AddCircleMapsData> CircleLiveData, int fieldId) {
        // Field id 0 means the whole value changed. Setting 0x1 and returning true lets the base
        // class schedule a rebind, and 0x1 falls inside mask 0xb.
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
                // mAddCircleMapsViewModel
                com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel mAddCircleMapsViewModel = this.mAddCircleMapsViewModel;
                // mAddCircleMapsViewModel != null
                boolean mAddCircleMapsViewModelJavaLangObjectNull = false;
                // mAddCircleMapsViewModel != null
                mAddCircleMapsViewModelJavaLangObjectNull = (mAddCircleMapsViewModel) != (null);



                // The model is read once into a local, so a concurrent setter cannot null it
                // between the check and the call. With no model the click does nothing.
                if (mAddCircleMapsViewModelJavaLangObjectNull) {

                    mAddCircleMapsViewModel.navigateBack();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mAddCircleMapsViewModel
                com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel mAddCircleMapsViewModel = this.mAddCircleMapsViewModel;
                // mAddCircleMapsViewModel != null
                boolean mAddCircleMapsViewModelJavaLangObjectNull = false;
                // mAddCircleMapsViewModel != null
                mAddCircleMapsViewModelJavaLangObjectNull = (mAddCircleMapsViewModel) != (null);



                if (mAddCircleMapsViewModelJavaLangObjectNull) {

                    mAddCircleMapsViewModel.saveAndNavigateBack();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so changes that arrive during this
            // pass set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // mAddCircleMapsViewModel
        com.raltelio.ui.screens.addcirclemaps.AddCircleMapsViewModel mAddCircleMapsViewModel = this.mAddCircleMapsViewModel;
        // mAddCircleMapsViewModel.state
        androidx.lifecycle.LiveData<app.data.model.AddCircleMapsData> mAddCircleMapsViewModelState = null;
        // mAddCircleMapsViewModel != null
        boolean mAddCircleMapsViewModelJavaLangObjectNull = false;
        // mAddCircleMapsViewModel.state.getValue()
        app.data.model.AddCircleMapsData mAddCircleMapsViewModelStateGetValue = null;



        // Mask 0xb covers 0x1 (state value changed), 0x2 (model replaced) and 0x8 (full rebind).
        if((dirtyFlags & 0xbL) != 0) {


                mAddCircleMapsViewModelJavaLangObjectNull = (mAddCircleMapsViewModel) != (null);
                if (mAddCircleMapsViewModelJavaLangObjectNull) {
                    // read mAddCircleMapsViewModel.state
                    mAddCircleMapsViewModelState = mAddCircleMapsViewModel.getState();
                }
                // Moves the observer onto the current state LiveData, or drops it when there is no
                // model, so value changes reach onFieldChange as local field 0.
                updateLiveDataRegistration(0, mAddCircleMapsViewModelState);


                if (mAddCircleMapsViewModelState != null) {
                    // read mAddCircleMapsViewModel.state.getValue()
                    mAddCircleMapsViewModelStateGetValue = mAddCircleMapsViewModelState.getValue();
                }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listeners never change, so they are attached only on a full rebind.
            this.addCircleStatusTextView.setOnClickListener(mCallback1);
            this.addCircleTitleTextView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The adapter receives the LiveData itself, which may be null, rather than its current
            // value.
            com.raltelio.bindingadapters.AddCircleBindingAdapterKt.addCircleMapsDataBindingAdapter(this.addCircleTitleTextView, mAddCircleMapsViewModelState);
        }
    }
}
