/*
 * Function0 that returns the classifier of the first KType in its argument list. Both switch
 * branches do the same thing, so kind never changes the result.
 */
package serialization;

import java.util.List;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KType;

public final class ClassifierProvider implements Function0 {

    public final int kind;
    public final List arguments;

    public ClassifierProvider(List arguments, int kind) {
        this.kind = kind;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke() {

        switch (this.kind) {

            case 0:
                // An empty list fails at get(0), and a first element that is not a KType fails the
                // cast.
                return ((KType) this.arguments.get(0)).getClassifier();

            default:
                return ((KType) this.arguments.get(0)).getClassifier();

        }

    }

}
