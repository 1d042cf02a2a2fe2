/*
 * Receives Netmera's push lifecycle callbacks and turns them into events for Dart through
 * NotificationStreamHandler.events. Received pushes that are not silent are posted as pushReceive
 * events, but only while a listener exists. Opens and button clicks rebuild the push from its
 * bundle and become pushOpen events. When no listener exists, these opens are queued in
 * NotificationStreamHandler.pushActions for onListen to deliver. Each delivered open is also
 * stored in NotificationMethodChannelHandler.pushObjects so later Dart requests can find it. Push
 * tokens are passed to Adjust.
 */
package com.sollalin.mono.notification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.adjust.sdk.Adjust
import com.google.gson.Gson
import com.netmera.NetmeraActivityPush
import com.netmera.NetmeraCarouselObject
import com.netmera.NetmeraPushObject
import com.netmera.callbacks.NMPushActionCallbacks
import com.netmera.netmera_flutter_sdk.FNetmeraPushObject

class NotificationPushActionCallbacks : NMPushActionCallbacks {

    override fun onPushReceive(context: Context?, bundle: Bundle?, netmeraPushObject: NetmeraPushObject?) {
        Log.d("MONO", "onPushReceive")
        // Push type 6 is silent; such pushes are not forwarded.

        if(NotificationStreamHandler.events != null && netmeraPushObject != null && netmeraPushObject.pushType != PUSH_TYPE_SILENT) {
            Log.d("MONO", "onPushReceive not null")
            // The map is built on the callback's thread. Only the delivery is posted to the main
            // looper, because Flutter event sinks must be used on the platform thread.
            val argument = FNetmeraPushObject.getPushObjectMap(netmeraPushObject)
            Handler(Looper.getMainLooper()).post {
                Log.d("MONO", "onPushReceive main")
                val response = HashMap<String, Any?>()
                response["eventType"] = "pushReceive"
                response["data"] = argument
                // events is read again inside the posted block, so a cancel that happens between
                // the check and this run drops the event.
                NotificationStreamHandler.events?.success(response)
            }
        }
    }

    override fun onPushOpen(context: Context?, bundle: Bundle?, netmeraPushObject: NetmeraPushObject?) {
        Log.d("MONO", "onPushOpen")
        bundle?: return
        netmeraPushObject?: return
        // The callback's own push object is only checked for null. The event is built from the
        // bundle's "_nm" JSON, and a bundle that fails to parse sends nothing.
        sendPushEvent(createPushObjectFromBundle(bundle) ?: return, null)
    }

    override fun onPushDismiss(context: Context?, bundle: Bundle?, netmeraPushObject: NetmeraPushObject?) {
        Log.d("MONO", "onPushDismiss")
        // NO OP
    }

    override fun onPushButtonClicked(context: Context?, bundle: Bundle?, netmeraPushObject: NetmeraPushObject?) {
        Log.d("MONO", "onPushButtonClicked")
        bundle?: return
        // The app is brought forward before parsing, so it opens even when the bundle yields no
        // push.
        openApp(context)
        createPushObjectFromBundle(bundle)?.let { pushObject ->
            val clickedButtonIndex = bundle.getInt("key.clicked.button.index")
            val actionId: String?  = if(pushObject.interactiveActions != null &&
                pushObject.interactiveActions.size > 0 &&
                clickedButtonIndex >= 0 && clickedButtonIndex < pushObject.interactiveActions.size)
                pushObject.interactiveActions[clickedButtonIndex].id
            else
                null

            sendPushEvent(pushObject, actionId)
        }
    }

    override fun onCarouselObjectSelected(
        context: Context?,
        bundle: Bundle?,
        netmeraPushObject: NetmeraPushObject?,
        index: Int,
        netmeraCarouselObject: NetmeraCarouselObject?,
    ) {
        // NO OP
    }

    override fun onPushRegister(context: Context?, gcmSenderId: String?, pushToken: String?) {
        Log.d("MONO", "onPushRegister")
        if(context != null && pushToken != null) {
            // Only the token is used; the sender id is ignored.
            Adjust.setPushToken(pushToken,context)
        }
    }

    /**
     * This path records the push in pushObjects only when a listener exists. A queued action is
     * recorded later, when onListen delivers it.
     */
    private fun sendPushEvent(netmeraPushObject: NetmeraPushObject, actionId: String?) {
        val pushActionData = PushActionData(netmeraPushObject, actionId)

        if (NotificationStreamHandler.events != null) {
            NotificationMethodChannelHandler.pushObjects.add(pushActionData.pushObject)
            val argument = FNetmeraPushObject.getPushObjectMap(pushActionData.pushObject)
            Handler(Looper.getMainLooper()).post {
                val response = HashMap<String, Any?>()
                response["eventType"] = "pushOpen"
                response["data"] = argument
                response["actionId"] = pushActionData.actionId
                NotificationStreamHandler.events?.success(response)
            }
        } else {
            // Queued actions stay in the list until a listener arrives, and onListen sends only
            // the newest one.
            NotificationStreamHandler.pushActions.add(pushActionData)
        }
    }

    /**
     * A missing "_nm" string makes Gson return null. A parse Exception or an Error is logged and
     * also gives null, so callers treat a failed parse the same as no push.
     */
    private fun createPushObjectFromBundle(bundle: Bundle): NetmeraPushObject? {
        val pushObjectJson = bundle.getString("_nm")
        try {
            return Gson().fromJson<NetmeraPushObject>(
                pushObjectJson,
                NetmeraPushObject::class.java
            )
        } catch (e: Exception) {
            Log.e(
                "NotificationBcRcvr", "Create NetmeraPushObject from "
                        + "Bundle failed."
            )
        } catch (er: Error) {
            Log.e(
                "NotificationBcRcvr", "Create NetmeraPushObject from "
                        + "Bundle failed because of Android OS version."
            )
        }
        return null
    }

    private fun openApp(context: Context?) {
        context?: return

        // bring the app to front
        val intent = Intent(
            context, NetmeraActivityPush::class.java
        )
        // REORDER_TO_FRONT brings an existing instance of the activity forward instead of stacking
        // a new one. NEW_TASK is required because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        context.startActivity(intent)
    }

    companion object {
        private const val PUSH_TYPE_SILENT = 6
    }

}
