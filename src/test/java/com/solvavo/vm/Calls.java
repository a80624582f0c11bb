package com.solvavo.vm;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A script callback that records every argument it is called with. */
public final class Calls implements Function {
    public final List<Object> args = new ArrayList<>();

    @Override
    public Object[] execute(Object[] values) {
        args.addAll(Arrays.asList(values));
        return null;
    }

    /** Installs a package on the device. */
    public static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
