package app.ui.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Single-event LiveData: each value set is delivered once, so an observer attached later (e.g.
 * after a configuration change) does not get the old event again.
 */
class EventChannel<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    /**
     * One flag serves all observers: with two observers, only the first one called gets each
     * event.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) observer.onChanged(value)
        }
    }

    override fun setValue(value: T?) {
        // Set before super.setValue, which dispatches at once.
        pending.set(true)
        super.setValue(value)
    }

    /** Sends one event (main thread). */
    fun send(value: T) {
        setValue(value)
    }
}
