/*
 * Binds a page layout made of a FrameLayout root and one LottieAnimationView into
 * StartBoardBinding, without running any expressions. The constructor maps two slots, clears the
 * root's tag, stores the binding on the root and calls invalidateAll(), which schedules one pass.
 * executeBindings() only clears the flags. setVariable() accepts id 9 for a StartBoardViewModel
 * and id 8 for a SharedViewModel, and both setters just store the value.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltelio.R;

public class OnboardPageBinding extends StartBoardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The animation view is found by id and placed in slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.onePageLottieAnimationView, 1);
    }
    /**
     * All bits start set, so the binding is pending until the first pass clears them.
     */
    public long dirtyFlags = -1L;

    public OnboardPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public OnboardPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bit's value matters only to hasPendingBindings(), which treats any nonzero flags
            // as pending.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Nothing is observed, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids other than 9 and 8 return false and are not stored.
        if (9 == variableId) {
            setStartBoardViewModel((com.raltelio.start.onboard.start.StartBoardViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(com.raltelio.data.SharedViewModel sharedViewModel) {
        // Only stores the value: no dirty bit and no rebind, since executeBindings() does nothing with it.
        this.sharedViewModel = sharedViewModel;
    }
    public void setStartBoardViewModel(com.raltelio.start.onboard.start.StartBoardViewModel startBoardViewModel) {
        // Like the shared model, it is stored without a rebind.
        this.startBoardViewModel = startBoardViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With no bindings to apply, resetting the flags ends the pass.
            this.dirtyFlags = 0;
        }
    }
}
