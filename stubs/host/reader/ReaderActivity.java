// Stand-in for the reader app that the module hooks (the app itself is not available here): its main activity.
package host.reader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public class ReaderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        setContentView(root);
    }
}
