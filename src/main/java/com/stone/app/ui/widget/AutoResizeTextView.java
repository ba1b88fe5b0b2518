/*
 * Keeps a single-line TextView's text inside its width by refitting after each text change and
 * each size change. The text size read at construction is the ceiling. fitText steps down one
 * pixel at a time from it while the text is wider than the space between the compound paddings,
 * and stops at a third of the ceiling.
 */
package com.stone.app.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * A one-line TextView that shrinks its text size, down to a third of the size it was given, until
 * the text fits its width.
 */
public class AutoResizeTextView extends TextView {

	private float mMaxTextSize;

	public AutoResizeTextView(Context context) {
		this(context, null);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mMaxTextSize = getTextSize();
		setSingleLine(true);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fitText(getWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitText(w);
	}

	private void fitText(int width) {
		int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		// Before layout the width is 0, so fitting waits for onSizeChanged.
		if (mMaxTextSize <= 0 || available <= 0) return;
		TextPaint paint = new TextPaint(getPaint());
		float size = mMaxTextSize;
		paint.setTextSize(size);
		// With a 30 px ceiling the loop stops above 10 px, so a long text can still overflow at
		// the floor.
		while (size > mMaxTextSize / 3 && paint.measureText(getText().toString()) > available) {
			size -= 1;
			paint.setTextSize(size);
		}
		setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
	}
}
