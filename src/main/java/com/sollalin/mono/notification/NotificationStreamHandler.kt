/*
 * Connects the Dart event stream to the push callbacks. The companion holds the current sink,
 * which the callbacks check before sending, and the queue of opens that arrived while no sink was
 * set. When Dart starts listening, the newest queued open is sent and recorded for later method
 * calls. Older queued opens remain in the list.
 */
package com.sollalin.mono.notification

import android.os.Handler
import android.os.Looper
import com.netmera.netmera_flutter_sdk.FNetmeraPushObject
import io.flutter.plugin.common.EventChannel

class NotificationStreamHandler : EventChannel.StreamHandler {

    companion object {
        var events: EventChannel.EventSink? = null
        var pushActions = mutableListOf<PushActionData>()
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // The sink is stored even when it is null, so a null argument also clears it.
        NotificationStreamHandler.events = events
        events?: return

        // Emit the latest pending press
        if (pushActions.size > 0) {
            val pushActionData = pushActions.removeAt(pushActions.size - 1)
            NotificationMethodChannelHandler.pushObjects.add(pushActionData.pushObject)

            val argument = FNetmeraPushObject.getPushObjectMap(pushActionData.pushObject)
            Handler(Looper.getMainLooper()).post {
                val response = HashMap<String, Any?>()
                response["eventType"] = "pushOpen"
                response["data"] = argument
                response["actionId"] = pushActionData.actionId
                NotificationStreamHandler.events?.success(response)
            }
        }
    }

    override fun onCancel(arguments: Any?) {
        events = null
    }
}
