package app.view.intent

import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Forwards the activity and the id of the pages' container unchanged to AppNavigator.
 */
class RootNavigator(activity: FragmentActivity, containerId: Int) : AppNavigator(
    activity, containerId
)
