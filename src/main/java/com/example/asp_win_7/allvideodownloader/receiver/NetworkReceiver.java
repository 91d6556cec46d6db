/*
 * Abstract broadcast receiver that, on every broadcast, checks whether an active network is
 * connected and reports the answer to the subclass's onConnectivityChange. The intent's contents
 * are ignored.
 */
package com.example.asp_win_7.allvideodownloader.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;

public abstract class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(@NonNull Context context, final Intent intent) {
        onConnectivityChange(isConnected(context));
    }

    private static boolean isConnected(@NonNull final Context context) {
        final ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service is treated as offline.
        if (cm == null) {
            return false;
        }

        final NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // A null active network means no default network, which counts as disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public abstract void onConnectivityChange(final boolean isConnected);
}
