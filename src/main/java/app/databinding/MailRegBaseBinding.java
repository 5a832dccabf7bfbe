/*
 * Abstract binding for an email registration form. It holds the sign-in button and view, the email
 * and password fields, the logo, the title and the root layout, along with two public view model
 * references that start as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

import com.raltelio.data.SharedViewModel;
import com.raltelio.ui.screens.registration.mail.MailRegViewModel;

public abstract class MailRegBaseBinding extends ViewDataBinding {
	public final TextView emailSignInButton;

	public final View emailSignInView;

	public final AppCompatEditText fieldEmail;

	public final AppCompatEditText fieldPassword;

	public final ImageView logoImageView;

	public final LinearLayout rootLayout;

	public final TextView titleProfileTextView;

	public MailRegViewModel mailRegViewModel;

	public SharedViewModel sharedViewModel;

	/**
	 * The parameter order differs from the field order: rootLayout comes before logoImageView.
	 * Callers must pass the views in the order listed here.
	 */
	public MailRegBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView emailSignInButton, View emailSignInView, AppCompatEditText fieldEmail, AppCompatEditText fieldPassword,
			LinearLayout rootLayout, ImageView logoImageView, TextView titleProfileTextView) {
		super(bindingComponent, root, localFieldCount);
		this.emailSignInButton = emailSignInButton;
		this.emailSignInView = emailSignInView;
		this.fieldEmail = fieldEmail;
		this.fieldPassword = fieldPassword;
		this.rootLayout = rootLayout;
		this.logoImageView = logoImageView;
		this.titleProfileTextView = titleProfileTextView;
	}
}
