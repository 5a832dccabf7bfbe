/*
 * Base binding for the start board layout that holds its FrameLayout and LottieAnimationView plus
 * public SharedViewModel and StartBoardViewModel fields; a subclass passes in the views and the
 * observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltelio.data.SharedViewModel;
import com.raltelio.start.onboard.start.StartBoardViewModel;

public abstract class StartBoardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  public SharedViewModel sharedViewModel;

  public StartBoardViewModel startBoardViewModel;

  public StartBoardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.lottieView = lottieView;
  }
}
