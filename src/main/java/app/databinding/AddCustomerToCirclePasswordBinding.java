/*
 * Binds a password entry screen's views to LiveData exposed by AddCustomerToCircleViewModel,
 * tracking what needs refreshing in mDirtyFlags. Setting the view model, or a value change in any
 * of seven observed LiveData slots, ORs a bit into mDirtyFlags and leads to a rebind.
 * executeBindings takes and clears the flags under the object lock, then re-fetches and
 * re-registers only the LiveData whose bits are set. It passes them to the Kotlin binding adapters
 * or to the keyboard view. invalidateAll forces every branch to run, and the constructor relies on
 * it for the first bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.keyboard.data.KeyboardViewData;

import com.raltelio.R;
import com.raltelio.bindingadapters.AddCustomerToCircleBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel;
import com.raltelio.ui.views.KeyboardView;

@SuppressWarnings("unchecked")
public class AddCustomerToCirclePasswordBinding extends AbstractAddCustomerBinding {

    /**
     * There are no included layouts, so mapBindings uses only sViewsWithIds to find views that
     * have ids but no binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each id-only view to its slot in the bindings array, 6 through 15, after the tagged
        // views in slots 0 through 5; the constructor casts by these slot numbers, so a change
        // here needs the matching cast changed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView13, 6);
        sViewsWithIds.put(R.id.codeValueView0, 7);
        sViewsWithIds.put(R.id.codeValueView1, 8);
        sViewsWithIds.put(R.id.codeValueView2, 9);
        sViewsWithIds.put(R.id.codeValueView3, 10);
        sViewsWithIds.put(R.id.codeValueView4, 11);
        sViewsWithIds.put(R.id.codeValueView5, 12);
        sViewsWithIds.put(R.id.codeValueView01, 13);
        sViewsWithIds.put(R.id.codeValueView02, 14);
        sViewsWithIds.put(R.id.codeValueView03, 15);
    }

    public final ConstraintLayout constraintRoot;
    /**
     * Bits 0x1 to 0x40 mark LiveData slots 0 to 6, 0x100 marks the view model and 0x200 a full
     * invalidation; it starts as all ones, but the constructor's invalidateAll overwrites it with
     * 0x200.
     */
    public long mDirtyFlags = -1L;

    public AddCustomerToCirclePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array: the six tagged slots 0 to 5 plus the ten id-only
        // slots from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public AddCustomerToCirclePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of LiveData slots used by onFieldChange and executeBindings, indices
        // 0 to 6; views are passed in the order the superclass constructor expects, not in slot
        // order.
        super(bindingComponent, root, 7, (TextView) bindings[7], (TextView) bindings[13],
                (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[8],
                (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (TextView) bindings[4], (KeyboardView) bindings[5],
                (LinearLayout) bindings[1], (LinearLayout) bindings[3], (TextView) bindings[6],
                (TextView) bindings[2]);
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties the
        // root view to this binding.
        this.key0TextView.setTag(null);
        this.keyboardView.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.confirmTextView.setTag(null);
        setRootTag(root);

        // Marks everything dirty and requests a rebind so the first executeBindings fills every
        // view.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // The slot index is the number passed to updateLiveDataRegistration in executeBindings: 0
        // isPasswordError, 1 isEnabled, 2 errorCode, 3 postFix, 4 keyboardData, 5
        // isConstraintVisible, 6 preFix. Each handler sets that slot's bit whatever its name says.
        switch (fieldIndex) {
            case 0:
                return onChangePasswordError((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsPassVisible((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeErrorCode((LiveData<Integer>) object, fieldId);
            case 3:
                return onChangePassText((LiveData<String>) object, fieldId);
            case 4:
                return onChangeKeyboardData((LiveData<KeyboardViewData>) object, fieldId);
            case 5:
                return onChangeIsCodeVisible((LiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeTitleText((LiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8 and 9 are binding variable ids; 9 is the id setAddCustomerViewModel passes to
        // notifyPropertyChanged.
        switch (variableId) {
            case 8:
                setSharedViewModel((SharedViewModel) variable);
                return true;
            case 9:
                setAddCustomerViewModel((AddCustomerToCircleViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        // Only stores the reference: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read this field.
        this.sharedViewModel = sharedViewModel;
    }

    @Override
    public void setAddCustomerViewModel(@Nullable AddCustomerToCircleViewModel addCustomerViewModel) {
        this.addCustomerViewModel = addCustomerViewModel;
        // The lock keeps the OR from racing with executeBindings swapping the flags to zero; 0x100
        // is in every mask there, so a new view model refreshes all slots.
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final boolean onChangeErrorCode(LiveData<Integer> object, int fieldId) {
        // fieldId 0 means the LiveData value itself changed; any other id returns false, so
        // ViewDataBinding requests no rebind for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsPassVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePasswordError(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsCodeVisible(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeKeyboardData(LiveData<KeyboardViewData> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePassText(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitleText(LiveData<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copy and clear under the lock, so changes that arrive during the bind set fresh bits for
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so every branch works on the same view model even if the setter
        // runs mid-bind.
        AddCustomerToCircleViewModel addCustomerModelLocal = addCustomerViewModel;
        java.lang.String preFixValue = null;
        Boolean confirmIsVisibleValue = null;
        Boolean isEnabledValue = null;
        Integer errorCodeValue = null;
        java.lang.String postFix = null;
        Boolean isConstraintVisibleValue = null;
        LiveData<Boolean> isEnabledLive = null;
        LiveData<Integer> errorCodeLive = null;
        LiveData<KeyboardViewData> keypadLive = null;
        LiveData<String> postFixLive = null;
        LiveData<String> preFixLive = null;
        LiveData<Boolean> isConstraintVisibleLive = null;
        KeyboardViewData keyboardDataValue = null;
        LiveData<Boolean> isPasswordErrorLive = null;

        // 0x37f is the union of every bit used here (0x1 to 0x40, 0x100, 0x200); if none is set,
        // nothing below runs.
        if ((dirtyFlags & 0x37fL) != 0) {

            // isPasswordError and preFix are fetched together because the leftLayout adapter takes
            // both. A preFix-only change (flags 0x40) passes 0x341 and re-registers both LiveData
            // objects. It fails the 0x301 test, but still reaches that adapter with both objects.
            if ((dirtyFlags & 0x341L) != 0) {
                isPasswordErrorLive = addCustomerModelLocal != null ? addCustomerModelLocal.getIsPasswordError() : null;
                preFixLive = addCustomerModelLocal != null ? addCustomerModelLocal.getPreFix() : null;
                // Re-registration points each slot's observer at the LiveData the current view
                // model returns; with a null view model null is registered and that slot stops
                // being observed.
                updateLiveDataRegistration(0, isPasswordErrorLive);
                updateLiveDataRegistration(6, preFixLive);

                if ((dirtyFlags & 0x301L) != 0 && isPasswordErrorLive != null) {
                    confirmIsVisibleValue = isPasswordErrorLive.getValue();
                }
                if ((dirtyFlags & 0x340L) != 0 && preFixLive != null) {
                    preFixValue = preFixLive.getValue();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {
                isEnabledLive = addCustomerModelLocal != null ? addCustomerModelLocal.getIsEnabled() : null;
                updateLiveDataRegistration(1, isEnabledLive);

                isEnabledValue = isEnabledLive != null ? isEnabledLive.getValue() : null;
            }
            if ((dirtyFlags & 0x304L) != 0) {
                errorCodeLive = addCustomerModelLocal != null ? addCustomerModelLocal.getErrorCode() : null;
                updateLiveDataRegistration(2, errorCodeLive);

                errorCodeValue = errorCodeLive != null ? errorCodeLive.getValue() : null;
            }
            if ((dirtyFlags & 0x308L) != 0) {
                postFixLive = addCustomerModelLocal != null ? addCustomerModelLocal.getPostFix() : null;
                updateLiveDataRegistration(3, postFixLive);

                postFix = postFixLive != null ? postFixLive.getValue() : null;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                keypadLive = addCustomerModelLocal != null ? addCustomerModelLocal.getKeyboardData() : null;
                updateLiveDataRegistration(4, keypadLive);

                keyboardDataValue = keypadLive != null ? keypadLive.getValue() : null;
            }
            if ((dirtyFlags & 0x320L) != 0) {
                isConstraintVisibleLive = addCustomerModelLocal != null ? addCustomerModelLocal.getIsConstraintVisible() : null;
                updateLiveDataRegistration(5, isConstraintVisibleLive);

                isConstraintVisibleValue = isConstraintVisibleLive != null ? isConstraintVisibleLive.getValue() : null;
            }
        }
        // The adapters receive LiveData objects rather than unwrapped values and read the current
        // value themselves; only the keyboard view gets an unwrapped value.
        if ((dirtyFlags & 0x304L) != 0) {
            AddCustomerToCircleBindingAdapterKt.errorInfoTextViewBindingAdapter(this.key0TextView, errorCodeLive);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            AddCustomerToCircleBindingAdapterKt.isEnabledChangeBindingAdapter(this.keyboardView, isEnabledLive);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.keyboardView.setKeyboardViewData(keyboardDataValue);
        }
        if ((dirtyFlags & 0x341L) != 0) {
            AddCustomerToCircleBindingAdapterKt.valueDigitBindingAdapter(this.leftLayout, preFixLive, isPasswordErrorLive);
        }
        // One isPasswordError LiveData drives the visibility of both rightLayout and
        // confirmTextView.
        if ((dirtyFlags & 0x301L) != 0) {
            AddCustomerToCircleBindingAdapterKt.isVisiblePassConstraintLayoutBindingAdapter(this.rightLayout, isPasswordErrorLive);

            AddCustomerToCircleBindingAdapterKt.isVisiblePassConstraintLayoutBindingAdapter(this.confirmTextView, isPasswordErrorLive);
        }
        // When both 0x301 and 0x308 are set, rightLayout goes through two adapters, the visibility
        // one first.
        if ((dirtyFlags & 0x308L) != 0) {
            AddCustomerToCircleBindingAdapterKt.passValueDigitBindingAdapter(this.rightLayout, postFixLive);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            AddCustomerToCircleBindingAdapterKt.isVisiblePassConstraintLayoutBindingAdapter(this.constraintRoot, isConstraintVisibleLive);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or observed change until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough because 0x200 is part of every mask tested in
            // executeBindings.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }
}
