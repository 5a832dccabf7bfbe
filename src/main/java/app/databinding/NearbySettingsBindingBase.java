/*
 * Holds the views of a layout made of two SwitcherCustom toggles with their FrameLayouts, a
 * SegmentViewCustomKotlin with a container, title, subtitle and value texts, two dividers and a
 * back image, plus two model variables. The constructor forwards the component, root and
 * observed-field count to ViewDataBinding and stores each view in parameter order. The caller
 * decides which mapped slot feeds which parameter. The views are final, while the model fields
 * stay public and mutable for a subclass to write.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NearbySettingsBindingBase extends ViewDataBinding {

    // views
    public final android.widget.ImageView backImage;
    public final android.widget.TextView titleText;
    public final com.raltelio.ui.views.SwitcherCustom firstSwitcher;
    public final android.widget.FrameLayout firstSwitcherLayout;
    public final com.raltelio.ui.views.SwitcherCustom secondSwitcher;
    public final android.widget.FrameLayout secondSwitcherLayout;
    public final android.widget.FrameLayout segmentContainer;
    public final TextView subtitleText1;
    public final TextView subtitleText2;
    public final TextView valueText1;
    public final TextView valueText2;
    public final com.raltelio.ui.views.SegmentViewCustomKotlin segmentView;
    public final android.view.View firstDivider;
    public final android.view.View secondDivider;
    // variables
    public com.raltelio.ui.screens.melremex.locationuserssettings.NearbySettingsViewModel settingsViewModel;
    /**
     * Both models start null, and whatever subclass extends this writes them through its setters.
     */
    public com.raltelio.data.SharedViewModel sharedViewModel;

    public NearbySettingsBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView backImage
        , android.widget.TextView titleText
        , com.raltelio.ui.views.SwitcherCustom firstSwitcher
        , android.widget.FrameLayout firstSwitcherLayout
        , com.raltelio.ui.views.SwitcherCustom secondSwitcher
        , android.widget.FrameLayout secondSwitcherLayout
        , android.widget.FrameLayout segmentContainer
        , TextView subtitleText1
        , TextView subtitleText2
        , TextView valueText1
        , TextView valueText2
        , com.raltelio.ui.views.SegmentViewCustomKotlin segmentView
        , android.view.View firstDivider
        , android.view.View secondDivider
    ) {
        // localFieldCount sizes the base class's table of observed fields, so it must cover every
        // index the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
        this.firstSwitcher = firstSwitcher;
        this.firstSwitcherLayout = firstSwitcherLayout;
        this.secondSwitcher = secondSwitcher;
        this.secondSwitcherLayout = secondSwitcherLayout;
        this.segmentContainer = segmentContainer;
        this.subtitleText1 = subtitleText1;
        this.subtitleText2 = subtitleText2;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.segmentView = segmentView;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }
}
