// Stand-in for DexKit (org.luckypray.dexkit, a native library on no registry here): only the members this module calls.
package org.luckypray.dexkit.query;

import java.util.Arrays;
import java.util.List;

import org.luckypray.dexkit.query.matchers.ClassMatcher;

public final class FindClass {
    public List<String> packages = List.of();
    public ClassMatcher matcher;

    public static FindClass create() {
        return new FindClass();
    }

    public FindClass searchPackages(String... packages) {
        this.packages = Arrays.asList(packages);
        return this;
    }

    public FindClass matcher(ClassMatcher matcher) {
        this.matcher = matcher;
        return this;
    }
}
