/*
 * Binds a customer list item layout to two view models through click handling only. The
 * constructor maps the layout into a nine-slot view array, passes the views to the base class, and
 * creates two ClickListener objects with source ids 1 and 2. It then calls invalidateAll(), so the
 * first executeBindings() pass, selected by bit 0x4, attaches those listeners to backView and
 * moreImageView. Later model setters set bits that this pass never acts on. onClick() reads the
 * current model field when a click arrives, so a model set after the first bind is still used.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.core.binding.callback.ClickListener;
import com.raltelio.R;

public class CustomerItemBindingImpl extends CustomerItemBinding implements ClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a resource id to the slot that mapBindings() fills for that view. For example,
     * batteryImageView lands in slot 8, which the second constructor casts to ImageView for the
     * base class. Slots 0 to 2 come from the views the layout marks for binding rather than from
     * this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.baskImageView, 3);
        sViewsWithIds.put(R.id.titleItemCirclesTextView, 4);
        sViewsWithIds.put(R.id.customerAddressTextView, 5);
        sViewsWithIds.put(R.id.timeAddressTextView, 6);
        sViewsWithIds.put(R.id.batteryTextView, 7);
        sViewsWithIds.put(R.id.batteryImageView, 8);
    }
    /**
     * Starts as all bits set so the state counts as dirty before invalidateAll() narrows it to the
     * initial-bind bit.
     */
    public long dirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final android.view.View.OnClickListener sharedViewModelClickListener;
    /**
     * Source id 2 routes clicks to openCustomerItem() on the item model. The listener above, with
     * id 1, routes them to markFinished() on the shared model.
     */
    public final android.view.View.OnClickListener customerItemClickListener;

    public CustomerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8, cover the root, the tagged views and the six views found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CustomerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, so onFieldChange() never has anything to report.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tag that marked this view for binding, so the tag is free for other
        // use.
        this.backView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreImageView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        this.sharedViewModelClickListener = new ClickListener(this, 1);
        // The number passed here is the sourceId that onClick() switches on.
        this.customerItemClickListener = new ClickListener(this, 2);
        // Sets the first-bind bit and schedules a pass; until that pass runs, neither view has a
        // click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 marks the first bind, the only time executeBindings() attaches the click listeners.
            this.dirtyFlags = 0x4L;
        }
        // Schedules executeBindings() for later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit counts as pending, including 0x1 and 0x2, which executeBindings() ignores,
            // until the next pass clears the flags.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        // Nothing is observed, so there is never a change to report or rebind for.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 9 and 8 select the item and shared models. Any other id returns false so the caller
        // knows it was not handled. A value of the wrong type throws ClassCastException at the
        // cast.
        if (9 == variableId) {
            setCustomerItemViewModel((com.raltelio.ui.screens.customeritem.CustomerItemViewModel) variable);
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
        this.sharedViewModel = sharedViewModel;
        synchronized(this) {
            // Bit 0x2 is set, but executeBindings() only acts on 0x4, so a new shared model triggers no view
            // work; clicks read the field at click time.
            this.dirtyFlags |= 0x2L;
        }
        // Notifies observers of property 8, the same id that setVariable() uses for this model.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setCustomerItemViewModel(com.raltelio.ui.screens.customeritem.CustomerItemViewModel customerItemViewModel) {
        this.customerItemViewModel = customerItemViewModel;
        synchronized(this) {
            // Bit 0x1, like 0x2, reaches no view update in executeBindings().
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // Each case matches an id given to a ClickListener in the constructor; any other id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // sharedViewModel != null
                boolean sharedViewModelJavaLangObjectNull = false;
                // sharedViewModel
                com.raltelio.data.SharedViewModel sharedViewModel = this.sharedViewModel;

                // A null model turns the click into a no-op.
                sharedViewModelJavaLangObjectNull = (sharedViewModel) != (null);
                if (sharedViewModelJavaLangObjectNull) {

                    sharedViewModel.markFinished();
                }
                break;
            }
            case 2: {
                // customerItemViewModel != null
                boolean customerItemViewModelJavaLangObjectNull = false;
                // customerItemViewModel
                com.raltelio.ui.screens.customeritem.CustomerItemViewModel customerItemViewModel = this.customerItemViewModel;

                customerItemViewModelJavaLangObjectNull = (customerItemViewModel) != (null);
                if (customerItemViewModelJavaLangObjectNull) {

                    customerItemViewModel.openCustomerItem();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs while the views
        // update sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the first-bind bit attaches listeners. Flags of 0x3 after both setters leave the
        // views untouched, while 0x4 or the initial -1L attach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.backView.setOnClickListener(this.sharedViewModelClickListener);
            this.moreImageView.setOnClickListener(this.customerItemClickListener);
        }
    }
}
