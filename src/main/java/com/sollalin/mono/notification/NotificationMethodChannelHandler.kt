/*
 * Answers Dart requests on the push method channel to handle a push or one of its interactive
 * actions. A request names a push by its pushId and pushInstanceId and is looked up in
 * pushObjects, which fills as push opens are sent to Dart. If a push is found, Netmera handles the
 * stored object directly. Otherwise the raw call and result go to the FNetmera plugin, which
 * answers itself.
 */
package com.sollalin.mono.notification

import android.app.Activity
import android.content.Context
import com.netmera.Netmera
import com.netmera.NetmeraPushObject
import com.netmera.netmera_flutter_sdk.FNetmera
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

/**
 * Singleton: the last registerChannel call wins. The context it stored is kept until replaced; the
 * activity is held weakly, so a destroyed activity is not kept.
 */
object NotificationMethodChannelHandler: MethodChannel.MethodCallHandler {
    private val CHANNEL = "com.sollalin.mono/push"
    private val HANDLE_PUSH_OBJECT = "handlePushObject"
    private val HANDLE_INTERACTIVE_ACTION = "handleInteractiveAction"

    private var activity: WeakReference<Activity>? = null
    private var context: Context? = null
    /**
     * The callbacks and the stream handler append to this list each time an open reaches Dart.
     * Nothing in this code removes entries, and lookups take the first match, so a repeated pushId
     * and pushInstanceId pair resolves to the earliest entry.
     */
    var pushObjects = mutableListOf<NetmeraPushObject>()

    private var channel: MethodChannel? = null

    /**
     * Called from configureFlutterEngine. Each call replaces the activity, the context and the
     * channel, and binds the new channel to the given messenger.
     */
    fun registerChannel(activity: Activity, context: Context, messenger: BinaryMessenger) {
        this.activity = WeakReference(activity)
        this.context = context
        this.channel = MethodChannel(messenger, CHANNEL)
        this.channel?.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result){

        // Before registerChannel has run, or once its activity is gone, calls are ignored.
        val activity = this.activity?.get()?: return
        context?: return
        if(call.method == HANDLE_PUSH_OBJECT){
            val pushId = call.argument<String>("pushId")
            val pushInstanceId = call.argument<String>("pushInstanceId")

            // If either id is missing, the call returns without sending any result.
            pushId?: return
            pushInstanceId?: return

            val pushObject = pushObjects.firstOrNull {
                it.pushId == pushId && it.pushInstanceId == pushInstanceId
            }

            // Example: Dart sends pushId "a" and pushInstanceId "b". If an open with that pair was
            // recorded, Netmera handles the stored object and success(null) is returned; if not,
            // FNetmera replies through result.
            if(pushObject != null){
                Netmera.handlePushObject(activity, pushObject)
                result.success(null)
            }else {
                FNetmera.handlePushObject(activity, call, result)
            }
        } else if(call.method == HANDLE_INTERACTIVE_ACTION) {
            val pushId = call.argument<String>("pushId")
            val pushInstanceId = call.argument<String>("pushInstanceId")
            val interactiveActionId = call.argument<String>("interactiveActionId")

            pushId?: return
            pushInstanceId?: return
            interactiveActionId?: return

            val pushObject = pushObjects.firstOrNull {
                it.pushId == pushId && it.pushInstanceId == pushInstanceId
            }

            if(pushObject != null) {
                val interactiveAction = pushObject.interactiveActions.firstOrNull {
                    it.id == interactiveActionId
                }
                // An unknown interactiveActionId is not treated as an error: the push was found,
                // so success is still returned without handling any action.
                if(interactiveAction != null) {
                    // The !! relies on the null check on context above; the property is a var, so
                    // the compiler cannot smart-cast it.
                    Netmera.handleInteractiveAction(context!!, interactiveAction)
                }
                result.success(null)
            }else {
                FNetmera.handleInteractiveAction(context, call, result)
            }

        }else {
            // Any other method name is reported back as not implemented.
            result.notImplemented()
        }
    }

}
