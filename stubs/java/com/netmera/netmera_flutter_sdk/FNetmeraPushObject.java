// Stand-in for the Netmera Flutter SDK (not served by any registry): called members only.
// Turns a push into a map of its fields, as it goes to Dart.
package com.netmera.netmera_flutter_sdk;

import com.netmera.NetmeraInteractiveAction;
import com.netmera.NetmeraPushObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FNetmeraPushObject {
    private FNetmeraPushObject() {
    }

    public static Map<String, Object> getPushObjectMap(NetmeraPushObject pushObject) {
        Map<String, Object> map = new HashMap<>();
        map.put("pushId", pushObject.getPushId());
        map.put("pushInstanceId", pushObject.getPushInstanceId());
        map.put("pushType", pushObject.getPushType());
        map.put("title", pushObject.getTitle());
        map.put("message", pushObject.getMessage());
        List<Map<String, Object>> actions = new ArrayList<>();
        if (pushObject.getInteractiveActions() != null) {
            for (NetmeraInteractiveAction action : pushObject.getInteractiveActions()) {
                Map<String, Object> actionMap = new HashMap<>();
                actionMap.put("id", action.getId());
                actionMap.put("title", action.getTitle());
                actions.add(actionMap);
            }
        }
        map.put("interactiveActions", actions);
        return map;
    }
}
