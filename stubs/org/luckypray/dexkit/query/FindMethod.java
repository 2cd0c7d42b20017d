// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.query;

import java.util.Arrays;
import java.util.List;

import org.luckypray.dexkit.query.matchers.MethodMatcher;

public final class FindMethod {
    public List<String> packages = List.of();
    public MethodMatcher matcher;

    public static FindMethod create() {
        return new FindMethod();
    }

    public FindMethod searchPackages(String... packages) {
        this.packages = Arrays.asList(packages);
        return this;
    }

    public FindMethod matcher(MethodMatcher matcher) {
        this.matcher = matcher;
        return this;
    }
}
