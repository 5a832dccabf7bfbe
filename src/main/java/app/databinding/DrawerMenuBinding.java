/*
 * Binds the drawer menu layout to a RootViewModel. It shows the version in the title, shows the
 * current customer's name and image from the view model's result LiveData, and wires seven menu
 * views to navigation calls. Setting the root view model marks a dirty bit and requests a rebind.
 * executeBindings reads the bits, re-registers the LiveData observer and updates the views. Later
 * changes to that LiveData come back through onFieldChange, which sets its own bit, and clicks
 * arrive in onClick with the source id of the ClickListener that fired.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

/**
 * Root screen binding.
 */
public class DrawerMenuBinding extends AbstractDrawerMenuBinding      implements app.generated.callback.ClickListener.ClickHandler   {

    /**
     * There are no included layouts. The map below lists views that have ids but no expressions,
     * so mapBindings only stores them in slots 11 to 28.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltelio.R.id.imageView2, 11);
        sViewsWithIds.put(com.raltelio.R.id.view3, 12);
        sViewsWithIds.put(com.raltelio.R.id.imageView4, 13);
        sViewsWithIds.put(com.raltelio.R.id.textView4, 14);
        sViewsWithIds.put(com.raltelio.R.id.imageView5, 15);
        sViewsWithIds.put(com.raltelio.R.id.imageView6, 16);
        sViewsWithIds.put(com.raltelio.R.id.textView6, 17);
        sViewsWithIds.put(com.raltelio.R.id.imageView7, 18);
        sViewsWithIds.put(com.raltelio.R.id.imageView8, 19);
        sViewsWithIds.put(com.raltelio.R.id.textView8, 20);
        sViewsWithIds.put(com.raltelio.R.id.imageView9, 21);
        sViewsWithIds.put(com.raltelio.R.id.view33, 22);
        sViewsWithIds.put(com.raltelio.R.id.textView9, 23);
        sViewsWithIds.put(com.raltelio.R.id.imageView10, 24);
        sViewsWithIds.put(com.raltelio.R.id.textView10, 25);
        sViewsWithIds.put(com.raltelio.R.id.imageView11, 26);
        sViewsWithIds.put(com.raltelio.R.id.textView11, 27);
        sViewsWithIds.put(com.raltelio.R.id.imageView12, 28);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final TextView titleTextView;
    // listeners
    public final android.view.View.OnClickListener mCallbackListener2;
    public final android.view.View.OnClickListener mCallbackListener4;
    public final android.view.View.OnClickListener mCallbackListener5;
    public final android.view.View.OnClickListener mCallbackListener3;
    public final android.view.View.OnClickListener mCallbackListener1;
    public final android.view.View.OnClickListener mCallbackListener7;
    public final android.view.View.OnClickListener mCallbackListener6;

    public DrawerMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 29 slots: 0 to 10 are views with expressions or listeners, and 11 to 28 come
        // from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public DrawerMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, used for rootViewModel.result at
        // local id 0. Views are passed by position to the base constructor, so the slot order here
        // must match its parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[3]
            );
        // Tags are cleared only on the views that carry expressions or click listeners.
        this.customerImageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The title view is held in this class, not the base, and comes from slot 10.
        this.titleTextView = (android.widget.TextView) bindings[10];
        this.titleTextView.setTag(null);
        this.firstEventView.setTag(null);
        this.historyHomeView.setTag(null);
        this.homeTabView.setTag(null);
        this.secondEventView.setTag(null);
        this.thirdEventView.setTag(null);
        this.historyListView.setTag(null);
        this.customerNameTextView.setTag(null);
        this.signUpView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackListener2 = new app.generated.callback.ClickListener(this, 2);
        mCallbackListener4 = new app.generated.callback.ClickListener(this, 4);
        mCallbackListener5 = new app.generated.callback.ClickListener(this, 5);
        mCallbackListener3 = new app.generated.callback.ClickListener(this, 3);
        mCallbackListener1 = new app.generated.callback.ClickListener(this, 1);
        mCallbackListener7 = new app.generated.callback.ClickListener(this, 7);
        mCallbackListener6 = new app.generated.callback.ClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because 0xd and 0xc both contain it. A full
                // invalidate rereads the view model, the version and the LiveData, and reattaches
                // all listeners.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no included bindings, only this binding's own bits can be pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 8 and 9 are the shared and root view models; unknown ids return false.
        if (8 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else if (9 == variableId) {
            setRootViewModel((RootViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        // Only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
        // does not read the shared view model.
        this.mSharedViewModel = SharedViewModel;
    }
    @Override
    public void setRootViewModel(RootViewModel RootViewModel) {
        this.mRootViewModel = RootViewModel;
        synchronized(this) {
            // Bit 0x4 makes the next pass reread the version, the result LiveData and the name.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        // Tells property observers of this binding that variable 9 changed.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the result LiveData registered in executeBindings; no other id is
        // observed.
        switch (localFieldId) {
            case 0 :
                return onChangeCustomerEntity((androidx.lifecycle.LiveData<app.data.entity.CustomersEntity>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCustomerEntity(androidx.lifecycle.LiveData<app.data.entity.CustomersEntity> CustomersEntity, int fieldId) {
        // Field id 0 means the LiveData's value changed. Bit 0x1 then reruns the name and image
        // binding without rereading the version, and returning true reports that a rebind is
        // needed.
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
        // Each case copies mRootViewModel into a local and calls it only if it is non-null, so a
        // tap before the view model is set does nothing. Ids outside 1 to 7 are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.openProfile();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.showCirclesPage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.showPlacesPage();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.showNearbyPage();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.showContacts();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.showEula();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // rootViewModel != null
                boolean rootViewModelJavaLangObjectNull = false;
                // rootViewModel
                com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;

                rootViewModelJavaLangObjectNull = (rootViewModel) != (null);
                if (rootViewModelJavaLangObjectNull) {

                    rootViewModel.showPrivacyPolicy();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step lets a change that lands mid-pass
            // set fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<app.data.entity.CustomersEntity> rootViewModelResult = null;
        java.lang.String rootViewModelGetVersion = null;
        com.raltelio.ui.root.RootViewModel rootViewModel = mRootViewModel;
        java.lang.String customerEntityName = null;
        app.data.entity.CustomersEntity customerEntityF = null;

        // 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new view model or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                // 0xc leaves out 0x1. With flags 0x1 from a LiveData change alone, 0x1 & 0xc is 0,
                // so getVersion is skipped, while 0x1 & 0xd still updates the name.
                if ((dirtyFlags & 0xcL) != 0) {

                        // read rootViewModel.getVersion()
                        if (rootViewModel != null) {
                            // With no view model, the version stays null and the title is set from
                            // null.
                            rootViewModelGetVersion = rootViewModel.getVersion();
                        }
                }

                // read rootViewModel.result
                if (rootViewModel != null) {
                    // getResult is called on every pass that hits 0xd, so a view model that
                    // returns a different LiveData is picked up here.
                    rootViewModelResult = rootViewModel.getResult();
                }
            // Moves observer slot 0 onto the current result LiveData, or drops it when the view
            // model or its result is null, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, rootViewModelResult);

            if (rootViewModelResult != null) {
                // getValue returns null while the LiveData holds no value yet.
                customerEntityF = rootViewModelResult.getValue();
            }

            if((dirtyFlags & 0xdL) != 0) {
                // With no LiveData or no value, the name stays null and is passed to the text
                // adapter as null.
                if(customerEntityF != null) {
                    // read rootViewModel.result.getValue().getName()
                    customerEntityName = customerEntityF.getName();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The image adapter receives the LiveData itself, not its current value.
            com.raltelio.bindingadapters.RootBindingAdapterKt.customersEntityLiveDataBindingAdapter(this.customerImageView, rootViewModelResult);
            TextViewBindingAdapter.setText(this.customerNameTextView, customerEntityName);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.titleTextView, rootViewModelGetVersion);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are set only on a full invalidate. They read mRootViewModel at click time,
            // so a new view model needs no rewiring.
            this.firstEventView.setOnClickListener(mCallbackListener2);
            this.historyHomeView.setOnClickListener(mCallbackListener7);
            this.homeTabView.setOnClickListener(mCallbackListener5);
            this.secondEventView.setOnClickListener(mCallbackListener3);
            this.thirdEventView.setOnClickListener(mCallbackListener4);
            this.historyListView.setOnClickListener(mCallbackListener6);
            this.signUpView.setOnClickListener(mCallbackListener1);
        }
    }
    /**
     * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rootViewModel.result
        flag 2 (0x4L): rootViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
