/*
 * Pairs a push with the id of the button pressed on it, or null for a plain open.
 */
package com.sollalin.mono.notification

import com.netmera.NetmeraPushObject

class PushActionData(val pushObject: NetmeraPushObject, val actionId: String?)
