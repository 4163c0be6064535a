/*
 * Shows the text of each INIT_FINISH message as a long toast on the given activity, and ignores
 * messages with any other code.
 */
package com.RenvoFen.CMY2;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

public class IAPHandler extends Handler {
	/** the init result, sent by IAPListener.onInitFinish **/
	public static final int INIT_FINISH = 10000;

	private GameActivity context;

	public IAPHandler(GameActivity context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case INIT_FINISH:
			// The sender must put a String in msg.obj, or this cast throws.
			Toast.makeText(context, (String) msg.obj, Toast.LENGTH_LONG).show();
			break;
		}
	}
}
