/*
 * Android activity that runs the Capacitor bridge unchanged, adding no code of its own.
 */
package in.syrolix.app;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {

}
