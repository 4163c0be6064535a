/*
 * Runs GameActivity under Robolectric, with a shadow that records each native callback as an
 * "lvl,ret" string instead of calling native code. Before each test, launch clears those records,
 * sends System.out into a buffer, sets up a fresh activity and drains the main looper, and restore
 * gives System.out back afterwards. The stub billing SDK answers every order as unpaid, so
 * success, query and unsubscribe answers are passed to an IAPListener by hand. A SecurityManager
 * turns System.exit into an exception so the back-press exit can be checked.
 */
package com.RenvoFen.CMY2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.RenvoFen.CMY2Caigemeiwan.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.Permission;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mm.purchasesdk.Purchase;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = GameActivityTest.ShadowGameActivity.class)
public class GameActivityTest {
	/** Records the calls to the game's native code. */
	@Implements(GameActivity.class)
	public static class ShadowGameActivity extends ShadowActivity {
		/**
		 * Static, so it outlives each activity; launch clears it so that one test's calls don't
		 * leak into the next.
		 */
		static final List<String> nativeCalls = new ArrayList<>();

		@Implementation
		protected static void nativeBuyBillingYiDongIAP(int lvl, int ret) {
			nativeCalls.add(lvl + "," + ret);
		}
	}

	/** Turns System.exit into an exception, so that the test's JVM lives on. */
	@DoNotInstrument
	static class NoExit extends SecurityManager {
		/**
		 * Allows every other permission, so installing this manager changes only what exit does.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			// The message carries the status, which doubleBackPressExits compares with "exit 0".
			throw new SecurityException("exit " + status);
		}
	}

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Captured when the test object is made, before launch swaps System.out, so restore can put
	 * the real stream back.
	 */
	private final PrintStream stdout = System.out;
	private ActivityController<GameActivity> controller;
	private GameActivity activity;

	@Before
	public void launch() {
		ShadowGameActivity.nativeCalls.clear();
		System.setOut(new PrintStream(out, true));
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// Handles whatever setup posted to the main looper, such as handler messages, before the
		// tests assert.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	private String printed() {
		return out.toString();
	}

	private boolean logged(String tag, String text) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(text));
	}

	@Test
	public void launchShowsGameScreenAndInitResult() {
		assertEquals(activity.getString(R.string.app_name) + "(APPID:YOUR_APP_ID)", activity.getTitle().toString());
		assertTrue(activity.findViewById(R.id.textField) instanceof Cocos2dxEditText);
		assertEquals(Cocos2dxGLSurfaceView.getInstance(), activity.findViewById(R.id.helloworld_gl_surfaceview));
		// The stub answers init with "100", so the toast must hold that code's stub reason after
		// the prefix.
		assertEquals("初始化结果：" + Purchase.getReason("100"), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buyOrdersPaycodeAndGetsUnpaidAnswer() {
		GameActivity.BuyBillingYiDongIAP(2);
		shadowOf(Looper.getMainLooper()).idle();
		// Entry 0 under "Purchase" is the init line logged during launch, so entry 1 is this
		// order.
		String order = ShadowLog.getLogsForTag("Purchase").get(1).msg;
		// Level 2 must order paycode YOUR_APP_ID03, count 1, with a ten-digit cp parameter.
		assertTrue(order, order.matches("order YOUR_APP_ID03 x1 cp \\d{10}"));
		assertTrue(printed().contains("订购结果：" + Purchase.getReason("401")));
		// The stub's unpaid answer, 401, must not reach native code.
		assertTrue(ShadowGameActivity.nativeCalls.isEmpty());
	}

	@Test
	public void successAnswerListsDetailsAndTellsGame() {
		GameActivity.BuyBillingYiDongIAP(5);
		shadowOf(Looper.getMainLooper()).idle();
		HashMap<String, String> info = new HashMap<>();
		info.put("OrderId", "O1");
		info.put("Paycode", "YOUR_APP_ID06");
		info.put("TradeID", "T1");
		// The stub never answers with a success code, so "1030000" is handed to a listener
		// directly.
		new IAPListener(activity, new IAPHandler(activity)).onBillingFinish("1030000", info);
		assertTrue(printed().contains("订购结果：订购成功,OrderID ： O1,Paycode:YOUR_APP_ID06,tradeID:T1\n"));
		// The test expects level 5 from the earlier buy call, not anything in info, to reach
		// native code together with 1.
		assertEquals(List.of("5,1"), ShadowGameActivity.nativeCalls);
	}

	@Test
	public void queryAndUnsubscribeResultsArePrinted() {
		IAPListener listener = new IAPListener(activity, new IAPHandler(activity));
		HashMap<String, String> info = new HashMap<>();
		info.put("OrderId", "O2");
		listener.onQueryFinish("1050000", info);
		listener.onQueryFinish("401", info);
		listener.onUnsubscribeFinish("401");
		String reason = Purchase.getReason("401");
		// Only "1050000" gives the purchased line; any other query or unsubscribe code prints its
		// prefix and the SDK reason, one line each.
		assertEquals("查询成功,该商品已购买,OrderID ： O2\n查询结果：" + reason + "\n退订结果：" + reason + "\n", printed());
	}

	@Test
	public void doubleBackPressExits() {
		SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出游戏!", ShadowToast.getTextOfLatestToast());
		// The second press comes one second after the first, and the test expects it to count as
		// the exit press.
		ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
		// Installed only around the second press, so System.exit anywhere else behaves normally.
		System.setSecurityManager(new NoExit());
		try {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			throw new AssertionError("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The activity must already be finishing, even though the exit was cut short.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void pauseAndResumeReachAnalytics() {
		// Drives onPause and then onResume; the MobileAgent stub logs each call with the
		// activity's class name.
		controller.pause().resume();
		assertTrue(logged("MobileAgent", "onPause " + GameActivity.class.getName()));
		assertTrue(logged("MobileAgent", "onResume " + GameActivity.class.getName()));
	}

	@Test
	public void runNativeCallbackReachesGame() {
		GameActivity.runNativeCallback(3, 1);
		assertEquals(List.of("3,1"), ShadowGameActivity.nativeCalls);
	}
}
