/*
 * Binds the add-customer-to-circle layout, which includes two child layouts, to two view models.
 * Each setter stores its view model, sets a dirty bit and requests a rebind. executeBindings takes
 * the bits under the lock, forwards each changed view model to both child bindings, and then runs
 * those bindings. A click on the image view comes back to onClick, which calls onBackPressed on
 * the current view model. mDirtyFlags is the shared state, guarded by synchronizing on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel;

/**
 * Add customer to circle binding.
 */
public class AddCustomerToCircleFragmentBindingImpl extends AddCustomerToCircleFragmentBinding    implements app.generated.callback.ClickListener.ClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five binding slots. The root (slot 0) includes two layouts, and their bindings
        // land in slots 2 and 3 in the order of the names given.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"add_customer_to_circle_password","add_customer_to_circle_password_body"},
            new int[] {2,3},
            new int[] {com.raltelio.R.layout.add_customer_to_circle_password,
                    com.raltelio.R.layout.add_customer_to_circle_password_body});
        sViewsWithIds = new SparseIntArray();
        // textView12 has an id but no expression, so it only gets slot 4. The constructor passes
        // that slot on as titleTextView.
        sViewsWithIds.put(com.raltelio.R.id.textView12, 4);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final AbstractAddCustomerBinding passwordBinding;
    public final AddCustomerToCircleBodyBinding bodyBinding;
    // listeners
    public final android.view.View.OnClickListener mCallbackListener1;

    public AddCustomerToCircleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AddCustomerToCircleFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this binding observes no LiveData itself, which is why
        // onFieldChange returns false. Slot 1 is the image view that gets the back click.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordBinding = (AbstractAddCustomerBinding) bindings[2];
        // Registering each child lets this binding drive the child's rebinds and its lifecycle
        // owner.
        setContainedBinding(this.passwordBinding);
        this.bodyBinding = (AddCustomerToCircleBodyBinding) bindings[3];
        setContainedBinding(this.bodyBinding);
        this.imageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackListener1 = new app.generated.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but every mask in executeBindings includes it. A full
                // invalidate therefore reapplies both view models and the listener. The children
                // are invalidated too, so their own views refresh.
                mDirtyFlags = 0x4L;
        }
        passwordBinding.invalidateAll();
        bodyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here.
        if (passwordBinding.hasPendingBindings()) {
            return true;
        }
        if (bodyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.passwordBinding.setLifecycleOwner(lifecycleOwner);
        this.bodyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 9 and 8 select the view models. Any other id returns false, telling the caller the
        // variable is not part of this layout.
        boolean variableSet = true;
        if (9 == variableId) {
            setAddCustomerToCircleViewModel((AddCustomerToCircleViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings pass the shared view model to both children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setAddCustomerToCircleViewModel(AddCustomerToCircleViewModel AddCustomerToCircleViewModel) {
        this.addCustomerToCircleViewModel = AddCustomerToCircleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // addCustomerToCircleViewModel != null
        boolean addCustomerToCircleViewModelJavaLangObjectNull = false;
        // addCustomerToCircleViewModel
        com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel addCustomerToCircleViewModel = this.addCustomerToCircleViewModel;

        // A tap before a view model is set does nothing instead of throwing.
        addCustomerToCircleViewModelJavaLangObjectNull = (addCustomerToCircleViewModel) != (null);
        if (addCustomerToCircleViewModelJavaLangObjectNull) {

            addCustomerToCircleViewModel.onBackPressed();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits in one locked step means a setter that runs during
            // binding sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel addCustomerToCircleViewModel = this.addCustomerToCircleViewModel;
        com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;

        // 0x6 is 0x2 | 0x4, so this block runs for a new shared view model or a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {

            this.passwordBinding.setSharedViewModel(sharedViewModel);
            this.bodyBinding.setSharedViewModel(sharedViewModel);
        }
        // 0x5 is 0x1 | 0x4. For example, after only setAddCustomerToCircleViewModel the flags are
        // 0x1, so this block runs and the 0x6 block does not.
        if ((dirtyFlags & 0x5L) != 0) {

            this.passwordBinding.setAddCustomerViewModel(addCustomerToCircleViewModel);
            this.bodyBinding.setAddCustomerViewModel(addCustomerToCircleViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached only on full invalidation, because it reads the view model
            // at click time.
            this.imageView.setOnClickListener(mCallbackListener1);
        }
        // The children run after their variables are set, so they bind the new values in this same
        // pass.
        executeBindingsOn(passwordBinding);
        executeBindingsOn(bodyBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addCustomerToCircleViewModel
        flag 1 (0x2L): sharedViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
