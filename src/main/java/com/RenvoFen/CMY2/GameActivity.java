/*
 * Hosts the Cocos2d-x game view and the purchase SDK, and turns purchase requests into SDK orders
 * on the main thread. BuyBillingYiDongIAP stores the requested index in the static buttonTag and
 * posts message 1 to the static handler. The handler turns that index into a paycode and calls
 * purchase.order with mListener, which later reports the outcome back to native code. The handler
 * and purchase are only set in onCreate, so BuyBillingYiDongIAP must not run before the activity
 * is created.
 */
package com.RenvoFen.CMY2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import com.RenvoFen.CMY2Caigemeiwan.R;
import com.chinaMobile.MobileAgent;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameActivity extends Cocos2dxActivity{
	/**
	 * The handler that places orders
	 **/
	public static Handler handler;
	
	/**
	 * Runs when the class is initialized, so the native libraries are loaded before any native
	 * method here can be called.
	 */
	static
	{
		System.loadLibrary("cocosdenshion");
		System.loadLibrary("helloworld");
	}


	private Cocos2dxGLSurfaceView mGLView;
	
	/**
	 * The IAP listener
	 **/
	private IAPListener mListener;
	/**
	 * The purchase API
	 **/
	public static Purchase purchase;
	private static final String APPID="YOUR_APP_ID";
	private static final String APPKEY="YOUR_APP_KEY";
	/**
	 * The %s takes a two-digit code, so buttonTag 0 yields APPID followed by "01".
	 */
	public static final String LEASE_PAYCODE = APPID + "%s";


	/**
	 * Starts at 0, so the first back press always shows the toast rather than exiting.
	 */
	private long mkeyTime = 0;
	//button tag
	static int buttonTag;

    private Context context;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String packageName = getApplication().getPackageName();
		super.setPackageName(packageName);

		setContentView(R.layout.game_demo);
		
		mGLView = findViewById(R.id.helloworld_gl_surfaceview);
		mGLView.setTextField(findViewById(R.id.textField));
		setTitle(getResources().getString(R.string.app_name) + "(APPID:"+ APPID + ")");
		context=this;
	    // The listener is built before purchase.init and any order, since both are passed
	    // mListener.
	    IAPHandler iapHandler = new IAPHandler(this);
		mListener = new IAPListener(this, iapHandler);
		purchase = Purchase.getInstance();

		// Created in onCreate on the main thread, so orders always run on the main looper whatever
		// thread sent the message.
		handler = new Handler(){
			@Override
			public void handleMessage(Message msg) {
                  switch(msg.what){
				     case 1: 
				  	 // buttonTag must be 0 to 13; for example, 2 selects "03".
				  	 String[] code = {"01","02","03","04","05","06","07","08","09","10","11","12","13","14"}; 
					 String sWaresid = String.format(LEASE_PAYCODE, code[buttonTag]);
					 try {
						    // A failed order only prints its stack trace; a successful one reports
						    // later through mListener.onBillingFinish.
						    purchase.order(context, sWaresid, 1, makeCpParam(), false, mListener);			
					     } catch (Exception e) {
						   e.printStackTrace();
					      }
			          break;
				}
				
			}
		};		
		// App info is set before init, and each step fails on its own without stopping onCreate.
		try {
			purchase.setAppInfo(APPID, APPKEY);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		try {
			purchase.init(context, mListener);
		} catch (Exception e) {
			e.printStackTrace();
		}


	}

	/**
	 * Builds the CP parameter from the current time
	 */
	private String makeCpParam() {
		// Returns local time as month, day, hour, minute, second; 5 March 14:07:09 gives
		// "0305140709".
		java.util.Date currentTime = new java.util.Date(); // 得到当前系统时间
		java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
				"MMddHHmmss"); // 将日期时间格式化
		return formatter.format(currentTime); // 将system.currentTimemills()格式化后

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobileAgent.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		MobileAgent.onResume(this);
	}
	/**
	 * keycode返回键
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handle = true;
		// Back-key down and repeat events go to exitGame and are always consumed; the back key-up
		// and all other keys go to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() != KeyEvent.ACTION_UP) {
			exitGame(KeyEvent.KEYCODE_BACK, event);
		} else {
			handle = super.dispatchKeyEvent(event);
		}
		return handle;
	}

	
	
	
	public boolean exitGame(int keyCode, KeyEvent event) {
		boolean handle = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A press more than 2000 ms after the last recorded one only records the time and
			// warns; pressing at 10000 ms and again at 11500 ms exits.
			if (System.currentTimeMillis() - mkeyTime > 2000) {
				mkeyTime = System.currentTimeMillis();
				Toast.makeText(GameActivity.this, "再按一次退出游戏!",
						Toast.LENGTH_LONG).show();
			} else {
			
				finish();
				System.exit(0);
			}
		} else {
			handle = super.onKeyDown(keyCode, event);
		}
		return handle;
	}
	
	 public static native void nativeBuyBillingYiDongIAP(int lvl, int ret);
	 public static void BuyBillingYiDongIAP(int buttontag){
		 try{
			 Message msg = handler.obtainMessage();
			 msg.what=1;
			 msg.arg1= buttontag;
		     // buttonTag is written before sending, because the handler reads it rather than
		     // msg.arg1.
		     buttonTag=buttontag;
			 handler.sendMessage(msg);
			
			}catch (Exception e){
				e.printStackTrace();
			}
	 }

	public static native void returnPayResult(int level, int result);
	public static native void returnPayResult2(int level);

	private void initShow(String msg)
	{

	}

	public int getbuttonTag(){
		return buttonTag;
	}

	/**
	 * Only queues the native call on the GL thread, so it runs after this method returns.
	 */
	public static void runNativeCallback(final int lvl,final int ret)
	{
		// deliver the result on the GL thread
		Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
			@Override
			public void run() {
				GameActivity.nativeBuyBillingYiDongIAP(lvl,ret);
			}
		});
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}
	
}
