/*
 * Runs a profile screen that links Facebook or Google sign-ins to the current Firebase user and
 * edits an avatar (a colour or a cropped photo) in a bottom sheet. It also drives a
 * battery-sharing switch. Sign-in results reach linkCredential, through the Facebook callback or
 * through onActivityResult for Google, and a successful link dispatches ProfileIntent.Initial. The
 * avatar flow shares the bottomSheet and avatar fields across showAvatarSheet, the photo-cropping
 * views and the save button. Picking a photo closes the sheet, crops the image, then reopens the
 * sheet with the same working copy.
 */
package app.profile.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.base.BaseFragment
import app.billing.BillingResultMarker
import app.customer.CircleStyle
import app.data.model.Avatar
import app.databinding.ProfileFragmentBinding
import app.text.util.applyStableHeight
import app.text.util.bitmapToBase64
import app.text.util.decodeBitmapOrDefault
import app.text.util.onLayoutReady
import app.text.util.setViewVisible
import client.boonbon.boonbonsdk.utilities.ext.resDpToPx
import com.adamstyrc.cookiecutter.CookieCutterImageView
import com.adamstyrc.cookiecutter.ImageUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.raltelio.R
import com.raltelio.ui.screens.profile.ProfileViewModel
import com.raltelio.ui.views.SegmentViewCustomKotlin
import com.raltelio.ui.views.SwitcherCustom
import com.raltelio.utils.choosePhotoFromGallery
import com.raltelio.utils.circleBackgroundColor
import com.raltelio.utils.prepareRadioGroup

class ProfileFragment :
    BaseFragment<ProfileViewModel, ProfileFragmentBinding>() {

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the Google sign-in result.
         */
        private const val RC_SIGN_IN = 9001

        fun newInstance() = ProfileFragment()
    }

    private lateinit var googleSignInClient: GoogleSignInClient
    private lateinit var auth: FirebaseAuth
    /**
     * Kept between renders so showAvatarSheet can refill an open sheet; cancel, save and a hide
     * state set it to null, so the next show builds a new dialog.
     */
    private var bottomSheet: BottomSheetDialog? = null
    /**
     * Working copy of the avatar being edited; it outlives the sheet being dismissed for photo
     * cropping so selectedPhoto can put the cropped photo into it, and it is cleared after save.
     */
    private var avatar: Avatar? = null
    /**
     * Created in initViews before the Facebook callback is registered; onActivityResult must pass
     * every result to it or the callback never fires.
     */
    private lateinit var callbackManager: CallbackManager

    override fun getLayoutId() = R.layout.fragment_profile
    override fun getVariableId() = com.raltelio.BR.viewModel

    override fun provideViewModel(): ProfileViewModel = createViewModel(ProfileViewModel::class.java)

    override fun initViews(view: View, savedInstanceState: Bundle?) {

        auth = Firebase.auth
        callbackManager = CallbackManager.Factory.create()

        // ---- Facebook login trigger
        requireView().findViewById<ImageView>(R.id.facebookImageView).setOnClickListener {
            // The visible icon only forwards its click to the Facebook LoginButton, which runs the
            // actual login.
            requireView().findViewById<LoginButton>(R.id.facebookLoginButton).performClick()
        }

        // ---- Facebook login
        requireView().findViewById<LoginButton>(R.id.facebookLoginButton).apply {
            setReadPermissions("email", "public_profile")
            registerCallback(callbackManager, object : FacebookCallback<LoginResult> {

                override fun onSuccess(loginResult: LoginResult) {
                    // The Facebook access token becomes a Firebase credential that is linked to
                    // the existing user rather than used to sign in.
                    val credential = FacebookAuthProvider.getCredential(loginResult.accessToken.token)
                    linkCredential(credential)
                }

                override fun onError(exception: FacebookException) {
                    showToast("Authentication failed.")
                    dispatchIntent(ProfileIntent.Failed)
                }

                override fun onCancel() {
                    // A cancelled login is reported exactly like an error.
                    showToast("Authentication failed.")
                    dispatchIntent(ProfileIntent.Failed)
                }
            })
        }

        // ---- Google login
        requireView().findViewById<ImageView>(R.id.googleImageView).setOnClickListener {
            // googleSignInClient is assigned further down in initViews; this listener only runs on
            // a later click, by which time it is set.
            val intent = googleSignInClient.getSignInIntent()
            startActivityForResult(intent, RC_SIGN_IN)
        }

        // An ID token is requested because onActivityResult builds the Firebase credential from
        // it; without one the link is not attempted.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)

        sharedViewModel.imageUri.observe(viewLifecycleOwner) { uri ->
            uri?.let {
                // The picked image is decoded scaled to the screen size and shown in the crop
                // view.
                val screenSize = ImageUtils.getScreenSize(requireContext())
                val selectedImageBitmap = ImageUtils.decodeUriToScaledBitmap(requireContext(), it, screenSize.x, screenSize.y)
                requireView().findViewById<CookieCutterImageView>(R.id.ivCookieCutter).setImageBitmap(selectedImageBitmap)
            }
        }
        sharedViewModel.accountLinked.observe(viewLifecycleOwner) {
            // Only an explicit true reloads the profile; false and null are ignored.
            if (it == true) {
                dispatchIntent(ProfileIntent.Initial)
            }
        }

        requireView().findViewById<SwitcherCustom>(R.id.mainSwitcher).apply {
            // The main switch starts off and a matching intent is sent at once; handleEvent later
            // sets it from the loaded customer's shareBattery.
            isChecked = false
            dispatchIntent(ProfileIntent.ShowBatterySwitcherCustomIntent(false))
            setParameterizedAction { enabled -> dispatchIntent(ProfileIntent.ShowBatterySwitcherCustomIntent(enabled)) }
        }
        // The surrounding frame gives a larger tap target and toggles the switch.
        requireView().findViewById<FrameLayout>(R.id.mainSwitcherFrame).setOnClickListener {
            requireView().findViewById<SwitcherCustom>(R.id.mainSwitcher).toggle()
        }
        requireView().findViewById<SwitcherCustom>(R.id.defaultSwitcher).apply {
            isChecked = true
            // The default switch starts on, and its changes trigger nothing.
            setParameterizedAction { }
        }
        requireView().findViewById<FrameLayout>(R.id.defaultSwitcherFrame).setOnClickListener {
            requireView().findViewById<SwitcherCustom>(R.id.defaultSwitcher).toggle()
        }

        requireView().findViewById<TextView>(R.id.selectedPhoto).setOnClickListener {
            // The cropped area is made circular and Base64-encoded; if encoding yields null or no
            // avatar is being edited, nothing is stored, but the crop views are still hidden.
            val circularBitmap = ImageUtils.getCircularBitmap(requireView().findViewById<CookieCutterImageView>(R.id.ivCookieCutter).croppedBitmap)
            bitmapToBase64(circularBitmap)?.let { photo ->
                avatar?.let {
                    it.photo = photo
                    // Reopens the sheet with the photo set; showAvatarSheet copies the avatar
                    // again.
                    showAvatarSheet(it)
                }
            }

            requireView().findViewById<View>(R.id.exitPhoto).setViewVisible(false)
            requireView().findViewById<View>(R.id.selectedPhoto).setViewVisible(false)
            requireView().findViewById<View>(R.id.ivCookieCutter).setViewVisible(false)
        }
        // Leaves the crop without touching the working avatar.
        requireView().findViewById<TextView>(R.id.exitPhoto).setOnClickListener {
            requireView().findViewById<View>(R.id.exitPhoto).setViewVisible(false)
            requireView().findViewById<View>(R.id.selectedPhoto).setViewVisible(false)
            requireView().findViewById<View>(R.id.ivCookieCutter).setViewVisible(false)
        }
    }

    override fun handleEvent(state: BillingResultMarker) {
        if (state is ProfileViewState.CustomersEntityState) {
            // shareBattery 1 maps to the main switch being on. Any other value turns it off.
            requireView().findViewById<SwitcherCustom>(R.id.mainSwitcher).isChecked = state.customersEntity.shareBattery == 1
        } else if (state is ProfileViewState.ProfileState) {
            if (state.isShow) {
                showAvatarSheet(state.avatar)
            } else {
                // A hide state closes the sheet and drops it, so the next show starts fresh.
                bottomSheet?.dismiss()
                bottomSheet = null
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showAvatarSheet(selectedAvatar: Avatar) {
        // Edits go to a copy, so the state's avatar stays unchanged until save dispatches the
        // copy.
        val dialogAvatar = selectedAvatar.copy()
        avatar = dialogAvatar
        avatar?.also { avatar ->
            if (bottomSheet == null) {
                // The dialog is reused if it already exists; only its content view is replaced on
                // each call.
                bottomSheet = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)
            }

            val dialogView =
                layoutInflater.inflate(R.layout.dialog_profile_avatar_and_color, null)
            dialogView.parent?.run { (this as ViewGroup).removeAllViews() }
            bottomSheet?.setContentView(dialogView)
            // After setContentView the inflated view has a parent from the sheet, which is made
            // transparent.
            dialogView.parent?.run { (this as ViewGroup).setBackgroundColor(Color.TRANSPARENT) }

            // An empty photo string keeps the layout's default image.
            if (avatar.photo.isNotEmpty()) {
                dialogView.findViewById<ImageView>(R.id.avatarPhotoImageView)
                    .setImageBitmap(decodeBitmapOrDefault(avatar.photo))
            }

            dialogView.findViewById<TextView>(R.id.letterAvatarTextView).setText(avatar.getInitials())
            // The circle colour is applied only once the frame has been laid out.
            dialogView.findViewById<FrameLayout>(R.id.avatarFrameLayout).onLayoutReady {
                dialogView.findViewById<FrameLayout>(R.id.avatarFrameLayout).circleBackgroundColor(
                    CircleStyle.fromId(avatar.styleColorId).hexColor
                )
            }

            dialogView.findViewById<TextView>(R.id.setPhotoTextView).setOnClickListener {
                requireView()
                    .findViewById<CookieCutterImageView>(R.id.ivCookieCutter)
                    .params.apply {
                        // The crop circle radius is half the screen width minus 10 dp, for example
                        // 1080 px wide at density 3 gives 540 - 30 = 510 px.
                        setCircleRadius(ImageUtils.getScreenSize(requireContext()).x / 2 - dialogView.resources.resDpToPx(10))
                        setMaxZoom(6.0f)
                    }

                requireActivity().choosePhotoFromGallery()
                requireView().findViewById<View>(R.id.exitPhoto).setViewVisible(true)
                requireView().findViewById<View>(R.id.selectedPhoto).setViewVisible(true)
                requireView().findViewById<View>(R.id.ivCookieCutter).setViewVisible(true)

                // The sheet is dismissed but not set to null, and avatar is kept, so selectedPhoto
                // can reopen it with the cropped photo.
                bottomSheet?.dismiss()
            }

            val rb_colors = dialogView.findViewById<LinearLayout>(R.id.switcherRadioGroup0)
            val rb_images = dialogView.findViewById<LinearLayout>(R.id.switcherRadioGroup1)
            dialogView.prepareRadioGroup(avatar, rb_colors, rb_images)
            { showAvatarSheet(avatar) }

            setupSegmentView(dialogView)
            dialogView.findViewById<TextView>(R.id.cancelTextView).setOnClickListener {
                bottomSheet?.dismiss()
                bottomSheet = null
            }
            dialogView.findViewById<TextView>(R.id.saveTextView).setOnClickListener {
                // Position 0 is the colour mode, so saving there drops any photo.
                if (avatar.selectedPositionDialog == 0) avatar.photo = ""
                bottomSheet?.dismiss()
                bottomSheet = null

                dispatchIntent(ProfileIntent.AvatarIntent(avatar))
                // Clears the working copy so a later sheet starts from the avatar that is passed
                // in.
                this@ProfileFragment.avatar = null
            }

            // Restores the segment-dependent visibility for the mode stored in the avatar.
            updateAvatarSelection(dialogView, avatar.selectedPositionDialog)
            bottomSheet?.applyStableHeight()
            // On a redraw the sheet is already showing and is not shown again.
            if (bottomSheet?.isShowing != true) bottomSheet?.show()
        }
    }

    private fun setupSegmentView(view: View) {
        val segment = view.findViewById<SegmentViewCustomKotlin>(R.id.avatarSegmentView)
        // Segment 0 is colour and segment 1 is photo, matching the positions in
        // updateAvatarSelection and the save rule.
        segment.addSegment(0, getString(R.string.pos_color))
        segment.addSegment(1, getString(R.string.pos_photo))

        segment.setOnSegmentItemSelectedListenerAction { position ->
            updateAvatarSelection(view, position)
        }

        // With no avatar being edited, the colour segment is selected.
        segment.setSelectedIndex(avatar?.selectedPositionDialog ?: 0)
    }

    private fun updateAvatarSelection(view: View, position: Int) {
        // Writes the mode into the working copy so save and later redraws see it.
        avatar?.selectedPositionDialog = position
        // The letter view is only made visible for position 0; for 1 its visibility is left as it
        // is.
        if (position == 0) view.findViewById<TextView>(R.id.letterAvatarTextView).setViewVisible(true)
        view.findViewById<LinearLayout>(R.id.switcherRadioGroup0).setViewVisible(position == 0)
        // Both radio groups show only in colour mode; the photo view and its picker show only at
        // position 1.
        view.findViewById<LinearLayout>(R.id.switcherRadioGroup1).setViewVisible(position == 0)
        view.findViewById<ImageView>(R.id.avatarPhotoImageView).setViewVisible(position == 1)
        view.findViewById<TextView>(R.id.setPhotoTextView).setViewVisible(position == 1)
    }

    private fun linkCredential(credential: AuthCredential) {
        // Requires a signed-in Firebase user, since the !! throws if there is none; the listener
        // is tied to the activity's lifecycle.
        auth.currentUser!!.linkWithCredential(credential)
            .addOnCompleteListener(
                requireActivity()
            ) { task: Task<AuthResult?> ->
                if (task.isSuccessful) {
                    showToast("linkWithCredential:success")
                    // After a successful link the profile is reloaded.
                    dispatchIntent(ProfileIntent.Initial)
                } else {
                    showToast("Authentication failed.")
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result goes to the Facebook callback manager first; only RC_SIGN_IN is handled as
        // a Google result.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; a missing ID token is also
                // reported as a failure.
                val account = task.getResult(ApiException::class.java)
                account.idToken?.let { linkCredential(GoogleAuthProvider.getCredential(it, null)) }
                    ?: showToast("Authentication failed.")
            } catch (e: ApiException) {
                showToast("Authentication failed.")
            }
        }
    }
}
