/*
 * Base screen fragment that creates its view model in onCreate and inflates a data-bound layout in
 * onCreateView. It keeps that binding only until onDestroyView. onViewCreated binds the model,
 * then calls initViews, then observeViewModel. A loading flag shows or hides a lazily created
 * dialog. Error texts and error string resources open a message dialog and are reset to null
 * afterwards. onPause hides both the loading dialog and the keyboard.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.raltelio.R
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.text.util.hideKeyboard
import app.web.LoadingDialog
import client.boonbon.boonbonsdk.InAppLab
import client.boonbon.boonbonsdk.common.SdkBaseViewModel
import client.boonbon.boonbonsdk.dialog.DialogMessage
import com.raltelio.data.SharedViewModel
import org.koin.android.ext.android.inject

abstract class BaseFragment<VM : SdkBaseViewModel, VDB : ViewDataBinding> : Fragment() {
    lateinit var viewModel: VM

    /**
     * Created on first use by getLoadingDialog and reused afterwards.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * Non-null only between onCreateView and onDestroyView, so the fragment does not hold a
     * destroyed view hierarchy.
     */
    private var binding: VDB? = null
    private val inAppLab by inject<InAppLab>()
    /** The screens' shared state (one instance in Koin), which the fragments read as their own. */
    protected val sharedViewModel: SharedViewModel by inject()

    /**
     * Throws NullPointerException outside the window between onCreateView and onDestroyView.
     */
    fun requireBinding(): VDB = binding!!

    abstract fun getLayoutId(): Int
    abstract fun getVariableId(): Int
    abstract fun provideViewModel(): VM

    /**
     * requireContext throws if the fragment is not attached when the dialog is first needed.
     */
    fun getLoadingDialog(): LoadingDialog? {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(requireContext())
        }
        return loadingDialog
    }

    /**
     * Scoped to this fragment's ViewModelStore, not the activity's, so sibling fragments get
     * separate instances.
     */
    fun <VM : SdkBaseViewModel> createViewModel(modelClass: Class<VM>): VM {
        return ViewModelProvider(this)[modelClass]
    }

    fun showLoading() {
        getLoadingDialog()?.show()
    }

    fun hideLoading() {
        getLoadingDialog()?.dismiss()
    }

    fun showToast(message: String) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()
    }

    fun hideKeyboard() {
        activity?.currentFocus?.hideKeyboard()
    }

    abstract fun handleEvent(event: BillingResultMarker)

    fun dispatchIntent(appIntent: BillingEventMarker) {
        viewModel.handleEvent(appIntent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here so the model exists before onViewCreated binds it into the layout.
        viewModel = provideViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding =
            DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                container,
                false
            )
        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Neither the loading dialog nor the keyboard stays up once the fragment is paused.
        hideLoading()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().lifecycleOwner = viewLifecycleOwner
        requireBinding().setVariable(getVariableId(), viewModel)
        // initViews runs before the observers are attached, so views are ready when LiveData
        // delivers its current value.
        initViews(view, savedInstanceState)
        observeViewModel()
    }

    abstract fun initViews(view: View, savedInstanceState: Bundle?)

    /**
     * Overrides that skip super lose loading, error and event handling. Observers use
     * viewLifecycleOwner, so they are dropped with the view and attached again when it is
     * recreated.
     */
    open fun observeViewModel() {
        viewModel.loadingState.observe(viewLifecycleOwner) { onLoadingChanged(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { onErrorMessage(it) }
        viewModel.errorCode.observe(viewLifecycleOwner) { onErrorResource(it) }
        viewModel.observeLiveData { liveData ->
            liveData.forEach { data ->
                data.observe(viewLifecycleOwner) {
                    if (it != null)
                        handleEvent(it)
                }
            }
        }
    }

    private fun onLoadingChanged(loading: Boolean?) {
        // Null counts as not loading.
        if (loading == true)
            showLoading()
        else
            hideLoading()
    }

    private fun onErrorMessage(msg: String?) {
        if (msg.isNullOrEmpty()) return

        DialogMessage.show(activity, "#4527A0",
            getString(R.string.error_title), msg)
        // Resetting to null keeps a re-attached observer from showing the same message again; the
        // resulting null returns early above.
        viewModel.errorMessage.value = null
    }

    private fun onErrorResource(@StringRes integer: Int?) {
        // Null, zero or negative codes are treated as no string resource.
        if (integer == null || integer <= 0) return

        DialogMessage.show(activity, "#4527A0",
            getString(R.string.error_title), getString(integer))
        viewModel.errorCode.value = null
    }

    /**
     * The default is false, so the back press is not consumed unless a subclass overrides this.
     */
    open fun isBackHandled() =  false
}
