/*
 * Hosts the Flutter UI and connects two notification channels to its engine. The method channel
 * lets Dart ask for a push or one of its buttons to be handled. The event channel streams push
 * events to Dart through the handler that the application created. Links from the launch intent
 * and from later intents are passed to Adjust.
 */
package com.sollalin.mono

import android.content.Intent
import android.os.Bundle
import com.adjust.sdk.flutter.AdjustSdk
import com.sollalin.mono.notification.NotificationMethodChannelHandler
import com.netmera.NMMainModule
import io.flutter.embedding.android.FlutterFragmentActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.EventChannel
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity : FlutterFragmentActivity() {
    private var eventChannel: EventChannel? = null
    private val NOTIFICATION_CHANNEL = "com.sollalin.mono/notification"

    /**
     * A link that launches the activity is forwarded from the launch intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AdjustSdk.appWillOpenUrl(intent.data, this);
    }

    /**
     * Links delivered to an instance that is already running are forwarded the same way, using the
     * new intent's data rather than the stored launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        AdjustSdk.appWillOpenUrl(intent.data, this);
    }

    /**
     * Plugins are registered first, then the push method channel, then the event channel.
     */
    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine)
        NotificationMethodChannelHandler.registerChannel(
            this,
            NMMainModule.getContext(),
            flutterEngine.dartExecutor.binaryMessenger
        )
        eventChannel = EventChannel(flutterEngine.dartExecutor.binaryMessenger, NOTIFICATION_CHANNEL)
        (application as BaseApplication).notificationStreamHandler?.let {
            eventChannel?.setStreamHandler(it)
        }
    }

}
