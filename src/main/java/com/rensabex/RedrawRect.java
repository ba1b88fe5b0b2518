package com.rensabex;

import android.graphics.Point;

/**
 * The region of the view that the engine asks to redraw.
 */
public class RedrawRect {

	public Point pntLeftTop;
	public Point pntRightBottom;

	public RedrawRect(boolean bRedraw, int x1, int y1, int x2, int y2) {
		// The corners are stored as given, not sorted into left/top order.
		pntLeftTop = new Point(x1, y1);
		pntRightBottom = new Point(x2, y2);
	}
}
