/*
 * Holds the view references of the add-group-circle layout plus two view-model variables. A
 * subclass maps the inflated layout and passes each view by position into the constructor. The
 * constructor only copies each argument into a final field, so the argument order decides which
 * view ends up in which field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.adamstyrc.cookiecutter.CookieCutterImageView;
import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.addgroupcircle.AddGroupCircleViewModel;
import com.raltelio.ui.views.SegmentViewCustomKotlin;
import com.raltelio.ui.views.SwitcherTwo;

/**
 * Abstract base binding for add group circle.
 */
public abstract class AddGroupCircleBaseBinding extends ViewDataBinding {
    // views
    public final NestedScrollView scrollView;
    public final FrameLayout backLayout;
    public final ImageView nameLetterCircleImageView;
    public final ImageView avatarImageView;
    public final LinearLayout blockLocationLayout;
    public final FrameLayout blockTimeOrTimerFrameLayout;
    public final LinearLayout blockValueTimerLayout;
    public final LinearLayout linearLayoutThird;
    public final ConstraintLayout constraintLayout;
    public final TextView textViewFirst;
    public final LinearLayout linearLayoutFourth;
    public final TextView datePikerTextView;
    public final LinearLayout selectDateTimeBlockLayout;
    public final TextView saveTextView;
    public final CardView cardViewFirst;
    public final AppCompatEditText editText;
    public final TextView textViewFourth;
    public final ImageView imageViewThird;
    public final TextView infoCustomerTextView;
    public final TextView infoValueTextView;
    public final CookieCutterImageView cookieCutterImageView;
    public final TextView nameLetterCircleTextView;
    public final CardView cardViewSecond;
    public final SegmentViewCustomKotlin segmentView;
    public final TextView textViewEighth;
    public final ImageView photoImageView;
    public final TextView deleteTextView;
    public final SwitcherTwo switcherFirst;
    public final SwitcherTwo selectModeSwitcher;
    public final SwitcherTwo switcherThird;
    public final TextView textViewTenth;
    public final TextView textViewEleventh;
    public final LinearLayout linearLayoutSixth;
    public final TextView timePikerTextView;
    public final ConstraintLayout selectTimerBlockLayout;
    // variables
    public SharedViewModel sharedViewModel;
    /**
     * Variable slot for the AddGroupCircleViewModel. Nothing in this class writes it, so it stays
     * null until a subclass sets it.
     */
    public AddGroupCircleViewModel addSolleTraViewModel;

    /**
     * Arguments are matched by position, not by name, and many share a type. Swapping two
     * ImageView or TextView arguments in a caller still compiles but points the fields at the
     * wrong views.
     */
    public AddGroupCircleBaseBinding(Object bindingComponent, View root, int localFieldCount
        , NestedScrollView scrollView, FrameLayout frameLayout, ImageView imageViewFirst, ImageView imageViewSecond
        , LinearLayout linearLayoutFirst, FrameLayout frameLayoutSecond, LinearLayout linearLayoutSecond
        , LinearLayout linearLayoutThird, ConstraintLayout constraintLayout, TextView textViewFirst
        , LinearLayout linearLayoutFourth, TextView textViewSecond, LinearLayout linearLayoutFifth
        , TextView textViewThird, CardView cardViewFirst, AppCompatEditText editText, TextView textViewFourth
        , ImageView imageViewThird, TextView textViewFifth, TextView textViewSixth
        , CookieCutterImageView cookieCutterImageView, TextView textViewSeventh, CardView cardViewSecond
        , SegmentViewCustomKotlin segmentView, TextView textViewEighth, ImageView imageViewFourth
        , TextView textViewNinth, SwitcherTwo switcherFirst, SwitcherTwo switcherSecond
        , SwitcherTwo switcherThird, TextView textViewTenth, TextView textViewEleventh
        , LinearLayout linearLayoutSixth, TextView textViewTwelfth, ConstraintLayout constraintLayoutSecond
        ) {
        // localFieldCount is the number of observable fields the subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        // Several fields take a different name from their parameter. frameLayout becomes
        // backLayout, and imageViewFirst and imageViewSecond become nameLetterCircleImageView and
        // avatarImageView.
        this.backLayout = frameLayout;
        this.nameLetterCircleImageView = imageViewFirst;
        this.avatarImageView = imageViewSecond;
        // linearLayoutFirst, frameLayoutSecond and linearLayoutSecond fill the three block fields
        // in that order.
        this.blockLocationLayout = linearLayoutFirst;
        this.blockTimeOrTimerFrameLayout = frameLayoutSecond;
        this.blockValueTimerLayout = linearLayoutSecond;
        this.linearLayoutThird = linearLayoutThird;
        this.constraintLayout = constraintLayout;
        this.textViewFirst = textViewFirst;
        this.linearLayoutFourth = linearLayoutFourth;
        // textViewSecond and linearLayoutFifth become datePikerTextView and
        // selectDateTimeBlockLayout. On the next line, textViewThird becomes saveTextView.
        this.datePikerTextView = textViewSecond;
        this.selectDateTimeBlockLayout = linearLayoutFifth;
        this.saveTextView = textViewThird;
        this.cardViewFirst = cardViewFirst;
        this.editText = editText;
        this.textViewFourth = textViewFourth;
        this.imageViewThird = imageViewThird;
        // textViewFifth and textViewSixth map to the info customer and info value text views, and
        // textViewSeventh maps to nameLetterCircleTextView.
        this.infoCustomerTextView = textViewFifth;
        this.infoValueTextView = textViewSixth;
        this.cookieCutterImageView = cookieCutterImageView;
        this.nameLetterCircleTextView = textViewSeventh;
        this.cardViewSecond = cardViewSecond;
        this.segmentView = segmentView;
        this.textViewEighth = textViewEighth;
        // imageViewFourth and textViewNinth become photoImageView and deleteTextView.
        this.photoImageView = imageViewFourth;
        this.deleteTextView = textViewNinth;
        this.switcherFirst = switcherFirst;
        // Only the middle switcher is renamed: switcherSecond is stored as selectModeSwitcher.
        this.selectModeSwitcher = switcherSecond;
        this.switcherThird = switcherThird;
        this.textViewTenth = textViewTenth;
        this.textViewEleventh = textViewEleventh;
        this.linearLayoutSixth = linearLayoutSixth;
        // The last two parameters, textViewTwelfth and constraintLayoutSecond, become
        // timePikerTextView and selectTimerBlockLayout.
        this.timePikerTextView = textViewTwelfth;
        this.selectTimerBlockLayout = constraintLayoutSecond;
    }

}
