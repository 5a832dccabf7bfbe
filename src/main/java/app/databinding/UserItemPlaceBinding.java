/*
 * Base binding for a place-list row: it holds seven row views and a public ActionPlacesDB item
 * field, and leaves setItem to a subclass. UserItemPlaceBindingImpl implements setItem by storing
 * the item, setting a dirty bit and requesting a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.data.model.ActionPlacesDB;

public abstract class UserItemPlaceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final ImageView actionImageView;

  @NonNull
  public final FrameLayout nameLetterFrameLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameLetterTextView;

  @NonNull
  public final TextView nameUserTextView;

  @NonNull
  public final TextView statusUserTextView;

  public ActionPlacesDB item;

  public UserItemPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, ImageView actionImageView, FrameLayout nameLetterFrameLayout,
      View dividerView, TextView nameLetterTextView, TextView nameUserTextView,
      TextView statusUserTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.actionImageView = actionImageView;
    this.nameLetterFrameLayout = nameLetterFrameLayout;
    this.dividerView = dividerView;
    this.nameLetterTextView = nameLetterTextView;
    this.nameUserTextView = nameUserTextView;
    this.statusUserTextView = statusUserTextView;
  }

  /**
   * Null is accepted; the implementation then passes a null avatar to all four row adapters.
   */
  public abstract void setItem(@Nullable ActionPlacesDB item);
}
