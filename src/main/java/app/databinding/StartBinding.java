/*
 * Declares eighteen view fields and two view-model fields of a layout binding whose views include
 * switchers, a ViewPager2, a card, dividers and an AVLoadingIndicatorView. The constructor passes
 * setup to ViewDataBinding and stores each view in a final field; the model fields are public,
 * mutable and have no setters in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.raltelio.data.SharedViewModel;
import com.raltelio.start.StartViewModel;
import com.raltelio.ui.views.BoardButton;
import com.raltelio.ui.views.SwitcherCustom;
import com.wang.avi.AVLoadingIndicatorView;

public abstract class StartBinding extends ViewDataBinding {
  public final FrameLayout loadingFrameLayout;

  public final FrameLayout contentFrameLayout;

  public final AVLoadingIndicatorView loadingIndicator;

  public final ConstraintLayout rootConstraintLayout;

  public final CardView logoCardView;

  public final LinearLayout buttonsLinearLayout;

  public final LinearLayout optionsLinearLayout;

  public final SwitcherCustom firstSwitcher;

  public final View firstDivider;

  public final SwitcherCustom secondSwitcher;

  public final View secondDivider;

  public final ConstraintLayout mainConstraintLayout;

  public final TextView onStartSubtitleTextView;

  public final TextView onStartSubtitleTextView2;

  public final TextView onStartSubtitleTextView3;

  public final BoardButton boardButton;

  public final View skipView;

  public final ViewPager2 viewPager2;

  /**
   * Left null by the constructor until some caller assigns it.
   */
  public StartViewModel mStartViewModel;

  public SharedViewModel mSharedViewModel;

  /**
   * Several parameters share a type (three TextViews, three plain Views, two SwitcherCustoms, two
   * ConstraintLayouts, two FrameLayouts, two LinearLayouts), so a swap among them still compiles;
   * only position decides which field each view lands in.
   */
  public StartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loadingFrameLayout, FrameLayout contentFrameLayout,
      AVLoadingIndicatorView loadingIndicator, ConstraintLayout rootConstraintLayout,
      CardView logoCardView, LinearLayout buttonsLinearLayout, LinearLayout optionsLinearLayout,
      SwitcherCustom firstSwitcher, View firstDivider, SwitcherCustom secondSwitcher,
      View secondDivider, ConstraintLayout mainConstraintLayout, TextView headerTextView,
      TextView subtitleTextView, TextView footerTextView, BoardButton boardButton,
      View bottomDivider, ViewPager2 viewPager) {
    // Some arguments are stored under other names: headerTextView, subtitleTextView and
    // footerTextView become onStartSubtitleTextView, onStartSubtitleTextView2 and
    // onStartSubtitleTextView3, bottomDivider becomes skipView, and viewPager becomes viewPager2.
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingFrameLayout = loadingFrameLayout;
    this.contentFrameLayout = contentFrameLayout;
    this.loadingIndicator = loadingIndicator;
    this.rootConstraintLayout = rootConstraintLayout;
    this.logoCardView = logoCardView;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.optionsLinearLayout = optionsLinearLayout;
    this.firstSwitcher = firstSwitcher;
    this.firstDivider = firstDivider;
    this.secondSwitcher = secondSwitcher;
    this.secondDivider = secondDivider;
    this.mainConstraintLayout = mainConstraintLayout;
    this.onStartSubtitleTextView = headerTextView;
    this.onStartSubtitleTextView2 = subtitleTextView;
    this.onStartSubtitleTextView3 = footerTextView;
    this.boardButton = boardButton;
    this.skipView = bottomDivider;
    this.viewPager2 = viewPager;
  }
}
