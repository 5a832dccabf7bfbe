/*
 * Declares eleven view fields and two view-model fields of a root layout binding; the constructor
 * passes setup to ViewDataBinding and stores each view as given. RootBindingImpl fills these from
 * its bindings array and assigns the model fields through setRootViewModel and setSharedViewModel,
 * which also set dirty bits and request a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.root.RootViewModel;

public abstract class RootLayoutBinding extends ViewDataBinding {
  public final View hideKeyBoard;

  public final ImageView leftMenuImageView;

  public final ImageView locationButtonImageView;

  public final CoordinatorLayout rootCoordinatorLayout;

  public final ImageView pinCenterImageView;

  public final FrameLayout progressFrameLayout;

  public final FrameLayout rootContainer;

  public final DrawerLayout rootDrawerLayout;

  public final FrameLayout rootGlobalContainerFrameLayout;

  public final FrameLayout submenuFrameLayout;

  /**
   * RootBindingImpl passes this view, with the four shared-model LiveData, to its root binding
   * adapter.
   */
  public final FrameLayout drawerFrameLayout;

  /**
   * RootBindingImpl never reads this model itself; it only hands it on to its included bindings.
   */
  public RootViewModel mRootViewModel;

  /**
   * The four LiveData that RootBindingImpl observes all come from this model.
   */
  public SharedViewModel mSharedViewModel;

  public RootLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View hideKeyBoard, ImageView leftMenuImageView, ImageView locationButtonImageView,
      CoordinatorLayout rootCoordinatorLayout, ImageView pinCenterImageView,
      FrameLayout progressFrameLayout, FrameLayout rootContainer, DrawerLayout rootDrawerLayout,
      FrameLayout rootGlobalContainerFrameLayout, FrameLayout submenuFrameLayout,
      FrameLayout drawerFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideKeyBoard = hideKeyBoard;
    this.leftMenuImageView = leftMenuImageView;
    this.locationButtonImageView = locationButtonImageView;
    this.rootCoordinatorLayout = rootCoordinatorLayout;
    this.pinCenterImageView = pinCenterImageView;
    this.progressFrameLayout = progressFrameLayout;
    this.rootContainer = rootContainer;
    this.rootDrawerLayout = rootDrawerLayout;
    this.rootGlobalContainerFrameLayout = rootGlobalContainerFrameLayout;
    this.submenuFrameLayout = submenuFrameLayout;
    this.drawerFrameLayout = drawerFrameLayout;
  }
}
