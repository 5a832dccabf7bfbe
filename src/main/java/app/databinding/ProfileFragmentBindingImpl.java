/*
 * Binds the profile screen layout to a ProfileViewModel through two observed LiveData: the user's
 * Avatar in slot 0 and an anonymous Boolean in slot 1. Setting the view model, either LiveData
 * changing and invalidateAll each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings re-reads only the LiveData whose mask matches, feeding avatar adapters, the name
 * edit text and the anonymous layout. Five click listeners route taps through onClick to
 * view-model methods; the shared view model is only stored.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.adamstyrc.cookiecutter.CookieCutterImageView;
import com.facebook.login.widget.LoginButton;
import app.data.model.Avatar;
import app.tracker.generated.callback.ClickListener;
import com.raltelio.bindingadapters.AddCircleBindingAdapterKt;
import com.raltelio.bindingadapters.ProfileBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.profile.ProfileViewModel;
import com.raltelio.ui.views.SwitcherCustom;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 11 to 28, all below the 29 slots the first constructor asks
     * mapBindings for.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltelio.R.id.profileNestedScrollView, 11);
        sViewsWithIds.put(com.raltelio.R.id.profileConstraintLayout, 12);
        sViewsWithIds.put(com.raltelio.R.id.titleProfileTextView, 13);
        sViewsWithIds.put(com.raltelio.R.id.profileNameTextView, 14);
        sViewsWithIds.put(com.raltelio.R.id.contAuthorizationLinearLayout, 15);
        sViewsWithIds.put(com.raltelio.R.id.googleImageView, 16);
        sViewsWithIds.put(com.raltelio.R.id.facebookLoginButton, 17);
        sViewsWithIds.put(com.raltelio.R.id.facebookImageView, 18);
        sViewsWithIds.put(com.raltelio.R.id.mainSwitcherFrame, 19);
        sViewsWithIds.put(com.raltelio.R.id.mainSwitcher, 20);
        sViewsWithIds.put(com.raltelio.R.id.defaultSwitcherFrame, 21);
        sViewsWithIds.put(com.raltelio.R.id.defaultSwitcher, 22);
        sViewsWithIds.put(com.raltelio.R.id.profileCookieCutter, 23);
        sViewsWithIds.put(com.raltelio.R.id.profileSelectedPhoto, 24);
        sViewsWithIds.put(com.raltelio.R.id.profileExitPhoto, 25);
        sViewsWithIds.put(com.raltelio.R.id.ivCookieCutter, 26);
        sViewsWithIds.put(com.raltelio.R.id.selectedPhoto, 27);
        sViewsWithIds.put(com.raltelio.R.id.exitPhoto, 28);
    }
    // views
    @NonNull
    public final ConstraintLayout profileRootLayout;
    // listeners
    public final View.OnClickListener listener4;
    public final View.OnClickListener listener2;
    public final View.OnClickListener listener5;
    public final View.OnClickListener listener3;
    public final View.OnClickListener listener1;
    /**
     * Bits: 0x1 user LiveData changed, 0x2 anonymous LiveData changed, 0x8 view model set, 0x10
     * full rebind. The all-ones start value is replaced by 0x10 in the constructor's
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public ProfileFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 29-slot array from root, and that array is handed to the main
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ProfileFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 holds the user LiveData and slot 1
        // the anonymous LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (FrameLayout) bindings[3]
            , (LoginButton) bindings[17]
            , (SwitcherCustom) bindings[22]
            , (FrameLayout) bindings[21]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[8]
            , (AppCompatEditText) bindings[7]
            , (TextView) bindings[28]
            , (ImageView) bindings[18]
            , (ImageView) bindings[16]
            , (CookieCutterImageView) bindings[26]
            , (TextView) bindings[4]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[12]
            , (CookieCutterImageView) bindings[23]
            , (TextView) bindings[25]
            , (TextView) bindings[14]
            , (NestedScrollView) bindings[11]
            , (TextView) bindings[24]
            , (TextView) bindings[2]
            , (TextView) bindings[27]
            , (SwitcherCustom) bindings[20]
            , (FrameLayout) bindings[19]
            , (TextView) bindings[13]
            );
        this.avatarImageView.setTag(null);
        this.cameraImageView.setTag(null);
        this.editImageView.setTag(null);
        this.profileFrameLayout.setTag(null);
        this.anonymousLinearLayout.setTag(null);
        this.nameEditText.setTag("0");
        this.nameTextView.setTag(null);
        this.selectedPhotoImageView.setTag(null);
        // Slot 0 is the layout root, which the base class does not take, so it is kept here.
        this.profileRootLayout = (ConstraintLayout) bindings[0];
        this.profileRootLayout.setTag(null);
        this.exitImageView.setTag(null);
        this.selectedPhotoView.setTag(null);
        setRootTag(root);
        // listeners
        listener4 = new ClickListener(this, 4);
        listener2 = new ClickListener(this, 2);
        listener5 = new ClickListener(this, 5);
        listener3 = new ClickListener(this, 3);
        listener1 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
            requestRebind();
        
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true until executeBindings has taken and cleared every bit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    
    // variable ids: 8 is the shared view model, 9 the profile view model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else if (9 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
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
                return onChangeProfileUserLiveData((LiveData<Avatar>) object, fieldId);
            case 1 :
                return onChangeAnonymousLiveData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the user bit 0x1 and returns true.
     */
    public final boolean onChangeProfileUserLiveData(LiveData<Avatar> ProfileUserLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the anonymous bit 0x2 and returns true.
     */
    public final boolean onChangeAnonymousLiveData(LiveData<Boolean> AnonymousLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
     * Bit 0x8 is in both 0x19 and 0x1a, so a new view model re-registers both LiveData slots and
     * reruns all of their adapters.
     */
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        this.profileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String profileViewModelUserLiveDataNameViewGetNameUser = null;
        LiveData<Boolean> profileViewModelAnonymousLiveData = null;
        LiveData<Avatar> profileViewModelUserLiveData = null;
        Avatar profileViewModelUserLiveDataNameView = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfileViewModel profileViewModel = this.profileViewModel;
        // 0x1b is any bit except the unused 0x4. Example: an anonymous change sets 0x2. Since 0x2
        // & 0x19 is 0, the user branch and its adapters are skipped; since 0x2 & 0x1a is 0x2, only
        // the anonymous LiveData is re-read and its adapter runs.
        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: the user LiveData changed, the view model was set, or a
            // full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.getUserLiveData()
                        profileViewModelUserLiveData = profileViewModel.getUserLiveData();
                    }
                    // Observes the current user LiveData in slot 0, replacing any earlier one;
                    // with a null view model, null is registered.
                    updateLiveDataRegistration(0, profileViewModelUserLiveData);


                    if (profileViewModelUserLiveData != null) {
                        // read profileViewModel.getUserLiveData().getValue()
                        profileViewModelUserLiveDataNameView = profileViewModelUserLiveData.getValue();
                    }


                    // The name stays null when the view model, the LiveData or its current value
                    // is null, and the edit-text adapter then receives null for it.
                    if (profileViewModelUserLiveDataNameView != null) {
                        // read profileViewModel.userLiveData.nameView.getName()
                        profileViewModelUserLiveDataNameViewGetNameUser = profileViewModelUserLiveDataNameView.getName();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10: the anonymous LiveData changed, the view model was set, or
            // a full rebind.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.getAnonymousLiveData()
                        profileViewModelAnonymousLiveData = profileViewModel.getAnonymousLiveData();
                    }
                    updateLiveDataRegistration(1, profileViewModelAnonymousLiveData);


                    if (profileViewModelAnonymousLiveData != null) {
                        // read profileViewModel.getAnonymousLiveData().getValue()
                        profileViewModelAnonymousLiveData.getValue();
                    }
            }
        }
        // The listeners are attached only on a full rebind, because onClick reads the view model
        // at tap time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.avatarImageView.setOnClickListener(listener4);
            this.profileFrameLayout.setOnClickListener(listener3);
            this.selectedPhotoImageView.setOnClickListener(listener5);
            this.exitImageView.setOnClickListener(listener1);
            this.selectedPhotoView.setOnClickListener(listener2);
        }
        // The avatar adapters receive the LiveData itself, not its value, and it is null when no
        // view model is set.
        if ((dirtyFlags & 0x19L) != 0) {

            AddCircleBindingAdapterKt.nameLetterCircleImageViewBindingAdapter(this.cameraImageView, profileViewModelUserLiveData);
            AddCircleBindingAdapterKt.avatarIconLiveDataBindingAdapter(this.editImageView, profileViewModelUserLiveData);
            AddCircleBindingAdapterKt.nameLetterCircleFrameLayoutBindingAdapter(this.profileFrameLayout, profileViewModelUserLiveData);
            ProfileBindingAdapterKt.profileViewModelBindingAdapter(this.nameEditText, profileViewModel, profileViewModelUserLiveDataNameViewGetNameUser);
            AddCircleBindingAdapterKt.nameLetterCircleTextViewBindingAdapter(this.nameTextView, profileViewModelUserLiveData);
        }
        // The anonymous layout gets the LiveData object, so the adapter reads its value.
        if ((dirtyFlags & 0x1aL) != 0) {

            ProfileBindingAdapterKt.anonymousLiveDataBindingAdapter(this.anonymousLinearLayout, profileViewModelAnonymousLiveData);
        }
    }
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ProfileViewModel profileViewModel = this.profileViewModel;
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {



                    profileViewModel.onExitImageClick();
                }
                break;
            }
            case 2: {
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {



                    profileViewModel.onSelectedPhotoClick();
                }
                break;
            }
            case 3: {
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {



                    profileViewModel.onProfileFrameClick();
                }
                break;
            }
            case 4: {
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {



                    profileViewModel.onAvatarImageClick();
                }
                break;
            }
            case 5: {
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {



                    profileViewModel.onSelectedPhotoImageClick();
                }
                break;
            }
        }
    }
}
