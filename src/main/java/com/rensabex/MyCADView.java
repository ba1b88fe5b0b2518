/*
 * Shows the drawing that a native CAD engine renders, and turns touch input into the engine's
 * one-point and two-point touch messages. Touches reach onTouchEvent, which keeps gesture state
 * (mode, timers, flags) across DOWN, MOVE, POINTER_DOWN, POINTER_UP and UP. For each gesture it
 * decides whether one finger acts on a single point or goes out as an emulated two-point pan.
 * After a move, when the engine asks for immediate drawing, invalidate leads to onDraw, which
 * paints the dirty rectangle and draw buffer that JNIMethodCall holds in static fields as a
 * bitmap, or else lets the engine draw on the canvas. Surface callbacks create and release an EGL
 * display, context and window surface, and onSizeChanged reports the size and screen density to
 * the engine. The drawing, sizing and touch paths do nothing while JNIMethodCall.isBackPerform is
 * set or the owning activity's isloadOk flag is false.
 */
package com.rensabex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.debugTools.debugTool;
import com.rensabex.cmd.OCS_MSG;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.tools.DeviceUtils;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class MyCADView extends SurfaceView implements SurfaceHolder.Callback
{
    private static String TAG = "GcadMc.View";
    
    /**
     * Set as the OnTouchListener in each constructor, so it sees every touch first; under standard
     * View dispatch, onTouchEvent below runs only for events where this handler returns false.
     */
    private GestureHandler mGestureHandler;

    /**
     * Time in ms of the last ACTION_DOWN, ACTION_POINTER_UP or re-anchoring move; ACTION_MOVE
     * measures the press duration from it.
     */
    private Long currentTime = 0L;
    /**
     * Set when a one-finger drag is sent to the engine as an emulated two-point gesture, a point
     * paired with the same point shifted by 10 px; ACTION_UP closes that gesture and clears the
     * flag.
     */
    private boolean isTwoPointGesture = false;// 是否为2点手势模型（自己定义）；
    /**
     * Set when a second finger lands; the first single-finger move after ACTION_POINTER_UP sees
     * it, re-anchors the engine at the remaining finger and clears it.
     */
    private boolean isTwos = false;

    /**
     * Start point of the current single-finger drag; ACTION_POINTER_UP and the re-anchoring move
     * also overwrite it.
     */
    private int startX;
    private int starY;
    /**
     * Position of the finger that stayed down when the other one lifted, used as the anchor when
     * the gesture goes back to one-finger moves.
     */
    private int dFirstx;
    private int dFirsty;

    private EGLDisplay eglDisplay;
    private EGLContext eglContext;
    private EGLSurface eglSurface;
    private EGL10 egl;

    boolean bNeedUiRedraw = false;

    /**
     * DRAG after ACTION_DOWN and ACTION_POINTER_UP, ZOOM after ACTION_POINTER_DOWN; it selects
     * which branch ACTION_MOVE takes.
     */
    private int mode = NONE;
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * 0 until the first real move of a gesture has chosen between long press and pan; ACTION_UP
     * resets it, so the choice is made once per gesture.
     */
    private int control;
    private boolean isSingleMove = false;
    /**
     * False when ACTION_DOWN already sent the press to the engine, so ACTION_UP does not send the
     * held-back press again; ACTION_UP sets it back to true.
     */
    private boolean isfirstDown = true;
    /**
     * onTouchEvent reads this field, which setDowmPoint sets and an empty tips message clears; the
     * isDowmPoint() method below does not read it.
     */
    private boolean isDowmPoint;
    /**
     * True once a move or a second finger is seen in the gesture; while it is false, ACTION_UP
     * treats the touch as a tap.
     */
    private boolean isPointSelected;

    /**
     * Reports only whether the engine is running a command right now, whatever value the field of
     * the same name holds.
     */
    public boolean isDowmPoint()
    {
        if (ApplicationStone.getInstance().getJNIInstance()
                .hasCommandExecutingNow())
        {
            return true;
        } else
        {
            return false;
        }
    }

    public void setDowmPoint(boolean isDowmPoint)
    {
        this.isDowmPoint = isDowmPoint;
    }

    public void setSingleMove(boolean isSingleMove)
    {
        this.isSingleMove = isSingleMove;
    }

    /**
     * Decides whether a lone finger may pan or pick: never in 3D view, always in full-screen,
     * never while a command other than CMD_PAN or CMD_ZOOM is current, and otherwise as
     * isSingleMove says.
     */
    public boolean IsCanSingleMove()
    {
    	debugTool.i(TAG, "IsCanSingleMove");

        if (use3dView)
        {
            return false;
        }
        if (bFullScreen)
        {
            // 单个对象
            return true;
        }
        // An empty name means no command is current; the isEmpty call needs the name to be
        // non-null.
        String sCurCommand = JNIMethodCall.getCurCommandName();
        if (!sCurCommand.isEmpty()
                && (!sCurCommand.equals("CMD_PAN"))
                && (!sCurCommand.equals("CMD_ZOOM")))
        {
            return false;
        }
        // 单个对象
        if (isSingleMove)
        {
            return true;
        }
        
        debugTool.i(TAG, "IsCanSingleMove1");

        return false;
    }

    /**
     * Rebuilt from the draw buffer on each immediate redraw, and recycled when the engine draws
     * directly or when releaseAll runs.
     */
    public Bitmap m_Bitmap;

    /**
     * Becomes true once surfaceCreated has attempted EGL setup.
     */
    public boolean mReady = false;
    public boolean use3dView = false;
    public boolean bFullScreen = false;

    /**
     * Only this constructor registers the holder callbacks and the RGBA_8888 format, so
     * surfaceCreated, and with it EGL setup, runs only for views built this way.
     */
    public MyCADView(CADFilesActivity activity)
    {

        super(activity);
        
        debugTool.i(TAG, "MyCADView");

        use3dView = false;
        m_Matrix = new Matrix();
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.RGBA_8888);
        mReady = false;

        setLongClickable(true);
        mGestureHandler = new GestureHandler(activity);
        setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return mGestureHandler.onTouchEvent(event);
            }
        });
        
        debugTool.i(TAG, "MyCADView1");

    }

    private boolean isReturnFromMove = false;

    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
    	debugTool.i(TAG, "surfaceCreated");

        // mReady is set after the attempt whatever initEGL returns or throws.
        try
        {
            initEGL();
        } catch (Exception e)
        {
        }
        
        debugTool.i(TAG, "initEGL : "+true);

        mReady = true;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
    	debugTool.i(TAG, "surfaceDestroyed");

        // The EGL objects are released before the surface goes away; the next surfaceCreated
        // builds them again through initEGL.
        destroyEGL();
        
        debugTool.i(TAG, "surfaceDestroyed1");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height)
    {
    	debugTool.i(TAG, "surfaceChanged");
    }

    /**
     * Sets up EGL in this order: display, initialize, config, context, window surface on this
     * view's holder. Each step needs the one before it, and a failure at any step tears down what
     * exists and returns false.
     */
    private boolean initEGL()
    {
    	debugTool.i(TAG, "initEGL");

        egl = (EGL10) EGLContext.getEGL();
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (EGL10.EGL_NO_DISPLAY == eglDisplay)
        {
        	debugTool.i(TAG, "eglGetDisplay() failed");
            destroyEGL();
            return false;
        }

        // eglInitialize fills version with the major and minor EGL version, which is logged below.
        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version))
        {
        	debugTool.i(TAG, "eglInitialize() failed");
            destroyEGL();
            return false;
        }
        debugTool.i(TAG, "EGL version = " + version[0] + "." + version[1]);
        // Asks for a window-capable config with 8 bits each of red, green and blue and a 16-bit
        // depth buffer; only the first match is used.
        int[] configSpec = { EGL10.EGL_SURFACE_TYPE, EGL10.EGL_WINDOW_BIT,
                EGL10.EGL_RED_SIZE, 8, EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8, EGL10.EGL_DEPTH_SIZE, 16,
                EGL10.EGL_NONE };

        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        // numConfigs[0] is checked as well, because eglChooseConfig can succeed while matching no
        // config.
        if (!egl.eglChooseConfig(eglDisplay, configSpec, configs, 1, numConfigs)
                || numConfigs[0] <= 0)
        {
        	debugTool.i(TAG, "eglChooseConfig() failed");

            destroyEGL();
            return false;
        }
        EGLConfig config = configs[0];
        eglContext = egl.eglCreateContext(eglDisplay, config,
                EGL10.EGL_NO_CONTEXT, null);
        if (EGL10.EGL_NO_CONTEXT == eglContext)
        {
        	debugTool.i(TAG, "eglCreateContext() failed");

            destroyEGL();
            return false;
        }

        // The window surface is tied to this view's holder, so it needs the surface that
        // surfaceCreated reports.
        eglSurface = egl.eglCreateWindowSurface(eglDisplay, config,
                getHolder(), null);
        if (EGL10.EGL_NO_SURFACE == eglSurface)
        {
        	debugTool.i(TAG, "eglCreateWindowSurface() failed");

            destroyEGL();
            return false;
        }
        
        debugTool.i(TAG, "initEGL2");


        return true;
    }

    /**
     * Releases the EGL objects once a display has been got, also when initEGL failed half way.
     * The fields are nulled so a second call does nothing. The context is unbound before the
     * context and surface are destroyed, and the display is terminated last.
     */
    private void destroyEGL()
    {
    	debugTool.i(TAG, "destroyEGL");

        if (eglDisplay != null)
        {

            egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE,
                    EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
            if (eglContext != null)
                egl.eglDestroyContext(eglDisplay, eglContext);
            if (eglSurface != null)
                egl.eglDestroySurface(eglDisplay, eglSurface);
            egl.eglTerminate(eglDisplay);

            eglDisplay = null;
            eglSurface = null;
            eglContext = null;
            egl = null;
        }
        
        debugTool.i(TAG, "destroyEGL1");

    }

    /**
     * Returns the activity's isloadOk flag. The cast needs the view's context to be a
     * CADFilesActivity, and mc cannot be null here because a null context has already returned
     * false.
     */
    private boolean isLoadOk()
    {
    	debugTool.i(TAG, "isLoadOk");

        if(getContext()==null){
        	return false;
        }
        CADFilesActivity mc = (CADFilesActivity) this.getContext();
        if(mc!=null){
        	debugTool.i(TAG, "isLoadOk2");

        	return mc.isloadOk;
        }else{
        	debugTool.i(TAG, "isLoadOk3");

        	return false;
        }
    }

    @Override
    public void onDraw(Canvas canvas)
    {

    	debugTool.i(TAG, "onDraw1");
    	
        if (JNIMethodCall.isBackPerform)
            return;
        if (!isLoadOk()){
        	return;
        }
        
        // immediatelyRedraw fills this with the rectangle the engine wants repainted.
        RedrawRect pRect = new RedrawRect(false, 0, 0, 0, 0);

        // True only when the engine asks for immediate drawing and has a pending frame; the call
        // also clears that pending flag.
        boolean bRet = immediatelyRedraw(pRect);
        if (bRet)
        {
            try
            {
                int nx1 = pRect.pntLeftTop.x;
                int ny1 = pRect.pntLeftTop.y;
                int nx2 = pRect.pntRightBottom.x;
                int ny2 = pRect.pntRightBottom.y;
                // The bitmap takes the engine's width and height, so the draw buffer must hold at
                // least width times height pixels, or createBitmap throws and the catch below
                // drops the bitmap.
                int nBmpW = ApplicationStone.getInstance().getJNIInstance().width;
                int nBmpH = ApplicationStone.getInstance().getJNIInstance().height;
                // Each immediate redraw brings a new frame, and maybe a new size, in the draw
                // buffer, so the bitmap is rebuilt from it every time.
                if (m_Bitmap != null && !m_Bitmap.isRecycled())
                {
                    m_Bitmap.recycle();
                }
                debugTool.i(TAG, "createBitmap start");
                m_Bitmap = Bitmap.createBitmap(JNIMethodCall.drawbuffer, nBmpW, nBmpH, Bitmap.Config.ARGB_8888);

                debugTool.i(TAG, "createBitmap stop");
                if (m_Bitmap == null)
                {
                    debugTool.i(TAG, "createBitmap failed");
                }
                // drawBitmap takes the source rectangle before the destination, so the whole
                // bitmap (rtDst) is scaled into the engine's rectangle (rtSrc). With a W by H
                // bitmap and a rectangle from 0,0 to W,H the copy is one to one; a rectangle half
                // that size shrinks it by half.
                Rect rtSrc = new Rect(nx1, ny1, nx2, ny2);
                Rect rtDst = new Rect(0, 0, nBmpW, nBmpH);
                canvas.drawBitmap(m_Bitmap, rtDst, rtSrc, null);
            } catch (Exception e)
            {
                e.printStackTrace();
                if (m_Bitmap != null && !m_Bitmap.isRecycled())
                {
                    m_Bitmap.recycle();
                    m_Bitmap = null;
                }
            }
        } else
        {
            // With no immediate frame, the old bitmap is freed and the engine paints onto the
            // canvas; both arms of the 3D check call the same Draw2Device.
            if (m_Bitmap != null && !m_Bitmap.isRecycled())
            {
                m_Bitmap.recycle();
                m_Bitmap = null;
            }
            if (use3dView)
            {
                ApplicationStone.getInstance().getJNIMethodCall().Draw2Device(canvas);
            } else
                ApplicationStone.getInstance().getJNIMethodCall().Draw2Device(canvas);
        }
        
        debugTool.i(TAG, "onDraw2");


    }

    /**
     * Stays false until the engine has been told the size once, so the first size report after
     * loading goes out even when the size has not changed.
     */
    private boolean mbCallInit = false;

    @Override
    protected void onWindowVisibilityChanged(int visibility)
    {
        super.onWindowVisibilityChanged(visibility);
        
        debugTool.i(TAG, "onWindowVisibilityChanged");
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        
        debugTool.i(TAG, "onSizeChanged");

        // Before loading ends nothing is sent and mbCallInit stays false. For example, a first
        // call at 1080 by 1920 is skipped, and a later call with old and new size both 1080 by
        // 1920 still reports the size because mbCallInit is false.
        if (!isLoadOk()){
           return;
        }
        if (w != oldw || h != oldh || !mbCallInit){
            if (JNIMethodCall.isBackPerform){
            	return;
            }
            ApplicationStone.getInstance().getJNIMethodCall().SetScreenDensity(DeviceUtils.getScreenDensity(this.getContext()));
            ApplicationStone.getInstance().getJNIMethodCall().FireViewSizeChanged(0, w , h);

            mbCallInit = true;
        }
        
        debugTool.i(TAG, "onSizeChanged1");

    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
    	debugTool.i(TAG, "onTouchEvent");

        // During isBackPerform the event is consumed with no effect; before loading it is not
        // consumed, and returning false from ACTION_DOWN stops later events of that gesture from
        // reaching this view.
        if (JNIMethodCall.isBackPerform)
            return true;
        if (!isLoadOk()){
            return false;
        }

        // When the activity shows no tips message, isDowmPoint is cleared, so the single-finger
        // branches below depend only on IsCanSingleMove.
        String str = CADFilesActivity.instance.getTipsMessageValue();
        if (TextUtils.isEmpty(str))
        {
            isDowmPoint = false;
        }
        // The unmasked action equals ACTION_DOWN only for the first finger, so the toolbar is
        // hidden once per gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            CADFilesActivity.instance.hideToolbar();
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
        case MotionEvent.ACTION_DOWN:
        {
        	debugTool.i(TAG, "ACTION_DOWN");

            startX = (int) event.getX();
            starY = (int) event.getY();
            currentTime = System.currentTimeMillis();
            mode = DRAG;
            // When a point is awaited, or a lone finger may not pan, the press goes to the engine
            // at once. Otherwise it is held back: ACTION_UP sends it for a tap, and ACTION_MOVE
            // sends it for a long press or starts a pan instead.
            if (isDowmPoint || !IsCanSingleMove())
            {
                // 单体模式
                isfirstDown = false;
                int msgCode = OCS_MSG.OM_TOUCH_DOWN.toInt();
                ApplicationStone
                        .getInstance()
                        .getJNIMethodCall()
                        .OnTouchMessage(msgCode, (int) event.getX(),
                                (int) event.getY(), 1);
            }
            
            debugTool.i(TAG, "ACTION_DOWN1");

        }
            break;
        case MotionEvent.ACTION_UP:
        {
        	debugTool.i(TAG, "ACTION_UP");

            isTwos = false;
            control = 0;

            // A tap: no move and no second finger since the down, and the press was not sent at
            // ACTION_DOWN, so the held-back press is sent now at the lift point and is followed by
            // the up below when no emulated pan is open.
            if (IsCanSingleMove() && !isPointSelected) {
                // 单体拖拽模式，获取拖拽中心点
            	if (!isDowmPoint && isfirstDown) {
                    isPointSelected = false;

                    int msgCode = OCS_MSG.OM_TOUCH_DOWN.toInt();
                    ApplicationStone
                            .getInstance()
                            .getJNIMethodCall()
                            .OnTouchMessage(msgCode, (int) event.getX(),
                                    (int) event.getY(), 1);
                }  
            }
            // Ends a one-finger pan that was sent as two points: the pair is closed at the lift
            // point and its 10 px offset, then a single move at that point follows.
            if (isTwoPointGesture && !isDowmPoint && IsCanSingleMove())
            {
                // 双指手势进场两指都抬起，需要重新记录屏幕中心点（若两指抬起一值时，无需记录）
                isTwoPointGesture = false;
                int msgCode = OCS_MSG.OM_TOUCH_MOVE.toInt();
                ApplicationStone
                        .getInstance()
                        .getJNIMethodCall()
                        .OnTouch2Message(OCS_MSG.OM_TOUCH2UP.toInt(),
                                (int) (event.getX(0) - 10),
                                (int) (event.getY(0) - 10),
                                (int) (event.getX(0)),
                                (int) (event.getY(0)));
                ApplicationStone
                        .getInstance()
                        .getJNIMethodCall()
                        .OnTouchMessage(msgCode, (int) (event.getX(0)),
                                (int) (event.getY(0)), 1);
            } else
            {
                // The move was dropped as jitter, so no press has reached the engine for this
                // touch; it is sent before the up so the touch still reads as a tap.
                if (isReturnFromMove)
                {
                    int msgCode = OCS_MSG.OM_TOUCH_DOWN.toInt();
                    ApplicationStone
                            .getInstance()
                            .getJNIMethodCall()
                            .OnTouchMessage(msgCode, (int) event.getX(),
                                    (int) event.getY(), 1);
                }
                int msgCode = OCS_MSG.OM_TOUCH_UP.toInt();
                ApplicationStone
                        .getInstance()
                        .getJNIMethodCall()
                        .OnTouchMessage(msgCode, (int) event.getX(),
                                (int) event.getY(), 1);
            }
            // Resets the per-gesture flags so the next ACTION_DOWN starts in the held-back state.
            isPointSelected = false;
            isfirstDown = true;

            isReturnFromMove = false;

            
            debugTool.i(TAG, "ACTION_UP1");
        }
            break;
        case MotionEvent.ACTION_MOVE:
        {
            try {
            	debugTool.i(TAG, "ACTION_MOVE");

                // Any move marks the gesture as not a tap.
                isPointSelected = true;
    
                // isTwos together with mode DRAG means one finger of a two-finger touch has
                // lifted. The pair is closed from the remaining finger's anchor to the current
                // point, the single-point track restarts at that anchor, and the press timer
                // restarts.
                if (!isDowmPoint
                        && IsCanSingleMove() && isTwos) {
                    // 单体拖拽模式，获取拖拽中心点
                    
                    if (mode == DRAG) {
                        startX = (int) (event.getX(0));
                        starY = (int) (event.getY(0));
                        int msgCode = OCS_MSG.OM_TOUCH_MOVE.toInt();
                        ApplicationStone
                                .getInstance()
                                .getJNIMethodCall()
                                .OnTouch2Message(OCS_MSG.OM_TOUCH2UP.toInt(),
                                        dFirstx, dFirsty, startX,
                                        starY);

                        // 此含义表示由从前从单点操作转变为两点操作。对数据需要重新复位
                        ApplicationStone
                                .getInstance()
                                .getJNIMethodCall()
                                .OnTouchMessage(msgCode, dFirstx, dFirsty, 1);

                        isTwos = false;

                        currentTime = System.currentTimeMillis();
                    }
                }
                if (mode == DRAG) {
                    // A touch at or past the engine's width or height is consumed without being
                    // forwarded, and no redraw is requested.
                    if ((int) event.getX() >= ApplicationStone.getInstance()
                            .getJNIInstance().width
                            || event.getY() >= ApplicationStone.getInstance()
                                    .getJNIInstance().height) {
                        // 触屏的点大于屏幕的点，不支持多点操作
                        return true;
                    }
                    // 拖拽
                    
                    if (!isDowmPoint
                            && IsCanSingleMove()) {
                        // 单体拖拽模式，获取拖拽中心点
                        long time = System.currentTimeMillis() - currentTime;

                        // The first move of the gesture picks its kind from distance and speed
                        // since the down point. For example, 1 px after 100 ms is jitter and is
                        // dropped. 5 px after 300 ms gives about 0.017 px per ms, under the
                        // threshold, so it is a long press on one point. 30 px after 300 ms gives
                        // 0.1 px per ms and becomes a pan, and so does 3 px after 100 ms, since a
                        // long press needs more than 200 ms. In full-screen the long-press arm is
                        // never taken.
                        if (control == 0) {
                            double range = Math.sqrt(Math.pow(
                                    event.getX(0) - startX, 2)
                                    + Math.pow(event.getY(0) - starY, 2));
                            // range is in px and time in ms. With time 0, v is infinite or NaN,
                            // and neither passes the long-press test; ranges under 2 are caught by
                            // the jitter test first.
                            double v = range / time;
                            if (range < 2 && time < 200) {
                            	
                            	debugTool.i(TAG, "ACTION_MOVE1");

                                // ACTION_UP sees this flag and sends the press that was held back.
                                isReturnFromMove = true;
                                return true;
                            }
                            // 当手势长按时，记录单点的值
                            if (time > 200 && v < 0.03683671024828522
                                    && !bFullScreen) {

                                // 单体
                                int msgCode = OCS_MSG.OM_TOUCH_DOWN.toInt();
                                // The long press is sent at the down point, not at the finger's
                                // current position.
                                ApplicationStone
                                        .getInstance()
                                        .getJNIMethodCall()
                                        .OnTouchMessage(msgCode, startX,
                                                starY, 1);
                                isTwoPointGesture = false;
                            } else {
                                // 进入手势移动模式
                                int msgCode = OCS_MSG.OM_TOUCH2DOWN.toInt();
                                // The pan is sent as a two-point gesture from a point 10 px up and
                                // left of the down point to the down point itself.
                                ApplicationStone
                                        .getInstance()
                                        .getJNIMethodCall()
                                        .OnTouch2Message(msgCode,
                                                startX - 10, starY - 10, startX,
                                                starY);
                                isTwoPointGesture = true;
                            }
                            isReturnFromMove = false;
                            // After the choice control is 1, so later moves of this gesture go
                            // straight to forwarding.
                            control++;
                        }

                    }
                    // Once a pan is chosen, each move shifts the same 10 px pair to the current
                    // point; otherwise the move goes out as a single point.
                    if (isTwoPointGesture && !isDowmPoint) {
                        ApplicationStone
                                .getInstance()
                                .getJNIMethodCall()
                                .OnTouch2Message(
                                        OCS_MSG.OM_TOUCH2MOVE.toInt(),
                                        (int) event.getX(0) - 10,
                                        (int) event.getY(0) - 10,
                                        (int) event.getX(0),
                                        (int) event.getY(0));
                    } else {
                    	
                        // 以下为单点操作
                        ApplicationStone
                                .getInstance()
                                .getJNIMethodCall()
                                .OnTouchMessage(
                                        OCS_MSG.OM_TOUCH_MOVE.toInt(),
                                        (int) event.getX(),
                                        (int) event.getY(), 1);
                    }
                } else if (mode == ZOOM) {
                    // Two-finger moves send the first two pointers as they are.
                    if (event.getPointerCount() > 1) {

                        // 两个点图像
                        ApplicationStone
                                .getInstance()
                                .getJNIMethodCall()
                                .OnTouch2Message(
                                        OCS_MSG.OM_TOUCH2MOVE.toInt(),
                                        (int) event.getX(0),
                                        (int) event.getY(0),
                                        (int) event.getX(1),
                                        (int) event.getY(1));
                    }
                }
                // When the engine draws immediately, invalidate leads to onDraw, which paints the
                // engine's pending frame.
                if (ApplicationStone.getInstance().getJNIMethodCall()
                        .IsDrawImmediately() == 1) {
    
                    invalidate();
                }
                
                debugTool.i(TAG, "ACTION_MOVE2");
            } catch (Exception e) {
                e.printStackTrace();
            }
            break;

        }
        case MotionEvent.ACTION_POINTER_DOWN:
        {
            // Entering two-finger mode: isTwos lets the first later single-finger move re-anchor,
            // and isPointSelected keeps ACTION_UP from treating the touch as a tap. Only pointers
            // 0 and 1 are sent, even when a third finger lands.
            if (event.getPointerCount() > 1) {
            	
            	debugTool.i(TAG, "ACTION_POINTER_DOWN");

                isPointSelected = true;
                isTwos = true;
                mode = ZOOM;

                int msgCode = OCS_MSG.OM_TOUCH2DOWN.toInt();
                if (event.getPointerCount() > 1) {

                    ApplicationStone
                            .getInstance()
                            .getJNIMethodCall()
                            .OnTouch2Message(msgCode, (int) event.getX(0),
                                    (int) event.getY(0), (int) event.getX(1),
                                    (int) event.getY(1));
                }
                
                debugTool.i(TAG, "ACTION_POINTER_DOWN1");

            }
        }
            break;
        case MotionEvent.ACTION_POINTER_UP:
        {
            // When one of two fingers lifts, the view goes back to DRAG with dFirstx/dFirsty, the
            // finger that stays, as the anchor for the move handling above, and the two-point
            // gesture is closed at the last two positions.
            if (event.getPointerCount() > 1) {
                // 多点触碰解除
            	
            	debugTool.i(TAG, "ACTION_POINTER_UP");

                currentTime = System.currentTimeMillis();

                int up = event.getActionIndex();
                // The finger that stays is the other of the first two: lifting index 0 keeps
                // pointer 1, and lifting any other index keeps pointer 0. With three fingers,
                // lifting index 2 keeps pointer 0.
                int stay = (up == 0) ? 1 : 0;
                if (event.getPointerCount() > 1) {
                    startX = (int) event.getX(up);
                    starY = (int) event.getY(up);
                }
                dFirstx = (int) event.getX(stay);
                dFirsty = (int) event.getY(stay);
                mode = DRAG;
                int msgCode = OCS_MSG.OM_TOUCH_MOVE.toInt();

                // The single-point move at the staying finger is sent before the pair is closed.
                ApplicationStone
                        .getInstance()
                        .getJNIMethodCall()
                        .OnTouchMessage(msgCode, (int) event.getX(stay),
                                (int) event.getY(stay), 1);

                if (event.getPointerCount() > 1) {
                    ApplicationStone
                            .getInstance()
                            .getJNIMethodCall()
                            .OnTouch2Message(OCS_MSG.OM_TOUCH2UP.toInt(),
                                    (int) event.getX(0),
                                    (int) event.getY(0),
                                    (int) event.getX(1),
                                    (int) event.getY(1));
                }
                
                debugTool.i(TAG, "ACTION_POINTER_UP1");
            }
        }
            break;
        default:
            break;

        }
        return true;

    }

    /**
     * Takes the engine's pending frame once. When immediate drawing is on and bRedraw is set, it
     * copies the dirty rectangle from JNIMethodCall's static fields into pRect and clears bRedraw,
     * so a second onDraw before the next frame goes to Draw2Device.
     */
    private boolean immediatelyRedraw(RedrawRect pRect)
    {
    	debugTool.i(TAG, "ACTION_MOVE");

        if (JNIMethodCall.isBackPerform)
            return false;
        if (!isLoadOk()){
        	return false;
        }
        if (ApplicationStone.getInstance().getJNIMethodCall()
                .IsDrawImmediately() == 1 && JNIMethodCall.bRedraw)
        {
            pRect.pntLeftTop.x = JNIMethodCall.x1;
            pRect.pntLeftTop.y = JNIMethodCall.y1;
            pRect.pntRightBottom.x = JNIMethodCall.x2;
            pRect.pntRightBottom.y = JNIMethodCall.y2;

            JNIMethodCall.bRedraw = false;
            
            debugTool.i(TAG, "ACTION_MOVE1");
            return true;
        }
        else
        {
        	
        	debugTool.i(TAG, "ACTION_MOVE2");
            return false;
        }
    }

    public Matrix m_Matrix;

    @Override
    public void destroyDrawingCache()
    {
        super.destroyDrawingCache();
        
        debugTool.i(TAG, "destroyDrawingCache");
    }

    /**
     * Frees this view's drawing memory; drawbuffer is a static field of JNIMethodCall, so clearing
     * it affects every reader of that buffer, not only this view.
     */
    public void releaseAll()
    {
    	debugTool.i(TAG, "releaseAll");

        JNIMethodCall.drawbuffer = null;
        m_Matrix = null;
        if (m_Bitmap != null && !m_Bitmap.isRecycled())
        {
        	debugTool.i(TAG, "itmap Recycled start");

            m_Bitmap.recycle();
            m_Bitmap = null;
            
            debugTool.i(TAG, "Bitmap Recycled stop");
        }
        
        debugTool.i(TAG, "releaseAll1");
    }

    /**
     * Unlike the activity constructor, this one and the next do not add the holder callbacks or
     * set the pixel format, and they leave m_Matrix null; touches still go through a
     * GestureHandler.
     */
    public MyCADView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        super.setLongClickable(true);
        mGestureHandler = new GestureHandler(context);
        super.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return mGestureHandler.onTouchEvent(event);
            }
        });
        
        debugTool.i(TAG, "MyCADView2");

    }

    /**
     * Same setup as the two-argument constructor, with a default style passed to the superclass.
     */
    public MyCADView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        super.setLongClickable(true);
        mGestureHandler = new GestureHandler(context);
        super.setOnTouchListener(new OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return mGestureHandler.onTouchEvent(event);
            }
        });
        
        debugTool.i(TAG, "MyCADView3");

    }

}
