package app.view.intent

import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Forwards the activity and fragments count unchanged to AppNavigator.
 */
class ActivityTab(activity: FragmentActivity, fragments: Int) : AppNavigator(
    activity, fragments
)
