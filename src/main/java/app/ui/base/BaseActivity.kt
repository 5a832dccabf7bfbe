/*
 * Base screen that builds the subclass's view model, binds it into a data-bound layout and passes
 * each non-null result from the view model's live data to handleEvent. Error codes from the view
 * model are shown as toast resources. In onCreate, the view model and its observers are set up
 * before super.onCreate. The accent color is resolved and stored before the layout is inflated.
 * Media players are released in onDestroy.
 */
package app.ui.base

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.AppPreferences
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import client.boonbon.boonbonsdk.InAppLab
import client.boonbon.boonbonsdk.common.SdkBaseViewModel
import client.boonbon.boonbonsdk.data.SdkBaseSharedViewModel
import client.boonbon.boonbonsdk.utilities.ext.showToastRes
import org.koin.android.ext.android.inject

abstract class BaseActivity<VM : SdkBaseViewModel, VDB : ViewDataBinding> : AppCompatActivity() {
    val inAppLab by inject<InAppLab>()
    val sharedViewModel by inject<SdkBaseSharedViewModel>()
    val appTheme by inject<AppPreferences>()
    private lateinit var colorAccent: String
    lateinit var viewModel: VM
    lateinit var binding: VDB
    private val handler = Handler(Looper.getMainLooper())
    private var pendingRunnable: Runnable? = null
    private var timedPlayer: MediaPlayer? = null
    private var player: MediaPlayer? = null

    abstract fun getLayoutId(): Int
    abstract fun getVariableId(): Int
    abstract fun provideViewModel(): VM

    /**
     * Binding is lateinit, so calling this before onCreate has inflated the layout throws
     * UninitializedPropertyAccessException.
     */
    fun requireBinding(): VDB = binding

    /**
     * The instance is kept in this activity's ViewModelStore, so repeated calls with the same
     * class return the same object.
     */
    fun <VM : SdkBaseViewModel> createViewModel(modelClass: Class<VM>): VM {
        return ViewModelProvider(this)[modelClass]
    }

    abstract fun handleEvent(event: BillingResultMarker)

    /**
     * Needs onCreate to have run first, because viewModel is lateinit.
     */
    fun dispatchIntent(appIntent: BillingEventMarker) {
        viewModel.handleEvent(appIntent)
    }

    private fun showErrorToast(integer: Int?) {
        if (integer != null) {
            showToastRes(integer)
        }
    }

    /**
     * Each player is stopped, released and nulled, so a second call does nothing. The handler
     * callback is removed only in the timed player's branch.
     */
    fun releasePlayers() {
        if (timedPlayer != null) {
            timedPlayer!!.stop()
            timedPlayer!!.release()
            timedPlayer = null
            pendingRunnable?.let { handler.removeCallbacks(it) }
        }
        if (player != null) {
            player!!.stop()
            player!!.release()
            player = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        viewModel = provideViewModel()
        // Observers follow this activity's lifecycle, and null values never reach handleEvent.
        viewModel.observeLiveData { liveData ->
            liveData.forEach { data ->
                data.observe(this) {
                    if (it != null)
                        handleEvent(it)
                }
            }
        }
        viewModel.errorCode.observe(this) {
            showErrorToast(it)
        }

        // The intent extra wins over the stored preference, and the result is written back so the
        // preference holds it afterwards.
        this.colorAccent = intent?.getStringExtra("extras_accent_color") ?: appTheme.getAppColor()

        appTheme.setAppColor(colorAccent)

        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets the layout observe LiveData; the view model goes into
        // the variable id the subclass supplies.
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        binding.lifecycleOwner = this
        binding.setVariable(getVariableId(), viewModel)
    }

    override fun onDestroy() {
        releasePlayers()
        super.onDestroy()
    }
}
