/*
 * Answers questions about the device's network. An instance built through get captures the active
 * connection from ConnectivityManager and reports its type, metering, roaming and failover state.
 * Static helpers read the local IPv4 address, the Wi-Fi BSSID and SSID, and parse ifconfig output
 * for the wlan0 or eth0 netmask. Instance results are a snapshot taken at construction, so callers
 * must call get again to see later changes.
 */
package com.torlavik.kaixinhezi.utlis;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import com.torlavik.kaixinhezi.MyApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public class NetworkUtils {
    /**
     * This is the snapshot taken at construction. It is null when there is no active network or no
     * ConnectivityManager, and the queries below treat that as not connected.
     */
    private NetworkInfo networkInfo;
    private ConnectivityManager connectivity;

    private NetworkUtils(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivity != null ? connectivity.getActiveNetworkInfo() : null;
    }

    /**
     * Returns a fresh instance on each call, so its state reflects the network at the moment of
     * the call.
     */
    public static NetworkUtils get(Context context) {
        return new NetworkUtils(context);
    }

    public boolean isActivated() {
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean isWifiActivated() {
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public boolean isMobileActivated() {
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public boolean isBluetoothActivated() {
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_BLUETOOTH;
    }

    public boolean isVPNActivated() {
        // Returns false without checking below Android 5.0 (API 21).
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) && networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_VPN;
    }

    public boolean isMetered() {
        // Asks the manager rather than the snapshot, so it reflects the network at call time. It
        // returns false below API 16 or without a manager.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) && connectivity != null && connectivity.isActiveNetworkMetered();
    }

    public boolean isRoaming() {
        return networkInfo != null && networkInfo.isRoaming();
    }

    public boolean isFailover() {
        return networkInfo != null && networkInfo.isFailover();
    }

    public String getTypeName() {
        return networkInfo != null ? networkInfo.getTypeName() : "NoNetwork";
    }

    public NetworkInfo getNetworkInfo() {
        return networkInfo;
    }

    public ConnectivityManager getConnectivity() {
        return connectivity;
    }
    /**
     * Returned by the mask readers when no mask line is found or ifconfig cannot run.
     */
    private final static String defaultIP = "0.0.0.0";

    public static String getWlan0Mask() {

        String mask = defaultIP;
        try {
            // Runs ifconfig with no arguments and reads its standard output line by line.
            Process process = new ProcessBuilder(command).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            String line;
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    Log.d("lanky", "test: line is null");
                    break;
                }
                // A wlan0 header restarts the search, discarding masks seen in earlier interface
                // blocks.
                if (line.startsWith("wlan0     ")) {
                    mask = defaultIP;
                }
                // Each line that matches the mask pattern overwrites mask, so the result is the
                // last such line after the latest wlan0 header. Reading stops at the p2p0 header,
                // or at the end of output if none appears, in which case a mask from a later
                // interface can win.
                if (!getLineMask(line).equals("")) {
                    mask = getLineMask(line);
                }
                if (line.startsWith("p2p0      ")) {
                    break;
                }
            }
            reader.close();
            process.destroy();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return mask;
    }

    public static String getEth0Mask() {

        String mask = defaultIP;
        try {
            // Same scan as getWlan0Mask, except the block starts at the eth0 header and ends at
            // the lo header.
            Process process = Runtime.getRuntime().exec(
                    new String[]{command});
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            String line;
            while (true) {
                line = reader.readLine();
                if (line == null) {
                    Log.d("lanky", "test: line is null");
                    break;
                }
                if (line.startsWith("eth0      ")) {
                    mask = defaultIP;
                }
                if (!getLineMask(line).equals("")) {
                    mask = getLineMask(line);
                }
                if (line.startsWith("lo        ")) {
                    break;
                }
            }
            reader.close();
            process.destroy();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return mask;
    }

    public static String getLocalIPAddress() {
        try {
            // Returns the first non-loopback IPv4 address (4 raw bytes) in interface enumeration
            // order, or null if none exists or enumeration throws.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getAddress().length == 4) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getWifiBSSID(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // Returns whatever the current connection info reports, which can be null when Wi-Fi is
        // not connected.
        return wifiManager.getConnectionInfo().getBSSID();
    }


    private static String getLineMask(String line) {
        String regex = "inet addr:(\\d{1,3}\\.){3}\\d{1,3}( ){2}(Bcast:(\\d{1,3}\\.){3}\\d{1,3}( ){2}){0,1}Mask:(\\d{1,3}\\.){3}\\d{1,3}";
        line = line.trim();
        String mask = "";
        if (line.matches(regex)) {
            for (String segment : line.trim().split("( ){2}")) {
                if (segment.length() == 0) continue;
                String[] split = segment.split(":");
                if (split[0].startsWith("inet addr"))
                    Log.d("mask", "----ipAddr: " + split[1]);
                else if (split[0].startsWith("Bcast"))
                    Log.d("mask", "----Bcast: " + split[1]);
                else if (split[0].startsWith("Mask")) {
                    Log.d("mask", "----mask: " + split[1]);
                    mask = split[1];
                }
            }
        }
        return mask;
    }

    private static final String command = "ifconfig";

    /**
     * 获取SSID
     *
     * @return SSID
     */
    public static String getSSID() {
        // Uses the application context from MyApplication rather than a caller's Context.
        WifiManager wifiManager = (WifiManager) MyApplication.Companion.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wifiManager != null) {
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            if (wifiInfo != null) {
                String ssid = wifiInfo.getSSID();
                // Android reports a UTF-8 SSID wrapped in double quotes. Only such quoted names
                // longer than two characters come back unquoted, so "Home" in quotes becomes Home.
                // Anything else, including an unquoted name, falls through to the empty string.
                if (ssid.length() > 2 && ssid.charAt(0) == '"' && ssid.charAt(ssid.length() - 1) == '"') {
                    return ssid.substring(1, ssid.length() - 1);
                }
            }

        }
        return "";
    }

}
