/*
 * Initialises the push stack when the process starts: Firebase first, then the Netmera components
 * and its FCM and HMS provider initializers, then the Netmera configuration that carries the push
 * action callbacks. The stream handler is created last and kept on the application so MainActivity
 * can attach it to its event channel; it stays null until onCreate finishes. WorkManager takes its
 * configuration from this class.
 */
package com.sollalin.mono

import android.content.Context
import android.util.Log
import androidx.multidex.MultiDex
import androidx.startup.AppInitializer
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import com.sollalin.mono.notification.NotificationPushActionCallbacks
import com.sollalin.mono.notification.NotificationStreamHandler
import com.netmera.NMInitializer
import com.netmera.Netmera
import com.netmera.netmera_flutter_sdk.FNetmera
import com.netmera.netmera_flutter_sdk.FNetmeraConfiguration
import com.netmera.nmfcm.NMFCMProviderInitializer
import com.netmera.nmhms.NMHMSProviderInitializer
import io.flutter.app.FlutterApplication

class BaseApplication: FlutterApplication(), Configuration.Provider {
    var notificationStreamHandler: NotificationStreamHandler? = null

    override fun onCreate() {
        super.onCreate()

        FirebaseApp.initializeApp(this)
        NMInitializer.initializeComponents(this)
        AppInitializer.getInstance(this).initializeComponent(NMFCMProviderInitializer::class.java)
        AppInitializer.getInstance(this).initializeComponent(NMHMSProviderInitializer::class.java)

        val netmeraConfiguration = FNetmeraConfiguration.Builder()
            .firebaseSenderId("YOUR_FIREBASE_SENDER_ID")
            .huaweiSenderId("YOUR_HUAWEI_SENDER_ID")
            .apiKey("YOUR_NETMERA_API_KEY")
            .nmPushActionCallbacks(NotificationPushActionCallbacks())
            .logging(false)
            .build(this)

        FNetmera.initNetmera(netmeraConfiguration)
        Netmera.disablePopupPresentation()
        // MainActivity reads this field when its engine is configured, so it must be set here,
        // before any activity is created.
        notificationStreamHandler = NotificationStreamHandler()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed here, before onCreate runs, so classes in secondary dex files can
        // load during startup.
        MultiDex.install(this)
    }

    /**
     * WorkManager logs at INFO level and above.
     */
    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setMinimumLoggingLevel(Log.INFO)
            .build()
    }

}
