/*
 * Binds a circle-group layout to a GroupCircleViewModel and a SharedViewModel, observing the
 * groups LiveData and the sheet-offset LiveData. Setters and LiveData callbacks only OR bits into
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later snapshots and
 * clears those bits and reruns only the adapters whose inputs changed. Two click listeners,
 * attached on a full invalidation, route clicks into onClick by source id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.data.entity.CirclesTableEntity;
import app.ui.callback.ClickListener;
import com.raltelio.R;
import com.raltelio.bindingadapters.GroupCircleBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.solletra.GroupCircleViewModel;

import java.util.List;

public class GroupCircleBinding extends GroupCircleBaseBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView entitiesTextView;
    @NonNull
    public final TextView entitiesVisibleTextView;
    /**
     * onClick switches on the id each listener carries: 1 for the image view, 2 for the linear
     * layout.
     */
    @NonNull
    public final View.OnClickListener secondClickListener;
    @NonNull
    public final View.OnClickListener firstClickListener;
    /**
     * Bits: 1 sheet-offset LiveData, 2 groups LiveData, 4 circleViewModel, 8 sharedViewModel, 16
     * full invalidation; any set bit means a binding pass is pending.
     */
    public long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 7, the subtitle view, is found by id rather than by layout tag, so the constructor
        // does not clear its tag.
        sViewsWithIds.put(R.id.titleCirclesTextView, 7);
    }

    public GroupCircleBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    public GroupCircleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (ImageView) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[2], (TextView) bindings[6], (TextView) bindings[7]);
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.linearLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.entitiesTextView = (TextView) bindings[4];
        this.entitiesTextView.setTag(null);
        this.entitiesVisibleTextView = (TextView) bindings[5];
        this.entitiesVisibleTextView.setTag(null);
        setRootTag(root);
        this.secondClickListener = new ClickListener(this, 2);
        this.firstClickListener = new ClickListener(this, 1);
        // Sets only the full-invalidation bit so the first pass runs every step.
        invalidateAll();
    }

    /**
     * Slot 0 is the sheet-offset LiveData and slot 1 the groups LiveData, matching the
     * registrations in executeBindings; a true result makes the base class schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFloatData((LiveData<Float>) object, fieldId);
            case 1:
                return onChangeCircleEntities((LiveData<List<CirclesTableEntity>>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 9 sets the circle view model and id 8 the shared view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (9 == variableId) {
            setCircleViewModel((GroupCircleViewModel) variable);
        } else if (8 != variableId) {
            return false;
        } else {
            setSharedViewModel((SharedViewModel) variable);
        }
        return true;
    }

    /**
     * Only field id 0 counts as a change; other ids return false and leave the flags untouched.
     */
    public final boolean onChangeFloatData(LiveData<Float> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same rule as onChangeFloatData, but marks bit 2 for the groups-dependent adapters.
     */
    public final boolean onChangeCircleEntities(LiveData<List<CirclesTableEntity>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }


    /**
     * Marks bit 8; the click handlers read this field at click time, so they see the new value
     * before the pass.
     */
    public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Marks bit 4; the next pass fetches the groups LiveData from the new model and moves the slot
     * 1 observation to it.
     */
    public void setCircleViewModel(@Nullable GroupCircleViewModel circleViewModel) {
        this.circleViewModel = circleViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        boolean variableSet = false;
        switch (sourceId) {
            case 1:
                boolean variableSet2 = this.sharedViewModel != null;
                if (variableSet2) {
                    this.sharedViewModel.setSheetVisible(true);
                    return;
                }
                return;
            case 2:
                if (this.sharedViewModel != null) {
                    variableSet = true;
                }
                if (variableSet) {
                    this.sharedViewModel.expandBottomSheet(true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        // Flags are copied and reset under the lock so changes arriving during this pass set fresh
        // bits for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveData<List<CirclesTableEntity>> croupCircleViewModelGroups = null;
        GroupCircleViewModel croupCircleViewModel = this.circleViewModel;
        LiveData<Float> sharedViewModelRating = null;
        SharedViewModel sharedViewModel = this.sharedViewModel;
        // Mask 31 covers every bit, so any change re-reads both LiveData objects; registering null
        // when a view model is missing clears that slot.
        if ((dirtyFlags & 31) != 0) {
            if (croupCircleViewModel != null) {
                croupCircleViewModelGroups = croupCircleViewModel.getGroups();
            }
            updateLiveDataRegistration(1, croupCircleViewModelGroups);
            if (sharedViewModel != null) {
                sharedViewModelRating = sharedViewModel.getSheetOffsetLive();
            }
            updateLiveDataRegistration(0, sharedViewModelRating);
            if (!((dirtyFlags & 22) == 0 || croupCircleViewModelGroups == null)) {
                List<CirclesTableEntity> croupCircleViewModelGroupsValue = croupCircleViewModelGroups.getValue();
            }
            if (!((dirtyFlags & 25) == 0 || sharedViewModelRating == null)) {
                Float sharedViewModelRatingValue = sharedViewModelRating.getValue();
            }
        }
        // Bit 16 is set only by invalidateAll, so the fixed listeners are attached on full
        // invalidations and not on ordinary data changes.
        if ((dirtyFlags & 16) != 0) {
            this.imageView.setOnClickListener(this.firstClickListener);
            this.linearLayout.setOnClickListener(this.secondClickListener);
        }
        // Example: a sheet-offset update sets only bit 1, which is inside mask 31 but outside 30
        // and 22, so this linear-layout adapter is the only one that reruns.
        if ((dirtyFlags & 31) != 0) {
            GroupCircleBindingAdapterKt.allCirclesLinearLayoutBindingAdapter(this.linearLayout, croupCircleViewModelGroups, sharedViewModelRating);
        }
        // Mask 30 is bits 16, 8, 4 and 2: the recycler depends on the groups and the shared view
        // model, not the offset.
        if ((dirtyFlags & 30) != 0) {
            GroupCircleBindingAdapterKt.allCirclesBindingAdapter(this.recyclerView, croupCircleViewModelGroups, sharedViewModel);
        }
        // Mask 22 is bits 16, 4 and 2, the bits that can change the groups list or its view model.
        if ((dirtyFlags & 22) != 0) {
            GroupCircleBindingAdapterKt.circleEmptyTextBindingAdapter(this.titleTextView, croupCircleViewModel, croupCircleViewModelGroups);
            GroupCircleBindingAdapterKt.allCirclesTextViewBindingAdapter(this.entitiesTextView, croupCircleViewModelGroups);
            GroupCircleBindingAdapterKt.allCirclesIsVisibleTextViewBindingAdapter(this.entitiesVisibleTextView, croupCircleViewModelGroups);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 lies in every mask and already forces each
            // step.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }
}
