/*
 * Drives a nearby screen from two models. SharedViewModel supplies a slide offset and nearby
 * markers, and NearbyViewModel supplies a nearby user and a count. Setting either model sets dirty
 * bits and schedules a pass. executeBindings() then fetches the LiveData objects, registers them
 * in slots 0 to 3 so that later value changes come back through onFieldChange(), and hands them to
 * binding adapters for the block, recycler, slide layout, texts and radius views. Each bit reruns
 * only the adapters that depend on it, and the first pass, bit 0x40, also attaches three click
 * listeners whose clicks go through onClick().
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.binding.callback.ClickListener;
import app.data.entity.CustomersEntity;

public class NearbyBinding extends NearbyBindingBase implements ClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id, in slots 10 to 12. mapBindings() fills the other slots of
     * the 13 from the views the layout marks for binding.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raltelio.R.id.titlePlacesTextView, 10);
        sViewsWithIds.put(com.raltelio.R.id.textView17, 11);
        sViewsWithIds.put(com.raltelio.R.id.textView18, 12);
    }
    /**
     * Bit layout: 0x1, 0x2, 0x4 and 0x8 mark value changes of slideOffset, nearbyUser,
     * nearbyMarkers and nearbyCount. 0x10 marks a new shared model, 0x20 a new NearbyViewModel,
     * and 0x40 the first bind. The field starts with all bits set.
     */
    public long dirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This class holds these two views itself rather than the base, and each one receives a
     * markers adapter in executeBindings().
     */
    public final android.widget.TextView nearbyMarkersTextView;
    public final android.widget.TextView nearbyMarkersVisibleTextView;
    // listeners
    public final android.view.View.OnClickListener nearbyClickListener;
    public final android.view.View.OnClickListener melreMexClickListener;
    public final android.view.View.OnClickListener sharedViewModelClickListener;

    public NearbyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, indexes 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public NearbyBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields, indexed 0 to 3, which are the LiveData observed through updateLiveDataRegistration() in executeBindings().
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.backImage.setTag(null);
        this.nearbyBlock.setTag(null);
        this.markersRecyclerView.setTag(null);
        this.slideLayout.setTag(null);
        // The root and the two marker text views are cast here because the base class does not
        // keep them.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nearbyMarkersTextView = (android.widget.TextView) bindings[4];
        this.nearbyMarkersTextView.setTag(null);
        this.nearbyMarkersVisibleTextView = (android.widget.TextView) bindings[5];
        this.nearbyMarkersVisibleTextView.setTag(null);
        this.overlayView.setTag(null);
        this.radiusBlock.setTag(null);
        this.radiusInfoText.setTag(null);
        setRootTag(root);
        // listeners
        this.nearbyClickListener = new ClickListener(this, 3);
        this.melreMexClickListener = new ClickListener(this, 1);
        this.sharedViewModelClickListener = new ClickListener(this, 2);
        // Sets 0x40 so the first pass runs every group and attaches the listeners.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 on its own matches every mask in executeBindings(), because 0x55, 0x51, 0x54,
            // 0x6a, 0x62, 0x68 and 0x40 all contain it.
            this.dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until the next pass copies and clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // The index is the slot given to updateLiveDataRegistration() in executeBindings(): 0 slideOffset, 1 nearbyUser, 2 nearbyMarkers,
        // 3 nearbyCount. Any other index is ignored.
        switch (index) {
            case 0 :
                return onChangeSlideOffset(
                    (androidx.lifecycle.LiveData<java.lang.Float>) localFieldObject
                , fieldId);
            case 1 :
                return onChangeNearbyUser(
                    (androidx.lifecycle.LiveData<CustomersEntity>) localFieldObject
                , fieldId);
            case 2 :
                return onChangeNearbyMarkers(
                    (androidx.lifecycle.LiveData<java.util.List<CustomersEntity>>) localFieldObject
                , fieldId);
            case 3 :
                return onChangeNearbyCount(
                    (androidx.lifecycle.LiveData<java.lang.Integer>) localFieldObject
                , fieldId);
        }
        // An unknown index reports no change, so no rebind is scheduled.
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. Returning true makes the base class schedule a rebind.
     * The 0x1 bit makes the next pass rerun just the slide-offset group, mask 0x51.
     */
    public final boolean onChangeSlideOffset(androidx.lifecycle.LiveData<java.lang.Float> SlideOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which the 0x62 group picks up to rerun disabledNearbyBlockBindingAdapter.
     */
    public final boolean onChangeNearbyUser(androidx.lifecycle.LiveData<CustomersEntity> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which feeds the 0x54 group: the recycler adapter and the three views driven by the
     * markers.
     */
    public final boolean onChangeNearbyMarkers(androidx.lifecycle.LiveData<java.util.List<CustomersEntity>> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which feeds the 0x68 group: the two radius adapters.
     */
    public final boolean onChangeNearbyCount(androidx.lifecycle.LiveData<java.lang.Integer> NearbyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 8 selects the shared model and id 9 the NearbyViewModel; any other id returns false
        // and nothing is stored.
        if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else if (9 == variableId) {
            setMelreMexViewModel((com.raltelio.ui.screens.melremex.NearbyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(com.raltelio.data.SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized(this) {
            // 0x10 re-reads slideOffset and nearbyMarkers in executeBindings(); 0x20 re-reads nearbyUser and
            // nearbyCount.
            this.dirtyFlags |= 0x10L;
        }
        // Notifies observers of property 8, the id that setVariable() maps to this model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setMelreMexViewModel(com.raltelio.ui.screens.melremex.NearbyViewModel melreMexViewModel) {
        this.melreMexViewModel = melreMexViewModel;
        synchronized(this) {
            // 0x20 falls inside masks 0x62 and 0x68, so both NearbyViewModel LiveData objects are
            // fetched and registered again from the new model.
            this.dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            // Case 1 is the back image, case 2 the slide layout and case 3 the overlay, as
            // assigned in constructor and executeBindings(). Each case does nothing while its model is null.
            case 1: {
                // melreMexViewModel != null
                boolean melreMexViewModelJavaLangObjectNull = false;
                // melreMexViewModel
                com.raltelio.ui.screens.melremex.NearbyViewModel melreMexViewModel = this.melreMexViewModel;

                // The model is read from the field at click time, so a model set after binding is
                // the one used.
                melreMexViewModelJavaLangObjectNull = (melreMexViewModel) != (null);
                if (melreMexViewModelJavaLangObjectNull) {

                    melreMexViewModel.navigateBack();
                }
                break;
            }
            case 2: {
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;

                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {

                    // Always passes true, so a click on the slide layout only ever expands it.
                    sharedViewModel.setSlideExpanded(true);
                }
                break;
            }
            case 3: {
                // melreMexViewModel != null
                boolean melreMexViewModelJavaLangObjectNull = false;
                // melreMexViewModel
                com.raltelio.ui.screens.melremex.NearbyViewModel melreMexViewModel = this.melreMexViewModel;

                melreMexViewModelJavaLangObjectNull = (melreMexViewModel) != (null);
                if (melreMexViewModelJavaLangObjectNull) {

                    melreMexViewModel.onNearbyClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so bits set while the views update
        // survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // sharedViewModel
        com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;
        // melreMexViewModel
        com.raltelio.ui.screens.melremex.NearbyViewModel melreMexViewModel = this.melreMexViewModel;
        // melreMexViewModel.nearbyUser
        androidx.lifecycle.LiveData<CustomersEntity> melreMexViewModelNearbyUser = null;
        // sharedViewModel.slideOffset
        androidx.lifecycle.LiveData<java.lang.Float> sharedViewModelSlideOffset = null;
        // sharedViewModel != null
        boolean sharedViewModelSlideOffsetJavaLangObjectNull = false;
        // melreMexViewModel != null
        boolean melreMexViewModelNearbyUserJavaLangObjectNull = false;
        // sharedViewModel != null
        boolean sharedViewModelNearbyMarkersJavaLangObjectNull = false;
        // melreMexViewModel.nearbyCount
        androidx.lifecycle.LiveData<java.lang.Integer> melreMexViewModelNearbyCount = null;
        // sharedViewModel.nearbyMarkers
        androidx.lifecycle.LiveData sharedViewModelNearbyMarkers = null;

        // 0x55 covers both shared-model groups. For example, flags of 0x4 enter here and then run
        // only the 0x54 branch.
        if ((dirtyFlags & 0x55L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {
                    // read sharedViewModel != null
                    sharedViewModelSlideOffsetJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelSlideOffsetJavaLangObjectNull) {
                    // read sharedViewModel.slideOffset
                    sharedViewModelSlideOffset = sharedViewModel.getSlideOffset();
                }
                // With a null shared model, null is registered in slot 0, which drops any earlier
                // observation in that slot.
                updateLiveDataRegistration(0, sharedViewModelSlideOffset);
                if (sharedViewModelSlideOffset != null) {
                    java.lang.Float sharedViewModelSlideOffsetValue = sharedViewModelSlideOffset.getValue();
                }
            }
            if ((dirtyFlags & 0x54L) != 0) {
                    // read sharedViewModel != null
                    sharedViewModelNearbyMarkersJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelNearbyMarkersJavaLangObjectNull) {
                    // read sharedViewModel.nearbyMarkers
                    sharedViewModelNearbyMarkers = sharedViewModel.getNearbyMarkers();
                }
                // Slot 2 must match the onFieldChange() case that casts the object to a LiveData
                // of a customer list.
                updateLiveDataRegistration(2, sharedViewModelNearbyMarkers);
                if (sharedViewModelNearbyMarkers != null) {
                    java.util.List sharedViewModelNearbyMarkersValue = (java.util.List) sharedViewModelNearbyMarkers.getValue();
                }
            }
        }
        // 0x6a groups the melreMexViewModel-derived bits: 0x20, 0x2, 0x8 and the initial bit
        // 0x40.
        if ((dirtyFlags & 0x6aL) != 0) {

            // 0x62 means a new NearbyViewModel, a nearbyUser value change, or the first bind.
            if ((dirtyFlags & 0x62L) != 0) {
                    // read melreMexViewModel != null
                    melreMexViewModelNearbyUserJavaLangObjectNull = (melreMexViewModel) != (null);
                if (melreMexViewModelNearbyUserJavaLangObjectNull) {
                    // read melreMexViewModel.nearbyUser
                    melreMexViewModelNearbyUser = melreMexViewModel.getNearbyUser();
                }
                // Slot 1 pairs with onChangeNearbyUser(), which sets 0x2 on the next value change.
                updateLiveDataRegistration(1, melreMexViewModelNearbyUser);
                if (melreMexViewModelNearbyUser != null) {
                    CustomersEntity melreMexViewModelNearbyUserValue = melreMexViewModelNearbyUser.getValue();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // A null model leaves the count LiveData null, and registering null clears slot 3.
                if ((melreMexViewModel) != (null)) {
                    // read melreMexViewModel.nearbyCount
                    melreMexViewModelNearbyCount = melreMexViewModel.getNearbyCount();
                }
                updateLiveDataRegistration(3, melreMexViewModelNearbyCount);
                if (melreMexViewModelNearbyCount != null) {
                    java.lang.Integer melreMexViewModelNearbyCountValue = melreMexViewModelNearbyCount.getValue();
                }
            }
        }

        // Listeners are attached only on the first pass; later passes leave them in place.
        if ((dirtyFlags & 0x40L) != 0) {

            this.backImage.setOnClickListener(this.melreMexClickListener);
            this.slideLayout.setOnClickListener(this.sharedViewModelClickListener);
            this.overlayView.setOnClickListener(this.nearbyClickListener);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Receives the LiveData rather than its value, and the LiveData is null whenever the
            // NearbyViewModel is null.
            com.raltelio.bindingadapters.NearbyBindingAdapterKt.disabledNearbyBlockBindingAdapter(this.nearbyBlock, melreMexViewModelNearbyUser);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // All four calls share one markers LiveData, so a single markers change refreshes the
            // list, the slide layout and both marker texts together. Only the recycler adapter
            // also receives the shared model.
            com.raltelio.bindingadapters.ItemsCirclesBindingAdapterKt.addNearbyMarkersAdapter(this.markersRecyclerView, sharedViewModelNearbyMarkers, sharedViewModel);
            com.raltelio.bindingadapters.ItemsCirclesBindingAdapterKt.addNearbyMarkersLinearLayoutBindingAdapter(this.slideLayout, sharedViewModelNearbyMarkers);
            com.raltelio.bindingadapters.ItemsCirclesBindingAdapterKt.addNearbyMarkersTextViewBindingAdapter(this.nearbyMarkersTextView, sharedViewModelNearbyMarkers);
            com.raltelio.bindingadapters.ItemsCirclesBindingAdapterKt.addNearbyMarkersIsVisibleBindingAdapter(this.nearbyMarkersVisibleTextView, sharedViewModelNearbyMarkers);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // slideLayout is also set by the markers group above. When both bits are set, the
            // markers adapter runs first and this slide adapter runs last.
            com.raltelio.bindingadapters.GroupCircleBindingAdapterKt.onSlideBindingAdapter(this.slideLayout, sharedViewModelSlideOffset);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Both radius views are driven by the same count LiveData, which is null while no
            // NearbyViewModel is set.
            com.raltelio.bindingadapters.NearbyBindingAdapterKt.radiusNearbyBlockBindingAdapter(this.radiusBlock, melreMexViewModelNearbyCount);
            com.raltelio.bindingadapters.NearbyBindingAdapterKt.radiusNearbyInfoBindingAdapter(this.radiusInfoText, melreMexViewModelNearbyCount);
        }
    }
}
