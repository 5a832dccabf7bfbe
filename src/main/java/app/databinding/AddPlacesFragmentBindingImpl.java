/*
 * Binds the add-places screen layout to an AddPlacesViewModel. Each kind of change sets its own
 * bit in mDirtyFlags and asks for a rebind: setting the view model, a change to its LiveData of
 * Avatar reported through onFieldChange, or invalidateAll. executeBindings reads the LiveData and
 * pushes it into views through binding adapters, running only the blocks whose masks match the
 * bits that were set. Four click listeners route taps through onClick to view-model methods. The
 * shared view model is only stored.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.data.model.Avatar;
import app.tracker.generated.callback.ClickListener;
import com.raltelio.bindingadapters.AddCircleBindingAdapterKt;
import com.raltelio.bindingadapters.PlacesBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.places.addplaces.AddPlacesViewModel;
import com.raltelio.ui.views.SegmentViewCustomKotlin;
import com.raltelio.ui.views.SwitcherCustom;

public class AddPlacesFragmentBindingImpl extends AddPlacesBindingBase implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 9 to 18 of the bindings array; every slot must stay below the
     * size of 19 that the first constructor passes to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltelio.R.id.constraintLayout, 9);
        sViewsWithIds.put(com.raltelio.R.id.createTitleCircleTextView, 10);
        sViewsWithIds.put(com.raltelio.R.id.nameCircleTextView, 11);
        sViewsWithIds.put(com.raltelio.R.id.blockLocationFrameLayout, 12);
        sViewsWithIds.put(com.raltelio.R.id.mapSmallAddCircleSwitcherTree, 13);
        sViewsWithIds.put(com.raltelio.R.id.mapsCardView, 14);
        sViewsWithIds.put(com.raltelio.R.id.imageView3, 15);
        sViewsWithIds.put(com.raltelio.R.id.showBatterySwitcherCustomFrameLayout, 16);
        sViewsWithIds.put(com.raltelio.R.id.showPlacesNotifySwitcherCustom, 17);
        sViewsWithIds.put(com.raltelio.R.id.testTextView, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout2;
    @NonNull
    public final View divider;
    // listeners
    public final View.OnClickListener listener3;
    public final View.OnClickListener listener1;
    public final View.OnClickListener listener4;
    public final View.OnClickListener listener2;
    /**
     * Pending-work bits: 0x1 means the LiveData changed, 0x4 means the view model was set and 0x8
     * means a full rebind. The all-ones start value is replaced by 0x8 when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * mapBindings fills a 19-slot array from root, and that array is handed to the main
     * constructor.
     */
    public AddPlacesFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public AddPlacesFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; its only slot, 0, holds the add-places
        // LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[10]
            , (AppCompatEditText) bindings[7]
            , (ImageView) bindings[15]
            , (TextView) bindings[4]
            , (SegmentViewCustomKotlin) bindings[13]
            , (CardView) bindings[14]
            , (TextView) bindings[11]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[16]
            , (SwitcherCustom) bindings[17]
            , (TextView) bindings[18]
            );
        this.backImage.setTag(null);
        this.nameEditText.setTag("0");
        this.pageFrame.setTag(null);
        // Slot 0 is the layout root and slot 8 the divider; neither is passed to the base class,
        // so they are held in this class's own fields.
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.saveImage.setTag(null);
        this.subtitleText.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.photoImage.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        // listeners
        listener3 = new ClickListener(this, 3);
        listener1 = new ClickListener(this, 1);
        listener4 = new ClickListener(this, 4);
        listener2 = new ClickListener(this, 2);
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

    
    // variable ids: 8 is the shared view model, 9 the add-places view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else if (9 == variableId) {
            setAddPlacesViewModel((AddPlacesViewModel) variable);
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
                return onChangeAddPlacesLiveData((LiveData<Avatar>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; other field ids leave the flags untouched.
     */
    public final boolean onChangeAddPlacesLiveData(LiveData<Avatar> AddPlacesLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only assigns the reference: no dirty bit is set and no rebind is requested.
     */
    public void setSharedViewModel(@Nullable SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
    }
    /**
     * Bit 0x4 passes both the 0xd mask (LiveData re-read and the avatar adapters) and the 0xc mask
     * (edit-text adapter) on the next pass. 9 is the id reported to property listeners.
     */
    public void setAddPlacesViewModel(@Nullable AddPlacesViewModel AddPlacesViewModel) {
        this.addPlacesViewModel = AddPlacesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Avatar> addPlacesLiveDataGet = null;
        AddPlacesViewModel addPlacesViewModel = this.addPlacesViewModel;

        // 0xd is 0x1 | 0x4 | 0x8. Example: after only a LiveData change (0x1), this block and the
        // avatar adapters run, but the listener block (0x8) and the edit-text adapter (0xc) are
        // skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if (addPlacesViewModel != null) {
                // read addPlacesViewModel.getAddPlacesLiveData()
                addPlacesLiveDataGet = addPlacesViewModel.getAddPlacesLiveData();
            }
            // Observes the current LiveData in slot 0, replacing whatever was registered there
            // before. With no view model, null is registered, and the adapters below receive null.
            updateLiveDataRegistration(0, addPlacesLiveDataGet);


            if (addPlacesLiveDataGet != null) {
                // read addPlacesViewModel.getAddPlacesLiveData().getValue()
                addPlacesLiveDataGet.getValue();
            }
        }
        // Only a full rebind attaches the listeners; they need no view model here because onClick
        // reads it at tap time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.pageFrame.setOnClickListener(listener3);
            this.divider.setOnClickListener(listener4);
            this.photoImage.setOnClickListener(listener1);
            this.locationText.setOnClickListener(listener2);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            AddCircleBindingAdapterKt.nameLetterCircleFrameLayoutBindingAdapter(this.pageFrame, addPlacesLiveDataGet);
            AddCircleBindingAdapterKt.nameLetterCircleImageViewBindingAdapter(this.backImage, addPlacesLiveDataGet);
            AddCircleBindingAdapterKt.avatarIconLiveDataBindingAdapter(this.saveImage, addPlacesLiveDataGet);
            AddCircleBindingAdapterKt.nameLetterCircleTextViewBindingAdapter(this.subtitleText, addPlacesLiveDataGet);
        }
        // 0xc is 0x4 | 0x8: the edit text is rebound to the view model object only when that
        // object is set or on a full rebind, not when its LiveData changes.
        if ((dirtyFlags & 0xcL) != 0) {

            PlacesBindingAdapterKt.addPlacesViewModelBindingAdapter(this.nameEditText, addPlacesViewModel);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AddPlacesViewModel addPlacesViewModel = this.addPlacesViewModel;
        // addPlacesViewModel != null
        boolean addPlacesViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                addPlacesViewModelJavaLangObjectNull = (addPlacesViewModel) != (null);
                if (addPlacesViewModelJavaLangObjectNull) {



                    addPlacesViewModel.onPhotoImageClick();
                }
                break;
            }
            case 2: {
                addPlacesViewModelJavaLangObjectNull = (addPlacesViewModel) != (null);
                if (addPlacesViewModelJavaLangObjectNull) {



                    addPlacesViewModel.onLocationTextClick();
                }
                break;
            }
            case 3: {
                addPlacesViewModelJavaLangObjectNull = (addPlacesViewModel) != (null);
                if (addPlacesViewModelJavaLangObjectNull) {



                    addPlacesViewModel.onPageFrameClick();
                }
                break;
            }
            case 4: {
                addPlacesViewModelJavaLangObjectNull = (addPlacesViewModel) != (null);
                if (addPlacesViewModelJavaLangObjectNull) {



                    addPlacesViewModel.onDividerClick();
                }
                break;
            }
        }
    }
}
