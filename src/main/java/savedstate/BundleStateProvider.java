/*
 * Produces a Bundle on request in one of two modes, picked by which constructor ran. The listener
 * constructor starts an empty insertion-ordered set of class names and registers itself under the
 * Restarter key, and saving then stores that set as a string list. The activity constructor keeps
 * the activity, and saving returns an empty bundle.
 */
package savedstate;

import Thread.ColorApplyListener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import util.ArrayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import provider.Provider;

import app.collections.CollectionStringsKt;

public final class BundleStateProvider implements StateProvider {

    // 0: target holds the class names to restore; 1: target is the activity whose state is saved
    public final int state;

    public final Object target;

    public BundleStateProvider(ColorApplyListener listener) {
        this.state = 0;
        this.target = new LinkedHashSet<>();
        listener.registerProvider("androidx.savedstate.Restarter", this);
    }

    public BundleStateProvider(AppCompatActivity target) {
        this.state = 1;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        switch (this.state) {
            case 0:
                // Starts from a bundle built from no entries.
                Bundle bundle = ArrayUtils.bundleOf(Arrays.copyOf(new Provider[0], 0));
                List list = CollectionStringsKt.toList((LinkedHashSet) this.target);
                // Reuses the list when it is already an ArrayList, since putStringArrayList needs
                // that type; otherwise it copies the list.
                bundle.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                ((AppCompatActivity) this.target).final__3().getClass();
                return bundle2;
        }
    }
}
