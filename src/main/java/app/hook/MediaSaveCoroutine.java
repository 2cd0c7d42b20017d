/*
 * Copies a local file into a new audio entry in the device's external MediaStore. invoke makes a
 * fresh instance through create and runs invokeSuspend once; that body never suspends, so the work
 * finishes in a single call. It inserts a row with the display name and two more content values,
 * opens an output stream on the returned Uri, copies the file in chunks, closes both streams and
 * reports success. A null Uri or a null stream is logged instead, and the call still returns Unit.
 */
package app.hook;

import kotlin.jvm.functions.Function2;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.ResultKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlin.io.CloseableKt;
import kotlin.io.ConstantsKt;

import StringTable.StringDecoder;

public final class MediaSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String displayName;
    public final File file;

    public MediaSaveCoroutine(Context context, String displayName, File file, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.displayName = displayName;
        this.file = file;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the context, name, file and continuation carry
        // over.
        return new MediaSaveCoroutine(this.context, this.displayName, this.file, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((MediaSaveCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the resume value is a failure, before any media work starts.
            ResultKt.throwOnFailure(obj);
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode(-67522017252254L), this.displayName);
            contentValues.put(StringDecoder.decode(-67582146794398L), StringDecoder.decode(-67625096467358L));
            contentValues.put(StringDecoder.decode(-67668046140318L), StringDecoder.decode(-67728175682462L));
            // ContentResolver.insert returns null when no row was created, which leads to the
            // else-branch log.
            Uri insert = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, contentValues);
            if (insert != null) {
                OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                if (openOutputStream != null) {
                    try {
                        FileInputStream fileInputStream = new FileInputStream(file);
                        try {
                            byte[] buffer = new byte[ConstantsKt.DEFAULT_BUFFER_SIZE];
                            // Copies in buffer-sized chunks until read returns -1; a zero-length read
                            // just writes nothing.
                            for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
                                openOutputStream.write(buffer, 0, read);
                            }
                        } catch (Throwable copyError) {
                            // closeFinally closes the input and attaches any close error to the
                            // copy error as suppressed, which is then rethrown.
                            CloseableKt.closeFinally(fileInputStream, copyError);
                            throw copyError;
                        }
                        // Reached only when the copy succeeded; on failure the stream was already
                        // closed above.
                        fileInputStream.close();
                        HookUtil.report(StringDecoder.decode(-67796895159198L));
                    } catch (Throwable writeError) {
                        // Any failure while opening the input, copying or reporting closes the
                        // output stream before propagating.
                        CloseableKt.closeFinally(openOutputStream, writeError);
                        throw writeError;
                    }
                    openOutputStream.close();
                    return Unit.INSTANCE;
                }
                // Reached when a Uri was inserted but no output stream could be opened for it.
                FileLogger.logSerializable(StringDecoder.decode(-67818369995678L));
            } else {
                FileLogger.logSerializable(StringDecoder.decode(-67848434766750L));
            }
            return Unit.INSTANCE;
        } catch (Throwable error) {
            // Every error, checked or not, leaves unchanged through sneakyThrow, which never
            // returns normally.
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
