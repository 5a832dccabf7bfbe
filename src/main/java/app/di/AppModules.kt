package app.di

import android.content.Context
import androidx.room.Room
import app.billing.InAppLabConfig
import app.customer.LocationDataFacade
import app.customer.LocationTracker
import app.customer.api.CustomerService
import app.customer.api.UpdateService
import app.network.api.BuildConfigType
import app.network.api.DefaultApiClient
import app.repository.ApiRepository
import app.repository.AppDataRepository
import client.boonbon.boonbonsdk.InAppLab
import com.facebook.appevents.AppEventsLogger
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.raltelio.R
import com.raltelio.data.db.ADatabase
import com.raltelio.preferences.Preferences
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

object AppModules {

    /** Both backends' base URL: the setting in resources, or the "raltelio.server" system property where a run sets another port. */
    fun serverUrl(context: Context): String = System.getProperty("raltelio.server") ?: context.getString(R.string.server_url)

    /** Local storage: the Room database, the tracker's preferences and the repository over them. */
    val cacheModule = module {
        // Renaming "tracker.db" opens a new, empty database file; rows stored under the old name
        // are not moved.
        single { Room.databaseBuilder(androidContext(), ADatabase::class.java, "tracker.db").build() }
        single { Preferences(androidContext()) }
        single { AppDataRepository(get(), androidContext(), get()) }
    }

    /** The SDK, navigation and the tracker API. */
    val appModule = module {
        // Built once per Koin container, so the resource strings and the server URL are read only
        // at first injection.
        single {
            InAppLabConfig(
                androidContext().getString(R.string.sdk_api_token), serverUrl(androidContext()), "",
                BuildConfigType("release", androidContext().getString(R.string.version_name)), ""
            )
        }
        single { AppEventsLogger.newLogger(androidContext()) }
        // Each get() is resolved by constructor parameter type when this single is first
        // requested; a missing definition fails then, not at startup.
        single { InAppLab(androidApplication(), get(), get(), get(), get()) }
        single { Cicerone.create() }
        // Router and navigator holder come from the same Cicerone single, so commands sent to this
        // router reach the navigator set on that holder.
        single { get<Cicerone<Router>>().router }
        single { get<Cicerone<Router>>().getNavigatorHolder() }
        // Uses the same serverUrl as the SDK config, so the system property redirects both.
        single { DefaultApiClient(serverUrl(androidContext())) }
        single { get<DefaultApiClient>().createService(get(), CustomerService::class.java) }
        single { get<DefaultApiClient>().createService(get(), UpdateService::class.java) }
        single { ApiRepository(get(), get()) }
        single { LocationDataFacade(get(), get(), get()) }
        single { LocationTracker(androidContext(), get()) }
    }
}
