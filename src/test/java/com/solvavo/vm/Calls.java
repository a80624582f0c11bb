package com.solvavo.vm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A script callback that records every argument it is called with. */
public final class Calls implements Function {
    public final List<Object> args = new ArrayList<>();

    @Override
    public Object[] execute(Object[] values) {
        args.addAll(Arrays.asList(values));
        return null;
    }
}
