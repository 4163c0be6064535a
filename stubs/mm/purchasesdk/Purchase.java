// Stand-in for the MM billing SDK: it reaches no billing service, so every order answers unpaid.
package mm.purchasesdk;

import android.content.Context;
import android.util.Log;

public class Purchase {
	private static final String INIT_DONE = "100";
	private static final String NOT_PAID = "401";
	private static final String TAG = "Purchase";
	private static Purchase instance;
	private String appId;

	public static synchronized Purchase getInstance() {
		if (instance == null) {
			instance = new Purchase();
		}
		return instance;
	}

	public void setAppInfo(String appId, String appKey) {
		this.appId = appId;
	}

	public void init(Context context, OnPurchaseListener listener) {
		Log.d(TAG, "init " + appId);
		listener.onInitFinish(INIT_DONE);
	}

	public void order(Context context, String paycode, int count, String cpParam, boolean needInput,
			OnPurchaseListener listener) {
		Log.d(TAG, "order " + paycode + " x" + count + " cp " + cpParam);
		// Every order reports code 401 with null info in this stub, unlike the real SDK, which
		// reports the actual billing result.
		listener.onBillingFinish(NOT_PAID, null);
	}

	public static String getReason(String code) {
		if (INIT_DONE.equals(code)) {
			return "初始化完成(离线替身)";
		}
		if (NOT_PAID.equals(code)) {
			return "未付费，订购未完成";
		}
		return "未知结果(" + code + ")";
	}
}
