/*
 * Shows one measured angle in an inflated panel layout and reports button taps to a
 * CADInputPanelClickListener. The host calls getInputPanelData with a data array whose first entry
 * is the angle in radians, and that value is formatted into the text view. Taps are routed through
 * onClick to the listener when one is set.
 */
package com.rensabex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltedex.lite.R;
import com.rensabex.InputPanelUtils;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.app.ui.widget.AutoResizeTextView;

public class CADInputPanelMeasureAngle extends LinearLayout implements View.OnClickListener {

    /**
     * Static, so every panel instance shares it; each init overwrites it with its own context.
     */
    public static CADFilesActivity m_CADFilesActivity = null;

    public CADInputPanelClickListener onPanelClickListener;                       // 输入面板监听器

    private AutoResizeTextView textViewInputMeasureAngle;                         // 角度

    private double pointData[] = new double[4];                                   // 输入面板数据

    public void setOnPanelClickListener(CADInputPanelClickListener listener) {
        onPanelClickListener = listener;
    }

    public CADInputPanelMeasureAngle(Context context) {
        super(context);
        init(context , null);
    }

    public CADInputPanelMeasureAngle(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context , attrs);
    }

    /**
     * Returns early in the layout editor, which leaves the text view null; otherwise the context
     * must be a CADFilesActivity, or the cast throws ClassCastException.
     */
    private void init(Context context , AttributeSet attrs) {

        if (isInEditMode()) return;

        View view = LayoutInflater.from(context).inflate(
                R.layout.cadmain_input_panel_measure_angle, this, true);
        m_CADFilesActivity = (CADFilesActivity) context;
        // 测量角度
        {
            textViewInputMeasureAngle = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureAngle);
        }
        // 取消
        view.findViewById(R.id.imageButtonInputPanel_Cancel).setOnClickListener(this);
    }

    /**
     * init registers only the cancel button with this method, and each branch does nothing when no
     * listener is set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageButtonInputPanel_Done : {
                // Done
                if (onPanelClickListener != null) onPanelClickListener.onDone();
            } break ;
            case R.id.imageButtonInputPanel_Cancel : {
                // 取消
                if (onPanelClickListener != null) onPanelClickListener.onCancel();
            } break ;
            case R.id.imageButtonInputPanelChange : {
                // 切换
                if (onPanelClickListener != null) onPanelClickListener.onChange();
            } break ;
            default:
                break;
        }
    }

    /**
     * Keeps the caller's array itself rather than a copy. A null array leaves the old text, and
     * any exception, such as one from an empty array, is printed and swallowed.
     */
    public void getInputPanelData(int intPanelInch, double pointData[], int intUnitAngle) {
        try {
            this.pointData = pointData;
            if (this.pointData != null) {
                // 角度：单位度数
                textViewInputMeasureAngle.setText(InputPanelUtils.showRadianToAngleStringEx(this.pointData[0], -1, -1, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
