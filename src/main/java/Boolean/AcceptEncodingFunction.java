package Boolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Each instance runs one behaviour: the kind fixed at construction picks which case of invoke
 * runs. Cases 3 and 6 are the program's own; of the library lambdas merged here, those over classes this program does
 * not have are left out.
 */
public final class AcceptEncodingFunction implements Function1 {
    public final int kind;

    public AcceptEncodingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 3:
                return Unit.INSTANCE;
            case 6:
                JsonBuilder jsonConfig = (JsonBuilder) obj;
                // All four JSON flags are switched on together.
                jsonConfig.setLenient(true);
                jsonConfig.setPrettyPrint(true);
                jsonConfig.setExplicitNulls(true);
                jsonConfig.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 14:
                return ((CharSequence) obj).length();
            case 17:
                return obj;
            case 18:
                // Returns true only for a null argument.
                return obj == null;
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
