package valraBex;

import com.solvavo.android.KonyMain;

public class DeviceApps {
    public DeviceApps() {
    }
    
	/**
	 * Checks whether the given package is installed, against the application context.
	 */
	public static boolean isAppInstalled(String appName) {
		return new PhoneCheck().isAppInstalled(KonyMain.getAppContext(), appName);
	}
}
