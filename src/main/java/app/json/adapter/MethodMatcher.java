/*
 * Sets ref to the stored method when a candidate passed to accept has the name this.name and
 * passes NameResolver.isEligible. Both mode branches run the same test, so mode does not change
 * the outcome. ref ends up holding this.method, not the matching candidate, and it is left
 * untouched when nothing matches.
 */
package app.json.adapter;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

public final class MethodMatcher implements Consumer {
    public final int mode;
    public final String name;
    public final AtomicReference ref;
    public final Method method;

    public MethodMatcher(String name, AtomicReference ref, Method method, int mode) {
        this.mode = mode;
        this.name = name;
        this.ref = ref;
        this.method = method;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Method method = (Method) obj;
                if (method.getName().equals(this.name) && NameResolver.isEligible(method)) {
                    this.ref.set(this.method);
                }
                return;
            default:
                Method method2 = (Method) obj;
                if (method2.getName().equals(this.name) && NameResolver.isEligible(method2)) {
                    this.ref.set(this.method);
                }
                return;
        }
    }
}
