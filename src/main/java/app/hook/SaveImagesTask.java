package app.hook;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.ConstantsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import StringTable.StringDecoder;

/**
 * Suspend lambda that saves each image of the map (display name to file) into the shared media store under
 * Pictures/name, copying each file as MediaSaveCoroutine does.
 */
public final class SaveImagesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LinkedHashMap images;
    public final Context context;
    public final String name;

    public SaveImagesTask(LinkedHashMap images, Context context, String name, Continuation continuation) {
        super(2, continuation);
        this.images = images;
        this.context = context;
        this.name = name;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveImagesTask(this.images, this.context, this.name, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SaveImagesTask) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        for (Object entry : this.images.entrySet()) {
            String displayName = String.valueOf(((Map.Entry) entry).getKey());
            File file = (File) ((Map.Entry) entry).getValue();
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, URLConnection.guessContentTypeFromName(displayName));
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + this.name);
            Uri insert = this.context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (insert == null) {
                FileLogger.logSerializable(displayName);
                continue;
            }
            try (OutputStream out = this.context.getContentResolver().openOutputStream(insert);
                 FileInputStream in = new FileInputStream(file)) {
                byte[] buffer = new byte[ConstantsKt.DEFAULT_BUFFER_SIZE];
                for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                    out.write(buffer, 0, read);
                }
            } catch (Exception error) {
                // One image that cannot be copied is logged; the others are still saved.
                FileLogger.logSerializable(error);
            }
        }
        HookUtil.report(StringDecoder.decode(-67796895159198L));
        return Unit.INSTANCE;
    }
}
