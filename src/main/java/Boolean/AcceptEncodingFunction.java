package Boolean;



import io.ktor.client.HttpClientConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

/**
 * Each instance runs one behaviour: the class id fixed at construction picks which case of invoke
 * runs. Cases 3 and 6 are the program's own; of the library lambdas merged here, those over classes this program does
 * not have are left out.
 */
public final class AcceptEncodingFunction implements Function1 {
    public final int $r8$classId;

    public AcceptEncodingFunction(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 18 reads this flag.
        boolean z = true;
        switch (this.$r8$classId) {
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
                CharSequence it6 = (CharSequence) obj;
                return Integer.valueOf(it6.length());
            case 17:
                return obj;
            case 18:
                Object obj2 = obj;
                // Returns true only for a null argument.
                if (obj2 != null) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 28:
                return Unit.INSTANCE;
            default:
                HttpClientConfig addEventListener = (HttpClientConfig) obj;
                return Unit.INSTANCE;
        }
    }
}
