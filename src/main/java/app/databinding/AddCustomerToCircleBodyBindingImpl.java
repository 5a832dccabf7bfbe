/*
 * Binds a join-circle body layout to an AddCustomerToCircleViewModel, turning eight of its
 * LiveData streams into view updates and a join click into a view model call. Setting the view
 * model or a change in any observed LiveData sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits, reads only the LiveData the bits select, and
 * hands each stream to the matching binding adapter. Observer slots 0 to 7 registered in
 * executeBindings report back through onFieldChange, which sets the same bits. The shared view
 * model is only stored and never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.core.binding.listener.ClickListener;
import app.circle.intent.SelectModeData;
import app.data.model.Avatar;

import com.raltelio.bindingadapters.AddCircleBindingAdapterKt;
import com.raltelio.bindingadapters.AddCustomerToCircleBindingAdapterKt;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addcustomertogroup.AddCustomerToCircleViewModel;

public class AddCustomerToCircleBodyBindingImpl extends AddCustomerToCircleBodyBinding implements ClickListener.ClickHandler {
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Dirty bits: 0x1 to 0x80 are LiveData slots 0 to 7 (bit = 1 << slot), 0x200 is a new
	 * addCustomerViewModel, and 0x400 is a full invalidate. The -1 start value is replaced by
	 * 0x400 when the constructor calls invalidateAll.
	 */
	public long mDirtyFlags = -1L;

	/**
	 * Built once in the constructor with source id 1, and attached to joinCircleTextView only in
	 * passes where bit 0x400 is set.
	 */
	public final View.OnClickListener onClickListener;

	/**
	 * Root view from slot 0 of the bindings array; its visibility follows the button-enabled
	 * stream under bit 0x20.
	 */
	public final ConstraintLayout rootConstraintLayout;

	/**
	 * Taken from slot 11; bound to the member-count stream under bit 0x2.
	 */
	public final TextView titleTextView;

	/**
	 * Taken from slot 15; fed the status-code stream under bit 0x40.
	 */
	public final CardView cardView;

	static {
		sIncludes = null;
		// Views with ids but no binding expressions get fixed slots 18 and 19 after the bound
		// views, which is why mapBindings is asked for 20 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.raltelio.R.id.bodyGroupLinearLayout, 18);
		sViewsWithIds.put(com.raltelio.R.id.imageView3, 19);
	}

	public AddCustomerToCircleBodyBindingImpl(DataBindingComponent component, View root) {
		// mapBindings walks the inflated tree once and fills a 20-slot array with views found by
		// tag or by the ids above; the other constructor reads that array by index.
		this(component, root, ViewDataBinding.mapBindings(component, root, 20, app.databinding.AddCustomerToCircleBodyBindingImpl.sIncludes, app.databinding.AddCustomerToCircleBodyBindingImpl.sViewsWithIds));
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		// Ids 8 and 9 go to the shared and circle view model setters; any other id returns false
		// so the caller knows this layout has no such variable.
		boolean variableSet = true;
		if (8 == variableId) {
			setSharedViewModel((SharedViewModel) variable);
		} else if (9 == variableId) {
			setAddCustomerViewModel((AddCustomerToCircleViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setSharedViewModel(SharedViewModel sharedViewModel) {
		this.sharedViewModel = sharedViewModel;
	}

	@Override
	public void setAddCustomerViewModel(AddCustomerToCircleViewModel addCustomerViewModel) {
		// Storing the model, then setting bit 0x200, makes every LiveData block in executeBindings
		// run on the next pass, because every mask there includes 0x200. The rebind is only
		// requested here, not run now.
		this.addCustomerViewModel = addCustomerViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// The local field id is the slot number passed to updateLiveDataRegistration. For example,
		// slot 4 holds the getTimerTextLive stream and its handler sets bit 0x10. Unknown ids
		// return false, so no rebind follows.
		switch (localFieldId) {
			case 0:
				return IdCircleObservable((LiveData<Long>) object, fieldId);
			case 1:
				return ModeObservable((LiveData<Integer>) object, fieldId);
			case 2:
				return ExpiresAtObservable((LiveData<SelectModeData>) object, fieldId);
			case 3:
				return CircleMemberObservable((LiveData<Avatar>) object, fieldId);
			case 4:
				return NameObservable((LiveData<String>) object, fieldId);
			case 5:
				return VisibilityObservable((LiveData<Boolean>) object, fieldId);
			case 6:
				return InfoObservable((LiveData<Integer>) object, fieldId);
			case 7:
				return AvatarObservable((LiveData<Avatar>) object, fieldId);
		}
		return false;
	}

	/**
	 * LiveData change callbacks arrive with field id 0. Any other id returns false and sets no
	 * bit. Returning true makes the base class request a rebind. Each of the eight handlers below
	 * follows this pattern with its own bit.
	 */
	public final boolean CircleMemberObservable(LiveData<Avatar> CircleMemberObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		return true;
	}

	public final boolean AvatarObservable(LiveData<Avatar> AvatarObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x80L;
		}
		return true;
	}

	public final boolean ModeObservable(LiveData<Integer> ModeObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		return true;
	}

	public final boolean NameObservable(LiveData<String> NameObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		return true;
	}

	public final boolean VisibilityObservable(LiveData<Boolean> VisibilityObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x20L;
		}
		return true;
	}

	public final boolean InfoObservable(LiveData<Integer> InfoObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x40L;
		}
		return true;
	}

	public final boolean ExpiresAtObservable(LiveData<SelectModeData> ExpiresAtObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		return true;
	}

	public final boolean IdCircleObservable(LiveData<Long> IdCircleObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		return true;
	}

	@Override
	public final void onActionClick(int sourceId, android.view.View view) {
		// The click source id and view are ignored. With no view model set, a click does nothing;
		// otherwise joinCircle is called on the model current at click time.
		AddCustomerToCircleViewModel addCustomerViewModel = this.addCustomerViewModel;

		boolean addCustomerViewModelJavaLangObjectNull = false;

		addCustomerViewModelJavaLangObjectNull = (addCustomerViewModel) != (null);
		if (addCustomerViewModelJavaLangObjectNull) {

			addCustomerViewModel.joinCircle();
		}
	}

	@Override
	public void executeBindings() {
		// Copying and clearing the flags under the lock means a change that arrives while views
		// are being bound sets fresh bits for the next pass instead of being wiped.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<java.lang.String> addCustomerViewModelTimerTextLiveData = null;
		AddCustomerToCircleViewModel addCustomerViewModel = this.addCustomerViewModel;
		Avatar addCustomerViewModelSecondaryMembersLiveDataGetValue = null;
		androidx.lifecycle.LiveData<java.lang.Integer> addCustomerViewModelMemberCountLiveData = null;
		androidx.lifecycle.LiveData<Avatar> addCustomerViewModelSecondaryMembersLiveData = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> addCustomerViewModelButtonEnabledLiveData = null;
		androidx.lifecycle.LiveData<java.lang.Integer> addCustomerViewModelStatusCodeLiveData = null;
		java.lang.String addCustomerViewModelTimerTextLiveDataGetValue = null;
		java.lang.Long addCustomerViewModelTimerSecondsLiveDataGetValue = null;
		java.lang.Integer addCustomerViewModelMemberCountLiveDataGetValue = null;
		java.lang.String addCustomerViewModelSecondaryMembersLiveDataGetValueName = null;
		androidx.lifecycle.LiveData<Avatar> addCustomerViewModelMemberListLiveData = null;
		java.lang.String addCustomerViewModelMemberListLiveDataGetValueName = null;
		java.lang.Boolean addCustomerViewModelButtonEnabledLiveDataGetValue = null;
		Avatar addCustomerViewModelMemberListLiveDataGetValue = null;
		androidx.lifecycle.LiveData<SelectModeData> addCustomerViewModelCircleDetailsLiveData = null;
		androidx.lifecycle.LiveData<java.lang.Long> addCustomerViewModelTimerSecondsLiveData = null;
		SelectModeData addCustomerViewModelCircleDetailsLiveDataGetValue = null;
		java.lang.Integer addCustomerViewModelStatusCodeLiveDataGetValue = null;

		// 0x6ff is bits 0x1 to 0x80 plus 0x200 and 0x400. A pass with no bit in this range reads
		// nothing from the view model.
		if ((dirtyFlags & 0x6ffL) != 0) {

			// Each block below runs when its own LiveData changed, the view model was replaced, or
			// all was invalidated. For example, dirtyFlags 0x10 enters only the 0x610 block.
			if ((dirtyFlags & 0x601L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.timerSecondsLiveData
					addCustomerViewModelTimerSecondsLiveData = addCustomerViewModel.getTimerSecondsLive();
				}
				// Re-registering each pass moves the observer in slot 0 to the stream the current
				// model returns. With a null model, null is passed for the slot.
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(0, addCustomerViewModelTimerSecondsLiveData);

				if (addCustomerViewModelTimerSecondsLiveData != null) {
					// read addCustomerViewModel.timerSecondsLiveData.getValue()
					addCustomerViewModelTimerSecondsLiveDataGetValue = addCustomerViewModelTimerSecondsLiveData.getValue();
				}


			}
			if ((dirtyFlags & 0x602L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.memberCountLiveData
					addCustomerViewModelMemberCountLiveData = addCustomerViewModel.getMemberCountLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(1, addCustomerViewModelMemberCountLiveData);

				if (addCustomerViewModelMemberCountLiveData != null) {
					// read addCustomerViewModel.memberCountLiveData.getValue()
					addCustomerViewModelMemberCountLiveDataGetValue = addCustomerViewModelMemberCountLiveData.getValue();
				}


			}
			if ((dirtyFlags & 0x604L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.circleDetailsLiveData
					addCustomerViewModelCircleDetailsLiveData = addCustomerViewModel.getCircleDetailsLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(2, addCustomerViewModelCircleDetailsLiveData);

				if (addCustomerViewModelCircleDetailsLiveData != null) {
					// read addCustomerViewModel.circleDetailsLiveData.getValue()
					addCustomerViewModelCircleDetailsLiveDataGetValue = addCustomerViewModelCircleDetailsLiveData.getValue();
				}


			}
			if ((dirtyFlags & 0x608L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.memberListLiveData
					addCustomerViewModelMemberListLiveData = addCustomerViewModel.getMemberListLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(3, addCustomerViewModelMemberListLiveData);

				if (addCustomerViewModelMemberListLiveData != null) {
					// read addCustomerViewModel.memberListLiveData.getValue()
					addCustomerViewModelMemberListLiveDataGetValue = addCustomerViewModelMemberListLiveData.getValue();
				}


				// The name stays null when the stream or its current value is null, and setText
				// then receives null.
				if (addCustomerViewModelMemberListLiveDataGetValue != null) {
					// read addCustomerViewModel.memberListLiveData.getValue().Name
					addCustomerViewModelMemberListLiveDataGetValueName = addCustomerViewModelMemberListLiveDataGetValue.getName();
				}
			}
			if ((dirtyFlags & 0x610L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.TimerTextLiveData
					addCustomerViewModelTimerTextLiveData = addCustomerViewModel.getTimerTextLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(4, addCustomerViewModelTimerTextLiveData);

				if (addCustomerViewModelTimerTextLiveData != null) {
					// read addCustomerViewModel.TimerTextLiveData.getValue()
					addCustomerViewModelTimerTextLiveDataGetValue = addCustomerViewModelTimerTextLiveData.getValue();
				}


			}
			if ((dirtyFlags & 0x620L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.buttonEnabledLiveData
					addCustomerViewModelButtonEnabledLiveData = addCustomerViewModel.getButtonEnabledLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(5, addCustomerViewModelButtonEnabledLiveData);

				if (addCustomerViewModelButtonEnabledLiveData != null) {
					// read addCustomerViewModel.buttonEnabledLiveData.getValue()
					addCustomerViewModelButtonEnabledLiveDataGetValue = addCustomerViewModelButtonEnabledLiveData.getValue();
				}


			}
			if ((dirtyFlags & 0x640L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.statusCodeLiveData
					addCustomerViewModelStatusCodeLiveData = addCustomerViewModel.getStatusCodeLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(6, addCustomerViewModelStatusCodeLiveData);

				if (addCustomerViewModelStatusCodeLiveData != null) {
					// read addCustomerViewModel.statusCodeLiveData.getValue()
					addCustomerViewModelStatusCodeLiveDataGetValue = addCustomerViewModelStatusCodeLiveData.getValue();
				}


			}
			if ((dirtyFlags & 0x680L) != 0) {

				if (addCustomerViewModel != null) {
					// read addCustomerViewModel.secondaryMembersLiveData
					addCustomerViewModelSecondaryMembersLiveData = addCustomerViewModel.getSecondaryMembersLive();
				}
				AddCustomerToCircleBodyBindingImpl.this.updateLiveDataRegistration(7, addCustomerViewModelSecondaryMembersLiveData);

				if (addCustomerViewModelSecondaryMembersLiveData != null) {
					// read addCustomerViewModel.secondaryMembersLiveData.getValue()
					addCustomerViewModelSecondaryMembersLiveDataGetValue = addCustomerViewModelSecondaryMembersLiveData.getValue();
				}


				if (addCustomerViewModelSecondaryMembersLiveDataGetValue != null) {
					// read addCustomerViewModel.secondaryMembersLiveData.getValue().Name
					addCustomerViewModelSecondaryMembersLiveDataGetValueName = addCustomerViewModelSecondaryMembersLiveDataGetValue.getName();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x680L) != 0) {

			AddCircleBindingAdapterKt.nameLetterCircleImageViewBindingAdapter(this.secondaryLetterImageView, addCustomerViewModelSecondaryMembersLiveData);
			AddCircleBindingAdapterKt.avatarIconLiveDataBindingAdapter(this.secondaryAvatarImageView, addCustomerViewModelSecondaryMembersLiveData);
			AddCircleBindingAdapterKt.nameLetterCircleFrameLayoutBindingAdapter(this.secondaryLetterFrameLayout, addCustomerViewModelSecondaryMembersLiveData);
			AddCircleBindingAdapterKt.nameLetterCircleTextViewBindingAdapter(this.secondaryLetterTextView, addCustomerViewModelSecondaryMembersLiveData);
			TextViewBindingAdapter.setText(this.secondaryNameTextView, addCustomerViewModelSecondaryMembersLiveDataGetValueName);
		}
		if ((dirtyFlags & 0x608L) != 0) {

			AddCircleBindingAdapterKt.nameLetterCircleFrameLayoutBindingAdapter(this.memberLetterFrameLayout, addCustomerViewModelMemberListLiveData);
			AddCircleBindingAdapterKt.avatarIconLiveDataBindingAdapter(this.memberAvatarImageView, addCustomerViewModelMemberListLiveData);
			AddCircleBindingAdapterKt.nameLetterCircleImageViewBindingAdapter(this.memberLetterImageView, addCustomerViewModelMemberListLiveData);
			AddCircleBindingAdapterKt.nameLetterCircleTextViewBindingAdapter(this.memberLetterTextView, addCustomerViewModelMemberListLiveData);
			TextViewBindingAdapter.setText(this.memberNameTextView, addCustomerViewModelMemberListLiveDataGetValueName);
		}
		if ((dirtyFlags & 0x610L) != 0) {

			AddCustomerToCircleBindingAdapterKt.expiresAtTimerBindingAdapter(this.expiresAtTextView, addCustomerViewModelTimerTextLiveData);
		}
		if ((dirtyFlags & 0x604L) != 0) {

			AddCustomerToCircleBindingAdapterKt.infoCustomerTextViewBindingAdapter(this.infoCustomerTextView, addCustomerViewModelCircleDetailsLiveData);
		}
		if ((dirtyFlags & 0x640L) != 0) {

			// timerTextView is set here from the status-code stream and again under bit 0x1 from
			// the seconds stream. When both bits are set, the seconds adapter runs last.
			AddCustomerToCircleBindingAdapterKt.modeDataLiveDataTimerOrDateBindingAdapter(this.modeLinearLayout, addCustomerViewModelStatusCodeLiveData);
			AddCustomerToCircleBindingAdapterKt.countLiveDataBindingAdapter(this.cardView, addCustomerViewModelStatusCodeLiveData);
			AddCustomerToCircleBindingAdapterKt.modeDataLiveDataTimerOrDateBindingAdapter(this.timerTextView, addCustomerViewModelStatusCodeLiveData);
		}
		if ((dirtyFlags & 0x620L) != 0) {

			AddCustomerToCircleBindingAdapterKt.isVisiblePassBodyConstraintLayoutBindingAdapter(this.rootConstraintLayout, addCustomerViewModelButtonEnabledLiveData);
		}
		if ((dirtyFlags & 0x602L) != 0) {

			AddCustomerToCircleBindingAdapterKt.countLiveDataBindingAdapter(this.titleTextView, addCustomerViewModelMemberCountLiveData);
		}
		if ((dirtyFlags & 0x601L) != 0) {

			AddCustomerToCircleBindingAdapterKt.selectModeTimerDataLiveDataBindingAdapter(this.timerTextView, addCustomerViewModelTimerSecondsLiveData);
		}
		// Only a full invalidate sets 0x400, so the click listener is attached once after
		// construction and on later invalidateAll calls.
		if ((dirtyFlags & 0x400L) != 0) {

			this.joinCircleTextView.setOnClickListener(onClickListener);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// The flags are overwritten, not combined. Because every mask in executeBindings
			// contains 0x400, this one bit rebinds every view and reattaches the listener.
			this.mDirtyFlags = 0x400L;
		}
		requestRebind();
	}

	public AddCustomerToCircleBodyBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// 8 is the number of LiveData observer slots. Views go to the base class by array index,
		// so the slot order must match what mapBindings produced for this layout.
		super(component, root, 8, (ImageView) bindings[8], (FrameLayout) bindings[1], (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[9], (FrameLayout) bindings[6],
				(FrameLayout) bindings[18], (TextView) bindings[17], (ImageView) bindings[19], (TextView) bindings[12], (LinearLayout) bindings[14], (TextView) bindings[2], (TextView) bindings[7],
				(TextView) bindings[5], (TextView) bindings[10], (TextView) bindings[13], (TextView) bindings[16]);
		// Clearing the tags that mapBindings used to find these views leaves them free for other
		// uses.
		this.secondaryLetterImageView.setTag(null);
		this.memberLetterFrameLayout.setTag(null);
		this.memberAvatarImageView.setTag(null);
		this.memberLetterImageView.setTag(null);
		this.secondaryAvatarImageView.setTag(null);
		this.secondaryLetterFrameLayout.setTag(null);
		this.expiresAtTextView.setTag(null);
		this.infoCustomerTextView.setTag(null);
		this.modeLinearLayout.setTag(null);
		this.memberLetterTextView.setTag(null);
		this.secondaryLetterTextView.setTag(null);
		this.rootConstraintLayout = (ConstraintLayout) bindings[0];
		this.rootConstraintLayout.setTag(null);
		this.titleTextView = (TextView) bindings[11];
		this.titleTextView.setTag(null);
		this.cardView = (CardView) bindings[15];
		this.cardView.setTag(null);
		this.memberNameTextView.setTag(null);
		this.secondaryNameTextView.setTag(null);
		this.timerTextView.setTag(null);
		this.joinCircleTextView.setTag(null);
		setRootTag(root);
		// The listener field is assigned before invalidateAll, so the first binding pass attaches
		// a non-null listener.
		this.onClickListener = new ClickListener(this, 1);
		invalidateAll();
	}
}
