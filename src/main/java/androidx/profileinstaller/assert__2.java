package androidx.profileinstaller;

import diagnostics.ResultCallback;

public final class assert__2 implements ResultCallback {

    public final ProfileInstallReceiver enum__3;

    public assert__2(ProfileInstallReceiver profileInstallReceiver) {
        this.enum__3 = profileInstallReceiver;
    }

    @Override
    public final void catch__3() {
        // Forwards to the shared diagnostics logger without touching the receiver.
        ProfileInstaller.LOG_DIAGNOSTICS.catch__3();
    }

    @Override
    public final void class__3(int i, Object obj) {
        ProfileInstaller.LOG_DIAGNOSTICS.class__3(i, obj);
        // Logs first and then stores the code, so both the logger and the receiver see every
        // result.
        this.enum__3.setResultCode(i);
    }
}
