/*
 * Binds the notification board layout, whose root is its only bound view and carries no
 * expressions. The setters only store the view models, and executeBindings only clears the dirty
 * bits, so binding never changes a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.start.onboard.notification.NotificationBoardViewModel;

/**
 * Notification board binding.
 */
public class NotificationBoardBinding extends NotificationBoardBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public NotificationBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one slot: the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public NotificationBoardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, so the layout's root must be an ImageView for this cast to succeed.
        // A local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[0]
            );
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lone 0x4 bit only marks a pending pass; apart from hasPendingBindings,
                // nothing checks it.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 9 and 8 are accepted; others return false.
        if (9 == variableId) {
            setNotificationBoardViewModel((NotificationBoardViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets no dirty bit and requests no rebind, because nothing in this layout reads the variable.
     */
    public void setSharedViewModel(SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
    }
    public void setNotificationBoardViewModel(NotificationBoardViewModel NotificationBoardViewModel) {
        this.notificationBoardViewModel = NotificationBoardViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the bits is all a pass does, and it stops hasPendingBindings from reporting
        // true.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): null
    flag mapping end*/
}
