/*
 * Binds the bottom menu layout, which has no binding expressions. The constructor resolves four
 * views, the two model setters only store what they get, and executeBindings just clears the dirty
 * flags. With a local field count of 0 nothing is observed, which is why onFieldChange always
 * returns false.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BottomMenuBinding extends app.databinding.BottomMenuBaseBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 3 come from view ids. Slot 0, the root constraint layout, is found by
        // mapBindings through its binding tag.
        sViewsWithIds.put(com.raltelio.R.id.bottomMenuView, 1);
        sViewsWithIds.put(com.raltelio.R.id.nestedScrollView, 2);
        sViewsWithIds.put(com.raltelio.R.id.contBottomMenu, 3);
    }
    // dirty flags of the bound values
    public long mDirtyFlags = -1L;

    public BottomMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BottomMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit set anywhere in this class. executeBindings ignores it, so
                // it only marks a pending pass for hasPendingBindings.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setRootViewModel((com.raltelio.ui.root.RootViewModel) variable);
        }
        else if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel) {
        // No dirty bit or rebind is needed, because no binding expression here reads either model.
        this.sharedViewModel = SharedViewModel;
    }
    @Override
    public void setRootViewModel(@Nullable com.raltelio.ui.root.RootViewModel RootViewModel) {
        this.rootViewModel = RootViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only resets the flags, so hasPendingBindings returns
        // false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
