/*
 * Abstract binding for a bottom sheet menu. It keeps the overlay, content, scroll and root views
 * that a subclass constructor passes in, and the root and shared view models that subclass setters
 * assign. Nothing is bound here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

/**
 * Base for the bottom sheet menu layout. It holds the container views and requires setters for
 * both view models.
 */
public abstract class BottomMenuBaseBinding extends ViewDataBinding {
	public final FrameLayout contentFrameLayout;

	public final ConstraintLayout rootConstraintLayout;

	public final NestedScrollView scrollView;

	public final View overlayView;

	/**
	 * Public and mutable. Only the subclass setter is expected to assign it, and it is null until
	 * then.
	 */
	public RootViewModel rootViewModel;

	public SharedViewModel sharedViewModel;

	/**
	 * localFieldCount goes to ViewDataBinding as the number of observer slots. The views are
	 * stored exactly as passed, with no null checks.
	 */
	public BottomMenuBaseBinding(Object bindingComponent, View root, int localFieldCount, View overlayView, FrameLayout contentFrameLayout, NestedScrollView scrollView, ConstraintLayout rootConstraintLayout) {
		super(bindingComponent, root, localFieldCount);
		this.contentFrameLayout = contentFrameLayout;
		this.rootConstraintLayout = rootConstraintLayout;
		this.scrollView = scrollView;
		this.overlayView = overlayView;
	}

	public abstract void setRootViewModel(RootViewModel rootViewModel);

	public abstract void setSharedViewModel(SharedViewModel sharedViewModel);
}
