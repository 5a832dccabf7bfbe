/*
 * Declares the view fields and two view-model fields of a layout binding; the constructor passes
 * binding setup to ViewDataBinding and keeps each view in a final field. CreateInviteBindingImpl
 * below picks each view out of its bindings array and fills the model fields through its setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.fenvario.CreateInviteViewModel;
import com.raltelio.ui.views.SwitcherTwo;

public abstract class CreateInviteBinding extends ViewDataBinding {
  public final TextView titleTextView;

  public final ImageView closeImageView;

  public final TextView selectModeTextView;

  public final SwitcherTwo modeSwitcher;

  public final TextView circlesNameTextView;

  public final TextView descriptionTextView;

  public final TextView passTextView;

  public final TextView actionTextView;

  /**
   * Assigned by setCreateInviteViewModel in CreateInviteBindingImpl, which also marks every
   * model-derived view for rebinding.
   */
  public CreateInviteViewModel mCreateInviteViewModel;

  /**
   * Assigned by setSharedViewModel in CreateInviteBindingImpl, which stores it without requesting
   * a rebind.
   */
  public SharedViewModel mSharedViewModel;

  public CreateInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, ImageView closeImageView, TextView selectModeTextView,
      SwitcherTwo modeSwitcher, TextView circlesNameTextView, TextView descriptionTextView,
      TextView passTextView, TextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.closeImageView = closeImageView;
    this.selectModeTextView = selectModeTextView;
    this.modeSwitcher = modeSwitcher;
    this.circlesNameTextView = circlesNameTextView;
    this.descriptionTextView = descriptionTextView;
    this.passTextView = passTextView;
    this.actionTextView = actionTextView;
  }
}
