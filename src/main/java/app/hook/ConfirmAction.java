package app.hook;

import java.io.File;

import Boolean.MultiActionBiFunction;

import app.setup.SetupAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings page's dialogs. Kind 0 offers the backup directory and the backup file and shares the one tapped;
 * kinds 1 and 2 show their dialog and dismiss it on OK with SetupAction's dismiss callbacks 19 and 20 (their content is
 * not in the first commit).
 */
public final class ConfirmAction implements Function1 {
    public final SettingsFragment fragment;
    public final int kind;

    public ConfirmAction(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        DialogBuilder builder = (DialogBuilder) arg;
        switch (kind) {
            case 0:
                CharSequence[] files = {AppHelper.getBackupDir().getName(), ((File) AppHelper.backupFile.getValue()).getName()};
                builder.setItems(files, new MultiActionBiFunction(fragment, 1));
                break;
            case 1:
                DialogHelper.setConfirmAction(builder, new SetupAction(19));
                break;
            default:
                DialogHelper.setConfirmAction(builder, new SetupAction(20));
                break;
        }
        builder.prepare();
        builder.show();
        return Unit.INSTANCE;
    }
}
