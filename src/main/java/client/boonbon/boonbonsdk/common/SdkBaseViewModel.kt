package client.boonbon.boonbonsdk.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.billing.ManyAttemptsError
import app.ErrorCodes
import app.text.util.withDefaultContext
import app.text.util.withMainContext
import app.ui.base.EventChannel
import app.ui.base.ConnectivityChecker
import client.boonbon.boonbonsdk.InAppLab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen
import org.json.JSONObject
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.HttpException
import kotlin.coroutines.CoroutineContext

/**
 * Base class for the view models of the SDK.
 */
abstract class SdkBaseViewModel : ViewModel(), CoroutineScope, KoinComponent,
  LifecycleObserver {

  val inAppLab: InAppLab by inject()
  val navigator: Router by inject()
  private var job = SupervisorJob()
  val connectivity: ConnectivityChecker by inject()
  val loadingState = MutableLiveData<Boolean>()
  val errorMessage = EventChannel<String>()
  val errorCode = EventChannel<Int>()

  /**
   * Coroutines start on Main, which lets callbacks touch LiveData and views directly.
   */
  override val coroutineContext: CoroutineContext
    get() = job + Dispatchers.Main

  /**
   * Observes the provided LiveData sources and invokes the given action with them.
   *
   * @param parameterizedAction The action to perform with the observed LiveData sources.
   */
  fun observeLiveData(parameterizedAction: (List<LiveData<BillingResultMarker>>) -> Unit) {
    parameterizedAction(getLiveDataSources())
  }

  /**
   * Launches a coroutine that executes the given block of code asynchronously.
   *
   * @param T The type of the result returned by the block.
   * @param runBlock The block of code to execute.
   * @param onExecute A callback to handle the result of the block.
   * @return The launched job.
   */
  fun <T> launchAsync(runBlock: () -> T, onExecute: (T) -> Unit) = launch {
    // runBlock runs off the main thread, while onExecute runs on Main because of this scope's
    // context.
    onExecute(withDefaultContext { runBlock() })
  }

  /**
   * Clears the current scope.
   */
  fun cancelScope() {
    navigator.finishChain()
  }

  fun Router.navigate(screen: Screen) = navigateTo(screen)

  fun Router.back() = exit()

  /**
   * Handles different types of exceptions that might occur.
   *
   * @param e The exception to handle.
   * @param onError A callback to handle the error.
   */
  fun handleException(e: Exception, onError: (Throwable?) -> Unit) {
    when (e) {
      is HttpException -> {
        if (e.code() == 429) {
          // Only the text before the first colon is read as the delay, so a plain "120" gives 120
          // seconds; an HTTP date has no usable first part as a number and falls back to the
          // default.
          val keyValue = e.response()?.headers()?.get("Retry-After")?.split(":")
          // Default delay in seconds when Retry-After is absent, not a number or cannot be read.
          var seconds = 60L
          try {
            if (keyValue?.getOrNull(0) != null) {
              seconds = keyValue[0].toLong()
            }
          } catch (e: NumberFormatException) {
            // Falls back to the default delay
          }
          // A 429 never reaches extractErrorMessage, so the caller always gets ManyAttemptsError
          // and never a token or message error.
          onError(ManyAttemptsError(seconds))
        } else {
          val errorMsg = extractErrorMessage(e)
          // Matched by exact text; any change in the server's wording sends an expired token down
          // the generic error path.
          if (errorMsg == "The token has expired.") {
            errorCode.send(ErrorCodes.TOKEN_EXPIRED)
            // Null tells the caller the error was already reported through errorCode, so it should
            // show nothing more.
            onError(null)
          } else {
            onError(Throwable(errorMsg))
          }
        }
      }
      else -> {
        val errorMsg = extractErrorMessage(e)
        if (errorMsg == "The token has expired.") {
          errorCode.send(ErrorCodes.TOKEN_EXPIRED)
          onError(null)
        } else {
          onError(Throwable(errorMsg))
        }
      }
    }
  }

  override fun onCleared() {
    super.onCleared()
    // Cancels the SupervisorJob, so every launch from this view model stops once it is cleared.
    coroutineContext.cancel()
  }

  /**
   * Provides a list of LiveData sources that this ViewModel should observe.
   *
   * @return A list of LiveData sources.
   */
  abstract fun getLiveDataSources(): List<LiveData<BillingResultMarker>>

  /**
   * Handles different types of events.
   *
   * @param it The event to handle.
   */
  abstract fun handleEvent(it: BillingEventMarker)

  /**
   * Registers this ViewModel as an observer of the given lifecycle.
   *
   * @param lifecycle The lifecycle to observe.
   */
  fun registerLifecycle(lifecycle: Lifecycle) {
    // The ON_PAUSE, ON_RESUME and ON_DESTROY hooks below fire only after this registration.
    lifecycle.addObserver(this)
  }

  /**
   * Checks if the device is online and sends an error if not.
   *
   * @return True if the device is offline, false otherwise.
   */
  fun failIfOffline(): Boolean {
    if (!connectivity.isConnected()) {
      errorCode.send(ErrorCodes.OFFLINE)
      return true
    } else {
      return false
    }
  }

  /**
   * Launches a safe coroutine that executes the given block with error handling.
   *
   * @param T The type of the result returned by the block.
   * @param runBlock The block of code to execute.
   * @param onExecute A callback to handle the result of the block.
   * @param onError A callback to handle any errors.
   * @return The launched job.
   */
  fun <T> safeLaunch(
    runBlock: () -> Deferred<T>,
    onExecute: (T) -> Unit,
    onError: (Throwable?) -> Unit
  ) = launch {
    // When offline, runBlock is never called and neither onExecute nor onError runs; only the
    // OFFLINE code is sent.
    if (failIfOffline()) return@launch
    try {
      val result = runBlock().await()
      // The await runs on Main and only handing the result back goes through the default context,
      // so runBlock must start its own background work.
      onExecute(withDefaultContext { result })
    } catch (e: Exception) {
      // Only Exception is caught; other Throwables cancel this coroutine, and SupervisorJob keeps
      // them from cancelling sibling launches.
      handleException(e, onError)
    }
  }

  /**
   * Delays the execution of the given block by the specified time in milliseconds.
   *
   * @param delay The time to delay before executing the block.
   * @param action The block of code to execute.
   * @return The launched job.
   */
  fun sdkDelay(delay: Long, action: () -> Unit) = launch {
    withDefaultContext {
      // The wait happens on the default context, and action is switched back to Main before it
      // runs.
      kotlinx.coroutines.delay(delay)
      withMainContext {
        action()
      }
    }
  }

  /**
   * This method handles the ON_PAUSE lifecycle event.
   * Called when the host's lifecycle event is ON_PAUSE.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  open fun pauseSomething() {
  }

  /**
   * This method handles the ON_RESUME lifecycle event.
   * Called when the host's lifecycle event is ON_RESUME.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  open fun startSomething() {
  }

  /**
   * This method handles the ON_DESTROY lifecycle event.
   * Called when the host's lifecycle event is ON_DESTROY.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  open fun destroySomething() {
  }

  /**
   * Extracts a user-friendly error message from an exception.
   *
   * @param throwable The exception to extract the message from.
   * @return The user-friendly error message, or null if not available.
   */
  fun extractErrorMessage(throwable: Throwable?): String? {
    return if (throwable is HttpException) {
      // The error body is read here, so a second read of the same response gets nothing; an absent
      // body becomes an empty string and makes JSONObject throw.
      val errorJsonString = throwable.response()?.errorBody()?.string().orEmpty()
      try {
        JSONObject(errorJsonString).getString("error")
      } catch (e: Exception) {
        // Falls back to the exception message when the body is not JSON or has no "error" field.
        throwable.message
      }
    } else {
      throwable?.message
    }
  }
}
