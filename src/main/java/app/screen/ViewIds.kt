package app.screen

import com.raltelio.R

/** Ids of the views that screens and dialogs look up by hand. */
object ViewIds {
    /**
     * const val needs each R.id to be a compile-time constant; the values are the layout ids
     * themselves.
     */
    const val TV_CANCEL = R.id.TV_CANCEL
    const val TV_MESSAGE = R.id.TV_MESSAGE
    const val TV_SAVE = R.id.TV_SAVE
    const val TV_TITLE = R.id.TV_TITLE
    const val actionTextView = R.id.actionTextView
    /**
     * Several constants differ from their layout id, as here; search layouts by the R.id name, not
     * the constant.
     */
    const val addressTextView = R.id.customerAddressTextView
    const val avatarFrameLayout = R.id.avatarFrameLayout
    const val avatarImageView = R.id.avatarImageView
    const val avatarPhotoImageView = R.id.avatarPhotoImageView
    const val avatarSegment = R.id.avatarSegment
    const val avatarTypeSegmentView = R.id.avatarTypeSegmentView
    const val batteryImageView = R.id.batteryImageView
    const val batteryTextView = R.id.batteryTextView
    const val blockingView = R.id.blockingView
    const val cancelText = R.id.cancelText
    const val cancelTextView = R.id.cancelTextView
    const val cardView = R.id.mapsCardView
    const val confirmText = R.id.confirmText
    const val dateLayout = R.id.datePikerLinearLayout
    const val editCardCardView = R.id.editCardCardView
    const val editTextNameCircle = R.id.editTextNameCircle
    const val exitPhoto = R.id.exitPhoto
    const val iconsRecyclerView = R.id.iconsRecyclerView
    const val inviteTypeSwitcher = R.id.selectModeInvite
    const val ivCookieCutter = R.id.ivCookieCutter
    const val letterAvatarTextView = R.id.letterAvatarTextView
    const val moreCirclesMenuImageView = R.id.moreCirclesMenuImageView
    const val nameEditText = R.id.nameEditText
    const val nameTextView = R.id.titleItemCirclesTextView
    const val radiusNearbySegment = R.id.valueRadiusNearby
    /**
     * Same id as segmentRadius; both names find the same view.
     */
    const val radiusSegmentView = R.id.mapSmallAddCircleSwitcherTree
    const val saveAvatarTextView = R.id.saveAvatarTextView
    const val saveTextView = R.id.saveTextView
    /**
     * Alias of radiusSegmentView.
     */
    const val segmentRadius = R.id.mapSmallAddCircleSwitcherTree
    const val selectedPhoto = R.id.selectedPhoto
    const val setPhotoTextView = R.id.setPhotoTextView
    const val showNearbyActivityFrame = R.id.showNearbyActivitySwitcherCustomFrameLayout
    const val showNearbyActivitySwitcher = R.id.showNearbyActivitySwitcher
    const val showNearbyNotifyFrame = R.id.showNearbyNotifyFrame
    const val showNearbyNotifySwitcher = R.id.showNearbyNotifySwitcher
    const val singleOrTempSwitcher = R.id.selectModeSingleOrTemp
    /**
     * Points at the places notify switcher, despite the generic name.
     */
    const val switcher = R.id.showPlacesNotifySwitcherCustom
    const val switcherRadioGroup0 = R.id.switcherRadioGroup0
    const val switcherRadioGroup1 = R.id.switcherRadioGroup1
    const val timeLayout = R.id.timePikerLinearLayout
    const val timeOrLocateSwitcher = R.id.timeOrLocateSwitcher
    const val timerLayout = R.id.timerLayout
    const val timerOrTimeSwitcher = R.id.selectModeTimerOrTime
    /**
     * Same id as titleTextView.
     */
    const val titleText = R.id.createTitleCircleTextView
    const val titleTextView = R.id.createTitleCircleTextView
    const val updateInfoTextView = R.id.timeAddressTextView
}
