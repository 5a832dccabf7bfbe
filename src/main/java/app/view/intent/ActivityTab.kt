package app.view.intent

import androidx.fragment.app.FragmentActivity
import n.a.a.h.a.b_2

/**
 * Forwards the activity and fragments count unchanged to b_2.
 */
class ActivityTab(activity: FragmentActivity, fragments: Int) : b_2(
    activity, fragments
)
