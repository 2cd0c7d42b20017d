// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.result;

import java.util.ArrayList;

public final class MethodDataList extends ArrayList<MethodData> {
}
