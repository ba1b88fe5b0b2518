package com.rensabex;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import com.rensabex.cmd.OCS_CMD_PANEL;
import com.rensabex.cmd.OCS_MSG;
import com.rensabex.cmd.OCS_RESTULT;
import com.stone.app.ui.activity.CADFilesActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

/**
 * Stand-in for the native CAD engine's Java face (the real one is a native library that is not
 * rebuilt here). It opens the drawing file it is given, keeps the system variables, formats lengths
 * and angles, moves its view from the gesture calls, takes the points of the measure commands and
 * reports their results to the CAD screen, paints its background, and logs each call.
 */
public class JNIMethodCall {

	private static final String TAG = "JNIMethodCall";
	/** Side of the square the stand-in shows for the open drawing, in drawing units. */
	private static final double EXTENT = 100;

	public static boolean isBackPerform = false;
	public static int[] drawbuffer = null;
	public static boolean bRedraw = false;
	public static int x1, y1, x2, y2;

	public int width, height;

	private static final Properties sysVars = new Properties();
	private static File stateFile;
	private static String command = "";
	private static final List<double[]> points = new ArrayList<>();
	private static boolean needRedraw = false;
	private static int viewWidth, viewHeight;
	/** The view: screen x = viewX + x * viewScale, screen y = viewY - y * viewScale. */
	public static double viewX, viewY, viewScale = 1;
	private static double gestureX, gestureY, gestureSpan;

	private String fileName;
	private String openFile;
	private long bgColor = 0xFF000000L;

	private static void log(String call) {
		Log.d(TAG, call);
	}

	// ---------------------------------------------------------------- application and document

	public void InitAndoidApplication() { log("InitAndoidApplication"); }
	public int InitS1_c() { log("InitS1_c"); return 0; }
	public int isAppExist() { log("isAppExist"); return 1; }
	public void LoopCanEnd() { log("LoopCanEnd"); }
	public String getCompiledTime() { log("getCompiledTime"); return "stand-in"; }
	public boolean isNewDoc() { log("isNewDoc"); return openFile == null; }
	public void SetFileName(String name) { log("SetFileName " + name); fileName = name; }
	public String GetFileName() { log("GetFileName"); return fileName; }
	public boolean is3DDwg() { log("is3DDwg"); return false; }
	public boolean isModelSpace() { log("isModelSpace"); return true; }
	public String PreReadThumbnailPic(String name) { log("PreReadThumbnailPic " + name); return ""; }
	public String getProgressStatus(int type) { log("getProgressStatus " + type); return openFile == null ? "" : "100"; }
	public void SetEditable(boolean edit) { log("SetEditable " + edit); }
	public void exeLisp(String cmd) { log("exeLisp " + cmd); }

	/** Opens fname (a path); a file that can't be read is refused. */
	public int WillLoadDocument(Object pcm, Object prold, Object brw, Object fname, Object ignoreUcs16) {
		log("WillLoadDocument " + fname);
		return open(fname == null ? null : fname.toString());
	}

	public int LoadOcfFile(int prold, String name, int brw, int mode) {
		log("LoadOcfFile " + name);
		return open(name);
	}

	private int open(String name) {
		if (name == null || !new File(name).isFile() || !new File(name).canRead()) {
			return OCS_RESTULT.OCS_FAIL.toInt();
		}
		openFile = name;
		fileName = name;
		ZoomExtend();
		return OCS_RESTULT.OCS_OK.toInt();
	}

	public int CloseDocumented(int prold) {
		log("CloseDocumented " + prold);
		openFile = null;
		endCommand();
		return OCS_RESTULT.OCS_OK.toInt();
	}

	/** Writes the open drawing's bytes to the file named. */
	public int JavaSaveDocument(String name, int mode) {
		log("JavaSaveDocument " + name + "," + mode);
		if (openFile == null) return OCS_RESTULT.OCS_FAIL.toInt();
		try {
			java.nio.file.Files.copy(new File(openFile).toPath(), new File(name).toPath(),
					java.nio.file.StandardCopyOption.REPLACE_EXISTING);
			return OCS_RESTULT.OCS_OK.toInt();
		} catch (Exception e) {
			return OCS_RESTULT.OCS_ERROR.toInt();
		}
	}

	// ---------------------------------------------------------------- view and drawing

	public void SetBgColor(int color) { log("SetBgColor " + color); bgColor = color & 0xFFFFFFFFL; needRedraw = true; }
	public long GetBackColor() { log("GetBackColor"); return bgColor; }
	public void SetSsCount(int count) { log("SetSsCount " + count); }
	public void SetMagSize(int size) { log("SetMagSize " + size); }
	public void SetMagPos(int pos) { log("SetMagPos " + pos); }
	public void SetScreenDensity(float density) { log("SetScreenDensity " + density); }
	public void UpdateViewStyleData() { log("UpdateViewStyleData"); needRedraw = true; }
	public int IsDrawImmediately() { log("IsDrawImmediately"); return 0; }
	public boolean isUpdate() { log("isUpdate"); return needRedraw; }
	public void FullView() { log("FullView"); ZoomExtend(); }

	/** The view's size comes as (reserved, width, height). */
	public void FireViewSizeChanged(int reserved, int w, int h) {
		log("FireViewSizeChanged " + reserved + "," + w + "," + h);
		width = viewWidth = w;
		height = viewHeight = h;
		ZoomExtend();
	}

	public void ZoomExtend() {
		log("ZoomExtend");
		viewScale = Math.max(1, Math.min(viewWidth, viewHeight)) * 0.8 / EXTENT;
		viewX = (viewWidth - EXTENT * viewScale) / 2;
		viewY = (viewHeight + EXTENT * viewScale) / 2;
		needRedraw = true;
	}

	/** Paints the background, the drawing's extent at the current view and the points picked. */
	public boolean Draw2Device(Object canvas) {
		log("Draw2Device");
		needRedraw = false;
		if (!(canvas instanceof Canvas)) return false;
		Canvas c = (Canvas) canvas;
		c.drawColor((int) bgColor | 0xFF000000);
		if (openFile == null) return true;
		Paint paint = new Paint();
		paint.setColor(Color.luminance((int) bgColor | 0xFF000000) > 0.5f ? Color.BLACK : Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(2);
		c.drawRect((float) viewX, (float) (viewY - EXTENT * viewScale), (float) (viewX + EXTENT * viewScale), (float) viewY, paint);
		paint.setStyle(Paint.Style.FILL);
		for (double[] p : points) {
			c.drawCircle((float) (viewX + p[0] * viewScale), (float) (viewY - p[1] * viewScale), 6, paint);
		}
		return true;
	}

	// ---------------------------------------------------------------- gestures

	public static void OnGestureTap(int x, int y) { log("OnGestureTap " + x + "," + y); }
	public static void OnGestureDoubleTap(int x, int y) { log("OnGestureDoubleTap " + x + "," + y); }
	public static void OnGesturePressBegin(int x, int y) { log("OnGesturePressBegin " + x + "," + y); }
	public static void OnGesturePressChange(int x, int y) { log("OnGesturePressChange " + x + "," + y); }
	public static void OnGesturePressEnd(int x, int y) { log("OnGesturePressEnd " + x + "," + y); }

	public static void OnGesturePanBegin(int x, int y) {
		log("OnGesturePanBegin " + x + "," + y);
		gestureX = x;
		gestureY = y;
	}

	public static void OnGesturePanChange(int x, int y) {
		log("OnGesturePanChange " + x + "," + y);
		moveView(x, y, 0);
	}

	public static void OnGesturePanEnd(int x, int y) {
		log("OnGesturePanEnd " + x + "," + y);
		moveView(x, y, 0);
	}

	public static void OnGesturePinchBegin(int x, int y, int dx, int dy) {
		log("OnGesturePinchBegin " + x + "," + y + "," + dx + "," + dy);
		gestureX = (x + dx) / 2.0;
		gestureY = (y + dy) / 2.0;
		gestureSpan = Math.hypot(dx - x, dy - y);
	}

	public static void OnGesturePinchChange(int x, int y, int dx, int dy) {
		log("OnGesturePinchChange " + x + "," + y + "," + dx + "," + dy);
		moveView((x + dx) / 2.0, (y + dy) / 2.0, Math.hypot(dx - x, dy - y));
	}

	public static void OnGesturePinchEnd() { log("OnGesturePinchEnd"); }

	/** Moves the view by the focus point's travel and scales it about that point by the span's change. */
	private static void moveView(double fx, double fy, double span) {
		viewX += fx - gestureX;
		viewY += fy - gestureY;
		if (gestureSpan > 0 && span > 0) {
			double ratio = span / gestureSpan;
			viewX = fx - (fx - viewX) * ratio;
			viewY = fy - (fy - viewY) * ratio;
			viewScale *= ratio;
			gestureSpan = span;
		}
		gestureX = fx;
		gestureY = fy;
		needRedraw = true;
	}

	// ---------------------------------------------------------------- touches and commands

	/** A touch down while a command runs picks a point; without a command it does nothing. */
	public boolean OnTouchMessage(int message, int x, int y, int reserved) {
		log("OnTouchMessage " + message + "," + x + "," + y + "," + reserved);
		if (message != OCS_MSG.OM_TOUCH_DOWN.toInt() || command.isEmpty()) return false;
		pickPoint((x - viewX) / viewScale, (viewY - y) / viewScale);
		return true;
	}

	/** Two touch points move and scale the view as a pinch does. */
	public boolean OnTouch2Message(int message, int x, int y, int dx, int dy) {
		log("OnTouch2Message " + message + "," + x + "," + y + "," + dx + "," + dy);
		if (message == OCS_MSG.OM_TOUCH2DOWN.toInt()) {
			OnGesturePinchBegin(x, y, dx, dy);
		} else if (message == OCS_MSG.OM_TOUCH2MOVE.toInt()) {
			moveView((x + dx) / 2.0, (y + dy) / 2.0, Math.hypot(dx - x, dy - y));
		}
		return true;
	}

	public boolean OnTouchZoomMessage(int x, int y, float zoom) {
		log("OnTouchZoomMessage " + x + "," + y + "," + zoom);
		gestureX = x;
		gestureY = y;
		gestureSpan = 1;
		moveView(x, y, zoom);
		return true;
	}

	public boolean OnExecuteCommand(String name) {
		log("OnExecuteCommand " + name);
		command = name == null ? "" : name;
		points.clear();
		prompt();
		return !command.isEmpty();
	}

	public boolean OnClickCommand(int cmd) { log("OnClickCommand " + cmd); return false; }
	public boolean OnClickCommandKeyWord(int index) { log("OnClickCommandKeyWord " + index); return false; }
	public boolean OnCancelKeyWord() { log("OnCancelKeyWord"); endCommand(); return true; }
	public void OnCancelSelect() { log("OnCancelSelect"); }
	public void OnClearSelection() { log("OnClearSelection"); }
	public void OnMeterCancel(int type) { log("OnMeterCancel " + type); endCommand(); }
	public boolean onSetColor(int color) { log("onSetColor " + color); return false; }
	public long getCurrentColor() { log("getCurrentColor"); return 0; }
	public boolean onText(String text) { log("onText " + text); return false; }
	public boolean onLayer(String layer, int color, int type, int weight, int desc) { log("onLayer " + layer); return false; }
	public int OnLayout(int type) { log("OnLayout " + type); return 0; }
	public boolean onPanelInput(int mode, String params) { log("onPanelInput " + mode + "," + params); return false; }

	public static boolean hasCommandExecutingNow() { log("hasCommandExecutingNow"); return !command.isEmpty(); }
	public static String getCurCommandName() { log("getCurCommandName"); return command; }
	public static void OnTimer(int id) { log("OnTimer " + id); }

	/** The panel's buttons: Cancel ends the command; for an area, Button1 undoes a point and Button2 starts a new area. */
	public static boolean onPanelInputDouble(int mode, double[] params, int count) {
		log("onPanelInputDouble " + mode + "," + count);
		int action = mode & OCS_CMD_PANEL.kPanelActionMask.toInt();
		if (action == OCS_CMD_PANEL.kPanelCancel.toInt()) {
			endCommand();
		} else if (action == OCS_CMD_PANEL.kPanelButton1.toInt() && !points.isEmpty()) {
			points.remove(points.size() - 1);
			measure();
		} else if (action == OCS_CMD_PANEL.kPanelButton2.toInt()) {
			points.clear();
			prompt();
		} else {
			return false;
		}
		needRedraw = true;
		return true;
	}

	public static void onPanelInputString(String params) { log("onPanelInputString " + params); }

	private static void endCommand() {
		command = "";
		points.clear();
		needRedraw = true;
		prompt();
	}

	/** Points a measure command takes before it reports; the area takes any number. */
	private static int pointsNeeded() {
		switch (command) {
			case "CMD_MEASURE_ANGLE": case "CMD_MEASURE_ARC": return 3;
			case "CMD_MEASURE_CIRCLE": return 2;
			case "CMD_AREA": return Integer.MAX_VALUE;
			default: return 0;
		}
	}

	private static void pickPoint(double x, double y) {
		if (pointsNeeded() == 0) return;
		if (points.size() >= pointsNeeded()) points.clear();
		points.add(new double[]{x, y});
		needRedraw = true;
		measure();
	}

	private static void prompt() {
		String tips = "";
		if (pointsNeeded() > 0) tips = points.size() < pointsNeeded() ? "Specify point " + (points.size() + 1) + ":" : "Specify point 1 to measure again:";
		if (CADFilesActivity.instance != null) CADFilesActivity.instance.setTipsMessage(tips);
	}

	/** Reports the measure of the points picked so far to the CAD screen's panel. */
	private static void measure() {
		prompt();
		int n = points.size();
		double[] data = null;
		int panel = 0;
		if (command.equals("CMD_AREA") && n > 0) {
			double area = 0, perimeter = 0;
			for (int i = 0; i < n; i++) {
				double[] a = points.get(i), b = points.get((i + 1) % n);
				area += a[0] * b[1] - b[0] * a[1];
				perimeter += n > 1 ? Math.hypot(b[0] - a[0], b[1] - a[1]) : 0;
			}
			data = new double[]{Math.abs(area) / 2, perimeter};
			panel = OCS_CMD_PANEL.kPanelArea1.toInt() + Math.min(n, 3) - 1;
		} else if (n == pointsNeeded()) {
			double[] a = points.get(0), b = points.get(1);
			if (command.equals("CMD_MEASURE_CIRCLE")) {
				double r = Math.hypot(b[0] - a[0], b[1] - a[1]);
				data = new double[]{r, Math.PI * r * r};
				panel = OCS_CMD_PANEL.kPanelMeasureCircle.toInt();
			} else if (command.equals("CMD_MEASURE_ANGLE")) {
				double[] c = points.get(2);
				double angle = Math.abs(Math.atan2(c[1] - a[1], c[0] - a[0]) - Math.atan2(b[1] - a[1], b[0] - a[0]));
				data = new double[]{angle > Math.PI ? 2 * Math.PI - angle : angle};
				panel = OCS_CMD_PANEL.kPanelMeasureAngle.toInt();
			} else {
				data = arc(a, b, points.get(2));
				panel = OCS_CMD_PANEL.kPanelMeasureArc.toInt();
			}
		}
		if (data != null && CADFilesActivity.instance != null) CADFilesActivity.instance.showInputPanel(panel, data);
	}

	/** Radius, central angle, length and chord of the arc from a through b to c. */
	private static double[] arc(double[] a, double[] b, double[] c) {
		double d = 2 * (a[0] * (b[1] - c[1]) + b[0] * (c[1] - a[1]) + c[0] * (a[1] - b[1]));
		double sa = a[0] * a[0] + a[1] * a[1], sb = b[0] * b[0] + b[1] * b[1], sc = c[0] * c[0] + c[1] * c[1];
		double ux = (sa * (b[1] - c[1]) + sb * (c[1] - a[1]) + sc * (a[1] - b[1])) / d;
		double uy = (sa * (c[0] - b[0]) + sb * (a[0] - c[0]) + sc * (b[0] - a[0])) / d;
		double r = Math.hypot(a[0] - ux, a[1] - uy);
		double start = Math.atan2(a[1] - uy, a[0] - ux);
		double sweep = normal(Math.atan2(c[1] - uy, c[0] - ux) - start);
		if (normal(Math.atan2(b[1] - uy, b[0] - ux) - start) > sweep) sweep = 2 * Math.PI - sweep;
		return new double[]{r, sweep, r * sweep, Math.hypot(c[0] - a[0], c[1] - a[1])};
	}

	private static double normal(double angle) {
		return angle - Math.floor(angle / (2 * Math.PI)) * 2 * Math.PI;
	}

	// ---------------------------------------------------------------- system variables and state

	private static double sysVar(String name) {
		String v = sysVars.getProperty(name);
		if (v != null) return Double.parseDouble(v);
		switch (name) {
			case "LUPREC": return 4;
			case "LUNITS": return 2;
			case "INSUNITS": return 4;
			case "MEASURESCALE": return 1;
			case "PANELENABLED": return 1;
			case "OSMODE": return 0x0027;
			case "AUTOSNAP": return 0x003F;
			default: return 0;
		}
	}

	public static int GetSysVarInt(String name) { log("GetSysVarInt " + name); return (int) sysVar(name); }
	public static double GetSysVarDouble(String name) { log("GetSysVarDouble " + name); return sysVar(name); }
	public static void SetSysVarInt(String name, int value) { log("SetSysVarInt " + name + "," + value); sysVars.setProperty(name, "" + value); }
	public static void SetSysVarDouble(String name, double value) { log("SetSysVarDouble " + name + "," + value); sysVars.setProperty(name, "" + value); }

	/** The engine's folder: its fonts, and the state OnSaveState writes. */
	public static int setFontPath(String path) {
		log("setFontPath " + path);
		sysVars.clear();
		stateFile = new File(path, "state.properties");
		try (FileInputStream in = new FileInputStream(stateFile)) {
			sysVars.load(in);
		} catch (Exception e) {
			// no saved state yet
		}
		return 0;
	}

	public static void OnSaveState() {
		log("OnSaveState");
		if (stateFile == null) return;
		stateFile.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(stateFile)) {
			sysVars.store(out, null);
		} catch (Exception e) {
			log("OnSaveState failed " + e);
		}
	}

	public static void SetSimulatedMousePosMode(int mode) { log("SetSimulatedMousePosMode " + mode); }

	// ---------------------------------------------------------------- units

	/** Feet, whole inches and the inch fraction in 1/2^LUPREC parts, reduced. */
	public static ArchData DoubleToArch(double d) {
		log("DoubleToArch " + d);
		int den = 1 << Math.max(0, Math.min(8, GetSysVarInt("LUPREC")));
		long parts = Math.round(Math.abs(d) * den);
		ArchData arch = new ArchData();
		arch.mrFeet = parts / (12L * den);
		arch.mrInch = parts % (12L * den) / den;
		long num = parts % den;
		int deno = den;
		while (num > 0 && num % 2 == 0) {
			num /= 2;
			deno /= 2;
		}
		arch.mrNume = num;
		arch.mnDeno = num > 0 ? deno : 0;
		return arch;
	}

	public static double ArchToDouble(double feet, double inch, double nume, int deno) {
		log("ArchToDouble " + feet + "," + inch + "," + nume + "," + deno);
		return feet * 12 + inch + (deno > 0 ? nume / deno : 0);
	}

	public static EngineerData DoubleToEngineer(double d) {
		log("DoubleToEngineer " + d);
		EngineerData eng = new EngineerData();
		eng.mrFeet = Math.floor(Math.abs(d) / 12);
		eng.mrInch = Math.abs(d) - eng.mrFeet * 12;
		return eng;
	}

	public static double EngineerToDouble(double feet, double inch) {
		log("EngineerToDouble " + feet + "," + inch);
		return feet * 12 + inch;
	}

	/** A length in the units of mode (LUNITS when negative) with prec decimals (LUPREC when negative). */
	public static String McdbDoubleToString(double d, int prec, int mode) {
		log("McdbDoubleToString " + d + "," + prec + "," + mode);
		if (prec < 0) prec = GetSysVarInt("LUPREC");
		if (mode < 0) mode = GetSysVarInt("LUNITS");
		String sign = d < 0 ? "-" : "";
		switch (mode) {
			case 1:
				return String.format(Locale.ENGLISH, "%." + prec + "E", d);
			case 3: {
				EngineerData eng = DoubleToEngineer(d);
				return String.format(Locale.ENGLISH, "%s%.0f'-%." + prec + "f\"", sign, eng.mrFeet, eng.mrInch);
			}
			case 4: {
				ArchData arch = DoubleToArch(d);
				String inch = String.format(Locale.ENGLISH, "%.0f", arch.mrInch);
				if (arch.mnDeno > 0) inch += String.format(Locale.ENGLISH, " %.0f/%d", arch.mrNume, arch.mnDeno);
				return String.format(Locale.ENGLISH, "%s%.0f'-%s\"", sign, arch.mrFeet, inch);
			}
			default:
				return String.format(Locale.ENGLISH, "%." + prec + "f", d);
		}
	}

	public static String AngleToString(double d) {
		log("AngleToString " + d);
		return McdbAngleToString(d, -1, -1);
	}

	/** A direction: measured from ANGBASE, clockwise when ANGDIR is 1. */
	public static String McdbAngleToString(double d, int unit, int prec) {
		log("McdbAngleToString " + d + "," + unit + "," + prec);
		double angle = d - GetSysVarDouble("ANGBASE");
		return McdbAngleToStringEx(GetSysVarInt("ANGDIR") == 1 ? -angle : angle, unit, prec, 1);
	}

	/**
	 * An angle in AUNITS (unit, when not negative) with AUPREC decimals (prec, when not
	 * negative); asAngle 1 takes it as it is, 0 as a direction (see McdbAngleToString).
	 */
	public static String McdbAngleToStringEx(double d, int unit, int prec, int asAngle) {
		log("McdbAngleToStringEx " + d + "," + unit + "," + prec + "," + asAngle);
		if (asAngle == 0) return McdbAngleToString(d, unit, prec);
		if (unit < 0) unit = GetSysVarInt("AUNITS");
		if (prec < 0) prec = GetSysVarInt("AUPREC");
		double rad = normal(d);
		switch (unit) {
			case 1: {
				long seconds = Math.round(Math.toDegrees(rad) * 3600);
				return String.format(Locale.ENGLISH, "%d°%d'%d\"", seconds / 3600, seconds / 60 % 60, seconds % 60);
			}
			case 2:
				return String.format(Locale.ENGLISH, "%." + prec + "fg", rad * 200 / Math.PI);
			case 3:
				return String.format(Locale.ENGLISH, "%." + prec + "fr", rad);
			default:
				return String.format(Locale.ENGLISH, "%." + prec + "f°", Math.toDegrees(rad));
		}
	}

	// ---------------------------------------------------------------- command settings

	public static void OnFind(String keyword, int mode, int ignoreCase, int wholeWord) { log("OnFind " + keyword + "," + mode + "," + ignoreCase + "," + wholeWord); }
	public static void OnReplace(String keyword, int mode) { log("OnReplace " + keyword + "," + mode); }
	public static void SetFindIndex(int index) { log("SetFindIndex " + index); }
	public static void SetEditCmdMode(int mode) { log("SetEditCmdMode " + mode); }
	public static void SetEditCmdSelect() { log("SetEditCmdSelect"); }
	public static void SetOffsetCmdDist(double dist) { log("SetOffsetCmdDist " + dist); }
	public static void SetOffsetCmdOptions(int mult, int layer) { log("SetOffsetCmdOptions " + mult + "," + layer); }
	public static void SetChamferCmdParam(int mode, double dist1, double dist2) { log("SetChamferCmdParam " + mode + "," + dist1 + "," + dist2); }
	public static void SetFilletCmdParam(double radius) { log("SetFilletCmdParam " + radius); }
	public static void SetChamferOptions(int desc, int multiple, int chain) { log("SetChamferOptions " + desc + "," + multiple + "," + chain); }
	public static void SetFilletOptions(int desc, int multiple, int poly) { log("SetFilletOptions " + desc + "," + multiple + "," + poly); }
	public static void SetDimCoordCmdCoordinateSystem(int mode) { log("SetDimCoordCmdCoordinateSystem " + mode); }
	public static void SetDimCoordCmdNorthAngle(double angle) { log("SetDimCoordCmdNorthAngle " + angle); }
	public static void OnDimCoordCmdNorthDirection() { log("OnDimCoordCmdNorthDirection"); }
	public static void SetCountBlockCmdCountByLayer(boolean count) { log("SetCountBlockCmdCountByLayer " + count); }
	public static void SetCountBlockCmdIgnoreSamePosition(boolean ignore) { log("SetCountBlockCmdIgnoreSamePosition " + ignore); }
	public static void SetCountBlockCmdIgnoreScale(boolean ignore, double scale) { log("SetCountBlockCmdIgnoreScale " + ignore + "," + scale); }
	public static void SetCountBlockCmdCountByBoundray(int mode) { log("SetCountBlockCmdCountByBoundray " + mode); }
	public static void CountBlockCmdSelectBlock() { log("CountBlockCmdSelectBlock"); }
	public static void SetMeasureCoordCmdCoordinateSystem(int mode) { log("SetMeasureCoordCmdCoordinateSystem " + mode); }

	/** Stands for the analytics SDK: the event is logged. */
	public static void setUmengDataAnalysis(String event) { log("setUmengDataAnalysis " + event); }
}
