package com.raltelio

import org.robolectric.RuntimeEnvironment
import app.AppPreferences
import app.customer.LocationDataFacade
import app.customer.LocationTracker
import app.customer.api.UpdateService
import app.maps.geo.UpdateRes
import app.network.api.ApiTag
import app.repository.ApiRepository
import app.repository.AppDataRepository
import app.ui.base.ConnectivityChecker
import client.boonbon.boonbonsdk.InAppLab
import client.boonbon.boonbonsdk.data.SdkBaseSharedViewModel
import com.github.terrakok.cicerone.NavigatorHolder
import com.github.terrakok.cicerone.Router
import com.google.gson.Gson
import com.raltelio.data.SharedViewModel
import com.raltelio.preferences.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppTest {

    @After
    fun tearDown() = stopKoin()

    private val koin get() = KoinContextHandler.get()

    @Test
    fun appStartsAndResolvesEveryInjectedDefinition() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        // Resolving every class fails the test if any definition, or anything it depends on,
        // cannot be built.
        listOf(
            InAppLab::class, AppPreferences::class, ConnectivityChecker::class, Router::class, NavigatorHolder::class,
            app.network.api.CustomerService::class, ApiTag::class, app.customer.api.CustomerService::class,
            UpdateService::class, Preferences::class, AppDataRepository::class, ApiRepository::class,
            LocationDataFacade::class, LocationTracker::class
        ).forEach { koin.get<Any>(it, null, null) }
        // one shared view model: the SDK's push and auth tokens and the app's state live in the same object
        assertSame(koin.get<SharedViewModel>(), koin.get<SdkBaseSharedViewModel>())
    }

    @Test
    fun updateSyncWritesRowsAndDropsThoseTheServerListsForDeletion() {
        val repo = koin.get<AppDataRepository>()
        fun sync(json: String) = offMain { repo.applyUpdate(Gson().fromJson(json, UpdateRes::class.java)) }
        fun circle(id: Long, name: String) = """{"id":$id,"owner_id":7,"name":"$name","active":1,"temporary":0,
            "avatar":{"name":"$name","selectedPositionDialog":0,"styleColorId":1,"styleIconId":0}}"""
        fun update(ids: String, circles: String) = """{"action":"update","data":[{"updated_at":"2026-12-12T10:00:00.000000Z",
            "table":"Circle","ids":[$ids],"circle":[$circles],"customer":[],"place":[],"customercircle":[],"placecustomer":[]}]}"""

        // With an empty ids list, nothing is deleted and both rows are written.
        sync(update("", circle(1, "Family") + "," + circle(2, "Work")))
        // The rows are sorted so the assertion does not depend on the order the repository returns
        // them in.
        assertEquals(listOf("Family", "Work"), offMain { repo.circles.map { it.name } }.sorted())

        // Listing id 1 with no circle rows drops the circle with id 1 and leaves circle 2 alone.
        sync(update("1", ""))
        assertEquals(listOf("Work"), offMain { repo.circles.map { it.name } })
    }
}
