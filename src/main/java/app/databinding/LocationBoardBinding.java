/*
 * Holds the frame layout and Lottie animation view of a location onboarding layout, plus two
 * public view-model fields that subclasses assign directly, since no setters are declared.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltelio.data.SharedViewModel;
import com.raltelio.start.onboard.location.LocationBoardViewModel;

public abstract class LocationBoardBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final LottieAnimationView lottieView;
    public SharedViewModel sharedViewModel;
    public LocationBoardViewModel locationBoardViewModel;

    public LocationBoardBinding(Object bindingComponent, View root, int localFieldCount,
                                FrameLayout frameLayout, LottieAnimationView lottieView) {
        // The views are stored after ViewDataBinding has recorded the root and field count.
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.lottieView = lottieView;
    }
}
