/*
 * Drives the member submenu from a SharedViewModel and a RootViewModel. The shared model's
 * addSolleTraOpen LiveData is observed in slot 0 and feeds the adapter on the root layout. The
 * close and log-out frames get their click listeners once, and onClick reads the current view
 * model at click time. Setting the root view model marks a bit that no block in executeBindings
 * tests, so it updates no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.raltelio.R;
import com.raltelio.bindingadapters.RootBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

import app.generated.callback.ClickListener;

/**
 * Binding for the root submenu. Bits: 0x1 addSolleTraOpen (slot 0), 0x2 root view model, 0x4
 * shared view model, 0x8 full rebind. Click id 1 is log out and id 2 is close.
 */
public class SubmenuDetailCustomerBinding extends SubmenuDetailCustomerBaseBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two image views are found by id at indices 3 and 4; the bindings array holds five
        // entries.
        sViewsWithIds.put(R.id.submenuDetailLogOutButtonImageView, 3);
        sViewsWithIds.put(R.id.submenuDetailCloseButtonImageView, 4);
    }

    public long mDirtyFlags = -1L;

    public final View.OnClickListener logOutClickListener;
    public final View.OnClickListener closeClickListener;

    public SubmenuDetailCustomerBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, sIncludes, sViewsWithIds));
    }

    public SubmenuDetailCustomerBinding(DataBindingComponent _bindingComponent, View _root,
                        Object[] _bindings) {
        // addGroupLayout is _bindings[0], the root view itself, so the adapter in executeBindings
        // acts on the whole layout. One observer slot is reserved.
        super(_bindingComponent, _root, 1
                , (android.widget.FrameLayout) _bindings[2]
                , (android.widget.ImageView) _bindings[4]
                , (android.widget.LinearLayout) _bindings[0]
                , (android.widget.FrameLayout) _bindings[1]
                , (android.widget.ImageView) _bindings[3]
                );
        // Only the two frames and the root layout have their tags reset; the image views are left
        // as they are.
        this.closeFrame.setTag(null);
        this.addGroupLayout.setTag(null);
        this.logOutFrame.setTag(null);
        setRootTag(_root);
        // listeners
        logOutClickListener = new ClickListener(this, 1);
        closeClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observer slot; any other slot id returns false.
                return onChangeAddSolleTraOpen((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * A new shared model may hold a different addSolleTraOpen LiveData. This marks 0x4 so the next
     * pass fetches it again and re-registers slot 0.
     */
    @Override
    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The root model is read only in onClick, so its bit 0x2 lies outside every mask in
     * executeBindings. Setting it is cleared at the next pass without touching any view.
     */
    @Override
    public void setRootViewModel(RootViewModel rootViewModel) {
        this.rootViewModel = rootViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final boolean onChangeAddSolleTraOpen(LiveData<Boolean> addSolleTraOpen, int fieldId) {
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

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                RootViewModel rootViewModel = this.rootViewModel;
                if (rootViewModel != null) {
                    rootViewModel.askRemoveMember();
                }
                break;
            }
            case 2: {
                SharedViewModel sharedViewModel = this.sharedViewModel;
                if (sharedViewModel != null) {
                    sharedViewModel.setSubmenuOpen(false);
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
        LiveData<Boolean> addSolleTraOpen = null;
        SharedViewModel sharedViewModel = this.sharedViewModel;
        // 0xd means full rebind, shared model or LiveData change. Example: a value change sets
        // 0x1, so the LiveData is fetched again and the adapter reruns. Flags of 0x2 alone give 0,
        // and the pass does nothing.
        long changedFlags = 0xdL & dirtyFlags;
        if (changedFlags != 0L) {
            if (sharedViewModel != null) {
                addSolleTraOpen = sharedViewModel.getAddSolleTraOpen();
            }
            updateLiveDataRegistration(0, addSolleTraOpen);
            if (addSolleTraOpen != null) {
                Boolean value = addSolleTraOpen.getValue();
            }
        }
        // The listeners are fixed, so they are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.closeFrame.setOnClickListener(closeClickListener);
            this.logOutFrame.setOnClickListener(logOutClickListener);
        }
        if (changedFlags != 0L) {
            // With no shared model, the adapter receives null and slot 0 is registered with null,
            // dropping any earlier observer.
            RootBindingAdapterKt.onAddGroupCircleFrameLayoutBindingAdapter(this.addGroupLayout, addSolleTraOpen);
        }
    }
}
