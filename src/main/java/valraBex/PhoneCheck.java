package valraBex;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneCheck {
    /** Whether the package manager knows the package. */
    public boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
