/*
 * Binds the detail-circle submenu. The root layout is handed, together with the shared view
 * model's detailsVisibleLive, to a binding adapter, and three frame layouts get click listeners
 * that call into the shared or root view model. Setters mark dirty bits and request a rebind, and
 * the LiveData reports value changes through onFieldChange. executeBindings takes the bits under
 * the lock and refreshes the adapter and the listeners, and clicks reach onClick with the
 * listener's source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltelio.R;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

/**
 * Submenu binding.
 */
public class SubmenuDetailCircleBinding extends SubmenuDetailCircleBaseBinding      implements app.generated.callback.ClickListener.ClickHandler   {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Image views with ids but no expressions go to slots 4 to 6. The constructor passes these
        // as the log out, info and close image views.
        sViewsWithIds.put(R.id.submenuDetailLogOutButtonImageView, 4);
        sViewsWithIds.put(R.id.submenuDetailInfoSquareButtonImageView, 5);
        sViewsWithIds.put(R.id.submenuDetailCloseButtonImageView, 6);
    }
    // listeners
    public final android.view.View.OnClickListener mCallbackListener3;
    public final android.view.View.OnClickListener mCallbackListener2;
    public final android.view.View.OnClickListener mCallbackListener1;

    public SubmenuDetailCircleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SubmenuDetailCircleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, used for detailsVisibleLive. Slot 0 is
        // the root, stored as submenuLayout, and slots 3, 2 and 1 become the log out, info and
        // close frame layouts.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            );
        this.submenuLayout.setTag(null);
        this.logOutFrameLayout.setTag(null);
        this.infoFrameLayout.setTag(null);
        this.closeFrameLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackListener3 = new app.generated.callback.ClickListener(this, 3);
        // Field names do not match ids: mCallbackListener2 carries id 1 and mCallbackListener1
        // carries id 2. Only the id decides which onClick case runs.
        mCallbackListener2 = new app.generated.callback.ClickListener(this, 1);
        mCallbackListener1 = new app.generated.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set, but both masks in executeBindings include it. A full pass
                // therefore rereads the LiveData and reattaches all three listeners.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the root view model and 8 the shared one; other ids return false.
        if (9 == variableId) {
            setRootViewModel((RootViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass fetch detailsVisibleLive from the new view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRootViewModel(RootViewModel RootViewModel) {
        this.rootViewModel = RootViewModel;
        synchronized(this) {
            // Bit 0x2 schedules a pass but is in neither mask of executeBindings. The root view
            // model is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is detailsVisibleLive; other ids are not observed.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> Enabled, int fieldId) {
        // A value change sets 0x1, which falls inside 0xd, so the adapter runs again with the same
        // LiveData.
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
        // Each case reads its view model into a local and skips the call when it is null.
        switch(sourceId) {
            // Id 1 comes from closeFrameLayout through mCallbackListener2.
            case 1: {
                // localize variables for thread safety
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = this.rootViewModel;
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.askLeaveCircle();
                }
                break;
            }
            // Id 2 comes from infoFrameLayout through mCallbackListener1.
            case 2: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;

                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {

                    sharedViewModel.handleOwnerAction();
                }
                break;
            }
            // Id 3 comes from logOutFrameLayout and passes false to setDetailsVisible.
            case 3: {
                // localize variables for thread safety
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;

                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {

                    sharedViewModel.setDetailsVisible((boolean) (false));
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter that runs mid-pass leaves fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> sharedViewModelDetailsVisibleLive = null;
        java.lang.Boolean sharedViewModelDetailsVisibleLiveF = null;
        com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;

        // 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new shared view model or a full
        // invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                // read sharedViewModel.detailsVisibleLive
                if (sharedViewModel != null) {
                    sharedViewModelDetailsVisibleLive = sharedViewModel.getDetailsVisibleLive();
                }
            // Moves observer slot 0 onto the current LiveData, or drops it when the shared view
            // model is null or returns null.
            updateLiveDataRegistration(0, sharedViewModelDetailsVisibleLive);

            if (sharedViewModelDetailsVisibleLive != null) {
                sharedViewModelDetailsVisibleLiveF = sharedViewModelDetailsVisibleLive.getValue();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter receives the LiveData itself, possibly null, not its current value.
            com.raltelio.bindingadapters.RootBindingAdapterKt.onAddGroupCircleFrameLayoutBindingAdapter(this.submenuLayout, sharedViewModelDetailsVisibleLive);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on a full invalidate; they read the view models at click
            // time.
            this.logOutFrameLayout.setOnClickListener(mCallbackListener3);
            this.infoFrameLayout.setOnClickListener(mCallbackListener1);
            this.closeFrameLayout.setOnClickListener(mCallbackListener2);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sharedViewModel.detailsVisibleLive
        flag 1 (0x2L): rootViewModel
        flag 2 (0x4L): sharedViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
