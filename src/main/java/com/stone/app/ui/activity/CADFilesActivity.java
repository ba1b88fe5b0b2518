/*
 * Hosts one drawing session of the CAD engine. onCreate picks the path from the Intent, asks the
 * engine through the CADJniWrap held by the application to load it, adds a MyCADView and starts a
 * 50 ms timer. Each tick lets the engine run and redraws only when it reports a change. The
 * engine's prompts and measure results come in through setTipsMessage and showInputPanel, which
 * may be called off the UI thread. The panel buttons come back through onDone and onCancel.
 * onDestroy stops the timer and closes the document only if the load succeeded.
 */
package com.stone.app.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltedex.lite.R;
import com.rensabex.CADJniWrap;
import com.rensabex.MyCADView;
import com.rensabex.cmd.OCS_CMD_PANEL;
import com.rensabex.cmd.OCS_RESTULT;
import com.rensabex.view.CADInputPanelClickListener;
import com.rensabex.view.CADInputPanelMeasureAngle;
import com.rensabex.view.CADInputPanelMeasureArc;
import com.rensabex.view.CADInputPanelMeasureArea;
import com.rensabex.view.CADInputPanelMeasureCircle;
import com.stone.app.ApplicationStone;
import com.stone.tools.ToastUtils;

import java.io.File;

/**
 * The CAD screen: opens the drawing it is given (the Intent's data, or the path in
 * EXTRA_FILE_PATH) and shows it, with the engine's prompts and the measure panels.
 */
public class CADFilesActivity extends Activity implements CADInputPanelClickListener {

	/**
	 * Read only when the Intent carries no data URI.
	 */
	public static final String EXTRA_FILE_PATH = "FilePath";
	/** How often the engine's timer runs and the view is redrawn when the engine asks, in ms. */
	private static final int TIMER_INTERVAL = 50;

	/**
	 * Set in onCreate and cleared in onDestroy, so it is null while no screen is alive.
	 */
	public static CADFilesActivity instance = null;
	/**
	 * true only when a path was given and the engine returned OCS_OK for it; it decides whether
	 * onDestroy closes the document.
	 */
	public boolean isloadOk = false;

	private CADJniWrap mJNI;
	private MyCADView mCADView;
	private View viewOperationToolBarTop;
	private TextView textViewTipsMessageValue;
	private CADInputPanelMeasureAngle viewInputPanelMeasureAngle;
	private CADInputPanelMeasureArc viewInputPanelMeasureArc;
	private CADInputPanelMeasureCircle viewInputPanelMeasureCircle;
	private CADInputPanelMeasureArea viewInputPanelMeasureArea;
	/**
	 * Created during construction on the main thread, so the timer runs on the UI thread.
	 */
	private final Handler mHandler = new Handler();

	/**
	 * The timer reposts itself after each tick and keeps running until onDestroy removes it. It
	 * uses mJNI and mCADView, so it must not be posted before onCreate sets both.
	 */
	private final Runnable mTimer = new Runnable() {
		@Override
		public void run() {
			mJNI.OnTimer(0);
			// Redrawing only when isUpdate is true avoids an invalidate on every 50 ms tick.
			if (mJNI.isUpdate()) mCADView.invalidate();
			mHandler.postDelayed(this, TIMER_INTERVAL);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		// The same engine wrapper for every screen, kept by the application.
		mJNI = ApplicationStone.getInstance().getJNIMethodCall();
		setContentView(R.layout.cadmain);
		viewOperationToolBarTop = findViewById(R.id.viewOperationToolBarTop);
		textViewTipsMessageValue = (TextView) findViewById(R.id.textViewTipsMessageValue);
		viewInputPanelMeasureAngle = (CADInputPanelMeasureAngle) findViewById(R.id.viewInputPanelMeasureAngle);
		viewInputPanelMeasureArc = (CADInputPanelMeasureArc) findViewById(R.id.viewInputPanelMeasureArc);
		viewInputPanelMeasureCircle = (CADInputPanelMeasureCircle) findViewById(R.id.viewInputPanelMeasureCircle);
		viewInputPanelMeasureArea = (CADInputPanelMeasureArea) findViewById(R.id.viewInputPanelMeasureArea);
		viewInputPanelMeasureAngle.setOnPanelClickListener(this);
		viewInputPanelMeasureArc.setOnPanelClickListener(this);
		viewInputPanelMeasureCircle.setOnPanelClickListener(this);
		viewInputPanelMeasureArea.setOnPanelClickListener(this);

		String path = getIntent().getData() != null ? getIntent().getData().getPath()
				: getIntent().getStringExtra(EXTRA_FILE_PATH);
		// The name is handed to the engine before loading, even when path is null.
		mJNI.SetFileName(path);
		// With a null path the && stops before WillLoadDocument, so no load is tried and isloadOk
		// is false.
		isloadOk = path != null
				&& mJNI.WillLoadDocument(null, 0, 0, path, false) == OCS_RESTULT.OCS_OK.toInt();
		if (isloadOk) {
			((TextView) findViewById(R.id.textViewTitle)).setText(new File(path).getName());
		} else {
			ToastUtils.showToastPublic(getString(R.string.cad_openfile_error));
		}

		// The view is added whether or not the load succeeded, so the screen still opens after the
		// error toast.
		mCADView = new MyCADView(this);
		mCADView.setWillNotDraw(false);
		((ViewGroup) findViewById(R.id.mainLayout)).addView(mCADView,
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The first tick runs after onCreate returns, once the view is in the layout.
		mHandler.post(mTimer);
	}

	@Override
	protected void onDestroy() {
		// The timer is removed before the document is closed, so no OnTimer call reaches a closed
		// document.
		mHandler.removeCallbacks(mTimer);
		if (isloadOk) mJNI.CloseDocumented(0);
		// Cleared only if no newer screen has already replaced it.
		if (instance == this) instance = null;
		super.onDestroy();
	}

	public void hideToolbar() {
		viewOperationToolBarTop.setVisibility(View.GONE);
	}

	public String getTipsMessageValue() {
		return textViewTipsMessageValue.getText().toString();
	}

	/** The engine's prompt; while there is one, a touch is a point for the command. */
	public void setTipsMessage(final String tips) {
		// runOnUiThread runs at once on the UI thread and otherwise posts, so the engine can call
		// this from its loop thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				textViewTipsMessageValue.setText(tips);
				// An empty or null prompt hides the line and also turns point input off in the
				// view.
				textViewTipsMessageValue.setVisibility(TextUtils.isEmpty(tips) ? View.GONE : View.VISIBLE);
				mCADView.setDowmPoint(!TextUtils.isEmpty(tips));
			}
		});
	}

	/** The engine's measure result: shows the panel of that type with the values. */
	public void showInputPanel(final int panelType, final double[] pointData) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// All panels are hidden first, so at most one is visible afterwards, and an
				// unknown type leaves none.
				hideInputPanels();
				// The mask keeps only the type bits of panelType; a value with no matching type
				// gives null and the method stops.
				OCS_CMD_PANEL type = OCS_CMD_PANEL.covertEnum(panelType & OCS_CMD_PANEL.kPanelTypeMask.toInt());
				if (type == null) return;
				// The engine's AUNITS value is read and passed only to the angle panel.
				int angleUnit = mJNI.GetSysVarInt("AUNITS");
				switch (type) {
					case kPanelMeasureAngle:
						viewInputPanelMeasureAngle.setVisibility(View.VISIBLE);
						viewInputPanelMeasureAngle.getInputPanelData(0, pointData, angleUnit);
						break;
					case kPanelMeasureArc:
						viewInputPanelMeasureArc.setVisibility(View.VISIBLE);
						viewInputPanelMeasureArc.getInputPanelData(0, pointData, 0, 1);
						break;
					case kPanelMeasureCircle:
						viewInputPanelMeasureCircle.setVisibility(View.VISIBLE);
						viewInputPanelMeasureCircle.getInputPanelData(0, pointData, 0);
						break;
					case kPanelArea1:
					case kPanelArea2:
					case kPanelArea3:
						viewInputPanelMeasureArea.setVisibility(View.VISIBLE);
						// kPanelArea1 gives 1, and each other area type gives its distance from
						// kPanelArea1 plus one.
						viewInputPanelMeasureArea.getInputPanelData(0, pointData, 0,
								type.toInt() - OCS_CMD_PANEL.kPanelArea1.toInt() + 1);
						break;
					default:
						break;
				}
			}
		});
	}

	private void hideInputPanels() {
		viewInputPanelMeasureAngle.setVisibility(View.GONE);
		viewInputPanelMeasureArc.setVisibility(View.GONE);
		viewInputPanelMeasureCircle.setVisibility(View.GONE);
		viewInputPanelMeasureArea.setVisibility(View.GONE);
	}

	@Override
	public void onDone() {
		// Only hides the panels; unlike onCancel it sends nothing to the engine.
		hideInputPanels();
	}

	@Override
	public void onCancel() {
		hideInputPanels();
		// Tells the engine the panel was cancelled, with no values and a count of 0.
		mJNI.onPanelInputDouble(OCS_CMD_PANEL.kPanelCancel.toInt(), null, 0);
	}

	/**
	 * Changes in a panel are not passed on.
	 */
	@Override
	public void onChange() {
	}
}
