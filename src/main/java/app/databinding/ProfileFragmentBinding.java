/*
 * Base binding for the profile screen. It holds final references to the screen's views, among them
 * a Facebook LoginButton, two SwitcherCustom views and two CookieCutterImageView views, plus
 * public SharedViewModel and ProfileViewModel fields. A subclass constructor passes every view in
 * parameter-list order along with the count of observed fields. The view-model fields stay null
 * until the subclass's setters write them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.adamstyrc.cookiecutter.CookieCutterImageView;
import com.facebook.login.widget.LoginButton;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.profile.ProfileViewModel;
import com.raltelio.ui.views.SwitcherCustom;

public abstract class ProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView cameraImageView;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final FrameLayout profileFrameLayout;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final SwitcherCustom showBatterySwitcher;

  @NonNull
  public final FrameLayout childModeFrameLayout;

  @NonNull
  public final LinearLayout authorizationLinearLayout;

  /**
   * Its only data binding is anonymousLiveDataBindingAdapter, which ProfileFragmentBindingImpl
   * feeds with the view model's anonymous LiveData.
   */
  @NonNull
  public final LinearLayout anonymousLinearLayout;

  /**
   * ProfileFragmentBindingImpl binds this through profileViewModelBindingAdapter, together with
   * the view model and the current user's name, or null when any step of that read is null.
   */
  @NonNull
  public final AppCompatEditText nameEditText;

  @NonNull
  public final TextView exitPhotoView;

  @NonNull
  public final ImageView facebookImageView;

  @NonNull
  public final ImageView googleImageView;

  @NonNull
  public final CookieCutterImageView cookieCutterImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView selectedPhotoImageView;

  @NonNull
  public final ImageView exitImageView;

  @NonNull
  public final ConstraintLayout profileConstraintLayout;

  @NonNull
  public final CookieCutterImageView profileCookieCutterView;

  @NonNull
  public final TextView profileExitPhotoView;

  @NonNull
  public final TextView profileNameView;

  @NonNull
  public final NestedScrollView profileNestedScrollView;

  @NonNull
  public final TextView profileSelectedPhotoView;

  @NonNull
  public final TextView selectedPhotoView;

  @NonNull
  public final TextView selectedPhotoTextView;

  @NonNull
  public final SwitcherCustom showBatterySwitcherCustom;

  @NonNull
  public final FrameLayout showBatteryFrameLayout;

  @NonNull
  public final TextView titleProfileTextView;

  /**
   * setSharedViewModel in ProfileFragmentBindingImpl only assigns this field, so writing it by
   * either route changes no view.
   */
  public SharedViewModel sharedViewModel;

  /**
   * ProfileFragmentBindingImpl's setProfileViewModel sets a dirty bit and requests a rebind;
   * writing this field directly does neither.
   */
  public ProfileViewModel profileViewModel;

  /**
   * Arguments are matched only by position, and many share a type (ImageView, TextView,
   * FrameLayout, SwitcherCustom, CookieCutterImageView). Swapping two of the same type still
   * compiles but stores the wrong view in a field.
   */
  public ProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, ImageView cameraImageView, ImageView editImageView,
      FrameLayout profileFrameLayout, LoginButton facebookLoginButton, SwitcherCustom showBatterySwitcher,
      FrameLayout childModeFrameLayout, LinearLayout authorizationLinearLayout,
      LinearLayout anonymousLinearLayout, AppCompatEditText nameEditText, TextView exitPhotoView,
      ImageView facebookImageView, ImageView googleImageView, CookieCutterImageView cookieCutterImageView,
      TextView nameTextView, ImageView selectedPhotoImageView, ImageView exitImageView,
      ConstraintLayout profileConstraintLayout, CookieCutterImageView profileCookieCutterView,
      TextView profileExitPhotoView, TextView profileNameView, NestedScrollView profileNestedScrollView,
      TextView profileSelectedPhotoView, TextView selectedPhotoView, TextView selectedPhotoTextView,
      SwitcherCustom showBatterySwitcherCustom, FrameLayout showBatteryFrameLayout,
      TextView titleProfileTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.cameraImageView = cameraImageView;
    this.editImageView = editImageView;
    this.profileFrameLayout = profileFrameLayout;
    this.facebookLoginButton = facebookLoginButton;
    this.showBatterySwitcher = showBatterySwitcher;
    this.childModeFrameLayout = childModeFrameLayout;
    this.authorizationLinearLayout = authorizationLinearLayout;
    this.anonymousLinearLayout = anonymousLinearLayout;
    this.nameEditText = nameEditText;
    this.exitPhotoView = exitPhotoView;
    this.facebookImageView = facebookImageView;
    this.googleImageView = googleImageView;
    this.cookieCutterImageView = cookieCutterImageView;
    this.nameTextView = nameTextView;
    this.selectedPhotoImageView = selectedPhotoImageView;
    this.exitImageView = exitImageView;
    this.profileConstraintLayout = profileConstraintLayout;
    this.profileCookieCutterView = profileCookieCutterView;
    this.profileExitPhotoView = profileExitPhotoView;
    this.profileNameView = profileNameView;
    this.profileNestedScrollView = profileNestedScrollView;
    this.profileSelectedPhotoView = profileSelectedPhotoView;
    this.selectedPhotoView = selectedPhotoView;
    this.selectedPhotoTextView = selectedPhotoTextView;
    this.showBatterySwitcherCustom = showBatterySwitcherCustom;
    this.showBatteryFrameLayout = showBatteryFrameLayout;
    this.titleProfileTextView = titleProfileTextView;
  }
}
