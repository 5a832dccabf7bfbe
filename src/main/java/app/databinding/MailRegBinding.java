/*
 * Binds the email registration layout. Its only live behaviour is a click handler on the logo
 * image, which calls navigateNext on the current MailRegViewModel. The view model setter marks the
 * binding dirty and requests a rebind, but executeBindings acts only on the full-invalidate bit,
 * which attaches that click listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.binding.listener.ClickListener;

import com.raltelio.R;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.registration.mail.MailRegViewModel;

public class MailRegBinding extends MailRegBaseBinding implements ClickListener.ClickHandler {
	public static final ViewDataBinding.IncludedLayouts sIncludes;

	public static final SparseIntArray sViewsWithIds;

	public long mDirtyFlags = -1L;

	public final View.OnClickListener mOnClickListener;

	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// The five views without expressions take slots 2 to 6. The root and logo take slots 0 and
		// 1, which makes 7 in total.
		sViewsWithIds.put(R.id.titleProfileTextView, 2);
		sViewsWithIds.put(R.id.fieldEmail, 3);
		sViewsWithIds.put(R.id.fieldPassword, 4);
		sViewsWithIds.put(R.id.emailSignInView, 5);
		sViewsWithIds.put(R.id.emailSignInButton, 6);
	}

	public MailRegBinding(DataBindingComponent component, View root) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 7, app.databinding.MailRegBinding.sIncludes, app.databinding.MailRegBinding.sViewsWithIds));
	}

	@Override
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Id 9 goes to the registration view model and 8 to the shared one; other ids return
		// false.
		if (9 == variableId) {
			setMailRegViewModel((MailRegViewModel) variable);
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
	 * Sets bit 0x1 and schedules a rebind. executeBindings tests only bit 0x4, so this changes no
	 * view.
	 */
	public void setMailRegViewModel(MailRegViewModel mailRegViewModel) {
		this.mailRegViewModel = mailRegViewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public final void onActionClick(int sourceId, android.view.View view) {
		// The source id and view are ignored. With no view model set, the click does nothing.
		MailRegViewModel mailRegViewModel = this.mailRegViewModel;

		boolean mailRegViewModelJavaLangObjectNull = false;

		mailRegViewModelJavaLangObjectNull = (mailRegViewModel) != (null);
		if (mailRegViewModelJavaLangObjectNull) {

			mailRegViewModel.navigateNext();
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}

		// Bit 0x4 is set only by invalidateAll, so the listener is attached after construction and
		// again on each full invalidate.
		if ((dirtyFlags & 0x4L) != 0) {

			this.logoImageView.setOnClickListener(mOnClickListener);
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
			// The flags are overwritten with 0x4, which drops any pending 0x1 bit.
			this.mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	public MailRegBinding(DataBindingComponent component, View root, Object[] bindings) {
		super(component, root, 0, (TextView) bindings[6], (View) bindings[5], (AppCompatEditText) bindings[3], (AppCompatEditText) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[1],
				(TextView) bindings[2]);
		this.rootLayout.setTag(null);
		this.logoImageView.setTag(null);
		setRootTag(root);
		// The listener must exist before invalidateAll so that the first pass attaches a non-null
		// listener.
		this.mOnClickListener = new ClickListener(this, 1);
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
