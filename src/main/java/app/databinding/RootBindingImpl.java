/*
 * Binds a root layout and six included child bindings to a SharedViewModel and a RootViewModel.
 * Four LiveData from the shared model occupy observer slots 0 to 3 and set dirty bits 1, 2, 4 and
 * 8; a new root model sets 16, a new shared model 32, and invalidateAll 64. executeBindings
 * consumes those bits: it passes both models down to every child, feeds the four LiveData to one
 * binding adapter on drawerFrameLayout, then runs each child's bindings. Lifecycle owner,
 * invalidation and pending checks are forwarded to all six children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.raltelio.R;
import com.raltelio.bindingadapters.RootBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

public class RootBindingImpl extends RootLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootFrameLayout;
    public final BottomMenuBaseBinding bottomSheetMenuBinding;
    public final FrameLayout rootSecondaryFrameLayout;
    public final SubmenuDetailCustomerBaseBinding submenuDetailCustomerBinding;
    public final SubmenuDetailCircleBaseBinding submenuDetailCircleBinding;
    public final SubmenuAddGroupBaseBinding submenuAddGroupCircleBinding;
    public final AbstractSubmenuAddItemGroupBinding submenuAddItemGroupCircleBinding;
    public final AbstractDrawerMenuBinding drawerMenuBinding;
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 64.
     */
    public long dirtyFlags = -1L;

    public RootBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: indices 5 to 10 hold included bindings, 11 to 18 views found through
        // sViewsWithIds, and 0 to 4 views the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public RootBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData slots. The parent constructor takes views from
        // mixed indices, e.g. bindings[18] becomes hideKeyBoard, bindings[4] submenuFrameLayout
        // and bindings[3] drawerFrameLayout.
        super(bindingComponent, root, 4, (View)bindings[18], (ImageView)bindings[15], (ImageView)bindings[13], (CoordinatorLayout)bindings[1], (ImageView)bindings[12], (FrameLayout)bindings[17], (FrameLayout)bindings[14], (DrawerLayout)bindings[11], (FrameLayout)bindings[16], (FrameLayout)bindings[4], (FrameLayout)bindings[3]);
        // Tags are cleared only on indices 0 to 4, the views found by tag.
        this.rootCoordinatorLayout.setTag(null);
        this.rootFrameLayout = (FrameLayout)bindings[0];
        this.rootFrameLayout.setTag(null);
        this.bottomSheetMenuBinding = (BottomMenuBaseBinding)bindings[9];
        // setContainedBinding links each child to this binding, so a child's rebind request is
        // routed through this one.
        setContainedBinding(this.bottomSheetMenuBinding);
        this.rootSecondaryFrameLayout = (FrameLayout)bindings[2];
        this.rootSecondaryFrameLayout.setTag(null);
        this.submenuDetailCustomerBinding = (SubmenuDetailCustomerBaseBinding)bindings[5];
        setContainedBinding(this.submenuDetailCustomerBinding);
        this.submenuDetailCircleBinding = (SubmenuDetailCircleBaseBinding)bindings[6];
        setContainedBinding(this.submenuDetailCircleBinding);
        this.submenuAddGroupCircleBinding = (SubmenuAddGroupBaseBinding)bindings[7];
        setContainedBinding(this.submenuAddGroupCircleBinding);
        this.submenuAddItemGroupCircleBinding = (AbstractSubmenuAddItemGroupBinding)bindings[8];
        setContainedBinding(this.submenuAddItemGroupCircleBinding);
        this.drawerMenuBinding = (AbstractDrawerMenuBinding)bindings[10];
        setContainedBinding(this.drawerMenuBinding);
        this.submenuFrameLayout.setTag(null);
        this.drawerFrameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        switch(localFieldID) {
            case 0:
                return this.onChangeFirstToggle((LiveData)observable, fieldID);
            case 1:
                return this.onChangeSecondToggle((LiveData)observable, fieldID);
            case 2:
                return this.onChangeThirdToggle((LiveData)observable, fieldID);
            case 3:
                return this.onChangeFourthToggle((LiveData)observable, fieldID);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.submenuDetailCustomerBinding.setLifecycleOwner(lifecycleOwner);
        this.submenuDetailCircleBinding.setLifecycleOwner(lifecycleOwner);
        this.submenuAddGroupCircleBinding.setLifecycleOwner(lifecycleOwner);
        this.submenuAddItemGroupCircleBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomSheetMenuBinding.setLifecycleOwner(lifecycleOwner);
        this.drawerMenuBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 8 are the ids setRootViewModel and setSharedViewModel pass to
        // notifyPropertyChanged; any other id returns false.
        boolean variableSet = true;
        if (9 == variableId) {
            this.setRootViewModel((RootViewModel)variable);
        } else if (8 == variableId) {
            this.setSharedViewModel((SharedViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * Like the three handlers below, this reacts only to fieldID 0, which LiveData changes use;
     * the ORed bit is then matched in executeBindings (1 by mask 97, 2 by 98, 4 by 100, 8 by 104).
     */
    public final boolean onChangeFirstToggle(LiveData<Boolean> RootViewModelFirstToggle, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeSecondToggle(LiveData<Boolean> RootViewModelSecondToggle, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeThirdToggle(LiveData<Boolean> RootViewModelThirdToggle, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeFourthToggle(LiveData<Boolean> RootViewModelFourthToggle, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        // Bit 32 is in masks 111 and 96, so a new shared model re-fetches and re-registers all
        // four LiveData and is handed to all six children.
        this.mSharedViewModel = sharedViewModel;
        synchronized(this) {
            this.dirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setRootViewModel(RootViewModel rootViewModel) {
        // Bit 16 appears only in mask 80: the root model is never read here, only passed to the
        // six children.
        this.mRootViewModel = rootViewModel;
        synchronized(this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits under the lock, so changes that arrive during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RootViewModel rootViewModel = this.mRootViewModel;
        SharedViewModel sharedViewModel = this.mSharedViewModel;

        LiveData<Boolean> detailsVisible = null;
        LiveData<Boolean> sheetVisible = null;
        LiveData<Boolean> customerVisible = null;
        LiveData<Boolean> busy = null;

        // 111 is 64 + 32 + 8 + 4 + 2 + 1; bit 16 is left out because the LiveData come only from
        // the shared model. Example: a busy change sets 8, which hits 111 and 104 but not 96 or
        // 80, so all four LiveData are fetched and re-registered, the adapter runs, and the
        // children keep their models.
        if ((dirtyFlags & 111L) != 0L) {
            if (sharedViewModel != null) {
                sheetVisible = sharedViewModel.getSheetVisibleLive();
                detailsVisible = sharedViewModel.getDetailsVisibleLive();
                customerVisible = sharedViewModel.getCustomerVisibleLive();
                busy = sharedViewModel.getBusyLive();
            }

            // All four slots are re-registered together; with no shared model each gets null,
            // dropping any observer from an earlier model.
            updateLiveDataRegistration(0, sheetVisible);
            updateLiveDataRegistration(1, detailsVisible);
            updateLiveDataRegistration(2, customerVisible);
            updateLiveDataRegistration(3, busy);

            if ((dirtyFlags & 97L) != 0L && sheetVisible != null) {
                sheetVisible.getValue();
            }

            if ((dirtyFlags & 98L) != 0L && detailsVisible != null) {
                detailsVisible.getValue();
            }

            if ((dirtyFlags & 100L) != 0L && customerVisible != null) {
                customerVisible.getValue();
            }

            if ((dirtyFlags & 104L) != 0L && busy != null) {
                busy.getValue();
            }
        }

        // 96 is 64 + 32: the shared model goes to the children on a new shared model or on
        // invalidateAll.
        if ((dirtyFlags & 96L) != 0L) {
            this.bottomSheetMenuBinding.setSharedViewModel(sharedViewModel);
            this.submenuDetailCustomerBinding.setSharedViewModel(sharedViewModel);
            this.submenuDetailCircleBinding.setSharedViewModel(sharedViewModel);
            this.submenuAddGroupCircleBinding.setSharedViewModel(sharedViewModel);
            this.submenuAddItemGroupCircleBinding.setSharedViewModel(sharedViewModel);
            this.drawerMenuBinding.setSharedViewModel(sharedViewModel);
        }

        // 80 is 64 + 16, the same rule for the root model.
        if ((dirtyFlags & 80L) != 0L) {
            this.bottomSheetMenuBinding.setRootViewModel(rootViewModel);
            this.submenuDetailCustomerBinding.setRootViewModel(rootViewModel);
            this.submenuDetailCircleBinding.setRootViewModel(rootViewModel);
            this.submenuAddGroupCircleBinding.setRootViewModel(rootViewModel);
            this.submenuAddItemGroupCircleBinding.setRootViewModel(rootViewModel);
            this.drawerMenuBinding.setRootViewModel(rootViewModel);
        }

        if ((dirtyFlags & 111L) != 0L) {
            // The adapter receives the LiveData objects themselves, all null when no shared model
            // is set.
            RootBindingAdapterKt.onAddGroupCircleFrameLayoutBindingAdapter(this.drawerFrameLayout, sheetVisible, busy, detailsVisible, customerVisible);
        }

        // Runs for every child on every pass, after the models above are handed down, so children
        // bind with the new models in this same pass.
        executeBindingsOn(this.submenuDetailCustomerBinding);
        executeBindingsOn(this.submenuDetailCircleBinding);
        executeBindingsOn(this.submenuAddGroupCircleBinding);
        executeBindingsOn(this.submenuAddItemGroupCircleBinding);
        executeBindingsOn(this.bottomSheetMenuBinding);
        executeBindingsOn(this.drawerMenuBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first under the lock; the children are checked outside it, in
        // order, stopping at the first with pending work.
        synchronized(this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        if (this.submenuDetailCustomerBinding.hasPendingBindings()) {
            return true;
        } else if (this.submenuDetailCircleBinding.hasPendingBindings()) {
            return true;
        } else if (this.submenuAddGroupCircleBinding.hasPendingBindings()) {
            return true;
        } else if (this.submenuAddItemGroupCircleBinding.hasPendingBindings()) {
            return true;
        } else if (this.bottomSheetMenuBinding.hasPendingBindings()) {
            return true;
        } else if (this.drawerMenuBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns 64, which every mask includes, then invalidates each child before requesting
            // one rebind of this binding.
            this.dirtyFlags = 64L;
        }

        this.submenuDetailCustomerBinding.invalidateAll();
        this.submenuDetailCircleBinding.invalidateAll();
        this.submenuAddGroupCircleBinding.invalidateAll();
        this.submenuAddItemGroupCircleBinding.invalidateAll();
        this.bottomSheetMenuBinding.invalidateAll();
        this.drawerMenuBinding.invalidateAll();
        this.requestRebind();
    }

    static {
        // Nineteen entries match the slot count given to mapBindings. Each setIncludes names the
        // parent index (1, 2 or 4) holding the included layouts and the binding indices they fill:
        // 9, then 5 to 8, then 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"bottom_sheed_menu"}, new int[]{9}, new int[]{R.layout.bottom_sheed_menu});
        sIncludes.setIncludes(2, new String[]{"submenu_detail_customer", "submenu_detail_circle", "submenu_add_group_circle", "submenu_add_item_group_circle"}, new int[]{5, 6, 7, 8}, new int[]{R.layout.submenu_detail_customer, R.layout.submenu_detail_circle, R.layout.submenu_add_group_circle, R.layout.submenu_add_item_group_circle});
        sIncludes.setIncludes(4, new String[]{"drawer_menu"}, new int[]{10}, new int[]{R.layout.drawer_menu});
        // These ids fill indices 11 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootDrawerLayout, 11);
        sViewsWithIds.put(R.id.pinCenterImageView, 12);
        sViewsWithIds.put(R.id.locationButtonImageView, 13);
        sViewsWithIds.put(R.id.rootContainer, 14);
        sViewsWithIds.put(R.id.leftMenuImageView, 15);
        sViewsWithIds.put(R.id.rootGlobalContainerFrameLayout, 16);
        sViewsWithIds.put(R.id.progressFrameLayout, 17);
        sViewsWithIds.put(R.id.hideKeyBoard, 18);
    }
}
