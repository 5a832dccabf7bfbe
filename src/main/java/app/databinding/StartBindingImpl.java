/*
 * Binds a start screen to a StartViewModel. Three LiveData values (geolocation enabled, loading
 * and the current step) drive the view pager, the loading indicator and the step-dependent layouts
 * and subtitles through binding adapters. Setters and LiveData callbacks only set bits in
 * mDirtyFlags; executeBindings snapshots the bits, re-reads and re-registers only the LiveData
 * whose own bit or a parent bit is set, and then updates the matching views. One click listener on
 * skipView calls checkNavigation on the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltelio.R;

/**
 * The unchecked warnings come from onFieldChange, where each slot's Object is cast to a LiveData
 * with a type argument.
 */
@SuppressWarnings("unchecked")
public class StartBindingImpl extends StartBinding implements app.core.generated.callback.ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Eight id-only views fill slots 11 to 18 of the 19-slot bindings array; slots 0 to 10 are
        // views found by their binding tags.
        sViewsWithIds.put(R.id.rootMotionLayout, 11);
        sViewsWithIds.put(R.id.onLocationSwitcherCustom, 12);
        sViewsWithIds.put(R.id.onLocationView, 13);
        sViewsWithIds.put(R.id.onNotificationSwitcherCustom, 14);
        sViewsWithIds.put(R.id.onNotificationView, 15);
        sViewsWithIds.put(R.id.cubInfoContLinearLayout, 16);
        sViewsWithIds.put(R.id.toStepTextView, 17);
        sViewsWithIds.put(R.id.indicatorLinearLayout, 18);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor and attached only on full binds, so skipView always keeps
     * the same listener object.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    public StartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public StartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are reserved: 0 for geolocationEnabled, 1 for loading and 2 for
        // step, matching onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.wang.avi.AVLoadingIndicatorView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.raltelio.ui.views.SwitcherCustom) bindings[12]
            , (android.view.View) bindings[13]
            , (com.raltelio.ui.views.SwitcherCustom) bindings[14]
            , (android.view.View) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.raltelio.ui.views.BoardButton) bindings[17]
            , (android.view.View) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        // Clears the tags mapBindings used to find these views.
        this.loadingFrameLayout.setTag(null);
        this.contentFrameLayout.setTag(null);
        this.loadingIndicator.setTag(null);
        this.rootConstraintLayout.setTag(null);
        this.logoCardView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onStartSubtitleTextView.setTag(null);
        this.onStartSubtitleTextView2.setTag(null);
        this.onStartSubtitleTextView3.setTag(null);
        this.skipView.setTag(null);
        this.viewPager2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new app.core.generated.callback.ClickListener(this, 1);
        // Comes after the listener is created, since the first full bind attaches mCallback5 to
        // skipView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x20; all four view masks in executeBindings include
                // 0x20, so every view is bound and the listener attached.
                mDirtyFlags = 0x20L;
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
        // Id 8 takes the shared model and id 9 the start model; an unknown id returns false so the
        // caller knows it was not applied.
        if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else if (9 == variableId) {
            setStartViewModel((com.raltelio.start.StartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel) {
        this.mSharedViewModel = SharedViewModel;
    }
    public void setStartViewModel(@Nullable com.raltelio.start.StartViewModel StartViewModel) {
        // Sets 0x10, which lies in all three LiveData masks, so the next bind re-reads
        // geolocationEnabled, step and loading from the new model and moves each observation slot
        // to the new LiveData.
        this.mStartViewModel = StartViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result from these handlers makes ViewDataBinding schedule a rebind; an unknown
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGeolocationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeNotificationEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCurrentStep((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGeolocationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> GeolocationEnabled, int fieldId) {
        // LiveData changes come with field id 0; any other id is ignored and returns false, so no
        // rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onChangeNotificationEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> NotificationEnabled, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onChangeCurrentStep(androidx.lifecycle.LiveData<java.lang.Integer> CurrentStep, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change arriving mid-bind sets fresh bits for the
        // next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltelio.start.StartViewModel startViewModel = mStartViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> startViewModelGeolocationEnabled = null;
        androidx.lifecycle.LiveData<java.lang.Integer> startViewModelCurrentStep = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> splashShow = null;
        java.lang.Boolean splashShowGetValue = null;
        java.lang.Integer startViewModelCurrentStepGetValue = null;
        java.lang.Boolean startViewModelGeolocationEnabledGetValue = null;

        // Mask 0x37 is the union of the branch masks 0x31 (geolocation), 0x34 (step) and 0x32
        // (loading), each being its LiveData bit plus 0x10 for a new model and 0x20 for a full
        // bind. Example: the step LiveData emits, onChangeCurrentStep sets 0x4, 0x4 & 0x34 is
        // nonzero while 0x31 and 0x32 give zero, so only the step is re-read and only the seven
        // step adapters run.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {


                    if (startViewModel != null) {
                        // read startViewModel.geolocationEnabled
                        startViewModelGeolocationEnabled = startViewModel.getGeolocationEnabled();
                    }
                    // Runs even with a null model, so slot 0 stops observing any earlier LiveData
                    // and only the current model's geolocation changes reach
                    // onChangeGeolocationEnabled.
                    updateLiveDataRegistration(0, startViewModelGeolocationEnabled);


                    if (startViewModelGeolocationEnabled != null) {
                        // read startViewModel.geolocationEnabled.getValue()
                        startViewModelGeolocationEnabledGetValue = startViewModelGeolocationEnabled.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (startViewModel != null) {
                        // read startViewModel.step
                        startViewModelCurrentStep = startViewModel.getStep();
                    }
                    updateLiveDataRegistration(2, startViewModelCurrentStep);


                    if (startViewModelCurrentStep != null) {
                        // read startViewModel.step.getValue()
                        startViewModelCurrentStepGetValue = startViewModelCurrentStep.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (startViewModel != null) {
                        // read startViewModel.loading
                        splashShow = startViewModel.getLoading();
                    }
                    // Slot 1 belongs to loading and slot 2 to step, so the order of these
                    // registrations need not follow slot order.
                    updateLiveDataRegistration(1, splashShow);


                    if (splashShow != null) {
                        // read startViewModel.loading.getValue()
                        splashShowGetValue = splashShow.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                // Each adapter receives the step LiveData itself, not its value, and gets null
                // when no model is set.
                com.raltelio.bindingadapters.StartBindingAdapterKt.accessGeolocationFrameLayoutBindingAdapter(this.loadingFrameLayout, startViewModelCurrentStep);
                com.raltelio.bindingadapters.StartBindingAdapterKt.accessNotificationFrameLayoutBindingAdapter(this.contentFrameLayout, startViewModelCurrentStep);
                com.raltelio.bindingadapters.StartBindingAdapterKt.currentItemConstraintLayoutBindingAdapter(this.rootConstraintLayout, startViewModelCurrentStep);
                com.raltelio.bindingadapters.StartBindingAdapterKt.accessNotificationFrameLayoutBindingAdapter(this.logoCardView, startViewModelCurrentStep);
                com.raltelio.bindingadapters.StartBindingAdapterKt.currentItemSub3InfoBindingAdapter(this.onStartSubtitleTextView, startViewModelCurrentStep);
                com.raltelio.bindingadapters.StartBindingAdapterKt.currentItemSubInfoBindingAdapter(this.onStartSubtitleTextView2, startViewModelCurrentStep);
                com.raltelio.bindingadapters.StartBindingAdapterKt.currentItemTitleSubInfoBindingAdapter(this.onStartSubtitleTextView3, startViewModelCurrentStep);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // The indicator adapter gets the loading LiveData, which is null when no model is
                // set.
                com.raltelio.bindingadapters.StartBindingAdapterKt.hideAviBindingAdapter(this.loadingIndicator, splashShow);
        }
        // 0x20 comes only from invalidateAll, so the listener is set on full binds, not on data
        // changes.
        if ((dirtyFlags & 0x20L) != 0) {

                this.skipView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x31L) != 0) {

                // The view pager is driven by the geolocation LiveData rather than by the step,
                // and runs only under mask 0x31.
                com.raltelio.bindingadapters.StartBindingAdapterKt.onNextItemBindingAdapter(this.viewPager2, startViewModelGeolocationEnabled);
            }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // startViewModel != null
        boolean startViewModelJavaLangObjectNull = false;
        // startViewModel
        com.raltelio.start.StartViewModel startViewModel = mStartViewModel;



        // With no start model set, a click on skipView is ignored.
        startViewModelJavaLangObjectNull = (startViewModel) != (null);
        if (startViewModelJavaLangObjectNull) {




            startViewModel.checkNavigation();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startViewModel.geolocationEnabled
        flag 1 (0x2L): startViewModel.loading
        flag 2 (0x4L): startViewModel.step
        flag 3 (0x8L): sharedViewModel
        flag 4 (0x10L): startViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
