/*
 * Binds a sign-in layout built around the Google Play services SignInButton, without any binding
 * expressions. The constructor hands six mapped views to the base class, clears the root's tag,
 * stores the binding on the root and calls invalidateAll() to schedule one pass. That pass only
 * resets the flags. setVariable() routes ids 9 and 8 to two setters, and each setter just stores
 * its model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.R;

public class GoogleRegBinding extends GoogleRegBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.googleIcon, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.signInButton, 5);
    }
    /**
     * Every bit starts set, so the binding counts as pending from the moment it is created.
     */
    public long dirtyFlags = -1L;

    public GoogleRegBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: index 0 is the LinearLayout root, and indexes 1 to 5 are found through the id
        // table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public GoogleRegBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.gms.common.SignInButton) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Frees the root's binding tag for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit; executeBindings() has no expressions that depend on it.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the Google registration model and id 8 the shared model; any other id returns
        // false.
        if (9 == variableId) {
            setGoogleRegViewModel((com.raltelio.ui.screens.registration.google.GoogleRegViewModel) variable);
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
        // Stores the model without setting a dirty bit or requesting a rebind, so the views are
        // not refreshed.
        this.sharedViewModel = sharedViewModel;
    }
    public void setGoogleRegViewModel(com.raltelio.ui.screens.registration.google.GoogleRegViewModel googleRegViewModel) {
        // Stored the same way as the shared model, with no view work.
        this.googleRegViewModel = googleRegViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags makes hasPendingBindings() report no pending bindings afterwards.
            this.dirtyFlags = 0;
        }
    }
}
