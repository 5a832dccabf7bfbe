/*
 * Supplies ViewPager2 with the three onboarding pages, building a new fragment for each position:
 * start, then location, then notification.
 */
package app.onboard.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboard.pager.location.LocationBoardFragment
import app.onboard.pager.notification.NotificationBoardFragment
import app.onboard.pager.start.StartBoardFragment

class BoardPagerAdapter(fm: FragmentActivity) :
    FragmentStateAdapter(fm) {

    /**
     * Fixed at three, and it must stay in step with the positions handled in createFragment.
     */
    override fun getItemCount(): Int = 3

    /**
     * Any position outside 0..2 falls back to the start page instead of throwing.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> StartBoardFragment.newInstance()
            1 -> LocationBoardFragment.newInstance()
            2 -> NotificationBoardFragment.newInstance()
            else -> StartBoardFragment.newInstance()
        }
    }
}
