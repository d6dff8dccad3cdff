/*
 * Builds a driving-route deep link for the Baidu Maps or Amap app and starts it as an ACTION_VIEW
 * intent bound to that app's package. Both builders add the start point only when its coordinates
 * are not both zero. Both always add the destination, turn a null name into empty text, and pass
 * the calling package as the source application.
 */
package com.daltetia.tiezhu.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.net.URLEncoder;

/**
 * Starts driving navigation in the Baidu or Amap app. Coordinates are GCJ-02 (Amap); a start of
 * 0, 0 means the current location.
 */
public class MapNaviUtils {

    public static void openBaiDuNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?");
        if (slat != 0 || slon != 0) {
            // Baidu takes point and name in one value, so the whole "latlng:…|name:…" text is
            // URL-encoded, bar and colons included.
            uri.append("origin=").append(encode("latlng:" + slat + "," + slon + "|name:" + name(sname))).append("&");
        }
        uri.append("destination=").append(encode("latlng:" + dlat + "," + dlon + "|name:" + name(dname)));
        // coord_type=gcj02 tells Baidu that the points are GCJ-02 and not in its own coordinate
        // system.
        uri.append("&coord_type=gcj02&mode=driving&src=").append(context.getPackageName());
        open(context, uri.toString(), "com.baidu.BaiduMap");
    }

    public static void openGaoDeNavi(Context context, double slat, double slon, String sname, double dlat, double dlon, String dname) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?sourceApplication=");
        uri.append(context.getPackageName());
        if (slat != 0 || slon != 0) {
            uri.append("&slat=").append(slat).append("&slon=").append(slon).append("&sname=").append(encode(name(sname)));
        }
        uri.append("&dlat=").append(dlat).append("&dlon=").append(dlon).append("&dname=").append(encode(name(dname)));
        // dev=0 marks the coordinates as already GCJ-02, and t=0 asks for a driving route.
        uri.append("&dev=0&t=0");
        open(context, uri.toString(), "com.autonavi.minimap");
    }

    private static void open(Context context, String uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // The intent is bound to one package, so startActivity throws ActivityNotFoundException
        // when that app is absent. Nothing here catches it.
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    private static String name(String name) {
        return name == null ? "" : name;
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            // The JVM always supports UTF-8, so this fallback returns the raw text only if
            // encoding fails.
            return s;
        }
    }
}
