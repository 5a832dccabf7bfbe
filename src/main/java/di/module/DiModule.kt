/*
 * Registers Koin singletons for preferences, the shared view model (also resolvable as
 * SdkBaseSharedViewModel), connectivity checking and networking. Both services are created by the
 * single ApiClient using an InAppLabConfig resolved from the container, which this module does not
 * declare.
 */
package di.module

import app.AppPreferences
import app.billing.InAppLabConfig
import app.network.api.ApiClient
import app.network.api.ApiTag
import app.network.api.CustomerService
import app.ui.base.ConnectivityChecker
import client.boonbon.boonbonsdk.data.SdkBaseSharedViewModel
import com.raltelio.data.SharedViewModel
import org.koin.dsl.bind
import org.koin.dsl.module

val diModule = module {
    single { AppPreferences(get()) }
    single { SharedViewModel(get()) } bind SdkBaseSharedViewModel::class
    single { ConnectivityChecker(get()) }
    single { ApiClient() }
    single { get<ApiClient>().createService(get<InAppLabConfig>(), CustomerService::class.java) }
    single { get<ApiClient>().createService(get<InAppLabConfig>(), ApiTag::class.java) }
}
