/*
 * Binds a sign-in layout built around the Facebook LoginButton, but runs no binding expressions.
 * The constructor passes seven mapped views to the base class and calls invalidateAll(), which
 * sets the first-bind bit and schedules a pass. executeBindings() only clears the flags, which
 * makes hasPendingBindings() turn false. The two model setters store their values and nothing
 * else, and because no field is observed, onFieldChange() always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.R;

public class FacebookRegBinding extends FacebookRegBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.status, 4);
        sViewsWithIds.put(R.id.buttonFacebookLogin, 5);
        sViewsWithIds.put(R.id.buttonFacebookSignout, 6);
    }
    /**
     * Every bit starts set, so the binding reports pending work from creation until a pass clears
     * the flags.
     */
    public long dirtyFlags = -1L;

    public FacebookRegBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: index 0 is the LinearLayout root, and indexes 1 to 6 come from the id table
        // above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FacebookRegBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.login.widget.LoginButton) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        // Clears the binding tag on the root so the tag is free for other use.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the initial-bind bit is set; executeBindings() has no bindings to run for it.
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
        // Id 9 selects the registration model and id 8 the shared model; any other id returns
        // false.
        if (9 == variableId) {
            setFaceBookRegViewModel((com.raltelio.ui.screens.registration.facebook.FaceBookRegViewModel) variable);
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
        // Stores the model only; with no dirty bit and no rebind, no view reacts when it changes.
        this.sharedViewModel = sharedViewModel;
    }
    public void setFaceBookRegViewModel(com.raltelio.ui.screens.registration.facebook.FaceBookRegViewModel faceBookRegViewModel) {
        // Stored the same way as the shared model, with no effect on the views.
        this.faceBookRegViewModel = faceBookRegViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so clearing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }
}
