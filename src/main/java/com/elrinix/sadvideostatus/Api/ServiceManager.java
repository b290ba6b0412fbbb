/*
 * Reports whether the device has a usable connection, using the Context stored at construction to
 * reach the system ConnectivityManager.
 */
package com.elrinix.sadvideostatus.Api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ServiceManager {


    private Context context;

    public ServiceManager(Context context) {
        this.context = context;
    }

    /**
     * Returns true when any reported network of Wi-Fi or mobile type is both connected and
     * available, so one such network is enough. Other network types are ignored, and a null array
     * yields false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo[] info = getConnectivityManagerInstance(context).getAllNetworkInfo();
        boolean isWifiAvailable = false;
        boolean isMobileAvailable = false;
        if (info != null) {
            for (NetworkInfo i : info) {
                if (i.getType() == ConnectivityManager.TYPE_WIFI && i.isConnected() && i.isAvailable()) {
                    isWifiAvailable = true;
                }
                if (i.getType() == ConnectivityManager.TYPE_MOBILE && i.isConnected() && i.isAvailable()) {
                    isMobileAvailable = true;
                }
            }
        }
        return isWifiAvailable || isMobileAvailable;
    }

    private ConnectivityManager getConnectivityManagerInstance(Context c) {
        return (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
