/*
 * Keeps the add-group-circle screen's views in step with an AddGroupCircleViewModel through
 * Android data binding. The view model's five LiveData values are observed in slots 0 to 4. A
 * change in one sets its bit in mDirtyFlags and asks for a rebind. executeBindings later reads and
 * clears those bits under the same lock and calls only the binding adapters whose bits are set.
 * Five ClickListener objects carry ids 1 to 5 back into onClick, which forwards to the view model
 * once one has been set. Setting the view model or invalidating everything makes every adapter
 * block run again on the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.raltelio.R;
import com.raltelio.bindingadapters.AddCircleBindingAdapterKt;
import com.raltelio.bindingadapters.AddCustomerToCircleBindingAdapterKt;
import com.raltelio.ui.screens.addgroupcircle.AddGroupCircleViewModel;

import app.data.model.Avatar;
import app.generated.callback.ClickListener;
import app.circle.intent.SelectModeData;

/**
 * Binding for the add-group-circle screen. Dirty bits: 0x1 date text (slot 0), 0x2 select mode
 * (slot 1), 0x4 avatar (slot 2), 0x8 time text (slot 3), 0x10 timer text (slot 4), 0x40 view
 * model, 0x80 full rebind. Click ids run 1..5 and are shared between the listeners and
 * onClick.
 */
public class AddGroupCircleBinding extends AddGroupCircleBaseBinding implements ClickListener.ClickHandler {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their index in the bindings array. These views, indices 20 to 36, are found
     * by id and are then passed to the base constructor from those same indices.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.addCircleNestedScrollView, 20);
        sViewsWithIds.put(R.id.constraintLayout, 21);
        sViewsWithIds.put(R.id.createTitleCircleTextView, 22);
        sViewsWithIds.put(R.id.nameCircleTextView, 23);
        sViewsWithIds.put(R.id.selectModeSingleOrTemp, 24);
        sViewsWithIds.put(R.id.selectModeTimerOrTime, 25);
        sViewsWithIds.put(R.id.textView, 26);
        sViewsWithIds.put(R.id.datePikerLinearLayout, 27);
        sViewsWithIds.put(R.id.timePikerLinearLayout, 28);
        sViewsWithIds.put(R.id.mapSmallAddCircleSwitcherTree, 29);
        sViewsWithIds.put(R.id.mapInfoCardView, 30);
        sViewsWithIds.put(R.id.imageView3, 31);
        sViewsWithIds.put(R.id.ivCookieCutter, 32);
        sViewsWithIds.put(R.id.selectedPhoto, 33);
        sViewsWithIds.put(R.id.exitPhoto, 34);
        sViewsWithIds.put(R.id.blockingView, 35);
        sViewsWithIds.put(R.id.editCardCardView, 36);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with the
     * full-rebind bit. Every later read and write happens inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final View dividerView;
    /**
     * Each listener is tied once to a fixed click id and stays the same for the binding's
     * lifetime; onClick chooses the action by that id.
     */
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener mapClickListener;
    public final View.OnClickListener saveClickListener;
    public final View.OnClickListener photoClickListener;
    public final View.OnClickListener deleteClickListener;

    public AddGroupCircleBinding(DataBindingComponent _bindingComponent, View _root) {
        // Sizes the bindings array at 37, so indices 0 to 36 are valid. Views found through their
        // binding tags fill the low indices, and sViewsWithIds fills 20 to 36.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 37, sIncludes, sViewsWithIds));
    }

    public AddGroupCircleBinding(DataBindingComponent _bindingComponent, View _root,
                        Object[] _bindings) {
        // Passing 5 as the local field count reserves LiveData observer slots 0 to 4, which
        // updateLiveDataRegistration and onFieldChange use. The remaining arguments are views
        // taken from the array by position, so their order must match the base constructor's
        // parameter order.
        super(_bindingComponent, _root, 5
                , (androidx.core.widget.NestedScrollView) _bindings[20]
                , (android.widget.FrameLayout) _bindings[3]
                , (android.widget.ImageView) _bindings[5]
                , (android.widget.ImageView) _bindings[6]
                , (android.widget.LinearLayout) _bindings[16]
                , (android.widget.FrameLayout) _bindings[10]
                , (android.widget.LinearLayout) _bindings[12]
                , (android.widget.LinearLayout) _bindings[35]
                , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[21]
                , (android.widget.TextView) _bindings[22]
                , (android.widget.LinearLayout) _bindings[27]
                , (android.widget.TextView) _bindings[14]
                , (android.widget.LinearLayout) _bindings[13]
                , (android.widget.TextView) _bindings[19]
                , (androidx.cardview.widget.CardView) _bindings[36]
                , (androidx.appcompat.widget.AppCompatEditText) _bindings[7]
                , (android.widget.TextView) _bindings[34]
                , (android.widget.ImageView) _bindings[31]
                , (android.widget.TextView) _bindings[18]
                , (android.widget.TextView) _bindings[9]
                , (com.adamstyrc.cookiecutter.CookieCutterImageView) _bindings[32]
                , (android.widget.TextView) _bindings[4]
                , (androidx.cardview.widget.CardView) _bindings[30]
                , (com.raltelio.ui.views.SegmentViewCustomKotlin) _bindings[29]
                , (android.widget.TextView) _bindings[23]
                , (android.widget.ImageView) _bindings[1]
                , (android.widget.TextView) _bindings[2]
                , (com.raltelio.ui.views.SwitcherTwo) _bindings[24]
                , (com.raltelio.ui.views.SwitcherTwo) _bindings[8]
                , (com.raltelio.ui.views.SwitcherTwo) _bindings[25]
                , (android.widget.TextView) _bindings[33]
                , (android.widget.TextView) _bindings[26]
                , (android.widget.LinearLayout) _bindings[28]
                , (android.widget.TextView) _bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) _bindings[11]
                );
        // Resets the tags that mapBindings used to locate the tagged views.
        this.backLayout.setTag(null);
        this.nameLetterCircleImageView.setTag(null);
        this.avatarImageView.setTag(null);
        this.blockLocationLayout.setTag(null);
        this.blockTimeOrTimerFrameLayout.setTag(null);
        this.blockValueTimerLayout.setTag(null);
        this.datePikerTextView.setTag(null);
        this.selectDateTimeBlockLayout.setTag(null);
        this.saveTextView.setTag(null);
        this.editText.setTag("0");
        this.infoCustomerTextView.setTag(null);
        this.infoValueTextView.setTag(null);
        this.nameLetterCircleTextView.setTag(null);
        // The root view at index 0 and the divider at index 17 are held in fields of this class
        // rather than in the base.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) _bindings[17];
        this.dividerView.setTag(null);
        this.photoImageView.setTag(null);
        this.deleteTextView.setTag(null);
        this.selectModeSwitcher.setTag(null);
        this.timePikerTextView.setTag(null);
        this.selectTimerBlockLayout.setTag(null);
        setRootTag(_root);
        // listeners
        backClickListener = new ClickListener(this, 3);
        mapClickListener = new ClickListener(this, 4);
        saveClickListener = new ClickListener(this, 5);
        photoClickListener = new ClickListener(this, 1);
        deleteClickListener = new ClickListener(this, 2);
        // Schedules the first full bind, so the listeners and all adapters are applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setSharedViewModel((com.raltelio.data.SharedViewModel) variable);
        }
        else if (9 == variableId) {
            setAddSolleTraViewModel((com.raltelio.ui.screens.addgroupcircle.AddGroupCircleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveDataTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLiveDataSchedule((androidx.lifecycle.LiveData<app.circle.intent.SelectModeData>) object, fieldId);
            case 2 :
                return onChangeLiveDataEntity((androidx.lifecycle.LiveData<app.data.model.Avatar>) object, fieldId);
            case 3 :
                return onChangeLiveDataTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeLiveDataName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only field id 0. It marks the avatar bit 0x4 and returns true so the base requests a
     * rebind; any other field id returns false.
     */
    public final boolean onChangeLiveDataEntity(androidx.lifecycle.LiveData<app.data.model.Avatar> LiveDataEntity, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 4 holds the timer text that executeBindings registers there, and its bit is 0x10.
     */
    public final boolean onChangeLiveDataName(androidx.lifecycle.LiveData<java.lang.String> LiveDataName, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 0, the date text, marks 0x1.
     */
    public final boolean onChangeLiveDataTitle(androidx.lifecycle.LiveData<java.lang.String> LiveDataTitle, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 1, the select mode, marks 0x2.
     */
    public final boolean onChangeLiveDataSchedule(androidx.lifecycle.LiveData<app.circle.intent.SelectModeData> LiveDataSchedule, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Slot 3, the time text, marks 0x8.
     */
    public final boolean onChangeLiveDataTime(androidx.lifecycle.LiveData<java.lang.String> LiveDataTime, int fieldId) {
        switch (fieldId) {
            case 0 :  {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only stores the reference. It sets no dirty bit, sends no notification and requests no
     * rebind, and executeBindings never reads it.
     */
    public void setSharedViewModel(com.raltelio.data.SharedViewModel SharedViewModel) {
        this.sharedViewModel = SharedViewModel;
    }

    /**
     * Marks 0x40, which every adapter mask except the listener block includes. The next pass
     * therefore fetches all five LiveData values from the new model again and re-registers their
     * observers. Passing null still triggers that pass: each getter is skipped, the slots are
     * registered with null, which drops the old observers, and the adapters receive null.
     */
    public void setAddSolleTraViewModel(com.raltelio.ui.screens.addgroupcircle.AddGroupCircleViewModel AddGroupCircleViewModel) {
        this.addSolleTraViewModel = AddGroupCircleViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                AddGroupCircleViewModel addSolleTraViewModel = this.addSolleTraViewModel;
                if (addSolleTraViewModel != null) {
                    addSolleTraViewModel.onPhotoClick();
                }
                break;
            }
            case 2: {
                AddGroupCircleViewModel addSolleTraViewModel = this.addSolleTraViewModel;
                if (addSolleTraViewModel != null) {
                    addSolleTraViewModel.onDeleteClick();
                }
                break;
            }
            case 3: {
                AddGroupCircleViewModel addSolleTraViewModel = this.addSolleTraViewModel;
                if (addSolleTraViewModel != null) {
                    addSolleTraViewModel.onBackClick();
                }
                break;
            }
            case 4: {
                AddGroupCircleViewModel addSolleTraViewModel = this.addSolleTraViewModel;
                if (addSolleTraViewModel != null) {
                    addSolleTraViewModel.onMapClick();
                }
                break;
            }
            case 5: {
                AddGroupCircleViewModel addSolleTraViewModel = this.addSolleTraViewModel;
                if (addSolleTraViewModel != null) {
                    addSolleTraViewModel.onSaveClick();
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
            mDirtyFlags = 0L;
        }
        // The LiveData locals stay null unless their block runs. Each adapter call below is gated
        // by the same mask as the fetch that fills its local, so an adapter never receives null
        // just because its value was skipped.
        AddGroupCircleViewModel addSolleTraViewModel = this.addSolleTraViewModel;
        LiveData<String> dateText = null;
        LiveData<SelectModeData> selectMode = null;
        LiveData<Avatar> avatar = null;
        LiveData<String> timeText = null;
        LiveData<String> timerText = null;
        // 0xdf is the union of the five per-value masks below. It leaves out 0x20, which nothing
        // in this class sets.
        if ((dirtyFlags & 0xdfL) != 0L) {
            // Example: a date text change alone leaves the flags at 0x1, so only this block
            // matches (0x1 & 0xc1) and only the date adapter runs later. With 0x80 or 0x40 set,
            // all five blocks match.
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (addSolleTraViewModel != null) {
                    dateText = addSolleTraViewModel.getDateText();
                }
                // Re-registering on each matching pass keeps slot 0 observing the LiveData the
                // current view model returns; registering null drops any earlier observer. The
                // same holds for slots 1 to 4 below.
                updateLiveDataRegistration(0, dateText);
                if (dateText != null) {
                    String value = dateText.getValue();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                if (addSolleTraViewModel != null) {
                    selectMode = addSolleTraViewModel.getSelectMode();
                }
                updateLiveDataRegistration(1, selectMode);
                if (selectMode != null) {
                    SelectModeData value = selectMode.getValue();
                }
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                if (addSolleTraViewModel != null) {
                    avatar = addSolleTraViewModel.getAvatar();
                }
                updateLiveDataRegistration(2, avatar);
                if (avatar != null) {
                    Avatar value = avatar.getValue();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                if (addSolleTraViewModel != null) {
                    timeText = addSolleTraViewModel.getTimeText();
                }
                updateLiveDataRegistration(3, timeText);
                if (timeText != null) {
                    String value = timeText.getValue();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0L) {
                if (addSolleTraViewModel != null) {
                    timerText = addSolleTraViewModel.getTimerText();
                }
                updateLiveDataRegistration(4, timerText);
                if (timerText != null) {
                    String value = timerText.getValue();
                }
            }
        }
        // The listeners are final and never change, so they are attached only on a full rebind.
        // The map listener, id 4, goes on dividerView.
        if((dirtyFlags & 0x80L) != 0) {
            this.backLayout.setOnClickListener(backClickListener);
            this.saveTextView.setOnClickListener(saveClickListener);
            this.dividerView.setOnClickListener(mapClickListener);
            this.photoImageView.setOnClickListener(photoClickListener);
            this.deleteTextView.setOnClickListener(deleteClickListener);
        }
        // Avatar-driven adapters. backLayout receives the avatar LiveData here in addition to its
        // back click listener.
        if((dirtyFlags & 0xc4L) != 0) {
            AddCircleBindingAdapterKt.nameLetterCircleFrameLayoutBindingAdapter(this.backLayout, avatar);
            AddCircleBindingAdapterKt.nameLetterCircleImageViewBindingAdapter(this.nameLetterCircleImageView, avatar);
            AddCircleBindingAdapterKt.avatarIconLiveDataBindingAdapter(this.avatarImageView, avatar);
            AddCircleBindingAdapterKt.nameLetterCircleTextViewBindingAdapter(this.nameLetterCircleTextView, avatar);
        }
        // All seven select-mode adapters share the 0xc2 mask and receive the same LiveData
        // instance.
        if((dirtyFlags & 0xc2L) != 0) {
            AddCircleBindingAdapterKt.blockLocationFrameLayoutBindingAdapter(this.blockLocationLayout, selectMode);
            AddCircleBindingAdapterKt.blockTimeOrTimerFrameLayoutBindingAdapter(this.blockTimeOrTimerFrameLayout, selectMode);
            AddCircleBindingAdapterKt.selectDateTimeBlockLinearLayoutBindingAdapter(this.selectDateTimeBlockLayout, selectMode);
            AddCustomerToCircleBindingAdapterKt.infoCustomerTextViewBindingAdapter(this.infoCustomerTextView, selectMode);
            AddCircleBindingAdapterKt.infoValueTextViewBindingAdapter(this.infoValueTextView, selectMode);
            AddCircleBindingAdapterKt.selectModeTimeOrLocateBindingAdapter(this.selectModeSwitcher, selectMode);
            AddCircleBindingAdapterKt.selectTimerBlockConstraintLayoutBindingAdapter(this.selectTimerBlockLayout, selectMode);
        }
        if((dirtyFlags & 0xd0L) != 0) {
            AddCircleBindingAdapterKt.blockValueTimerIntentLiveDataBindingAdapter(this.blockValueTimerLayout, timerText);
        }
        if((dirtyFlags & 0xc1L) != 0) {
            AddCircleBindingAdapterKt.datePikerTextViewLiveDataBindingAdapter(this.datePikerTextView, dateText);
        }
        // This adapter receives the view model itself rather than a LiveData. It reruns only on a
        // model change (0x40) or a full rebind (0x80), not on any value change.
        if((dirtyFlags & 0xc0L) != 0) {
            AddCircleBindingAdapterKt.circleNameBindingAdapter(this.editText, addSolleTraViewModel);
        }
        if((dirtyFlags & 0xc8L) != 0) {
            AddCircleBindingAdapterKt.timePikerTextViewLiveDataBindingAdapter(this.timePikerTextView, timeText);
        }
    }
}
