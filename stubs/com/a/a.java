// Stand-in for SecurePreferences (shrunk name a): the real com.securepreferences.SecurePreferences.
package com.a;

import android.content.Context;

import com.securepreferences.SecurePreferences;

public class a extends SecurePreferences {

    public a(Context context, String password, String sharedPrefFilename) {
        super(context, password, sharedPrefFilename);
    }
}
