/*
 * Starts Koin with the application context, error-only logging and three modules before
 * super.onCreate, so dependencies are registered by the time the base class's startup code runs.
 */
package com.raltelio

import client.boonbon.boonbonsdk.AppSdk
import app.di.AppModules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import di.module.diModule

class App : AppSdk() {

    override fun onCreate() {
        startKoin {
            androidContext(this@App)
            androidLogger(Level.ERROR)
            modules(listOf(diModule, AppModules.cacheModule, AppModules.appModule))
        }
        super.onCreate()
    }
}
