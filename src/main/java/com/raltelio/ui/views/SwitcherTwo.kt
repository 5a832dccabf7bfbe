/*
 * Shows tab titles over a MotionLayout whose start and end states stand for positions 0 and 1,
 * with a separate text mirroring the selected title. bindTabs sets the first title at once, then
 * waits for layout to build one view per title and hooks transition completion to report the
 * position. setCurrentPosition drives the same transitions, so its changes reach the action by the
 * same callback.
 */
package com.raltelio.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import app.circle.intent.TabTitles
import app.text.util.onLayoutReady
import client.boonbon.boonbonsdk.utilities.ext.dpToPxFloat
import com.raltelio.R
import com.raltelio.utils.onTransitionCompleted
import org.koin.core.KoinComponent

class SwitcherTwo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    private var horizontalPadding = 0
    private lateinit var action: (position: Int) -> Unit
    private val selectedTabText get() = findViewById<TextView>(R.id.selectedTabText)
    private val motionLayout get() = findViewById<MotionLayout>(R.id.motionLayout)
    private val tabsContainer get() = findViewById<LinearLayout>(R.id.tabsContainer)
    private val tabTitle get() = findViewById<TextView>(R.id.tabTitle)


    init {
        inflate(context, R.layout.widget_switcher_two, this)
        context.obtainStyledAttributes(attrs, R.styleable.SwitcherTwo, defStyleAttr, 0).apply {
            // Index 0 holds the horizontal padding of the switcher
            horizontalPadding =
                (getDimension(0, context.dpToPxFloat(48f)) + 0.5f).toInt()
            recycle()
        }


    }

    fun bindTabs(dataSwitcherTree: TabTitles, parameterizedAction: (position: Int) -> Unit) {
        selectedTabText.text = dataSwitcherTree.tabs[0]
        action = parameterizedAction

        motionLayout.setTransitionDuration(100)

        onLayoutReady(this.motionLayout) {

            // With a 1080 px wide screen and 96 px padding each tab is (1080 - 96) / 2 = 492 px.
            val tabWidth = (resources.displayMetrics.widthPixels - horizontalPadding) / 2

            // Clearing first means binding again replaces the tabs rather than adding to them.
            tabsContainer.removeAllViews()
            for (tabTitle in dataSwitcherTree.tabs) {
                val item = inflate(context, R.layout.switcher_tree_tab, null)
                item.findViewById<TextView>(R.id.tabTitle).text = tabTitle
                tabsContainer.addView(item)

                // The width is applied through the layout params of the first tab title found in this view
                item.findViewById<TextView>(R.id.tabTitle).layoutParams =
                    (this@SwitcherTwo.tabTitle.layoutParams as LinearLayout.LayoutParams).apply { width = tabWidth }
            }

            this.motionLayout.onTransitionCompleted {
                // Only the end state counts as position 1 and any other completed state reports 0,
                // so the titles list needs at least two entries.
                action.invoke(if (it == R.id.end) 1 else 0)
                selectedTabText.text = dataSwitcherTree.tabs[if (it == R.id.end) 1 else 0]
            }
        }
    }

    fun setCurrentPosition(position: Int) {
        if (position == 0) motionLayout.transitionToStart() else motionLayout.transitionToEnd()
    }

}
