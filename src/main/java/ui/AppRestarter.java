package ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

/**
 * Restarts the app the module runs in: starts its launch activity in a new task and ends this process.
 */
public final class AppRestarter {
    private AppRestarter() {
    }

    public static void restart(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(launch);
        }
        activity.finishAffinity();
        Process.killProcess(Process.myPid());
    }
}
