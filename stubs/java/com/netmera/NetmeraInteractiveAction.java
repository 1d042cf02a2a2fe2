// Stand-in for the Netmera push SDK (not served by any registry): called members only.
// One button of a push.
package com.netmera;

public class NetmeraInteractiveAction {
    private String id;
    private String title;

    public String getId() { return id; }

    public String getTitle() { return title; }
}
