/*
 * Abstract binding for the add-circle submenu. It stores seven views given by a subclass
 * constructor: the navigation layout, the header, content and footer frames, and three images. The
 * root and shared view models are assigned through abstract setters that subclasses implement. The
 * class binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

/**
 * Base for the add-circle submenu layout. It holds the header, content and footer views and
 * requires setters for both view models.
 */
public abstract class SubmenuAddGroupBaseBinding extends ViewDataBinding {
	public final LinearLayout navigationLayout;

	public final FrameLayout headerFrameLayout;

	public final ImageView headerImageView;

	public final FrameLayout contentFrameLayout;

	public final ImageView menuImageView;

	public final FrameLayout footerFrameLayout;

	public final ImageView footerImageView;

	/**
	 * Public and null until a subclass setter assigns it. Nothing here reads it.
	 */
	public RootViewModel rootViewModel;

	public SharedViewModel sharedViewModel;

	/**
	 * localFieldCount is passed to ViewDataBinding as the number of observer slots. The seven
	 * views are stored in the order given, without checks, so a subclass must pass them in this
	 * exact order.
	 */
	public SubmenuAddGroupBaseBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout navigationLayout, FrameLayout headerFrameLayout, ImageView headerImageView,
			FrameLayout contentFrameLayout, ImageView menuImageView, FrameLayout footerFrameLayout, ImageView footerImageView) {
		super(bindingComponent, root, localFieldCount);
		this.navigationLayout = navigationLayout;
		this.headerFrameLayout = headerFrameLayout;
		this.headerImageView = headerImageView;
		this.contentFrameLayout = contentFrameLayout;
		this.menuImageView = menuImageView;
		this.footerFrameLayout = footerFrameLayout;
		this.footerImageView = footerImageView;
	}

	/**
	 * Each subclass decides whether setting either model marks the binding dirty or requests a
	 * rebind.
	 */
	public abstract void setRootViewModel(RootViewModel rootViewModel);

	public abstract void setSharedViewModel(SharedViewModel sharedViewModel);
}
