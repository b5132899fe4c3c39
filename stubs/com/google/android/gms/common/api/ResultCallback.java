/** Stand-in for Google Play services' result callback: receives a load's answer. */
package com.google.android.gms.common.api;

public interface ResultCallback<R extends Result> {
    void onResult(R result);
}
