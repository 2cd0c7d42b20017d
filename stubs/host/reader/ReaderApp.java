// Stand-in for the reader app that the module hooks (the app itself is not available here): its Application.
package host.reader;

import android.app.Application;

public class ReaderApp extends Application {
    /** The reader's package name, as the framework hands it to the module. */
    public static final String PACKAGE = "host.reader";
}
