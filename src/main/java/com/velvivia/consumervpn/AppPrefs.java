/*
 * Keeps account, product and due-date values in the app's default shared preferences, and offers
 * helpers for the backend URL and the network check. init must run first, because every getter and
 * setter uses the static prefs field and hasInternetConnection uses appContext, and both stay null
 * until then. Setters write with apply, so a change is seen in memory at once while the disk write
 * happens in the background.
 */
package com.velvivia.consumervpn;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.Log;

import androidx.preference.PreferenceManager;

import okhttp3.HttpUrl;

public class AppPrefs {

  private static final String EMAIL = "email";
  private static final String PASSWORD = "password";
  private static final String PREMIUM = "premium";
  public static String verification_email;
  public static String verification_password;
  public static Context appContext;
  public static SharedPreferences prefs;

  public static String getEmail() {
    return prefs.getString(EMAIL, null);
  }

  public static void setEmail(String email) {
    prefs.edit().putString(EMAIL, email).apply();
  }

  public static String getPassword() {
    return prefs.getString(PASSWORD, null);
  }

  public static void setPassword(String password) {
    prefs.edit().putString(PASSWORD, password).apply();
  }

  public static void init(Context context) {
    // The preferences are opened with the application context, while appContext keeps the context
    // exactly as passed.
    prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    appContext = context;
  }

  public static String getProductName() {
    return prefs.getString("product_name", null);
  }

  public static void setProductName(String productName) {
    AppPrefs.prefs.edit().putString("product_name", productName).apply();
  }

  public static void setNextDueDate(String nextduedate) {
    prefs.edit().putString("nextduedate", nextduedate).apply();
  }

  public static String getNextDueDate() {
    return prefs.getString("nextduedate", null);
  }

  /**
   * The backend URL with the scheme, host and port of the backend.url system property, when it is
   * set; else the URL as given.
   */
  public static String backendUrl(String url) {
    // With the property unset the URL comes back unchanged; otherwise the path and query of url
    // stay and only scheme, host and port are swapped, so a given port 443 becomes 8080 when the
    // property names port 8080. HttpUrl.get throws IllegalArgumentException for a string that is
    // not a valid http or https URL.
    String backend = System.getProperty("backend.url");
    if (backend == null) {
      return url;
    }
    HttpUrl given = HttpUrl.get(url);
    HttpUrl base = HttpUrl.get(backend);
    return given.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
  }

  public static boolean hasInternetConnection() {
    ConnectivityManager connectivityManager =
        (ConnectivityManager)
            AppPrefs.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectivityManager != null) {
      NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(
          connectivityManager.getActiveNetwork()
      );
      // Null capabilities give false, and only cellular, Wi-Fi or Ethernet transports count as a
      // connection; any other transport falls through to false.
      if (capabilities != null) {
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
          Log.i("Internet", "NetworkCapabilities.TRANSPORT_CELLULAR");
          return true;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
          Log.i("Internet", "NetworkCapabilities.TRANSPORT_WIFI");
          return true;
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
          Log.i("Internet", "NetworkCapabilities.TRANSPORT_ETHERNET");
          return true;
        }
      }
    }
    return false;
  }

  public static void setPremium(boolean premium) {
    prefs.edit().putBoolean(PREMIUM, premium).apply();
  }

}
