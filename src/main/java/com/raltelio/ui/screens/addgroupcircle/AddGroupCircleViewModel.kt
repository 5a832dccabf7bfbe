/*
 * Drives a screen that creates a new circle or edits a stored one, holding its avatar, name, date,
 * time, duration and mode flags in LiveData that the layout binds to. Input arrives through
 * handleEvent: an OwnerClickMoreIntent with a null item fills defaults through setDefaultReminder,
 * while a non-null item loads the stored circle through loadCircle. submitCircle then either
 * builds a CirclesReg from the mode flags and sends it to createCircle, or calls updateCircle when
 * an OwnerClickMore was received. Results reach the base class through the sources returned by
 * getLiveDataSources.
 */
package com.raltelio.ui.screens.addgroupcircle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.screen.AddCircleMapsScreen
import com.raltelio.R
import com.raltelio.common.BaseViewModel
import app.maps.geo.CirclesReg
import app.maps.geo.Coordinates
import app.mapper.toCirclesTableEntity as toCircleEntity
import app.mapper.toCoordinates
import app.mapper.toAvatarReg
import app.data.model.AddCircleMapsData
import app.data.model.Avatar
import app.circle.intent.SelectModeData
import app.circle.intent.ViewIntent
import app.circle.intent.ViewState as AddGroupCircleState
import app.data.model.OwnerClickMore
import app.ui.base.EventChannel
import app.billing.BillingEventMarker
import app.billing.BillingResultMarker
import app.text.util.parseDayMonthYearTime
import app.text.util.toChartDayMonth
import java.util.Calendar

class AddGroupCircleViewModel : BaseViewModel() {

    /**
     * styleColorId is a random integer from 0 to 11, because Math.random() is below 1 and toInt
     * truncates; for example 0.99 × 12 = 11.88 becomes 11.
     */
    private val avatar = MutableLiveData(
        Avatar("",
            styleColorId = (Math.random() * 12).toInt(),
        ))

    val avatarLiveData: LiveData<Avatar>
        get() = avatar

    private val _avatarEvents = MutableLiveData<BillingResultMarker>()
    private val _circleState = MutableLiveData<BillingResultMarker>()
    private val _saveResult = MutableLiveData<BillingResultMarker>()
    private val _selectModeState = MutableLiveData(SelectModeData())
    private val _date = MutableLiveData<String>()
    private val _time = MutableLiveData<String>()
    private val _duration = MutableLiveData<String>()
    private val _events = EventChannel<BillingResultMarker>()

    private var name = ""

    /**
     * _selectModeState, _date, _time and _duration are not in this list, so the UI reads them only
     * through their getters.
     */
    override fun getLiveDataSources(): List<LiveData<BillingResultMarker>> = listOf(_avatarEvents, _circleState, _saveResult, _events)

    /**
     * Both stay -1 until setDefaultReminder runs. loadCircle never sets them.
     */
    private var _minute: Int = -1
    private var _hour: Int = -1

    val hour: Int
        get() = _hour

    val minute: Int
        get() = _minute

    val selectModeLiveData : LiveData<SelectModeData>
        get() = _selectModeState

    val dateLiveData: LiveData<String> get() = _date
    val timeLiveData: LiveData<String> get() = _time
    val durationLiveData: LiveData<String> get() = _duration

    // the names the data binding (AddGroupCircleBinding) calls
    val dateText get() = dateLiveData
    val timeText get() = timeLiveData
    val timerText get() = durationLiveData
    val selectMode get() = selectModeLiveData
    fun getAvatar() = avatarLiveData
    fun onPhotoClick() = requestAvatarChange()
    /**
     * This routes to onSaveClicked, which returns at once unless an OwnerClickMore item is held.
     */
    fun onDeleteClick() = onSaveClicked()
    fun onBackClick() = closeScreen()
    fun onMapClick() = openDetail()
    fun onSaveClick() = submitCircle()

    private var pendingSelection: AddCircleMapsData? = null

    /**
     * Changes the held Avatar in place, then assigns it back so observers are notified. The cast
     * throws if the value is null.
     */
    private fun setCircleName(name : String){
        val avt = avatar.value as Avatar
        avt.name = name
        avatar.value = avt
        this.name = name
    }

    fun submitCircle(){
        if (name.isEmpty()){
            errorCode.value = R.string.error_empty_name_circle
        } else{

            // An OwnerClickMore item is present only when the screen was opened for an existing
            // circle. Otherwise a new circle is created.
            if (findOwnerClickMore() != null){
                updateCircle()
            } else{

                val avt = avatarLiveData.value

                val mapsData = getSharedViewModel().addItem.value
                val avatar = avt.toAvatarReg()

                var time: Long? = null
                var coordinates: Coordinates? = null

                val selectMode = requireSelectMode()
                // The single-or-temporary flag is passed on unchanged as the circle's temporary
                // value.
                var temp = selectMode.selectModeSingleOrTemp
                // Only three flag combinations set an end: timer, fixed time or map. Any other
                // combination leaves both time and coordinates null.
                if ((selectMode.selectModeSingleOrTemp == 1) and (selectMode.selectModeTimeOrLocate == 0) and (selectMode.selectModeTimerOrTime == 0)){
                    //Timer
                    val dur = (_duration.value?.split(":") ?: listOf("0", "0"))
                    val calendar = Calendar.getInstance()
                    // A duration of "01:30" adds 1 hour and 30 minutes to now. With no duration,
                    // "0" and "0" are used, so the end is the current moment.
                    calendar.add(Calendar.HOUR, dur[0].toInt())
                    calendar.add(Calendar.MINUTE, dur[1].toInt())
                    // finishedAt is stored in seconds, not milliseconds, both here and in the
                    // fixed-time branch.
                    time = calendar.timeInMillis/1000
                }else if ((selectMode.selectModeSingleOrTemp == 1) and (selectMode.selectModeTimeOrLocate == 0) and (selectMode.selectModeTimerOrTime == 1)){
                    //Time
                    time = (_date.value+" "+_time.value).parseDayMonthYearTime()?.time?.div(1000)
                }else if ((selectMode.selectModeSingleOrTemp == 1) and (selectMode.selectModeTimeOrLocate == 1)){
                    //Map
                    if (mapsData != null) {
                        // Without a map pick in the shared addItem, the map mode still creates the
                        // circle, but with null coordinates.
                        coordinates = mapsData.toCoordinates()
                    }
                }


                val group = CirclesReg(
                        name = name,
                        finishedAt = time,
                        coordinates = coordinates,
                        active = 1,
                        temporary = temp,
                        avatar = avatar)


                // Navigation back waits until the circle, keyed by the returned circleId and the
                // current userId, has been saved locally. A null response or a null circleId
                // leaves the screen open.
                safeLaunch(runBlock = {getPreferences().createCircle(group)}, { response ->
                    if (response != null) {
                        response.circleId?.let { id ->
                            val circleId = id.toLong()
                            val userId = getPreferences().preferences.userId
                            launchAsync(runBlock = { getPreferences().saveCircles(listOf(group.toCircleEntity(circleId, userId)))
                            }, {
                                navigator.back()
                            })
                        }
                    }
                }, { it?.message })
            }
        }
    }


    /**
     * Clears any map pick held in the shared addItem. It then proposes tomorrow at the current
     * hour and minute with a one-hour duration; for example, 9:05 now gives "09:05" on the next
     * day.
     */
    fun setDefaultReminder() {
        getSharedViewModel().addItem.value = null
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH,1)
        _hour = calendar.get(Calendar.HOUR_OF_DAY)
        _minute = calendar.get(Calendar.MINUTE)

        // Pads values below 10 to two digits, so 9 becomes "09".
        val hour = if (_hour < 10){
            "0${_hour}"
        }else{
            "${_hour}"
        }
        val minute = if (_minute < 10){
            "0${_minute}"
        }else{
            "${_minute}"
        }

        _duration.value = "01:00"
        _time.value = "$hour:${minute}"
        _date.value = calendar.time.toChartDayMonth()
    }


    /**
     * Returns null when no OwnerClickMoreState is held, and also when that state was created with
     * a null item.
     */
    private fun findOwnerClickMore(): OwnerClickMore? {
        return (_circleState.value as? AddGroupCircleState.OwnerClickMoreState)?.ownerClickMore
    }


    private fun loadCircle(item: OwnerClickMore){
        // Looks up by ownerId converted to Int and keeps only the first match. An empty result
        // becomes null, so nothing is updated.
        launchAsync(runBlock = { (getPreferences().findCircles(item.ownerId.toInt()).ifEmpty { null })?.get(0)}, {
            if (it != null){
                // updateCircle later casts this value, so an edit can succeed only after this load
                // has finished.
                _saveResult.value = AddGroupCircleState.CirclesTableEntityState(it, item)
                avatar.value = it.avatar
                val selectMode = requireSelectMode()
                selectMode.circleInfoFinishedAt = it.finishedAt
                selectMode.selectModeSingleOrTemp = it.temporary
                // The flags are rebuilt from the stored data: coordinates present gives 1 (map),
                // and finishedAt present gives timer-or-time 1 (fixed time).
                selectMode.selectModeTimeOrLocate = (if (it.coordinates != null) {1} else {0})
                selectMode.selectModeTimerOrTime = (if (it.finishedAt != null) {1} else {0})

                val coordinates = it.coordinates

                selectMode.address = coordinates?.address


                // The same SelectModeData object is reassigned only so that observers are
                // notified.
                _selectModeState.value = selectMode
            }
        })
    }

    fun onSaveClicked(){
        val item = findOwnerClickMore() ?: return

        // For ownerType 2, the attached action calls saveCircle only when it is invoked with id 3.
        // Publishing LogOutGroupState hands the item, with that action, to whoever consumes
        // _events.
        if (item.ownerType == 2){
            item.action = { id ->
                when(id){
                    3 -> {
                        saveCircle(item)
                    }
                }
            }
            _events.value = AddGroupCircleState.LogOutGroupState(item)
        }else{
            // Falls back to 0L if the item was cleared in the meantime.
            getSharedViewModel().pendingId.value = findOwnerClickMore()?.ownerId ?: 0L
        }
    }


    /**
     * Hides the details view before the request. markFinished runs only when the response is
     * non-null and success is true.
     */
    private fun saveCircle(item: OwnerClickMore){

        getSharedViewModel().setDetailsVisible(false)

        safeLaunch(runBlock = {getPreferences().removeCustomer(item.ownerId, getSharedViewModel().repo.preferences.userId)}, {
            if (it != null){
                if (it.success){
                    getSharedViewModel().markFinished()
                }
            }
        }, {it?.message})
    }

    /**
     * Sends the current avatar with a true flag through _avatarEvents. The cast throws if no
     * avatar is held.
     */
    fun requestAvatarChange(){
        _avatarEvents.value = AddGroupCircleState.AvatarState(
                this.avatar.value as Avatar
                , true)
    }

    /**
     * This needs a loaded CirclesTableEntityState in _saveResult, or the cast throws. Name,
     * type, coordinates and end time come from the stored circle, and only the avatar comes from
     * the current edit. The screen goes back whether the edit succeeds or fails.
     */
    private fun updateCircle(){
        safeLaunch(runBlock = {
            val item = (_saveResult.value as AddGroupCircleState.CirclesTableEntityState).circlesTableEntity
            val place = CirclesReg(
                    name = item.avatar.name,
                    active = item.active,
                    coordinates =   item.coordinates,
                    finishedAt = item.finishedAt,
                    temporary = item.temporary,
                    avatar = avatarLiveData.value.toAvatarReg())
            getPreferences().editCircle(item.id, place)
        }, {
            navigator.back()
        }, {
            navigator.back()
        })

    }

    fun closeScreen() {
        navigator.back()
    }

    fun openDetail() {
        // Does nothing until an AddCircleMapsDataIntent has stored a selection.
        pendingSelection?.let { navigator.navigate(AddCircleMapsScreen(it)) }
    }

    fun updateName(nameText: String) {
        setCircleName(nameText)
    }

    private fun requireSelectMode(): SelectModeData {
        // Starts non-null from its initializer, so the cast fails only if null is later assigned.
        return _selectModeState.value as SelectModeData
    }

    override fun handleEvent(appIntent: BillingEventMarker) {
        when(appIntent){
            is ViewIntent.NoDataIntent -> {
                // Any exception from navigating back is ignored, so this intent never propagates
                // an error.
                try {
                    navigator.back()
                } catch (e: Exception) {

                }
            }
            is ViewIntent.OwnerClickMoreIntent -> {
                val item = appIntent.ownerClickMore
                // Stored before branching so that findOwnerClickMore and submitCircle see it. A
                // null item is stored as well, which selects the create path.
                _circleState.value = AddGroupCircleState.OwnerClickMoreState(item)
                if (item == null){
                    setDefaultReminder()
                }else{
                    loadCircle(item)
                }
            }
            is ViewIntent.BlockValueTimerIntent -> {
                val text = appIntent.text
                _duration.value = text
            }
            is ViewIntent.TimePickerTextIntent -> {
                val text = appIntent.text
                _time.value = text
            }
            is ViewIntent.DatePickerTextIntent -> {
                val text = appIntent.text
                _date.value = text
            }
            is ViewIntent.AddCircleMapsDataIntent -> {
                val item = appIntent.addCircleMapsData
                pendingSelection = item
            }
            is ViewIntent.SelectModeSingleOrTempIntent -> {
                val data = appIntent.selectModeSingleOrTemp
                val selectMode = requireSelectMode()
                selectMode.selectModeSingleOrTemp = data
                // Mutates the shared SelectModeData and reassigns it. The two mode handlers below
                // follow the same pattern.
                _selectModeState.value = selectMode
            }
            is ViewIntent.SelectModeTimeOrLocateIntent -> {
                val data = appIntent.selectModeTimeOrLocate
                val selectMode = requireSelectMode()
                selectMode.selectModeTimeOrLocate = data
                _selectModeState.value = selectMode
            }
            is ViewIntent.SelectModeTimerOrTimeIntent -> {
                val data = appIntent.selectModeTimerOrTime
                val selectMode = requireSelectMode()
                selectMode.selectModeTimerOrTime = data
                _selectModeState.value = selectMode
            }
            is ViewIntent.AvatarIntent -> {
                // Replaces the whole Avatar. The separate name field keeps the last typed name,
                // which submitCircle uses.
                avatar.value = appIntent.avatar
            }
        }
    }

}
