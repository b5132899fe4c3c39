/** Stand-in for Google Play services' connection result: nothing fails here, so it carries nothing. */
package com.google.android.gms.common;

public class ConnectionResult {
}
