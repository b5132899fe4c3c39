/** Stand-in for Google Play services' API result: a marker for what a load answers with. */
package com.google.android.gms.common.api;

/**
 * Has no getStatus, unlike the real Result.
 */
public interface Result {
}
