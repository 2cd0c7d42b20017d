/*
 * A Function1 callback with three behaviours, chosen by which constructor built it. Kind 0 fills a
 * confirmation dialog describing an image export, kind 1 runs when that dialog is confirmed, and
 * kind 2 checks a typed file name before saving one file. Kind 0 creates the kind 1 instance
 * itself and hands it the same name and map, so together they form one confirm-then-save flow.
 * Kinds 1 and 2 launch their save on CoroutineRunner and dismiss the dialog right after the
 * launch. Every path returns Unit.INSTANCE.
 */
package hook;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import cn.melberia.qdds.util.CustomEditText;


import kotlin.text.StringsKt;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

import app.setup.SetupAction;

import app.hook.DialogBuilder;
import app.hook.DialogHelper;
import app.hook.MediaSaveCoroutine;
import app.hook.SaveImagesTask;

import kotlin.Unit;

import util.CoroutineRunner;

import StringTable.StringDecoder;

public final class ExportDialogAction implements Function1 {
    public final int kind;
    public final Context context;
    public final Object payload;
    public final Serializable extra;

    /**
     * Only the argument order separates this kind 1 constructor from the kind 0 one below, which
     * takes the same types in the order name, images, context.
     */
    public ExportDialogAction(Context context, String name, LinkedHashMap images) {
        this.kind = 1;
        this.context = context;
        this.payload = name;
        this.extra = images;
    }

    public ExportDialogAction(CustomEditText nameField, Context context, File file) {
        this.kind = 2;
        this.payload = nameField;
        this.context = context;
        this.extra = file;
    }

    public ExportDialogAction(String name, LinkedHashMap images, Context context) {
        this.kind = 0;
        this.payload = name;
        this.extra = images;
        this.context = context;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LinkedHashMap map = (LinkedHashMap) this.extra;
                String name = (String) this.payload;
                // For kind 0 the argument is the dialog builder being configured, and for kinds 1
                // and 2 it is the DialogInterface of the shown dialog.
                DialogBuilder builder = (DialogBuilder) arg;
                builder.setTitle(StringDecoder.decode(-26127122453406L));
                // The message joins decoded text pieces around the export name, the number of map
                // entries and the public Pictures directory path, with the name appended last.
                builder.setMessage(StringDecoder.decode(-26161482191774L) + name + StringDecoder.decode(-26182957028254L) + map.size() + StringDecoder.decode(-26213021799326L) + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + StringDecoder.decode(-26251676504990L) + name);
                // The confirm action is a new kind 1 instance carrying the same name, map and
                // context, so confirming the dialog starts the save.
                DialogHelper.setConfirmAction(builder, new ExportDialogAction(this.context, name, map));
                builder.addButton(StringDecoder.decode(-26298921145246L), new SetupAction(18));
                builder.prepare();
                builder.show();
                break;
            case 1:
                // SaveImagesTask receives the map, the context, the name and a null final
                // argument.
                CoroutineRunner.launch(new SaveImagesTask((LinkedHashMap) this.extra, this.context, (String) this.payload, null));
                ((DialogInterface) arg).dismiss();
                break;
            default:
                CustomEditText nameField = (CustomEditText) this.payload;
                // The decoded suffix is appended to whatever text was typed in the field.
                String fileName = nameField.getEditText().getText() + StringDecoder.decode(-53254135894942L);
                // The typed name is tested, not the name with the suffix, which is never blank.
                if (StringsKt.isBlank(nameField.getEditText().getText())) {
                    // A blank name shows a short toast and skips the dismiss call, so the dialog
                    // stays open.
                    Toast.makeText(this.context, StringDecoder.decode(-53275610731422L), Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    CoroutineRunner.launch(new MediaSaveCoroutine(this.context, fileName, (File) this.extra, null));
                    ((DialogInterface) arg).dismiss();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
