/*
 * Binds one place-list row to an ActionPlacesDB item. setItem stores the item and marks bit 0x1,
 * and invalidateAll marks 0x2. executeBindings takes the bits under the lock and, when either is
 * set, reads the item's avatar and hands it to four row adapters. No LiveData is observed, so the
 * row changes only when the item is set again or everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltelio.R;
import com.raltelio.bindingadapters.ItemPlaceBindingAdapterKt;
import app.data.model.ActionPlacesDB;
import app.data.model.Avatar;

public class UserItemPlaceBindingImpl extends UserItemPlaceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 5, 6 and 7 of the 8-slot array; the divider in slot 7 becomes
     * dividerView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nameUserTextView, 5);
        sViewsWithIds.put(R.id.statusUserTextView, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * 0x1 means the item was set and 0x2 means a full rebind. The all-ones start value is replaced
     * by 0x2 in the constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    public UserItemPlaceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public UserItemPlaceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields. Slot 0 is the root layout; the three id-mapped views in
        // slots 5 to 7 are passed up but get no binding here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (FrameLayout) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.avatarImageView.setTag(null);
        this.actionImageView.setTag(null);
        this.nameLetterFrameLayout.setTag(null);
        this.nameLetterTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Replacing the flags with 0x2 is enough, because 0x2 alone passes the 0x3 mask in
        // executeBindings.
        synchronized(this) {
            mDirtyFlags = 0x2L;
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

    
    // variable id 1 is the item
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((ActionPlacesDB) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setItem(@Nullable ActionPlacesDB Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        Avatar itemAvatar = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActionPlacesDB item = this.item;
        // Both bits lead to the same work. Example: setItem(null) sets 0x1, and 0x1 & 0x3 is
        // nonzero, so itemAvatar stays null and each adapter below receives null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    // read item.avatar
                    itemAvatar = item.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ItemPlaceBindingAdapterKt.nameLetterActionPlacesDBAvatarBindingAdapter(this.avatarImageView, itemAvatar);
            ItemPlaceBindingAdapterKt.actionIconPlacesDBAvatarBindingAdapter(this.actionImageView, itemAvatar);
            ItemPlaceBindingAdapterKt.actionPlacesDBAvatarBindingAdapter(this.nameLetterFrameLayout, itemAvatar);
            ItemPlaceBindingAdapterKt.actionPlacesDBAvatarLetterCircleTextViewBindingAdapter(this.nameLetterTextView, itemAvatar);
        }
    }
}
