/*
 * Turns raw touch events into tap, long-press, pan and pinch calls on the native CAD wrapper.
 * onTouchEvent first feeds the custom scale detector. Unless a pinch holds the stream, it then
 * passes the event to a platform GestureDetector, and both detectors report through the inner
 * listeners. Every native call takes its coordinates from the mFirstX, mFirstY, mSecondX and
 * mSecondY fields, which onTouchEvent refreshes from the current event before dispatch. The
 * mScaling, mLongPressing and mPanning flags carry gesture state from one event to the next.
 */
package com.rensabex;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

import com.stone.app.ApplicationStone;

public final class GestureHandler {

	private CADJniWrap mJNI = null;

	private McOnGestureListener mGestureListener;
	private McScaleGestureDetector mScaleDetector;

	private GestureDetector mGestureDetector;

	private GstarScaleGestureListener mScaleListener;

	/**
	 * Last known positions of pointer index 0 and index 1. The second pair is refreshed only while
	 * two or more pointers are down, so otherwise it keeps older values.
	 */
	private int mFirstX;
	private int mFirstY;
	private int mSecondX;
	private int mSecondY;

	public GestureHandler(final Context context) {
		mJNI = ApplicationStone.getInstance().getJNIMethodCall();

		mGestureListener = new McOnGestureListener();

		mGestureDetector = new GestureDetector(context, mGestureListener);

		mScaleListener = new GstarScaleGestureListener();
		mScaleDetector = new McScaleGestureDetector(context, mScaleListener);

		mFirstX = 0;
		mFirstY = 0;
		mSecondX = 0;
		mSecondY = 0;
	}

	public boolean onTouchEvent(final MotionEvent ev) {
		final int action = ev.getActionMasked();

		// On cancel the detectors' state is closed, and the GestureDetector drops its pending
		// long press; the scale detector is fed only while a pinch is active.
		if (action == MotionEvent.ACTION_CANCEL) {
			if (mScaleDetector.isInProgress()) {
				mScaleDetector.onTouchEvent(ev);
			}

			mGestureListener.endGesture(ev);
			mGestureDetector.onTouchEvent(ev);

			return true;
		}

		final int pointCount = ev.getPointerCount();
		mFirstX = (int) ev.getX(0);
		mFirstY = (int) ev.getY(0);
		if (pointCount > 1) {
			mSecondX = (int) ev.getX(1);
			mSecondY = (int) ev.getY(1);
		}

		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			mGestureListener.endGesture(ev);
		}

		// Records whether a pinch held the stream before this event. onLongPress uses it to ignore
		// long presses during a pinch, and the check below uses it to close a pan or press once
		// the pinch lets go.
		mGestureListener.mScaling = mScaleDetector.isInProgress();
		mScaleDetector.onTouchEvent(ev);
		// While the scale detector reports a pinch, the event stops here and never reaches the
		// GestureDetector. Only a fresh ACTION_DOWN clears mInProgress, so after a pinch this
		// holds for the rest of the stream.
		if (mScaleDetector.isInProgress()) {
			return true;
		}

		if (mGestureListener.mScaling) {
			mGestureListener.endGesture(ev);
		}

		if ((action == MotionEvent.ACTION_POINTER_UP)
				|| (action == MotionEvent.ACTION_UP)) {
			mGestureListener.endGesture(ev);

			// endGesture above used pointer 0's position. Afterwards the cached position moves to
			// the first pointer that is not lifting: when index 0 lifts with two pointers down,
			// index 1 becomes mFirstX/mFirstY.
			for (int i = 0; i < ev.getPointerCount(); i++) {
				if (i != ev.getActionIndex()) {
					mFirstX = (int) ev.getX(i);
					mFirstY = (int) ev.getY(i);
					break;
				}
			}
		}

		if ((action == MotionEvent.ACTION_MOVE)
				&& mGestureListener.mLongPressing) {
			// During a long press, each move sends a press update with the newly cached position.
			mJNI.OnGesturePressChange(mFirstX, mFirstY);
		}

		return mGestureDetector.onTouchEvent(ev);
	}

	public class McOnGestureListener implements GestureDetector.OnGestureListener {

		public boolean mScaling = false;

		/**
		 * True from onLongPress until endGesture; while set, scrolls are reported as press changes
		 * rather than as pans.
		 */
		protected boolean mLongPressing = false;

		protected boolean mPanning = false;

		McOnGestureListener() {
		}

		@Override
		public boolean onDown(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
			if (mScaling) {
				return;
			}

			mLongPressing = true;
			mJNI.OnGesturePressBegin(mFirstX, mFirstY);
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			// The first scroll outside a long press opens a pan, and later scrolls update it;
			// returning true marks the event as consumed.
			if (mLongPressing) {
				mJNI.OnGesturePressChange(mFirstX, mFirstY);
			} else if (mPanning) {
				mJNI.OnGesturePanChange(mFirstX, mFirstY);
			} else {
				mPanning = true;
				mJNI.OnGesturePanBegin(mFirstX, mFirstY);
			}
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			mJNI.OnGestureTap(mFirstX, mFirstY);
			return true;
		}

		/**
		 * Closes whichever of press or pan is open, checking press first, and clears that flag.
		 * With neither open it sends nothing, so a second call within one event has no effect.
		 */
		public void endGesture(MotionEvent e) {
			if (mLongPressing) {
				mJNI.OnGesturePressEnd(mFirstX, mFirstY);
				mLongPressing = false;
			} else if (mPanning) {
				mJNI.OnGesturePanEnd(mFirstX, mFirstY);
				mPanning = false;
			}
		}
	}

	public class GstarScaleGestureListener implements
			ScaleGestureDetector.OnScaleGestureListener {

		@Override
		public boolean onScaleBegin(ScaleGestureDetector detector) {
			// Both pinch callbacks pass both cached positions. Returning true here lets
			// McScaleGestureDetector mark scaling as started.
			mJNI.OnGesturePinchBegin(mFirstX, mFirstY, mSecondX, mSecondY);
			return true;
		}

		@Override
		public boolean onScale(ScaleGestureDetector detector) {
			mJNI.OnGesturePinchChange(mFirstX, mFirstY, mSecondX, mSecondY);
			return true;
		}

		@Override
		public void onScaleEnd(ScaleGestureDetector detector) {
			mJNI.OnGesturePinchEnd();
		}
	}

	/**
	 * A reduced scale detector that reports only begin, change and end, passes null as the
	 * detector and computes no scale factor.
	 */
	public class McScaleGestureDetector {

		private float mFocusX;
		private float mFocusY;
		private long mPrevTime;
		private boolean mInProgress;
		private boolean mIsScaling;
		private int mMinSpan;
		private int mSpanSlop;
		private final Context mContext;
		private final ScaleGestureDetector.OnScaleGestureListener mListener;
		private final Handler mHandler;
		private boolean mLastComplete;
		private GestureDetector mGestureDetector;

		public McScaleGestureDetector(Context context,
				ScaleGestureDetector.OnScaleGestureListener listener) {
			this(context, listener, null);
		}

		public McScaleGestureDetector(Context context, ScaleGestureDetector.OnScaleGestureListener listener,
                                      Handler handler) {
			mContext = context;
			mListener = listener;
			// Scaling starts only once the span exceeds twice the touch slop and ends when it
			// falls below one slop. The gap between the two keeps small jitter from toggling it.
			mSpanSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
			mMinSpan = ViewConfiguration.get(context).getScaledTouchSlop();
			this.mHandler = handler;
			mInProgress = false;
			mIsScaling = false;
		}

		public boolean onTouchEvent(MotionEvent event) {
			final long currTime = event.getEventTime();
			final int action = event.getActionMasked();
            final int pointCount = event.getPointerCount();

            final boolean streamComplete = (action == MotionEvent.ACTION_UP) ||
                    (action == MotionEvent.ACTION_CANCEL);
            // UP or CANCEL marks the stream finished. Later, an ACTION_DOWN more than 100 ms after
            // the last handled event, while a pinch is on record, ends any open scale and clears
            // mInProgress without further processing.
            if (streamComplete) {
                mLastComplete = true;
            } else if (mLastComplete && (action == MotionEvent.ACTION_DOWN)
                    && (currTime - mPrevTime > 100) && mInProgress) {
                // A new event stream is starting; reset the scaling state.
                if (mIsScaling) {
                    mListener.onScaleEnd(null);
                    mIsScaling = false;
                }
                mInProgress = false;
                return true;
            }

            mPrevTime = currTime;

            final boolean configChanged = action == MotionEvent.ACTION_DOWN ||
                    action == MotionEvent.ACTION_POINTER_UP ||
                    action == MotionEvent.ACTION_POINTER_DOWN;

            final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
            final int skipIndex = pointerUp ? event.getActionIndex() : -1;

            // Determine focal point
            float sumX = 0, sumY = 0;
            // A lifting pointer is left out of the focus and deviation sums, so on POINTER_UP the
            // count is one less than the pointer count.
            final int count = pointerUp ? pointCount - 1 : pointCount;
            for (int i = 0; i < pointCount; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            final float div = count;
            final float focusX = sumX / div;
            final float focusY = sumY / div;

            // Determine average deviation from focal point
            float devSumX = 0, devSumY = 0;
            for (int i = 0; i < pointCount; i++) {
                if (skipIndex == i) continue;
                devSumX += Math.abs(event.getX(i) - focusX);
                devSumY += Math.abs(event.getY(i) - focusY);
            }
            final float devX = devSumX / div;
            final float devY = devSumY / div;

            // Span is the average distance between touch points through the focal point;
            // i.e. the diameter of the circle with a radius of the average deviation from
			// the focal point.
            final float spanX = devX * 2;
            final float spanY = devY * 2;
            // Fingers at (100,50) and (300,50) give focus 200, devX 100, devY 0, spanX 200 and
            // currSpan 200. A single finger gives a span of 0, so it never starts scaling.
            final float currSpan = (float) Math.hypot(spanX, spanY);

            // Dispatch begin/end events as needed.
            // If the configuration changes, notify the app to reset its current state by beginning
            // a fresh scale event stream.
			final boolean wasInProgress = mIsScaling;
            mFocusX = focusX;
            mFocusY = focusY;
            // Adding or lifting a pointer ends the current scale. Because wasInProgress is then
            // true, the next check restarts scaling at once if the span is still at least
            // mMinSpan, skipping the larger slop test.
            if (mIsScaling && (currSpan < mMinSpan || configChanged)) {
                mListener.onScaleEnd(null);
                mIsScaling = false;
            }
            if (!mIsScaling && currSpan >= mMinSpan &&
                    (wasInProgress || currSpan > mSpanSlop)) {
                mIsScaling = mListener.onScaleBegin(null);
                if (mIsScaling) {
                    mInProgress = true;
                }
            }

            // onScale is sent only for moves, so the event that begins a scale sends no change.
            if (action == MotionEvent.ACTION_MOVE && mIsScaling) {
                mListener.onScale(null);
            }

            return true;
		}

		/**
		 * Stays true from the first accepted onScaleBegin until the reset on a new ACTION_DOWN,
		 * not only while mIsScaling is set.
		 */
		public boolean isInProgress() {
			return mInProgress;
		}
	}
}
