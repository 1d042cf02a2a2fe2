// Stand-in for the Netmera push SDK (not served by any registry): called members only.
package com.netmera;

public class NetmeraCarouselObject {
}
