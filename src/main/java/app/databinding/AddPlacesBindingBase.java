/*
 * Declares the shared shape of the add-places screen binding: two public view-model fields and
 * seventeen final view references. The constructor stores the views once, and they never change
 * afterwards. A concrete binding passes its component, root, observer count and views positionally
 * to the constructor, which forwards the first three to ViewDataBinding.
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
import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.places.addplaces.AddPlacesViewModel;
import com.raltelio.ui.views.SegmentViewCustomKotlin;
import com.raltelio.ui.views.SwitcherCustom;

public abstract class AddPlacesBindingBase extends ViewDataBinding {

    /**
     * Declared here but assigned nowhere in this class, so they start null.
     */
    public AddPlacesViewModel addPlacesViewModel;
    public SharedViewModel sharedViewModel;

    public final FrameLayout pageFrame;
    public final ImageView backImage;
    public final ImageView saveImage;
    public final LinearLayout addCircleBlockInfoLayout;
    public final ConstraintLayout constraintLayout;
    public final TextView createPlaceTitleTextView;
    public final AppCompatEditText nameEditText;
    public final ImageView imageView;
    public final TextView subtitleText;
    public final SegmentViewCustomKotlin segmentView;
    public final CardView cardView;
    public final TextView textView;
    public final ImageView photoImage;
    public final TextView locationText;
    public final FrameLayout toDeleteLayout;
    public final SwitcherCustom switcher;
    public final TextView tokenTextView;

    /**
     * Several parameters land in fields with different names, so the positional order is what
     * matters. backLayout becomes pageFrame, backNoteImageButton becomes backImage,
     * saveNoteImageButton becomes saveImage, addPlaceTitleEditText becomes nameEditText,
     * nameEditPlaceTextView becomes subtitleText, addCircleAddAvatarImageView becomes photoImage,
     * and addCircleBlockInfoTextView becomes locationText.
     */
    public AddPlacesBindingBase(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout backLayout, ImageView backNoteImageButton, ImageView saveNoteImageButton, LinearLayout addCircleBlockInfoLayout, ConstraintLayout constraintLayout, TextView createPlaceTitleTextView, AppCompatEditText addPlaceTitleEditText, ImageView imageView, TextView nameEditPlaceTextView, SegmentViewCustomKotlin segmentView, CardView cardView, TextView textView, ImageView addCircleAddAvatarImageView, TextView addCircleBlockInfoTextView, FrameLayout toDeleteLayout, SwitcherCustom switcher, TextView tokenTextView) {
        // _localFieldCount fixes how many LiveData observer slots a subclass may register.
        super(_bindingComponent, _root, _localFieldCount );
        this.pageFrame = backLayout;
        this.backImage = backNoteImageButton;
        this.saveImage = saveNoteImageButton;
        this.addCircleBlockInfoLayout = addCircleBlockInfoLayout;
        this.constraintLayout = constraintLayout;
        this.createPlaceTitleTextView = createPlaceTitleTextView;
        this.nameEditText = addPlaceTitleEditText;
        this.imageView = imageView;
        this.subtitleText = nameEditPlaceTextView;
        this.segmentView = segmentView;
        this.cardView = cardView;
        this.textView = textView;
        this.photoImage = addCircleAddAvatarImageView;
        this.locationText = addCircleBlockInfoTextView;
        this.toDeleteLayout = toDeleteLayout;
        this.switcher = switcher;
        this.tokenTextView = tokenTextView;
    }

}
