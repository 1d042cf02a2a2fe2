// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// A push as the SDK hands it to the callbacks; Gson reads it from a bundle's "_nm" JSON.
package com.netmera;

import java.util.List;

public class NetmeraPushObject {
    private String pushId;
    private String pushInstanceId;
    private int pushType;
    private String title;
    private String message;
    private List<NetmeraInteractiveAction> interactiveActions;

    public String getPushId() { return pushId; }

    public String getPushInstanceId() { return pushInstanceId; }

    public int getPushType() { return pushType; }

    public String getTitle() { return title; }

    public String getMessage() { return message; }

    public List<NetmeraInteractiveAction> getInteractiveActions() { return interactiveActions; }
}
