// Stand-in for the ads SDK's source set builder (not served by any registry).
package com.google.android.gms.internal.ads;

import app.bytes.ConstantSource;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** i() gives a source of the set of every source added, merged ones included. */
public class SourceSetBuilder {
    public final List<Object> k;
    public final List<Object> l;

    public SourceSetBuilder(int kCount, int lCount) {
        k = new ArrayList<>(kCount);
        l = new ArrayList<>(lCount);
    }

    public void g(Object setSource) {
        k.add(setSource);
    }

    public ConstantSource<Set<Object>> i() {
        Set<Object> all = new LinkedHashSet<>(k);
        all.addAll(l);
        return new ConstantSource<>(all);
    }
}
