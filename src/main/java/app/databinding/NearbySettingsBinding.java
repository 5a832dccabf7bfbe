/*
 * Binds a nearby-settings layout to a NearbySettingsViewModel, observing its customer LiveData and
 * passing that LiveData to the switcher and container adapters. State changes OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings snapshots and clears
 * the bits, refreshes the observation and reruns the adapters. Clicks on the back image and title
 * reach onClick by source id and call into the settings view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.entity.CustomersEntity;
import app.ui.callback.ClickListener;
import com.raltelio.R;
import com.raltelio.bindingadapters.NearbyBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.melremex.locationuserssettings.NearbySettingsViewModel;
import com.raltelio.ui.views.SegmentViewCustomKotlin;
import com.raltelio.ui.views.SwitcherCustom;

public class NearbySettingsBinding extends NearbySettingsBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final View.OnClickListener secondClickListener;
    @NonNull
    public final View.OnClickListener firstClickListener;
    /**
     * Bits: 1 customer LiveData, 2 settings view model, 8 full invalidation.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 7 to 14 are located by id rather than by tag, so the constructor leaves their
        // tags alone.
        sViewsWithIds.put(R.id.textView19, 7);
        sViewsWithIds.put(R.id.showNearbyActivitySwitcherCustomFrameLayout, 8);
        sViewsWithIds.put(R.id.textView20, 9);
        sViewsWithIds.put(R.id.view4, 10);
        sViewsWithIds.put(R.id.textView21, 11);
        sViewsWithIds.put(R.id.valueRadiusNearby, 12);
        sViewsWithIds.put(R.id.view5, 13);
        sViewsWithIds.put(R.id.textView200, 14);
    }

    public NearbySettingsBinding(DataBindingComponent component, View view) {
        // Fifteen views, indices 0 to 14, are collected before the main constructor casts them.
        this(component, view, ViewDataBinding.mapBindings(component, view, 15, sIncludes, sViewsWithIds));
    }

    public NearbySettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (SwitcherCustom) bindings[3], (FrameLayout) bindings[8], (SwitcherCustom) bindings[5], (FrameLayout) bindings[4], (FrameLayout) bindings[6], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[14], (TextView) bindings[11], (SegmentViewCustomKotlin) bindings[12], (View) bindings[10], (View) bindings[13]);
        this.mDirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root and the six tagged views held by the base class have their binding tags
        // cleared.
        this.rootLayout.setTag(null);
        this.backImage.setTag(null);
        this.titleText.setTag(null);
        this.firstSwitcher.setTag(null);
        this.secondSwitcher.setTag(null);
        this.secondSwitcherLayout.setTag(null);
        this.segmentContainer.setTag(null);
        setRootTag(root);
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Slot 0 is the only observable slot, registered in executeBindings; any other slot returns
     * false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNearbyData((LiveData<CustomersEntity>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 9 stores the settings view model and id 8 the shared view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setMelreMexViewModel((NearbySettingsViewModel) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setNearbySharedViewModel((SharedViewModel) variable);
        }
        return true;
    }

    /**
     * Only field id 0 counts as a change; it marks bit 1 so the next pass reruns the adapters.
     */
    public final boolean onChangeNearbyData(LiveData<CustomersEntity> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }


    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and no binding step
     * in this class reads it.
     */
    public void setNearbySharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
    }

    /**
     * Marks bit 2, inside mask 11, so the next pass fetches the customer LiveData from the new
     * model and moves the slot 0 observation to it.
     */
    public void setMelreMexViewModel(@Nullable NearbySettingsViewModel melreMexViewModel) {
        this.settingsViewModel = melreMexViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Source 1 comes from the back image and 2 from the title text; both are ignored while the
     * settings view model is null.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        boolean variableSet = false;
        switch (sourceId) {
            case 1:
                boolean variableSet2 = this.settingsViewModel != null;
                if (variableSet2) {
                    this.settingsViewModel.hideLoading();
                    return;
                }
                return;
            case 2:
                if (this.settingsViewModel != null) {
                    variableSet = true;
                }
                if (variableSet) {
                    this.settingsViewModel.updateCustomerSettings();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        LiveData<CustomersEntity> melreMexViewModelCustomerLive = null;
        // Flags are read and reset under the lock so changes made during this pass mark bits for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CustomersEntity melreMexViewModelCustomerLiveF = null;
        NearbySettingsViewModel melreMexViewModel = this.settingsViewModel;
        // Mask 11 is bits 8, 2 and 1. With a null view model, registering null clears slot 0 and
        // the adapters receive null.
        if ((dirtyFlags & 11) != 0) {
            if (melreMexViewModel != null) {
                melreMexViewModelCustomerLive = melreMexViewModel.getCustomerLive();
            }
            updateLiveDataRegistration(0, (LiveData) melreMexViewModelCustomerLive);
            if (melreMexViewModelCustomerLive != null) {
                melreMexViewModelCustomerLiveF = melreMexViewModelCustomerLive.getValue();
            }
        }
        // The fixed listeners are attached only when bit 8 is set, which happens through
        // invalidateAll.
        if ((dirtyFlags & 8) != 0) {
            this.backImage.setOnClickListener(this.firstClickListener);
            this.titleText.setOnClickListener(this.secondClickListener);
        }
        // Example: a customer update sets bit 1, so all four adapters rerun with the same LiveData
        // object while the listeners stay untouched; one container adapter serves two frame
        // layouts.
        if ((dirtyFlags & 11) != 0) {
            NearbyBindingAdapterKt.showNearbyActivitySwitcherCustomBindingAdapter(this.firstSwitcher, melreMexViewModelCustomerLive);
            NearbyBindingAdapterKt.showNearbyNotifySwitcherCustomBindingAdapter(this.secondSwitcher, melreMexViewModelCustomerLive);
            NearbyBindingAdapterKt.showNearbyNotifySwitcherCustomFrameLayoutBindingAdapter(this.secondSwitcherLayout, melreMexViewModelCustomerLive);
            NearbyBindingAdapterKt.showNearbyNotifySwitcherCustomFrameLayoutBindingAdapter(this.segmentContainer, melreMexViewModelCustomerLive);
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
            // Bit 8 lies inside both masks, so replacing the flags with it makes the next pass run
            // every step.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }
}
