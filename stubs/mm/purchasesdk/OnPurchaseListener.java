// Stand-in for the MM billing SDK's listener: the callbacks that IAPListener implements.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(String code, HashMap info);

	void onInitFinish(String code);

	void onQueryFinish(String code, HashMap info);

	void onUnsubscribeFinish(String code);
}
