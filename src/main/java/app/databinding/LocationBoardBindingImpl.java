/*
 * Binding for a location onboarding layout that has no binding expressions. Both view models can
 * be set but are only stored. executeBindings changes no view and just clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltelio.R;
import com.raltelio.data.SharedViewModel;
import com.raltelio.start.onboard.location.LocationBoardViewModel;

public class LocationBoardBindingImpl extends LocationBoardBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Bit 0x4 marks a full invalidate. No other bit is ever set by this class.
	 */
	public long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The animation view has an id but no expressions, so it gets slot 1; slot 0 is the root
		// frame, which makes 2 slots in total.
		sViewsWithIds.put(R.id.onePageLottieAnimationView, 1);
	}

	public LocationBoardBindingImpl(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 2, app.databinding.LocationBoardBindingImpl.sIncludes, app.databinding.LocationBoardBindingImpl.sViewsWithIds));
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Id 9 goes to the location view model and 8 to the shared one; other ids return false.
		if (9 == variableId) {
			setLocationBoardViewModel((LocationBoardViewModel) variable);
		} else if (8 == variableId) {
			setSharedViewModel((SharedViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setSharedViewModel(SharedViewModel sharedViewModel) {
		this.sharedViewModel = sharedViewModel;
	}

	/**
	 * Stores the reference only. It sets no dirty bit and requests no rebind.
	 */
	public void setLocationBoardViewModel(LocationBoardViewModel locationBoardViewModel) {
		this.locationBoardViewModel = locationBoardViewModel;
	}

	@Override
	public void executeBindings() {
		// Clearing the flags is the whole pass, so hasPendingBindings reports false afterwards.
		synchronized (this) {
			this.mDirtyFlags = 0;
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
			this.mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public LocationBoardBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// Zero observer slots are passed, matching an onFieldChange that always returns false.
		super(component, root, 0, (FrameLayout) bindings[0], (LottieAnimationView) bindings[1]);
		this.frameLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}
}
