// Plain stand-in for the Mob SDK's application base (com.mob): a plain Application, the share service is not set up.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
