/*
 * Handles the purchase SDK's callbacks and turns each status code and detail map into a readable
 * result line, which it prints. Only the init result goes to IAPHandler, as an INIT_FINISH message
 * carrying the text. Only a successful billing with details calls back into native code, and it
 * uses the activity's latest buttonTag. The download and apply hooks do nothing.
 */
package com.RenvoFen.CMY2;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener{
	/**the activity**/
	private GameActivity context;
	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast means the context passed in must be a GameActivity.
		this.context = (GameActivity)context;
		this.iapHandler = iapHandler;
	}

	/**
	 * Empty bodies are enough to meet the listener interface.
	 */
	@Override
	public void onAfterApply() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onBillingFinish(String statusCode, HashMap details) {
		Log.d(TAG, "billing finish, status code = " + statusCode);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		if (statusCode != "810" && !"1030000".equalsIgnoreCase(statusCode) && !"1090003".equalsIgnoreCase(statusCode)) {
			// A status on this branch only gets the SDK reason text, and native code is not told.
			result = "订购结果：" + Purchase.getReason(statusCode);
		} else if (null != details) {
			String leftday = (String) details.get("LeftDay");
			// Each detail is appended with its label only when present and not blank.
			if (null != leftday && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}
			String OrderID_MM = (String) details.get("OrderId");
			if (null != OrderID_MM && OrderID_MM.trim().length() != 0) {
				result += ",OrderID ： " + OrderID_MM;
			}
			String OrderID_PAY_CODE = (String) details
					.get("Paycode");
			if (null != OrderID_PAY_CODE
					&& OrderID_PAY_CODE.trim().length() != 0) {
				result += ",Paycode:" + OrderID_PAY_CODE;
			}

			String tradeID = (String) details.get("TradeID");
			if (null != tradeID && tradeID.trim().length() != 0) {
				result += ",tradeID:" + tradeID;
			}

			String ordertype = (String) details.get("OrderType");
			if (null != ordertype && ordertype.trim().length() != 0) {
				result += ",ORDERTYPE:" + ordertype;
			}

			// Reports success with the index of the latest request, not one taken from details,
			// and calls native code directly on the callback's thread.
			GameActivity.nativeBuyBillingYiDongIAP(context.getbuttonTag(),1);
		}
		System.out.println(result);
	}
	
	@Override
	public void onInitFinish(String status) {
		Log.d(TAG, "Init finish, status code = " + status);
		// The message targets iapHandler, so the init text is handled on that handler's looper.
		Message message = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
		String result ="初始化结果：" + Purchase.getReason(status);
		message.obj = result;
		message.sendToTarget();
	}
	
	@Override
	public void onQueryFinish(String statusCode, HashMap details) {
		Log.d(TAG, "license finish, status code = " + statusCode);
		iapHandler.obtainMessage(10002);
		String result ="查询成功,该商品已购买";
		// Only "1050000" counts as purchased, and details is read only in that case.
		if (statusCode.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(statusCode);
		} else {
			String leftday = (String) details.get("LeftDay");
			if (null != leftday && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}
			String OrderID_MM = (String) details.get("OrderId");
			if (null != OrderID_MM && OrderID_MM.trim().length() != 0) {
				result += ",OrderID ： " + OrderID_MM;
			}
			String OrderID_PAY_CODE = (String) details.get("Paycode");
			if (null != OrderID_PAY_CODE && OrderID_PAY_CODE.trim().length() != 0) {
				result += ",Paycode:" + OrderID_PAY_CODE;
			}
		}
		System.out.println(result);
		
		
	}
	@Override
	public void onUnsubscribeFinish(String statusCode) {
		// Unsubscribe results are only printed, with no native callback.
		String result = "退订结果：" + Purchase.getReason(statusCode);
		System.out.println(result);
	}

}
