/*
 * Sends calls into the native CAD engine behind JNIMethodCall by posting each one as a message to
 * the looper supplied by a CADJniLoopWrap, so the engine call itself runs inside handleMessageWrap
 * on that loop. Each public method builds a one-off CADJniHandleWrap bound to that looper, packs
 * its arguments into arg1/arg2, a Bundle or the shared mMap, and hands the message to
 * jnisendMessage. Handlers store engine results in shared jni_*_return fields, and the method
 * returns the field as it stands once jnisendMessage returns. A returned value therefore belongs
 * to the current call only when its handler has already run by then. The result fields and mMap
 * are shared by every method of one instance, so correctness depends on one call being handled at
 * a time.
 */
package com.rensabex;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.debugTools.debugTool;
import com.stone.app.ui.activity.CADFilesActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * One instance is tied to one loop thread and one JNIMethodCall, both fixed by the constructor and
 * never reassigned in this class.
 */
public class CADJniWrap {

	/**
	 * Each wrapper logs a marker under this tag before building its message and another after
	 * sending, usually numbered 1 and 2, so the pair brackets the hand-off to the loop.
	 */
	private static String TAG = "CADJniWrap";

	/**
	 * In this class this reference is used only from within handleMessageWrap, so its methods run
	 * on the loop thread. Several wrappers instead call static members of JNIMethodCall and do not
	 * go through it.
	 */
	public JNIMethodCall m_JNIMethodCall;
	private Context mContext;
	/**
	 * Supplies the looper that every handler is bound to, fetched again on each call.
	 * FireViewSizeChanged also uses it to resize the surface before the engine hears of the new
	 * size.
	 */
	protected CADJniLoopWrap m_LoopThread;

	private int jnilock;

	/**
	 * Carries arguments that a Bundle cannot hold, such as a Runnable, a canvas or untyped load
	 * parameters. packageCall, WillLoadDocument and Draw2Device clear it and then fill keys "1" to
	 * "5". Handlers read it only when they run, so it must still hold that call's entries at that
	 * point.
	 */
	private Map<String, Object> mMap = null;

	/**
	 * Result slots are shared across methods by type. For example, isNewDoc, OnClickCommand and
	 * is3DDwg all write jni_bool_return, so each slot holds whatever result was stored last, and
	 * on a fresh instance holds 0, false or null.
	 */
	private int jni_int_return = 0;
	private boolean jni_bool_return = false;
	private long jni_long_return = 0;
	/**
	 * Shared by every wrapper that returns a String, including GetFileName, PreReadThumbnailPic,
	 * getProgressStatus and the angle and number formatters.
	 */
	private String jni_string_return;
	private double jni_double_return;
	/**
	 * Hold the EngineerData and ArchData references returned by DoubleToEngineer and DoubleToArch.
	 * They are returned as the engine gave them.
	 */
	private EngineerData jni_engineer_return;
	private ArchData jni_arch_return;

	/**
	 * Stores its collaborators and starts nothing. Every wrapper asks m_LoopThread for its looper
	 * at call time, so the loop must be able to supply one before the first wrapper is called.
	 */
	public CADJniWrap(Context context, CADJniLoopWrap loop, JNIMethodCall jniWrap) {
		debugTool.i(TAG, "CADJniWrap1");
		mContext = context;
		m_LoopThread = loop;
		jnilock = 0;
		m_JNIMethodCall = jniWrap;
		// Created once here and reused by every call. It is cleared rather than replaced before
		// each use.
		mMap = new HashMap<String, Object>();
		debugTool.i(TAG, "CADJniWrap2");
	}

	/**
	 * Runs an arbitrary Runnable on the loop thread by parking it in mMap under key "1", since a
	 * Bundle has no slot for a Runnable. The message itself carries no data.
	 */
	public void packageCall(Runnable r) {
		try {

			debugTool.i(TAG, "packageCall1");
			CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

				@Override
				public void handleMessageWrap(Message msg) {
					// If another call has cleared or refilled the map before this message is
					// handled, the check skips a missing entry. A map refilled by WillLoadDocument
					// or Draw2Device would leave a non-Runnable under "1".
					if (mMap.get("1") != null)
						((Runnable) mMap.get("1")).run();
				}
			};

			// Clearing first drops entries left by an earlier call, so only this Runnable sits
			// under "1".
			mMap.clear();
			mMap.put("1", r);
			mHandler.jnisendMessage(mHandler.obtainMessage());

			debugTool.i(TAG, "packageCall2");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 页面初始化
	public void InitAndoidApplication() {
		// Fire-and-forget. Nothing is read back, so the caller does not learn whether
		// initialisation succeeded.
		debugTool.i(TAG, "InitAndoidApplication1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.InitAndoidApplication();
			}
		};

		// An empty message is enough here because the handler ignores msg and calls the engine
		// directly. The same holds for every wrapper that takes no arguments.
		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "InitAndoidApplication2");
	}

	// 初始化
	public int InitS1_c() {
		// Returns jni_int_return as found after the send. If the handler has not yet run, that is
		// the previous int result from any int wrapper, or 0 on a fresh instance.
		debugTool.i(TAG, "InitS1_c1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = m_JNIMethodCall.InitS1_c();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "InitS1_c2");
		
		return jni_int_return;
	}

	// 是否为新文档
	public boolean isNewDoc() {
		// The boolean slot is also written by OnClickCommand, onText, onLayer and others, so this
		// reads back whichever of them stored last.
		debugTool.i(TAG, "isNewDoc1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.isNewDoc();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "isNewDoc2");
		
		return jni_bool_return;
	}

	// 设置文件名
	public void SetFileName(String FileName) {
		// The name travels in a Bundle under key "1" and is read back with getString on the loop
		// thread. A null FileName arrives at the engine as null.
		debugTool.i(TAG, "SetFileName1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.SetFileName(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", FileName);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetFileName2");
	}

	// 获取文件名
	public String GetFileName() {
		// Reads the shared string slot, so a call to another string wrapper handled after this one
		// would overwrite the name before it is returned.
		debugTool.i(TAG, "GetFileName1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = m_JNIMethodCall.GetFileName();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "GetFileName2");
		
		return jni_string_return;
	}

	// 是否存在
	public int isAppExist() {
		// Returns an int rather than a boolean. The engine's code is passed through unchanged in
		// jni_int_return.
		debugTool.i(TAG, "isAppExist1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = m_JNIMethodCall.isAppExist();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "isAppExist2");
		
		return jni_int_return;
	}

	// 缩放
	public void ZoomExtend() {
		// Takes no arguments and returns nothing, so completion is not observable from the caller.
		debugTool.i(TAG, "ZoomExtend1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.ZoomExtend();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "ZoomExtend2");
	}

	// 设置背景
	public void SetBgColor(int bgColor) {
		// The colour is sent as an int in arg1, while GetBackColor and getCurrentColor read
		// colours back as long through jni_long_return.
		debugTool.i(TAG, "SetBgColor1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.SetBgColor(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = bgColor;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetBgColor2");
		
	}

	// 获取背景
	public long GetBackColor() {
		// Shares jni_long_return with getCurrentColor. It is the only other wrapper in this class
		// that writes that slot.
		debugTool.i(TAG, "GetBackColor1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_long_return = m_JNIMethodCall.GetBackColor();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "GetBackColor2");
		
		return jni_long_return;
	}

	/**
	 * The count travels in arg1 with no range check here; zero or negative values reach the engine
	 * as given.
	 */
	public void SetSsCount(int count) {
		debugTool.i(TAG, "SetSsCount1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.SetSsCount(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = count;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetSsCount2");
	}

	// 放大镜尺寸
	public void SetMagSize(int iSize) {
		// Integer size in arg1, sent without validation.
		debugTool.i(TAG, "SetMagSize1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.SetMagSize(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = iSize;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetMagSize2");
	}

	// 放大镜位置
	public void SetMagPos(int iPos) {
		// Integer position in arg1, sent the same way as SetMagSize.
		debugTool.i(TAG, "SetMagPos1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.SetMagPos(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = iPos;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetMagPos2");
	}

	// 设置屏幕密度
	public void SetScreenDensity(float density) {
		// A float cannot go in arg1 or arg2, so it rides in the Bundle under "density". Both log
		// markers use the same text, unlike the numbered pairs elsewhere.
		debugTool.i(TAG, "SetScreenDensity");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.SetScreenDensity(msg.getData().getFloat("density"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putFloat("density", density);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetScreenDensity");
	}

	// 界面大小改变信息
	public void FireViewSizeChanged(int reserved, int cx, int cy) {
		// Argument mapping: arg1 carries reserved, arg2 carries cx, and Bundle key "cy" carries cy.
		debugTool.i(TAG, "FireViewSizeChanged1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				// The surface is resized to cx by cy before the engine is told about the size change.
				m_LoopThread.resize_surface(msg.arg2, msg.getData().getInt("cy"));
				// cy is read from the Bundle a second time. Both reads see the same value because
				// the Bundle is filled once before sending.
				m_JNIMethodCall.FireViewSizeChanged(msg.arg1, msg.arg2,
						msg.getData().getInt("cy"));
			}
		};

		// A Message has only two int slots, so the third value has to travel in a Bundle.
		Message msg = mHandler.obtainMessage();
		msg.arg1 = reserved;
		msg.arg2 = cx;
		Bundle data = new Bundle();
		data.putInt("cy", cy);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "FireViewSizeChanged2");
	}

	// 点击命令
	public boolean OnClickCommand(int command) {
		// The command code goes in arg1, and the engine's boolean comes back through the shared
		// bool slot.
		debugTool.i(TAG, "OnClickCommand1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.OnClickCommand(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = command;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnClickCommand2");
		
		return jni_bool_return;
	}
	
	// 执行命令
	public boolean OnExecuteCommand(String command) {
		// The command string is carried under Bundle key "1"; a null command reaches the engine as
		// null.
		debugTool.i(TAG, "OnExecuteCommand1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.OnExecuteCommand(msg.getData().getString("1"));
				// This is the one handler in this class that logs the engine's result. It runs on
				// the loop thread, so this entry can appear after the caller's second marker.
				debugTool.i(TAG, "LAI LE:" + msg.getData().getString("1") + "," + jni_bool_return);
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", command);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnExecuteCommand2");
		
		return jni_bool_return;
	}

	// 颜色
	public boolean onSetColor(int color) {
		// The colour goes in arg1. The boolean result is returned as found in jni_bool_return once
		// the send returns.
		debugTool.i(TAG, "onSetColor1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.onSetColor(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = color;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "onSetColor2");
		
		return jni_bool_return;
	}

	// 获取当前颜色
	public long getCurrentColor() {
		// Shares jni_long_return with GetBackColor, so the two must not be interleaved if both
		// results matter.
		debugTool.i(TAG, "getCurrentColor1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_long_return = m_JNIMethodCall.getCurrentColor();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "getCurrentColor2");
		
		return jni_long_return;
	}

	// 文字
	public boolean onText(String text) {
		// Text under Bundle key "1". An empty string is passed through as is; no check is made
		// here.
		debugTool.i(TAG, "onText1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.onText(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", text);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "onText2");
		
		return jni_bool_return;
	}

	// 图层
	public boolean onLayer(String layer, int color, int type, int lineWeight,
			int desc) {
		// The five arguments are stored under keys "1" to "5" in parameter order. The handler must
		// read each key with the same type, e.g. getInt on "2" for color, because a Bundle read of
		// the wrong type or a missing key yields the default value instead.
		debugTool.i(TAG, "onLayer1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.onLayer(msg.getData()
						.getString("1"), msg.getData().getInt("2"), msg
						.getData().getInt("3"), msg.getData().getInt("4"), msg
						.getData().getInt("5"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", layer);
		data.putInt("2", color);
		data.putInt("3", type);
		data.putInt("4", lineWeight);
		data.putInt("5", desc);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "onLayer2");

		return jni_bool_return;
	}

	// 界面输入
	public boolean onPanelInput(int mode, String params) {
		// mode goes under "1" as an int and params under "2" as a String. The key-to-type pairing
		// must match the reads in the handler.
		debugTool.i(TAG, "onPanelInput1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.onPanelInput(msg.getData()
						.getInt("1"), msg.getData().getString("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mode);
		data.putString("2", params);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "onPanelInput2");
		
		return jni_bool_return;
	}

	// 布局
	public int OnLayout(int layOutType) {
		// The layout type goes in arg1, and the int result comes back through the shared int slot.
		debugTool.i(TAG, "OnLayout1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = m_JNIMethodCall.OnLayout(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = layOutType;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnLayout2");

		return jni_int_return;
	}

	// 点击命令关键字
	public boolean OnClickCommandKeyWord(int index) {
		// Unlike most wrappers this one writes no log markers. The index goes in arg1, and the
		// boolean result comes back through jni_bool_return.
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall
						.OnClickCommandKeyWord(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = index;
		mHandler.jnisendMessage(msg);

		return jni_bool_return;
	}

	// 取消关键字
	public boolean OnCancelKeyWord() {
		// Takes no input and returns the engine's boolean through the shared slot. It logs
		// nothing.
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.OnCancelKeyWord();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());

		return jni_bool_return;
	}

	// 取消选择
	public void OnCancelSelect() {
		// Void and silent: neither a result nor a log entry comes back from this wrapper.
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.OnCancelSelect();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
	}

	// 清除选择
	public void OnClearSelection() {
		// Same shape as OnCancelSelect but a separate engine entry point, with no result read
		// back.
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.OnClearSelection();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
	}

	// 保存状态
	public void OnSaveState() {
		// This handler calls a static JNIMethodCall member rather than m_JNIMethodCall. The same
		// call also runs after every SetSysVarInt.
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnSaveState();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
	}

	// 触屏事件1
	public boolean OnTouchMessage(int message, int lParam, int wParam,
			int mReserved) {
		// All four ints travel in the Bundle under "1" to "4" in parameter order, although arg1
		// and arg2 could have held two of them.
		debugTool.i(TAG, "OnTouchMessage1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.OnTouchMessage(msg.getData()
						.getInt("1"), msg.getData().getInt("2"), msg.getData()
						.getInt("3"), msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", message);
		data.putInt("2", lParam);
		data.putInt("3", wParam);
		data.putInt("4", mReserved);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnTouchMessage2");

		return jni_bool_return;
	}

	// 触屏事件2
	public boolean OnTouch2Message(int message, int lParam, int wParam,
			int iFlags, int reserved) {
		// Extends OnTouchMessage with iFlags under "4", which moves reserved to "5". Key order
		// must match the handler's reads.
		debugTool.i(TAG, "OnTouch2Message1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.OnTouch2Message(msg.getData()
						.getInt("1"), msg.getData().getInt("2"), msg.getData()
						.getInt("3"), msg.getData().getInt("4"), msg.getData()
						.getInt("5"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", message);
		data.putInt("2", lParam);
		data.putInt("3", wParam);
		data.putInt("4", iFlags);
		data.putInt("5", reserved);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnTouch2Message2");

		return jni_bool_return;
	}

	// 双指缩放事件
	public boolean OnTouchZoomMessage(int lParam, int wParam, float zoomScale) {
		// zoomScale is stored as a Bundle float under "3", next to the two ints under "1" and "2".
		debugTool.i(TAG, "OnTouchZoomMessage1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.OnTouchZoomMessage(msg
						.getData().getInt("1"), msg.getData().getInt("2"), msg
						.getData().getFloat("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", lParam);
		data.putInt("2", wParam);
		data.putFloat("3", zoomScale);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnTouchZoomMessage2");

		return jni_bool_return;
	}

	/**
	 * A tap is x under "1" and y under "2", handled by a static JNIMethodCall member.
	 */
	public void OnGestureTap(int x, int y) {
		debugTool.i(TAG, "OnGestureTap");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGestureTap(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};
		// This runs on the caller's thread, before the tap is queued, and needs
		// CADFilesActivity.instance to be set. It is the only wrapper here that touches an
		// activity.
		CADFilesActivity.instance.hideToolbar();
		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGestureTap");
	}

	/**
	 * Same layout as OnGestureTap, with x under "1" and y under "2", but it leaves the toolbar
	 * alone.
	 */
	public void OnGestureDoubleTap(int x, int y) {
		debugTool.i(TAG, "OnGestureDoubleTap");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGestureDoubleTap(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGestureDoubleTap");
	}

	/**
	 * Pan begin, change and end each send a separate message with the same layout. The begin,
	 * change and end sequence exists only in the order the caller invokes them.
	 */
	public void OnGesturePanBegin(int x, int y) {
		debugTool.i(TAG, "OnGesturePanBegin");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePanBegin(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePanBegin");
	}

	/**
	 * Carries the current pan point; called between OnGesturePanBegin and OnGesturePanEnd by
	 * whoever drives the gesture.
	 */
	public void OnGesturePanChange(int x, int y) {
		debugTool.i(TAG, "OnGesturePanChange");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePanChange(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePanChange");
	}

	/**
	 * Sends the final pan point; nothing here checks that a matching begin was sent.
	 */
	public void OnGesturePanEnd(int x, int y) {
		debugTool.i(TAG, "OnGesturePanEnd");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePanEnd(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePanEnd");
	}

	/**
	 * A pinch sends a point x, y under "1" and "2" together with dx and dy under "3" and "4".
	 */
	public void OnGesturePinchBegin(int x, int y, int dx, int dy) {
		debugTool.i(TAG, "OnGesturePinchBegin");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePinchBegin(msg.getData().getInt("1"),
						msg.getData().getInt("2"), msg.getData().getInt("3"),
						msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		data.putInt("3", dx);
		data.putInt("4", dy);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePinchBegin");
	}

	/**
	 * Same four-key layout as OnGesturePinchBegin, sent for each change in the pinch.
	 */
	public void OnGesturePinchChange(int x, int y, int dx, int dy) {
		debugTool.i(TAG, "OnGesturePinchChange");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePinchChange(msg.getData().getInt("1"),
						msg.getData().getInt("2"), msg.getData().getInt("3"),
						msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		data.putInt("3", dx);
		data.putInt("4", dy);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePinchChange");
	}

	/**
	 * Takes no coordinates, unlike the pan and press ends, so the pinch's last position reaches
	 * the engine only through earlier change calls.
	 */
	public void OnGesturePinchEnd() {
		debugTool.i(TAG, "OnGesturePinchEnd");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePinchEnd();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "OnGesturePinchEnd");
	}

	/**
	 * Press begin, change and end each carry one point under "1" and "2", in the same layout as
	 * the pan wrappers.
	 */
	public void OnGesturePressBegin(int x, int y) {
		debugTool.i(TAG, "OnGesturePressBegin");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePressBegin(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePressBegin");
	}

	/**
	 * Sends an updated press point with no check that a press has begun.
	 */
	public void OnGesturePressChange(int x, int y) {
		debugTool.i(TAG, "OnGesturePressChange");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePressChange(msg.getData().getInt("1"),
						msg.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePressChange");
	}

	/**
	 * Closes a press with its final point, using the same two-key Bundle.
	 */
	public void OnGesturePressEnd(int x, int y) {
		debugTool.i(TAG, "OnGesturePressEnd");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnGesturePressEnd(msg.getData().getInt("1"), msg
						.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", x);
		data.putInt("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnGesturePressEnd");
	}

	/**
	 * count is stored under "3" separately from the array under "2" and is not checked against
	 * params.length here. The engine receives both as given.
	 */
	public boolean onPanelInputDouble(int mode, double[] params, int count) {
		debugTool.i(TAG, "onPanelInputDouble");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				// The result goes to the shared bool slot through a static JNIMethodCall member.
				jni_bool_return = JNIMethodCall.onPanelInputDouble(msg
						.getData().getInt("1"), msg.getData().getDoubleArray("2"), msg
						.getData().getInt("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mode);
		data.putDoubleArray("2", params);
		data.putInt("3", count);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "onPanelInputDouble");

		return jni_bool_return;
	}

	/**
	 * Void counterpart of onPanelInput that carries only the string, under key "1".
	 */
	public void onPanelInputString(String params) {
		debugTool.i(TAG, "onPanelInputString");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.onPanelInputString(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", params);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "onPanelInputString");
	}

	// 预读缩略图
	public String PreReadThumbnailPic(String fileName) {
		// The file name goes under "1", and the engine's string comes back through
		// jni_string_return.
		debugTool.i(TAG, "PreReadThumbnailPic1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = m_JNIMethodCall.PreReadThumbnailPic(msg
						.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", fileName);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "PreReadThumbnailPic2");

		return jni_string_return;
	}

	/**
	 * No arguments and no result. The effect is left entirely to the engine.
	 */
	public void FullView() {
		debugTool.i(TAG, "FullView1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.FullView();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());

		debugTool.i(TAG, "FullView2");
	}

	/**
	 * Returns the engine's int through the shared slot. The value is not interpreted here.
	 */
	public int IsDrawImmediately() {
		debugTool.i(TAG, "IsDrawImmediately1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = m_JNIMethodCall.IsDrawImmediately();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "IsDrawImmediately2");

		return jni_int_return;
	}

	/**
	 * No arguments and no result. The call only triggers the engine on the loop thread.
	 */
	public void UpdateViewStyleData() {
		debugTool.i(TAG, "UpdateViewStyleData1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.UpdateViewStyleData();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "UpdateViewStyleData2");
	}

	/**
	 * The parameters are untyped Objects, and a Bundle has no generic put for them, so they go
	 * through mMap under "1" to "5" in parameter order.
	 */
	public int WillLoadDocument(Object stringPcm, Object intProld,
			Object brw0, Object fname, Object doIgnoreUcs16) {
		debugTool.i(TAG, "WillLoadDocument1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(
				m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				// mMap is read here, when the message is handled, so it must still hold this
				// call's five entries at that point.
				jni_int_return = m_JNIMethodCall.WillLoadDocument(
						mMap.get("1"), mMap.get("2"), mMap
								.get("3"), mMap.get("4"),
						mMap.get("5"));
			}
		};

		// The message is obtained before the map is filled and carries no data of its own; it only
		// triggers the handler to read mMap.
		Message msg = mHandler.obtainMessage();
		// Clearing removes a Runnable or canvas left by packageCall or Draw2Device, which would
		// otherwise sit under "1".
		mMap.clear();
		mMap.put("1", stringPcm);
		mMap.put("2", intProld);
		mMap.put("3", brw0);
		mMap.put("4", fname);
		mMap.put("5", doIgnoreUcs16);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "WillLoadDocument2");

		return jni_int_return;
	}

	/**
	 * Typed counterpart of WillLoadDocument, so its arguments fit a Bundle under keys "1" to "4".
	 */
	public int LoadOcfFile(int intProld, String pFileName, int brw0,
			int fMode0) {
		debugTool.i(TAG, "LoadOcfFile1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(
				m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				// The key-to-type pairing must match the puts below, with ints on "1", "3" and "4"
				// and a string on "2".
				jni_int_return = m_JNIMethodCall.LoadOcfFile(msg.getData()
						.getInt("1"), msg.getData().getString("2"), msg
						.getData().getInt("3"), msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", intProld);
		data.putString("2", pFileName);
		data.putInt("3", brw0);
		data.putInt("4", fMode0);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "LoadOcfFile2");

		return jni_int_return;
	}

	/**
	 * The document id goes in arg1, and the engine's int code comes back through jni_int_return.
	 */
	public int CloseDocumented(int intProld) {
		debugTool.i(TAG, "CloseDocumented1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = m_JNIMethodCall.CloseDocumented(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = intProld;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "CloseDocumented2");

		return jni_int_return;
	}

	/**
	 * The file name goes under "1" and the mode under "2". The int result shares its slot with
	 * every other int wrapper.
	 */
	public int JavaSaveDocument(String FileName, int Mode) {
		debugTool.i(TAG, "JavaSaveDocument1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = m_JNIMethodCall.JavaSaveDocument(msg.getData()
						.getString("1"), msg.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", FileName);
		data.putInt("2", Mode);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "JavaSaveDocument2");

		return jni_int_return;
	}

	/**
	 * canvas is an Object, so it goes through mMap under "1" rather than a Bundle.
	 */
	public boolean Draw2Device(Object canvas) {
		debugTool.i(TAG, "Draw2Device1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.Draw2Device(mMap.get("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		// Clearing first drops any WillLoadDocument or packageCall entries, which also changes
		// what a still-pending handler of those calls would read.
		mMap.clear();
		mMap.put("1", canvas);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "Draw2Device2");
		
		return jni_bool_return;
	}

	/**
	 * Returns the engine's boolean through the shared slot, so it can also reflect another boolean
	 * wrapper's result.
	 */
	public boolean isUpdate() {
		debugTool.i(TAG, "isUpdate1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.isUpdate();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "isUpdate2");

		return jni_bool_return;
	}

	public boolean hasCommandExecutingNow() {
		debugTool.i(TAG, "hasCommandExecutingNow1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				// Calls a static JNIMethodCall member; the result still lands in the shared
				// instance field jni_bool_return.
				jni_bool_return = JNIMethodCall.hasCommandExecutingNow();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "hasCommandExecutingNow2");
		
		return jni_bool_return;
	}

	/**
	 * The timer id goes in arg1 and is handed on to a static engine entry point.
	 */
	public void OnTimer(int timerId) {
		debugTool.i(TAG, "OnTimer1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnTimer(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = timerId;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "OnTimer2");
	}

	/**
	 * Boolean query with no input, read back through jni_bool_return.
	 */
	public boolean is3DDwg() {
		debugTool.i(TAG, "is3DDwg1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.is3DDwg();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "is3DDwg2");
		
		return jni_bool_return;
	}

	/**
	 * The command string goes under "1" and is passed to the engine unchanged; nothing is
	 * returned.
	 */
	public void exeLisp(String cmd) {
		debugTool.i(TAG, "exeLisp1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.exeLisp(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", cmd);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "exeLisp2");
	}

	/**
	 * Boolean query whose result shares jni_bool_return with the other boolean wrappers.
	 */
	public boolean isModelSpace() {
		debugTool.i(TAG, "isModelSpace");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_bool_return = m_JNIMethodCall.isModelSpace();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "isModelSpace2");
		
		return jni_bool_return;
	}

	/**
	 * type goes in arg1; the status string comes back through jni_string_return.
	 */
	public String getProgressStatus(int type) {
		debugTool.i(TAG, "getProgressStatus1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = m_JNIMethodCall.getProgressStatus(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = type;
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "getProgressStatus2");

		return jni_string_return;
	}

	/**
	 * type goes in arg1. Nothing is returned.
	 */
	public void OnMeterCancel(int type) {
		debugTool.i(TAG, "OnMeterCancel1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.OnMeterCancel(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = type;
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "OnMeterCancel2");
	}

	/**
	 * Like every wrapper it still posts to m_LoopThread's looper, so the call takes effect only if
	 * that loop handles the message.
	 */
	public void LoopCanEnd() {
		debugTool.i(TAG, "LoopCanEnd1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				m_JNIMethodCall.LoopCanEnd();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "LoopCanEnd2");
	}

	public void SetEditable(boolean isEdit) {
		debugTool.i(TAG, "SetEditable1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				// arg1 is decoded back to a boolean, with 0 giving false and any other value
				// giving true.
				m_JNIMethodCall.SetEditable((msg.arg1==0?false:true));
			}
		};

		Message msg = mHandler.obtainMessage();
		// The boolean is folded into arg1 as 1 or 0, so true goes out as 1 and decodes back to
		// true.
		msg.arg1 = (isEdit ? 1 : 0);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetEditable2");
	}

	/**
	 * Delegates to the engine's lower-case getCompiledTime. The text comes back through the shared
	 * string slot.
	 */
	public String GetCompiledTime() {
		debugTool.i(TAG, "GetCompiledTime1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = m_JNIMethodCall.getCompiledTime();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());
		
		debugTool.i(TAG, "GetCompiledTime2");
		
		return jni_string_return;
	}

	/**
	 * The log markers and the engine call use the name setFontPath. The int result comes back
	 * through jni_int_return.
	 */
	public int SetMcFontPath(String path) {
		debugTool.i(TAG, "SetFontPath1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = JNIMethodCall.setFontPath(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", path);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetFontPath2");

		return jni_int_return;
	}

	/**
	 * The log markers use the text r2Arch rather than the method name.
	 */
	public ArchData DoubleToArch(double d) {
		debugTool.i(TAG, "r2Arch1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_arch_return = JNIMethodCall.DoubleToArch(msg.getData().getDouble("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		// Math.abs drops the sign before the engine sees it. For example, -12.5 and 12.5 both go
		// in as 12.5, so the ArchData result carries no sign.
		data.putDouble("1", Math.abs(d));
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "r2Arch12");

		return jni_arch_return;
	}

	public double ArchToDouble(double x, double y, double z, int radPrecision) {
		debugTool.i(TAG, "arch2r1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_double_return = JNIMethodCall.ArchToDouble(msg.getData().getDouble("1"), 
					msg.getData().getDouble("2"), msg.getData().getDouble("3"), msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		// Only x is made non-negative; y and z pass as given, so (-3, -2, 1) goes in as (3, -2,
		// 1).
		data.putDouble("1", Math.abs(x));
		data.putDouble("2", y);
		data.putDouble("3", z);
		data.putInt("4", radPrecision);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "arch2r2");

		return jni_double_return;
	}

	/**
	 * Counterpart of DoubleToArch that returns EngineerData through jni_engineer_return.
	 */
	public EngineerData DoubleToEngineer(double d) {
		debugTool.i(TAG, "DoubleToEngineer1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_engineer_return = JNIMethodCall.DoubleToEngineer(msg.getData().getDouble("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		// The sign is dropped here too, so -4.25 and 4.25 both give the same EngineerData.
		data.putDouble("1", Math.abs(d));
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "DoubleToEngineer2");

		return jni_engineer_return;
	}

	public double EngineerToDouble(double x, double y) {
		debugTool.i(TAG, "EngineerToDouble1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_double_return = JNIMethodCall.EngineerToDouble(msg.getData().getDouble("1"), msg.getData().getDouble("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		// As in ArchToDouble, only x goes through Math.abs; y is sent with its sign, e.g. (-7,
		// -0.5) becomes (7, -0.5).
		data.putDouble("1", Math.abs(x));
		data.putDouble("2", y);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "EngineerToDouble2");

		return jni_double_return;
	}

	/**
	 * The second log marker is numbered 3, not 2.
	 */
	public String AngleToString(double d) {
		debugTool.i(TAG, "AngleToString1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = JNIMethodCall.AngleToString(msg.getData().getDouble("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		// Because of Math.abs, -90 and 90 are formatted identically; any direction carried by the
		// sign is lost.
		data.putDouble("1", Math.abs(d));
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "AngleToString3");

		return jni_string_return;
	}

	/**
	 * unit and radianPrecision go under "2" and "3" as ints. The angle under "1" is made
	 * non-negative first.
	 */
	public String McdbAngleToString(double d, int unit, int radianPrecision) {
		debugTool.i(TAG, "McdbAngleToString1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = JNIMethodCall.McdbAngleToString(msg.getData().getDouble("1"), msg.getData()
						.getInt("2"), msg.getData().getInt("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putDouble("1", Math.abs(d));
		data.putInt("2", unit);
		data.putInt("3", radianPrecision);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "McdbAngleToString2");

		return jni_string_return;
	}

	/**
	 * Adds degreePrecision under "4" to McdbAngleToString's layout. The angle is again passed
	 * through Math.abs.
	 */
	public String McdbAngleToStringEx(double d, int unit, int radianPrecision,
			int degreePrecision) {
		debugTool.i(TAG, "McdbAngleToStringEx1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = JNIMethodCall.McdbAngleToStringEx(msg.getData().getDouble("1"), msg.getData()
						.getInt("2"), msg.getData().getInt("3"),
						msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putDouble("1", Math.abs(d));
		data.putInt("2", unit);
		data.putInt("3", radianPrecision);
		data.putInt("4", degreePrecision);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "McdbAngleToStringEx2");

		return jni_string_return;
	}

	public String McdbDoubleToString(double d, int prec, int mode) {
		debugTool.i(TAG, "McdbDoubleToString1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_string_return = JNIMethodCall.McdbDoubleToString(msg.getData().getDouble("1"),
						msg.getData().getInt("2"), msg.getData().getInt("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		// Unlike the other conversions, d keeps its sign, so -2.5 reaches the engine as -2.5.
		data.putDouble("1", d);
		data.putInt("2", prec);
		data.putInt("3", mode);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "McdbDoubleToString2");

		return jni_string_return;
	}

	/**
	 * The variable name goes under "1". The int value comes back through jni_int_return.
	 */
	public int GetSysVarInt(String szSysVarName) {
		debugTool.i(TAG, "getSysVarInt1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_int_return = JNIMethodCall.GetSysVarInt(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", szSysVarName);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "getSysVarInt2");
		return jni_int_return;
	}

	/**
	 * The name goes under "1" and the value under "2". The handler then saves state in the same
	 * message.
	 */
	public void SetSysVarInt(String szSysVarName, int nValue) {
		debugTool.i(TAG, "setSysVarInt1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetSysVarInt(msg.getData().getString("1"), msg.getData().getInt("2"));
				// OnSaveState runs right after the set, on the loop thread, so the new value is
				// included in the save. SetSysVarDouble makes no such call.
				JNIMethodCall.OnSaveState();
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", szSysVarName);
		data.putInt("2", nValue);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "setSysVarInt2");
	}

	/**
	 * Double counterpart of GetSysVarInt, read back through jni_double_return, which ArchToDouble
	 * and EngineerToDouble also write.
	 */
	public double GetSysVarDouble(String szSysVarName) {
		debugTool.i(TAG, "GetSysVarDouble1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				jni_double_return = JNIMethodCall.GetSysVarDouble(msg.getData().getString("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", szSysVarName);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "GetSysVarDouble2");

		return jni_double_return;
	}

	/**
	 * Sets the double variable only, with no OnSaveState call afterwards, unlike SetSysVarInt.
	 */
	public void SetSysVarDouble(String szSysVarName, double dValue) {
		debugTool.i(TAG, "SetSysVarDouble1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetSysVarDouble(msg.getData().getString("1"), msg.getData().getDouble("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", szSysVarName);
		data.putDouble("2", dValue);
		msg.setData(data);
		mHandler.jnisendMessage(msg);
		
		debugTool.i(TAG, "SetSysVarDouble2");
	}

	/**
	 * mode goes in arg1 and is handed to a static engine entry point.
	 */
	public void SetSimulatedMousePosMode(int mode)
	{
		debugTool.i(TAG, "setSimulatedMousePosMode1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetSimulatedMousePosMode(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = mode;
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "setSimulatedMousePosMode2");
	}

	// 查找、替换、高亮
	public void OnFind(String keyword, int mode, int iIgnoreCase, int iWholeWord)
	{
		// iIgnoreCase and iWholeWord are ints rather than booleans, passed under "3" and "4" next
		// to the keyword and mode.
		debugTool.i(TAG, "OnFind1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnFind(msg.getData().getString("1"), msg.getData().getInt("2"),
						msg.getData().getInt("3"), msg.getData().getInt("4"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", keyword);
		data.putInt("2", mode);
		data.putInt("3", iIgnoreCase);
		data.putInt("4", iWholeWord);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "OnFind2");
	}

	// 查找、替换、高亮
	public void OnReplace(String keyword, int mode)
	{
		// The keyword goes under "1" and the mode under "2". Nothing is returned.
		debugTool.i(TAG, "OnReplace1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnReplace(msg.getData().getString("1"), msg.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putString("1", keyword);
		data.putInt("2", mode);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "OnReplace2");
	}

	// 查找、替换、高亮
	public void SetFindIndex(int index)
	{
		// The index goes in arg1 with no range check here.
		debugTool.i(TAG, "SetFindIndex1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetFindIndex(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = index;
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetFindIndex2");
	}

	/**
	 * mode goes in arg1 and is handed on to the engine unchanged.
	 */
	public void SetEditCmdMode(int mode)
	{
		debugTool.i(TAG, "SetEditCmdMode1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetEditCmdMode(msg.arg1);
			}
		};

		Message msg = mHandler.obtainMessage();
		msg.arg1 = mode;
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetEditCmdMode2");
	}

	/**
	 * No arguments; the message only triggers the engine call.
	 */
	public void SetEditCmdSelect()
	{
		debugTool.i(TAG, "SetEditCmdSelect1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetEditCmdSelect();
			}
		};

		mHandler.jnisendMessage(mHandler.obtainMessage());

		debugTool.i(TAG, "SetEditCmdSelect2");
	}

	/**
	 * A double cannot go in arg1 or arg2, so the distance rides in the Bundle under "1", sign and
	 * all.
	 */
	public void SetOffsetCmdDist(double dist)
	{
		debugTool.i(TAG, "SetOffsetCmdDist1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetOffsetCmdDist(msg.getData().getDouble("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putDouble("1", dist);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetOffsetCmdDist2");
	}

	/**
	 * mult and layer are ints under "1" and "2". Their meaning is left to the engine.
	 */
	public void SetOffsetCmdOptions(int mult, int layer)
	{
		debugTool.i(TAG, "SetOffsetCmdOptions1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetOffsetCmdOptions(msg.getData().getInt("1"),msg.getData().getInt("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mult);
		data.putInt("2", layer);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetOffsetCmdOptions2");
	}

	/**
	 * mode is stored as an int under "1" and the two distances as doubles under "2" and "3". Each
	 * read in the handler uses the matching type.
	 */
	public void SetChamferCmdParam(int mode, double dist1, double dist2)
	{
		debugTool.i(TAG, "SetChamferCmdParam1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()){

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetChamferCmdParam(msg.getData().getInt("1"),msg.getData().getDouble("2"),msg.getData().getDouble("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mode);
		data.putDouble("2", dist1);
		data.putDouble("3", dist2);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetChamferCmdParam2");
	}

	/**
	 * The radius goes under "1" as a double, passed unchanged, including zero or negative values.
	 */
	public void SetFilletCmdParam(double radius)
	{
		debugTool.i(TAG, "SetFilletCmdParam1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetFilletCmdParam(msg.getData().getDouble("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putDouble("1", radius);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetFilletCmdParam2");
	}

	/**
	 * Three int flags stored under "1" to "3" in parameter order.
	 */
	public void SetChamferOptions(int desc, int multiple, int chain)
	{
		debugTool.i(TAG, "SetChamferOptions1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetChamferOptions(msg.getData().getInt("1"),msg.getData().getInt("2"),msg.getData().getInt("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", desc);
		data.putInt("2", multiple);
		data.putInt("3", chain);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetChamferOptions2");
	}

	/**
	 * Same three-int layout as SetChamferOptions, with poly in place of chain under "3".
	 */
	public void SetFilletOptions(int desc, int multiple, int poly)
	{
		debugTool.i(TAG, "SetFilletOptions1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetFilletOptions(msg.getData().getInt("1"),msg.getData().getInt("2"),msg.getData().getInt("3"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", desc);
		data.putInt("2", multiple);
		data.putInt("3", poly);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetFilletOptions2");
	}

	/**
	 * mode goes in the Bundle under "1" rather than arg1, unlike SetSimulatedMousePosMode.
	 */
	public void SetDimCoordCmdCoordinateSystem(int mode)
	{
		debugTool.i(TAG, "SetDimCoordCmdCoordinateSystem1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetDimCoordCmdCoordinateSystem(msg.getData().getInt("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mode);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetDimCoordCmdCoordinateSystem2");
	}

	/**
	 * The angle is passed as given; unlike the angle formatters, no Math.abs is applied.
	 */
	public void SetDimCoordCmdNorthAngle(double angle)
	{
		debugTool.i(TAG, "SetDimCoordCmdNorthAngle1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetDimCoordCmdNorthAngle(msg.getData().getDouble("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putDouble("1", angle);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetDimCoordCmdNorthAngle2");
	}

	/**
	 * No arguments; the message only triggers the engine call.
	 */
	public void OnDimCoordCmdNorthDirection()
	{
		debugTool.i(TAG, "OnDimCoordCmdNorthDirection1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.OnDimCoordCmdNorthDirection();
			}
		};
		mHandler.jnisendMessage(mHandler.obtainMessage());

		debugTool.i(TAG, "OnDimCoordCmdNorthDirection2");
	}

	/**
	 * The flag is stored with putBoolean and read with getBoolean, unlike SetEditable, which
	 * encodes its boolean as 1 or 0 in arg1.
	 */
	public void SetCountBlockCmdCountByLayer(boolean isCount)
	{
		debugTool.i(TAG, "SetCountBlockCmdCountByLayer1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetCountBlockCmdCountByLayer(msg.getData().getBoolean("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putBoolean("1", isCount);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetCountBlockCmdCountByLayer2");
	}

	/**
	 * Boolean flag under "1", sent the same way as SetCountBlockCmdCountByLayer.
	 */
	public void SetCountBlockCmdIgnoreSamePosition(boolean isIgnore)
	{
		debugTool.i(TAG, "SetCountBlockCmdIgnoreSamePosition1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetCountBlockCmdIgnoreSamePosition(msg.getData().getBoolean("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putBoolean("1", isIgnore);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetCountBlockCmdIgnoreSamePosition2");
	}

	/**
	 * The flag goes under "1" and scale under "2". scale is sent even when isIgnore is false.
	 */
	public void SetCountBlockCmdIgnoreScale(boolean isIgnore, double scale)
	{
		debugTool.i(TAG, "SetCountBlockCmdIgnoreScale1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetCountBlockCmdIgnoreScale(msg.getData().getBoolean("1"),msg.getData().getDouble("2"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putBoolean("1", isIgnore);
		data.putDouble("2", scale);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetCountBlockCmdIgnoreScale2");
	}

	/**
	 * mode is an int under "1" in the Bundle.
	 */
	public void SetCountBlockCmdCountByBoundray(int mode)
	{
		debugTool.i(TAG, "SetCountBlockCmdCountByBoundray1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetCountBlockCmdCountByBoundray(msg.getData().getInt("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mode);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetCountBlockCmdCountByBoundray2");
	}

	/**
	 * No arguments; the message only triggers the engine call.
	 */
	public void CountBlockCmdSelectBlock()
	{
		debugTool.i(TAG, "CountBlockCmdSelectBlock1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.CountBlockCmdSelectBlock();
			}
		};
		mHandler.jnisendMessage(mHandler.obtainMessage());

		debugTool.i(TAG, "CountBlockCmdSelectBlock2");
	}

	/**
	 * mode goes under Bundle key "1", the same layout as SetDimCoordCmdCoordinateSystem.
	 */
	public void SetMeasureCoordCmdCoordinateSystem(int mode)
	{
		debugTool.i(TAG, "SetMeasureCoordCmdCoordinateSystem1");
		CADJniHandleWrap mHandler = new CADJniHandleWrap(m_LoopThread.getLooper()) {

			@Override
			public void handleMessageWrap(Message msg) {
				JNIMethodCall.SetMeasureCoordCmdCoordinateSystem(msg.getData().getInt("1"));
			}
		};

		Message msg = mHandler.obtainMessage();
		Bundle data = new Bundle();
		data.putInt("1", mode);
		msg.setData(data);
		mHandler.jnisendMessage(msg);

		debugTool.i(TAG, "SetMeasureCoordCmdCoordinateSystem2");
	}

	public int JavaTest(int a, int b, int c) {
		return 0;
	}
}
