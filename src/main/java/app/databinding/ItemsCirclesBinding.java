/*
 * Binds a circle members screen to two view models. SharedViewModel supplies slide progress,
 * customer entities and the signed-in user id. ItemsCirclesViewModel supplies loading state, the
 * owner-more value and the current circle. Setters and LiveData changes set bits in mDirtyFlags,
 * and executeBindings takes and clears them, re-registers the five observed LiveData slots and
 * feeds them to binding adapters, the title text and the invite icon's visibility. Four click
 * listeners made in the constructor route by source id through onClick to whichever view model is
 * set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.LocationDataFacade;
import app.data.entity.CirclesTableEntity;
import app.data.entity.CustomersEntity;
import app.data.model.OwnerClickMore;

import com.raltelio.R;
import com.raltelio.bindingadapters.GroupCircleBindingAdapterKt;
import com.raltelio.bindingadapters.ItemsCirclesBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.preferences.Preferences;
import com.raltelio.ui.screens.itemscirclesgroup.ItemsCirclesViewModel;

import java.util.List;

@SuppressWarnings("unchecked")
public class ItemsCirclesBinding extends AbstractItemsCirclesBinding
        implements app.refactor.generated.callback.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the back image view is found by id, at slot 9; slots 0 to 8 are tagged views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baskImageView, 9);
    }

    public final ConstraintLayout constraintRoot;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final View.OnClickListener refreshCallback;
    @NonNull
    public final View.OnClickListener backCallback;
    @NonNull
    public final View.OnClickListener openCallback;
    @NonNull
    public final View.OnClickListener confirmCallback;
    /**
     * Bits 0x1 to 0x10 are observed slots 0 to 4, 0x20 the shared view model, 0x40 the items view
     * model and 0x80 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ItemsCirclesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: tagged views 0 to 8 plus the id-only image at 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemsCirclesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields for the five LiveData slots; backView sits at slot 2 as a plain View,
        // while nameText and statusText at slots 7 and 8 are kept in this class rather than passed
        // up.
        super(bindingComponent, root, 5, (ImageView) bindings[3], (ImageView) bindings[9],
                (View) bindings[2], (RecyclerView) bindings[5], (LinearLayout) bindings[6],
                (ImageView) bindings[4], (TextView) bindings[1]);
        this.inviteImageView.setTag(null);
        this.backView.setTag(null);
        this.recyclerView.setTag(null);
        this.bodyLayout.setTag(null);
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.nameText = (TextView) bindings[7];
        this.nameText.setTag(null);
        this.statusText = (TextView) bindings[8];
        this.statusText.setTag(null);
        this.moreImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);

        // The second argument is the source id that onClick switches on; ids 1 to 4 are fixed here
        // and must stay in step with the cases there.
        this.refreshCallback = new app.refactor.generated.callback.ClickListener(this, 3);
        this.backCallback = new app.refactor.generated.callback.ClickListener(this, 1);
        this.openCallback = new app.refactor.generated.callback.ClickListener(this, 2);
        this.confirmCallback = new app.refactor.generated.callback.ClickListener(this, 4);

        // The first bind attaches every listener and fills every view through the 0x80 bit.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldIndex, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 slide progress, 1 customer
        // entities, 2 loading state, 3 owner-more, 4 current circle.
        switch (fieldIndex) {
            case 0:
                return onChangeSlideProgress((LiveData<Float>) object, fieldId);
            case 1:
                return onChangeEntities((LiveData<List<CustomersEntity>>) object, fieldId);
            case 2:
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeOwner((LiveData<OwnerClickMore>) object, fieldId);
            case 4:
                return onChangeCurrentCircle((LiveData<CirclesTableEntity>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setSharedViewModel((SharedViewModel) variable);
                return true;
            case 9:
                setWeldaZaViewModel((ItemsCirclesViewModel) variable);
                return true;
            default:
                return false;
        }
    }

    public final boolean onChangeEntities(LiveData<List<CustomersEntity>> object, int fieldId) {
        // Only fieldId 0, a change of the LiveData value, marks the slot dirty and leads to a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSlideProgress(LiveData<Float> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeCurrentCircle(LiveData<CirclesTableEntity> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeIsLoading(LiveData<Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeOwner(LiveData<OwnerClickMore> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setSharedViewModel(@Nullable SharedViewModel sharedViewModel) {
        this.sharedViewModel = sharedViewModel;
        // 0x20 is in the masks 0xa1, 0xee, 0xa2 and 0xf0, so every value taken from the shared
        // view model is refreshed.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setWeldaZaViewModel(@Nullable ItemsCirclesViewModel weldaZaViewModel) {
        this.weldaZaViewModel = weldaZaViewModel;
        // 0x40 reaches the loading, owner-more and current-circle blocks, and through 0xf0 the
        // owner check is redone as well.
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Source 1 is backCallback, which is attached to backView. Source 2 is openCallback
            // on inviteImageView, which calls onRefreshClicked. Source 3 is refreshCallback on
            // moreImageView, which calls onOpenClicked.
            case 1: {
                // The field is read into a local before the null check, so the call uses one
                // reference even if the setter runs meanwhile; with no view model the click does
                // nothing.
                SharedViewModel vm = sharedViewModel;
                boolean vmObj = (vm != null);
                if (vmObj) {
                    vm.onBackClicked();
                }
                break;
            }
            case 2: {
                ItemsCirclesViewModel vm = weldaZaViewModel;
                boolean vmObj = (vm != null);
                if (vmObj) {
                    vm.onRefreshClicked();
                }
                break;
            }
            case 3: {
                ItemsCirclesViewModel vm = weldaZaViewModel;
                boolean vmObj = (vm != null);
                if (vmObj) {
                    vm.onOpenClicked();
                }
                break;
            }
            // Source 4 is confirmCallback on bodyLayout, and it always passes true.
            case 4: {
                SharedViewModel vm = sharedViewModel;
                boolean vmObj = (vm != null);
                if (vmObj) {
                    vm.onConfirmClicked(true);
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read once, so every block below works on the same pair.
        SharedViewModel sharedViewModelLocal = sharedViewModel;
        ItemsCirclesViewModel weldaZaViewModelLocal = weldaZaViewModel;
        LiveData<List<CustomersEntity>> entitiesLive = null;
        List<CustomersEntity> entities = null;
        java.lang.Float itemsClosureProgress = null;
        java.lang.Boolean ownerIsValue = null;
        OwnerClickMore ownerClickMore = null;
        LiveData<Float> itemsClosureProgressLive = null;
        LiveData<OwnerClickMore> ownerClickMoreLive = null;
        LiveData<Boolean> ownerLive = null;
        CirclesTableEntity currentCircleValue = null;
        long locationUserActiveId = 0;
        boolean currentCircleIsLocationUserActiveCircle = false;
        java.lang.String currentCircleName = null;
        LiveData<CirclesTableEntity> circleLive = null;

        if ((dirtyFlags & 0xffL) != 0) {

            // 0xa1 fires for slide progress, a new shared view model or a full invalidation.
            if ((dirtyFlags & 0xa1L) != 0) {
                itemsClosureProgressLive = sharedViewModelLocal != null ? sharedViewModelLocal.getSlideProgress() : null;
                updateLiveDataRegistration(0, itemsClosureProgressLive);

                itemsClosureProgress = itemsClosureProgressLive != null ? itemsClosureProgressLive.getValue() : null;
            }
            // Entities are also fetched on loading, owner-more and items view model bits because
            // the recycler adapter below takes entities together with ownerLive and
            // ownerClickMoreLive; the list itself is only unwrapped for 0xa2.
            if ((dirtyFlags & 0xeeL) != 0) {
                entitiesLive = sharedViewModelLocal != null ? sharedViewModelLocal.getCustomerEntities() : null;
                updateLiveDataRegistration(1, entitiesLive);

                if ((dirtyFlags & 0xa2L) != 0 && entitiesLive != null) {
                    entities = entitiesLive.getValue();
                }
            }
            // The user id is read in this first pass, before the current-circle block compares
            // against it, and falls back to 0 when the view model, its facade or the preferences
            // is null.
            if ((dirtyFlags & 0xf0L) != 0) {
                LocationDataFacade locationDataFacade = sharedViewModelLocal != null ? sharedViewModelLocal.getLocationDataFacade() : null;
                Preferences preferences = locationDataFacade != null ? locationDataFacade.getPreferences() : null;
                locationUserActiveId = preferences != null ? preferences.getUserId() : 0;
            }
        }
        if ((dirtyFlags & 0xfeL) != 0) {

            // With weldaZaViewModel null, both slots register null and stop being observed.
            if ((dirtyFlags & 0xeeL) != 0) {
                ownerLive = weldaZaViewModelLocal != null ? weldaZaViewModelLocal.getIsLoading() : null;
                ownerClickMoreLive = weldaZaViewModelLocal != null ? weldaZaViewModelLocal.getOwnerClickMore() : null;
                updateLiveDataRegistration(2, ownerLive);
                updateLiveDataRegistration(3, ownerClickMoreLive);

                if ((dirtyFlags & 0xc4L) != 0 && ownerLive != null) {
                    ownerIsValue = ownerLive.getValue();
                }
                if ((dirtyFlags & 0xc8L) != 0 && ownerClickMoreLive != null) {
                    ownerClickMore = ownerClickMoreLive.getValue();
                }
            }
            if ((dirtyFlags & 0xf0L) != 0) {
                circleLive = weldaZaViewModelLocal != null ? weldaZaViewModelLocal.getCurrentCircle() : null;
                updateLiveDataRegistration(4, circleLive);

                // If the circle LiveData or its value is null, the owner id below defaults to 0L;
                // with both view models null the test becomes 0 == 0, which is true.
                currentCircleValue = circleLive != null ? circleLive.getValue() : null;

                // visible only when the signed-in user owns the current circle
                currentCircleIsLocationUserActiveCircle = (currentCircleValue != null ? currentCircleValue.getOwnerId() : 0L) == locationUserActiveId;

                // The name is unwrapped only for 0xd0; a shared-view-model-only change (0x20)
                // passes 0xf0 but not 0xd0, so the title is left as it was.
                if ((dirtyFlags & 0xd0L) != 0 && currentCircleValue != null) {
                    currentCircleName = currentCircleValue.getName();
                }
            }
        }

        // Listeners are attached only on a full invalidation, since they are final and never
        // change after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            this.inviteImageView.setOnClickListener(this.openCallback);
            this.backView.setOnClickListener(this.backCallback);
            this.bodyLayout.setOnClickListener(this.confirmCallback);
            this.moreImageView.setOnClickListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0xf0L) != 0) {
            ItemsCirclesBindingAdapterKt.isVisibilityBindingAdapter(
                    this.inviteImageView, currentCircleIsLocationUserActiveCircle);
        }
        // Runs on any bit in 0xee, so the recycler adapter sees every change of entities, loading
        // state, owner-more or either view model.
        if ((dirtyFlags & 0xeeL) != 0) {
            ItemsCirclesBindingAdapterKt.appMarkerEntitiesBindingAdapter(this.recyclerView, entitiesLive, sharedViewModelLocal, ownerLive, ownerClickMoreLive);
        }
        // bodyLayout, nameText and statusText all derive from the entities LiveData and update
        // together.
        if ((dirtyFlags & 0xa2L) != 0) {
            ItemsCirclesBindingAdapterKt.appMarkerEntitiesLinearLayoutBindingAdapter(this.bodyLayout, entitiesLive);

            ItemsCirclesBindingAdapterKt.appMarkerEntitiesTextViewBindingAdapter(this.nameText, entitiesLive);

            ItemsCirclesBindingAdapterKt.appMarkerEntitiesIsVisibleTextViewBindingAdapter(this.statusText, entitiesLive);
        }
        // bodyLayout is also driven by slide progress, through an adapter separate from the
        // entities one above.
        if ((dirtyFlags & 0xa1L) != 0) {
            GroupCircleBindingAdapterKt.onSlideBindingAdapter(this.bodyLayout, itemsClosureProgressLive);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, currentCircleName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask in executeBindings, so this plain assignment still runs
            // every block and the listener setup.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }
}
