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
		this.context = (GameActivity)context;
		this.iapHandler = iapHandler;
	}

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
	public void onBillingFinish(String orderID, HashMap arg1) {
		Log.d(TAG, "billing finish, status code = " + orderID);
		String result = "订购结果：订购成功";
		iapHandler.obtainMessage(10001);
		if (orderID != "810" && !"1030000".equalsIgnoreCase(orderID) && !"1090003".equalsIgnoreCase(orderID)) {
			result = "订购结果：" + Purchase.getReason(orderID);
		} else if (null != arg1) {
			String leftday = (String) arg1.get("LeftDay");
			if (null != leftday && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}
			String OrderID_MM = (String) arg1.get("OrderId");
			if (null != OrderID_MM && OrderID_MM.trim().length() != 0) {
				result += ",OrderID ： " + OrderID_MM;
			}
			String OrderID_PAY_CODE = (String) arg1
					.get("Paycode");
			if (null != OrderID_PAY_CODE
					&& OrderID_PAY_CODE.trim().length() != 0) {
				result += ",Paycode:" + OrderID_PAY_CODE;
			}

			String tradeID = (String) arg1.get("TradeID");
			if (null != tradeID && tradeID.trim().length() != 0) {
				result += ",tradeID:" + tradeID;
			}

			String ordertype = (String) arg1.get("OrderType");
			if (null != ordertype && ordertype.trim().length() != 0) {
				result += ",ORDERTYPE:" + ordertype;
			}

			GameActivity.nativeBuyBillingYiDongIAP(context.getbuttonTag(),1);
		}
		System.out.println(result);
	}
	
	@Override
	public void onInitFinish(String status) {
		Log.d(TAG, "Init finish, status code = " + status);
		Message message = iapHandler.obtainMessage(10000);
		String result ="初始化结果：" + Purchase.getReason(status);
		message.obj = result;
		message.sendToTarget();
	}
	
	@Override
	public void onQueryFinish(String arg0, HashMap arg1) {
		Log.d(TAG, "license finish, status code = " + arg0);
		iapHandler.obtainMessage(10002);
		String result ="查询成功,该商品已购买";
		if (arg0.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(arg0);
		} else {
			String leftday = (String) arg1.get("LeftDay");
			if (null != leftday && leftday.trim().length() != 0) {
				result += ",剩余时间 ： " + leftday;
			}
			String OrderID_MM = (String) arg1.get("OrderId");
			if (null != OrderID_MM && OrderID_MM.trim().length() != 0) {
				result += ",OrderID ： " + OrderID_MM;
			}
			String OrderID_PAY_CODE = (String) arg1.get("Paycode");
			if (null != OrderID_PAY_CODE && OrderID_PAY_CODE.trim().length() != 0) {
				result += ",Paycode:" + OrderID_PAY_CODE;
			}
		}
		System.out.println(result);
		
		
	}
	@Override
	public void onUnsubscribeFinish(String arg0) {
		String result = "退订结果：" + Purchase.getReason(arg0);
		System.out.println(result);
	}

}
