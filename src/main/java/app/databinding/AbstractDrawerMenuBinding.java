/*
 * Holds the drawer menu's view references and two model slots. A concrete subclass resolves the
 * views from the inflated layout, passes them to the constructor by position and implements the
 * two abstract setters to store models. Several parameters have positional names and are stored
 * under descriptive field names, so parameter order is the only link between a layout slot and its
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * Base type for the drawer menu layout, holding two models and twenty-seven view references set
 * once at construction.
 */
public abstract class AbstractDrawerMenuBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Not final, so implementations of the setters below can replace them after construction; both
     * setters accept null.
     */
    public com.raltelio.ui.root.RootViewModel mRootViewModel;
    public com.raltelio.data.SharedViewModel mSharedViewModel;

    public final android.widget.ImageView customerImageView;
    public final android.widget.ImageView imageViewSecond;
    public final android.widget.ImageView imageViewThird;
    public final android.widget.ImageView imageViewFourth;
    public final android.widget.ImageView imageViewFifth;
    public final android.widget.ImageView imageViewSixth;
    public final android.widget.ImageView imageViewSeventh;
    public final android.widget.ImageView imageViewEighth;
    public final android.widget.ImageView imageViewNinth;
    public final android.widget.ImageView imageViewTenth;
    public final android.widget.ImageView imageViewEleventh;
    public final android.view.View firstEventView;
    public final android.view.View historyHomeView;
    public final android.view.View homeTabView;
    public final android.view.View secondEventView;
    public final android.view.View thirdEventView;
    public final android.view.View historyListView;
    public final android.widget.TextView textViewFirst;
    public final android.widget.TextView textViewSecond;
    public final android.widget.TextView customerNameTextView;
    public final android.widget.TextView textViewFourth;
    public final android.widget.TextView textViewFifth;
    public final android.widget.TextView textViewSixth;
    public final android.widget.TextView textViewSeventh;
    public final android.view.View viewSeventh;
    public final android.view.View viewEighth;
    public final android.view.View signUpView;

    /**
     * Parameters are matched by position, not by name. If a subclass swaps two arguments of the
     * same type, the code still compiles and the wrong view is stored in a field.
     */
    public AbstractDrawerMenuBinding(Object _bindingComponent, View _root
        , int _localFieldCount
        , android.widget.ImageView imageViewFirst
        , android.widget.ImageView imageViewSecond
        , android.widget.ImageView imageViewThird
        , android.widget.ImageView imageViewFourth
        , android.widget.ImageView imageViewFifth
        , android.widget.ImageView imageViewSixth
        , android.widget.ImageView imageViewSeventh
        , android.widget.ImageView imageViewEighth
        , android.widget.ImageView imageViewNinth
        , android.widget.ImageView imageViewTenth
        , android.widget.ImageView imageViewEleventh
        , android.view.View viewFirst
        , android.view.View viewSecond
        , android.view.View viewThird
        , android.view.View viewFourth
        , android.view.View viewFifth
        , android.view.View viewSixth
        , android.widget.TextView textViewFirst
        , android.widget.TextView textViewSecond
        , android.widget.TextView textViewThird
        , android.widget.TextView textViewFourth
        , android.widget.TextView textViewFifth
        , android.widget.TextView textViewSixth
        , android.widget.TextView textViewSeventh
        , android.view.View viewSeventh
        , android.view.View viewEighth
        , android.view.View viewNinth
    ) {
        super(_bindingComponent, _root, _localFieldCount);

        // The first image view is exposed as customerImageView; the other image views keep their
        // positional names.
        this.customerImageView = imageViewFirst;
        this.imageViewSecond = imageViewSecond;
        this.imageViewThird = imageViewThird;
        this.imageViewFourth = imageViewFourth;
        this.imageViewFifth = imageViewFifth;
        this.imageViewSixth = imageViewSixth;
        this.imageViewSeventh = imageViewSeventh;
        this.imageViewEighth = imageViewEighth;
        this.imageViewNinth = imageViewNinth;
        this.imageViewTenth = imageViewTenth;
        this.imageViewEleventh = imageViewEleventh;
        // viewFirst through viewSixth are stored, in argument order, as the event, history and
        // home tab fields: viewFirst to firstEventView, viewSecond to historyHomeView, viewThird
        // to homeTabView, and so on.
        this.firstEventView = viewFirst;
        this.historyHomeView = viewSecond;
        this.homeTabView = viewThird;
        this.secondEventView = viewFourth;
        this.thirdEventView = viewFifth;
        this.historyListView = viewSixth;
        this.textViewFirst = textViewFirst;
        this.textViewSecond = textViewSecond;
        // The third text view is exposed as customerNameTextView, unlike its neighbours.
        this.customerNameTextView = textViewThird;
        this.textViewFourth = textViewFourth;
        this.textViewFifth = textViewFifth;
        this.textViewSixth = textViewSixth;
        this.textViewSeventh = textViewSeventh;
        this.viewSeventh = viewSeventh;
        this.viewEighth = viewEighth;
        // The ninth plain view, which is the last argument, is stored in signUpView.
        this.signUpView = viewNinth;

    }


        /**
         * Each implementation stores the given model, which may be null. Whether it also marks
         * bindings dirty is left to the subclass.
         */
        public abstract void setRootViewModel(@Nullable com.raltelio.ui.root.RootViewModel RootViewModel);
        public abstract void setSharedViewModel(@Nullable com.raltelio.data.SharedViewModel SharedViewModel);
}
