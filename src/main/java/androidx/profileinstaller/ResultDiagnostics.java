package androidx.profileinstaller;

import diagnostics.ResultCallback;

public final class ResultDiagnostics implements ResultCallback {

    public final ProfileInstallReceiver receiver;

    public ResultDiagnostics(ProfileInstallReceiver profileInstallReceiver) {
        this.receiver = profileInstallReceiver;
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
        this.receiver.setResultCode(i);
    }
}
