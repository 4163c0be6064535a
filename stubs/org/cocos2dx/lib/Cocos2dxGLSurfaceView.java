// Stand-in for the cocos2d-x engine's GL view: no renderer; queued events run at once, as the GL thread would run them.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private static Cocos2dxGLSurfaceView instance;
	private Cocos2dxEditText textField;

	public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		instance = this;
	}

	public static Cocos2dxGLSurfaceView getInstance() {
		return instance;
	}

	public void setTextField(Cocos2dxEditText textField) {
		this.textField = textField;
	}

	@Override
	public void queueEvent(Runnable event) {
		// Runs on the caller's thread, unlike GLSurfaceView, whose events wait for its render
		// thread.
		event.run();
	}
}
