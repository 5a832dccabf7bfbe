/*
 * Binds a nine-view layout to a CreateInviteViewModel through three observed LiveData (pass
 * visibility, select mode, title), an unobserved circle name and a close-click handler. Changes
 * only set bits in dirtyFlags and request a rebind: 1, 2 and 4 for the three LiveData slots, 8 for
 * a new view model and 32 for invalidateAll. executeBindings then reads and clears those bits and
 * updates only the views whose masks they hit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.raltelio.R;
import com.raltelio.bindingadapters.CreateInviteBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.fenvario.CreateInviteViewModel;
import com.raltelio.ui.views.SwitcherTwo;

import app.data.entity.Circles;
import app.core.generated.callback.ClickListener;

public class CreateInviteBindingImpl extends CreateInviteBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootConstraintLayout;
    public final View.OnClickListener closeClickListener;
    /**
     * Starts with every bit set; the constructor's invalidateAll then overwrites it with 32.
     */
    public long dirtyFlags = -1L;

    public CreateInviteBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: indices 6 to 8 come from the ids in sViewsWithIds, the rest from the
        // layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public CreateInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three LiveData slots. Index 6, found through
        // R.id.titleTextView, becomes actionTextView, 7 becomes modeSwitcher and 8 becomes
        // descriptionTextView, while the titleTextView field is bindings[3].
        super(bindingComponent, root, 3, (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[5], (SwitcherTwo)bindings[7], (TextView)bindings[2], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[6]);
        // Tags are cleared only on the views found by tag, indices 0 to 5; the three views found
        // by id keep theirs.
        this.titleTextView.setTag(null);
        this.rootConstraintLayout = (ConstraintLayout)bindings[0];
        this.rootConstraintLayout.setTag(null);
        this.closeImageView.setTag(null);
        this.selectModeTextView.setTag(null);
        this.circlesNameTextView.setTag(null);
        this.passTextView.setTag(null);
        setRootTag(root);
        // Listener id 1 is the only source this class handles, so _internalCallbackOnClick ignores sourceId.
        this.closeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        // Each localFieldID is the slot executeBindings gives to updateLiveDataRegistration: 0
        // pass visibility, 1 select mode, 2 title. A true result asks the base class for a rebind.
        switch(localFieldID) {
            case 0:
                return this.onChangeVisible((LiveData)observable, fieldID);
            case 1:
                return this.onChangeSelectMode((LiveData)observable, fieldID);
            case 2:
                return this.onChangeTitle((LiveData)observable, fieldID);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 9 is also the id setCreateInviteViewModel passes to notifyPropertyChanged; an unknown
        // id returns false, meaning this layout has no such variable.
        boolean variableSet = true;
        if (9 == variableId) {
            this.setCreateInviteViewModel((CreateInviteViewModel)variable);
        } else if (8 == variableId) {
            this.setSharedViewModel((SharedViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * LiveData changes arrive with fieldID 0. Like the two handlers below, this only sets a bit
     * (here 4) for the next executeBindings, and any other fieldID reports no change.
     */
    public final boolean onChangeTitle(LiveData<String> CreateInviteViewModelTitle, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeVisible(LiveData<Boolean> CreateInviteViewModelVisible, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    public final boolean onChangeSelectMode(LiveData<String> CreateInviteViewModelSelectMode, int fieldID) {
        if (fieldID == 0) {
            synchronized(this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    public void setSharedViewModel(SharedViewModel sharedViewModel) {
        // Stores the model without setting a bit or requesting a rebind, so this call alone
        // refreshes no view.
        this.mSharedViewModel = sharedViewModel;
    }

    public void setCreateInviteViewModel(CreateInviteViewModel createInviteViewModel) {
        // Bit 8 is in every mask except the click-listener one, so a new model re-reads the circle
        // name and re-registers all three LiveData against it.
        this.mCreateInviteViewModel = createInviteViewModel;
        synchronized(this) {
            this.dirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Reads the field once so the check and the call use the same model; with no model set, a
        // click does nothing.
        CreateInviteViewModel createInviteViewModel = this.mCreateInviteViewModel;
        boolean viewModelNotNull;
        if (createInviteViewModel != null) {
            viewModelNotNull = true;
        } else {
            viewModelNotNull = false;
        }

        if (viewModelNotNull) {
            createInviteViewModel.onCloseClicked();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock keeps any change that arrives mid-pass for the next
        // pass. Example: a title change sets 4; 4 & 47 enters the block, 4 & 40, 4 & 41 and 4 & 42
        // are zero, and 4 & 44 is 4, so only the title is re-read, re-registered and written.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String titleGet = null;
        LiveData<Boolean> visible = null;
        String selectModeGet = null;
        CreateInviteViewModel viewModel = this.mCreateInviteViewModel;

        String circleName = null;
        if ((dirtyFlags & 47L) != 0L) {
            if ((dirtyFlags & 40L) != 0L) {
                Circles circle = null;
                if (viewModel != null) {
                    circle = viewModel.getCircle();
                }

                // The circle is not observed, so a change inside it shows only once bit 8 or 32 is
                // set again.
                if (circle != null) {
                    circleName = circle.getName();
                }
            }

            if ((dirtyFlags & 41L) != 0L) {
                if (viewModel != null) {
                    visible = viewModel.getPassVisible();
                }

                // With no model, visible is null, and registering null drops any observer left in
                // slot 0 by an earlier model.
                updateLiveDataRegistration(0, visible);
                if (visible != null) {
                    visible.getValue();
                }
            }

            if ((dirtyFlags & 42L) != 0L) {
                LiveData<String> selectMode = null;
                if (viewModel != null) {
                    selectMode = viewModel.getSelectMode();
                }

                updateLiveDataRegistration(1, selectMode);
                if (selectMode != null) {
                    selectModeGet = selectMode.getValue();
                }
            }

            if ((dirtyFlags & 44L) != 0L) {
                LiveData<String> title = null;
                if (viewModel != null) {
                    title = viewModel.getTitle();
                }

                updateLiveDataRegistration(2, title);
                if (title != null) {
                    titleGet = title.getValue();
                }
            }
        }

        if ((dirtyFlags & 44L) != 0L) {
            TextViewBindingAdapter.setText(this.titleTextView, titleGet);
        }

        // The listener is final, so attaching it on bit 32 alone is enough.
        if ((dirtyFlags & 32L) != 0L) {
            this.closeImageView.setOnClickListener(this.closeClickListener);
        }

        if ((dirtyFlags & 42L) != 0L) {
            TextViewBindingAdapter.setText(this.selectModeTextView, selectModeGet);
        }

        if ((dirtyFlags & 41L) != 0L) {
            // Both adapters receive the LiveData itself, which is null when no model is set.
            CreateInviteBindingAdapterKt.isVisiblePassBindingAdapter(this.selectModeTextView, visible);
            CreateInviteBindingAdapterKt.isVisiblePassBindingAdapter(this.passTextView, visible);
        }

        if ((dirtyFlags & 40L) != 0L) {
            CreateInviteBindingAdapterKt.circlesNameBindingAdapter(this.circlesNameTextView, circleName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 32 is in every mask, so any pending bits it overwrites
            // are covered.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.selectModeInvite, 7);
        sViewsWithIds.put(R.id.textView5, 8);
    }
}
