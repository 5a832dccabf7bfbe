/*
 * Keeps the app's settings in the default SharedPreferences under fixed string keys, with typed
 * getter and setter pairs that go through the generic setString, setBoolean, setInt and setLong
 * helpers. Lists and query parameters are stored as JSON strings and parsed again with Gson on
 * every read. Setting the query parameters or the base auth token calls sendDeepLinkData, which
 * sends the stored parameters through the injected InAppLab only when both are present, so the
 * send happens on whichever of the two is set second. Setting authToken also decodes the token
 * payload and reports a client id to Firebase Analytics.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.billing.AuthTokenData
import app.billing.QueryParameters
import app.net.request.UpdateDeepLinkRequest
import app.text.util.decodeBase64
import app.text.util.toJson2
import client.boonbon.boonbonsdk.InAppLab
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.Locale

/**
 * Пользовательские настройки приложения
 */
class AppPreferences(context: Context) : KoinComponent {
    private val appColorKey = "appColor"
    /**
     * This is the app-wide default preferences file, so keys written here are visible to any other
     * code that opens the default preferences, including through getSP.
     */
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val keyQueryParameterId = "keyQueryParameterId"
    private val keyAuthToken = "keyAuthToken"
    private val keySkuList = "skuListKey"
    private val keyEntitlements = "keyEntitlements"
    private val keyLastTimeUpdateEntitlements = "keyLastTimeUpdateEntitlements"
    private val subscriptionKey = "subscriptionKey"
    private val nameKey = "nameKey"
    private val placementKey = "placementKey"
    private val birthdayKey = "birthdayKey"
    private val contenerIdKey = "contenerIdKey"
    private val nameIdKey = "nameIdKey"
    private val lastTimeShowRateAppDataKey = "lastTimeShowRateAppDataKey"
    private val onBillingInitializedKey = "onBillingInitializedKey"
    private val requestLocationInEeaOrUnknownaKey = "requestLocationInEeaOrUnknownaKey"
    private val isEnabledRateAppDataKey = "isEnabledRateAppDataKey"
    private val isPhotoPalmKey = "isPhotoPalmKey"
    private val countStartAppKey = "countStartAppKey"
    private val counterHoroscopePagesKey = "counterHoroscopePagesKey"
    private val isLoveMatchKey = "isLoveMatchKey"
    private val firstShowHoroscopeKey = "firstShowHoroscopeKey"
    private val playInstallReferrerLibraryDisabledKey = "playInstallReferrerLibraryDisabledKey"
    private val firstTimeStartAppKey = "firstTimeStartAppKey"
    private val keyBaseAuthToken = "keyBaseAuthToken"
    private val keyPushTokenFsm = "keyPushTokenFsm"
    private val adMobConfigKey = "adMobConfigKey"
    private val timeAlarmWorkerKey = "timeAlarmWorkerKey"
    private val isEnabledTimeAlarmWorkerKey = "isEnabledTimeAlarmWorkerKey"
    private val isAccuracyLevelPremiumKey = "isAccuracyLevelPremiumKey"
    private val themeKey = "theme"

    /**
     * Koin resolves this lazily on first access, so an InAppLab definition must exist in the Koin
     * graph by the time sendDeepLinkData reaches a send.
     */
    private val inAppLab: InAppLab by inject()

    fun getAppLab(): InAppLab = inAppLab

    /**
     * метод для очистки всех preferences. возвращает true, если удалось очистить
     */
    private fun clearPreference(): Boolean {
        // Uses commit rather than apply, so the wipe is written synchronously and its success is
        // returned, unlike every setter below.
        return preferences.edit().clear().commit()
    }

    fun isAccuracyLevelPremium(): Boolean {
        return preferences.getBoolean(isAccuracyLevelPremiumKey, false)
    }

    fun setAccuracyLevelPremium(isPremium: Boolean) {
        setBoolean(isAccuracyLevelPremiumKey, isPremium)
    }

    fun getTimeAlarmWorker(): String? = preferences.getString(timeAlarmWorkerKey, null)

    fun setTimeAlarmWorker(time: String?) {
        setString(timeAlarmWorkerKey, time)
    }

    fun isEnabledTimeAlarmWorker(): Boolean {
        // Defaults to true, so the alarm worker counts as enabled until it is explicitly switched
        // off.
        return preferences.getBoolean(isEnabledTimeAlarmWorkerKey, true)
    }

    fun setEnabledTimeAlarmWorker(v: Boolean) {
        setBoolean(isEnabledTimeAlarmWorkerKey, v)
    }

    fun setSkuList(skuList: List<String>) {
        // Stored as a JSON array string; getSkuList parses it back and yields an empty list when
        // the key is absent.
        setString(keySkuList, skuList.toJson2())
    }
    fun getSkuList(): List<String> {
        return (getString(keySkuList))?.stringToList() ?: emptyList()
    }

    fun getSP(): SharedPreferences = preferences

    fun getBoolean(keyName: String, defaultValue: Boolean = false): Boolean {
        return preferences.getBoolean(keyName, defaultValue)
    }

    fun setBoolean(keyName: String, value: Boolean) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after a set already sees the new value, but no write error is reported.
        preferences.edit().putBoolean(keyName, value).apply()
    }

    fun getString(keyName: String): String? {
        return preferences.getString(keyName, null)
    }

    fun setString(keyName: String, value: String?) {
        // A null value removes the key, so later reads fall back to their defaults, for example
        // setTimeAlarmWorker(null) makes getTimeAlarmWorker return null.
        preferences.edit().putString(keyName, value).apply()
    }

    fun getLong(keyName: String): Long {
        // Returns 0 when the key is absent, so callers cannot tell an unset value from a stored 0.
        return preferences.getLong(keyName, 0)
    }

    fun setLong(keyName: String, value: Long) {
        preferences.edit().putLong(keyName, value).apply()
    }

    fun getFloat(keyName: String): Float {
        return preferences.getFloat(keyName, 0F)
    }

    fun setFloat(keyName: String, value: Float) {
        preferences.edit().putFloat(keyName, value).apply()
    }

    fun getInt(keyName: String, defaultValue: Int = 0): Int {
        return preferences.getInt(keyName, defaultValue)
    }

    fun setInt(keyName: String, value: Int) {
        preferences.edit().putInt(keyName, value).apply()
    }

    fun setAppColor(value: String) {
        // Locale.ENGLISH keeps the case mapping independent of the device locale, for example
        // "#ff00aa" is always stored as "#FF00AA".
        setString(appColorKey, value.uppercase(Locale.ENGLISH))
    }

    fun getAppColor(): String {
        return preferences.getString(appColorKey, "") ?: ""
    }

    fun setQueryParameterId(value: QueryParameters?) {
        // Passing null removes the stored parameters; the following sendDeepLinkData then finds
        // nothing to send.
        setString(keyQueryParameterId, value?.toJson2())
        sendDeepLinkData()
    }

    fun getQueryParameterId(): QueryParameters? {
        val json = getString(keyQueryParameterId)
        // The stored JSON is parsed into a new QueryParameters on each call; an absent key gives
        // null.
        return json?.let { Gson().fromJson(it, QueryParameters::class.java) }
    }

    fun getSubscription(): Boolean {
        return preferences.getBoolean(subscriptionKey, false)
    }

    fun setSubscription(value: Boolean) {
        setBoolean(subscriptionKey, value)
    }

    fun getName(): String {
        return preferences.getString(nameKey, "") ?: ""
    }

    fun setName(value: String) {
        setString(nameKey, value)
    }

    fun getPlacement(): Int? {
        // 0 marks "no placement", so a placement of 0 cannot be kept: setPlacement(0) and
        // setPlacement(null) both read back as null.
        if (preferences.getInt(placementKey, 0) == 0) return null
        return preferences.getInt(placementKey, 0)
    }

    fun setPlacement(value: Int?) {
        setInt(placementKey, value ?: 0)
    }

    fun getBirthday(): String {
        return preferences.getString(birthdayKey, "") ?: ""
    }

    fun setBirthday(value: String) {
        setString(birthdayKey, value)
    }

    fun getContenerId(): Int {
        return preferences.getInt(contenerIdKey, 0)
    }

    fun setContenerId(value: Int) {
        setInt(contenerIdKey, value)
    }

    fun getNameId(): Int {
        return preferences.getInt(nameIdKey, 0)
    }

    fun setNameId(value: Int) {
        setInt(nameIdKey, value)
    }

    fun getLastTimeShowRateAppData(): Long {
        return getLong(lastTimeShowRateAppDataKey)
    }

    fun setLastTimeShowRateAppData(value: Long) {
        setLong(lastTimeShowRateAppDataKey, value)
    }

    fun getLastTimeUpdateEntitlements(): Long {
        return getLong(keyLastTimeUpdateEntitlements)
    }

    fun setLastTimeUpdateEntitlements(value: Long) {
        setLong(keyLastTimeUpdateEntitlements, value)
    }

    fun getOnBillingInitialized(): Boolean {
        return preferences.getBoolean(onBillingInitializedKey, false)
    }

    fun setOnBillingInitialized(onBillingInitialized: Boolean) {
        setBoolean(onBillingInitializedKey, onBillingInitialized)
    }

    fun getRequestLocationInEeaOrUnknown(): Boolean {
        return preferences.getBoolean(requestLocationInEeaOrUnknownaKey, false)
    }

    fun setRequestLocationInEeaOrUnknown(status: Boolean) {
        setBoolean(requestLocationInEeaOrUnknownaKey, status)
    }

    fun getCountStartApp(): Int {
        // Counters are read and written separately, so an increment is a get followed by a set
        // with no atomicity between them.
        return getInt(countStartAppKey)
    }

    fun setCountStartApp(count: Int) {
        setInt(countStartAppKey, count)
    }

    fun getCounterHoroscopePages(): Int {
        return getInt(counterHoroscopePagesKey)
    }

    fun setCounterHoroscopePages(count: Int) {
        setInt(counterHoroscopePagesKey, count)
    }

    var isLoveMatch: Boolean
        get() = preferences.getBoolean(isLoveMatchKey, false)
        set(value) = setBoolean(isLoveMatchKey, value)

    var firstShowHoroscope: Boolean
        get() = preferences.getBoolean(firstShowHoroscopeKey, true)
        set(value) = setBoolean(firstShowHoroscopeKey, value)

    var playInstallReferrerLibraryDisabled: Boolean
        get() = preferences.getBoolean(playInstallReferrerLibraryDisabledKey, false)
        set(value) = setBoolean(playInstallReferrerLibraryDisabledKey, value)

    var firstTimeStartApp: Long
        get() = getLong(firstTimeStartAppKey)
        set(value) = setLong(firstTimeStartAppKey, value)

    var isEnabledRateAppData: Boolean
        get() = preferences.getBoolean(isEnabledRateAppDataKey, false)
        set(value) = setBoolean(isEnabledRateAppDataKey, value)

    var isDarkTheme: Boolean
        get() = preferences.getBoolean(themeKey, false)
        set(value) = setBoolean(themeKey, value)

    var isPhotoPalm: Boolean
        get() = preferences.getBoolean(isPhotoPalmKey, false)
        set(value) = setBoolean(isPhotoPalmKey, value)

    var authToken: String?
        get() {
            // Yields the stored token, or null when the key is absent.
            return (getString(keyAuthToken))?.let { getString(keyAuthToken) }
        }
        set(value) {
            // The token is saved first; the payload is then taken as the second dot-separated
            // segment, as in header.payload.signature, so a value without any dot throws at index
            // 1 after it has already been stored.
            setString(keyAuthToken, value)
            // Логируем USER ID
            value?.let { token ->
                decodeBase64(token.split(".")[1])?.let { Gson().fromJson(it, AuthTokenData::class.java) }?.cid?.let { clientId ->
                    Firebase.analytics.setUserProperty("UserId", clientId)
                    // Only a payload that decodes, parses as AuthTokenData and has a non-null cid
                    // sets the user id; a null token clears the key and logs nothing.
                    Firebase.analytics.setUserId(clientId)
                }
            }
        }

    var baseAuthBearerToken: String
        get() = getString(keyBaseAuthToken)?.let { "Bearer $it" } ?: ""
        set(value) {
            // Если ещё не установлен
            if (baseAuthBearerToken.isEmpty()) {
                setString(keyBaseAuthToken, value)
                // The send is attempted only after the token is stored, because sendDeepLinkData
                // checks baseAuthBearerToken before sending.
                sendDeepLinkData()
            }
        }

    private fun sendDeepLinkData() {
        // Without a base token, or without stored query parameters, nothing is sent; a later call
        // to the other setter retries.
        if (baseAuthBearerToken.isNotEmpty()) {
            getQueryParameterId()?.let {
                // Maps the stored parameter id to flow_id and the S1 to S4 parameters to s1 to s4;
                // the two empty lambdas add no further handling in this class.
                inAppLab.safeLaunch(
                    {
                        inAppLab.updateDeeplink(
                            UpdateDeepLinkRequest(
                                flow_id = it.queryParameterId,
                                s1 = it.queryParameterS1,
                                s2 = it.queryParameterS2,
                                s3 = it.queryParameterS3,
                                s4 = it.queryParameterS4
                            )
                        )
                    },
                    {},
                    {}
                )
            }
        }
    }

    var authBearerToken: String
        get() = getString(keyAuthToken)?.let { "Bearer ${getString(keyAuthToken)}" } ?: ""
        set(value) = setString(keyAuthToken, value)

    var pushTokenFsm: String
        get() = getString(keyPushTokenFsm) ?: ""
        set(value) = setString(keyPushTokenFsm, value)

    var entitlements: List<String>
        get() = (getString(keyEntitlements))?.stringToList() ?: emptyList()
        set(value) {
            // The update timestamp is written before the list, each with its own apply.
            setLastTimeUpdateEntitlements(System.currentTimeMillis())
            setString(keyEntitlements, value.toJson2())
        }

    private fun String.stringToList(): List<String> {
        // The anonymous TypeToken subclass keeps the List<String> element type at runtime, which
        // type erasure would otherwise hide from Gson.
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson<List<String>>(this, listType)
    }
}
