/*
 * Binds one place list item: a PlacesEntity set as variable 7 drives the item image through a
 * places binding adapter and the name text through setText. Setting the item marks the binding
 * dirty and requests a rebind. The next executeBindings pass reads the name and updates both views
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.data.entity.PlacesEntity;

import com.raltelio.R;
import com.raltelio.bindingadapters.PlacesBindingAdapterKt;

public class PlacesItemBinding extends PlacesItemBaseBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	/**
	 * Bit 0x1 means a new item was set and 0x2 means a full invalidate. Both trigger the same
	 * update.
	 */
	public long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Only the inner body frame has an id without expressions; it gets slot 3 of 4.
		sViewsWithIds.put(R.id.bodyItemFrameLayout, 3);
	}

	public PlacesItemBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 4, app.databinding.PlacesItemBinding.sIncludes, app.databinding.PlacesItemBinding.sViewsWithIds));
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Only id 7 is accepted; any other id returns false.
		if (7 == variableId) {
			setCircleItem((PlacesEntity) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setCircleItem(PlacesEntity circleItem) {
		this.circleItem = circleItem;
		// Uses |= so a pending invalidate bit is kept. The view update itself waits for
		// executeBindings.
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String circleItemName = null;
		PlacesEntity circleItem = this.circleItem;

		// 0x3 covers both the new-item and invalidate bits. A null item leaves the name null, so
		// the text is set to null and the adapter receives null.
		if ((dirtyFlags & 0x3L) != 0) {

			if (circleItem != null) {
				// read circleItem.name
				circleItemName = circleItem.getName();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// The adapter is given the whole entity, not only a field of it, so it may read more
			// of the item than the name.
			PlacesBindingAdapterKt.placesEntityImageViewBindingAdapter(this.placeImageView, circleItem);
			TextViewBindingAdapter.setText(this.nameTextView, circleItemName);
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
			// A plain assignment, so any pending 0x1 bit is replaced. Both bits drive the same
			// update, so nothing is lost.
			this.mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	public PlacesItemBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Zero observer slots are passed, since the item is a plain object and not an observable.
		// Slot 0 is the root frame, 3 the body frame, 1 the image and 2 the name.
		super(component, root, 0, (FrameLayout) bindings[0], (FrameLayout) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
		this.bodyFrameLayout.setTag(null);
		this.placeImageView.setTag(null);
		this.nameTextView.setTag(null);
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
