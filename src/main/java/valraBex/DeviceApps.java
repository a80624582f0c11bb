package valraBex;

import com.solvavo.android.KonyMain;

public class DeviceApps {
    public DeviceApps() {
    }
    
	/**
	 * Checks whatever package name is passed, not only one app, against the application context.
	 */
	public static boolean isTwitterInstaled(String appName) {
		PhoneCheck check = new PhoneCheck();
		return check.isAppInstalled(KonyMain.getAppContext(), appName);
	}
}
