/*
 * Shows four measured values of an arc (radius, angle, arc length and chord length) and forwards
 * button taps to a CADInputPanelClickListener. getInputPanelData takes an array laid out in that
 * order. It formats the lengths through the native McdbDoubleToString call and the angle through
 * InputPanelUtils, then writes each value into its text view. init inflates the layout and must
 * run before any data arrives.
 */
package com.rensabex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltedex.lite.R;
import com.rensabex.InputPanelUtils;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.app.ui.widget.AutoResizeTextView;

public class CADInputPanelMeasureArc extends LinearLayout implements View.OnClickListener {

    /**
     * Static and shared by all instances; the latest init replaces it.
     */
    public static CADFilesActivity m_CADFilesActivity = null;

    public CADInputPanelClickListener onPanelClickListener;                    // 输入面板监听器

    private AutoResizeTextView textViewInputMeasureRadius;                     // 半径
    private AutoResizeTextView textViewInputMeasureAngle;                      // 角度（度数）
    private AutoResizeTextView textViewInputMeasureArc;                        // 弧长
    private AutoResizeTextView textViewInputMeasureChord;                      // 弦长

    private int m_intPanelInch = 3;

    private double pointData[] = new double[4];                                // 输入面板数据

    public CADInputPanelMeasureArc(Context context) {
        super(context);
        init(context , null);
    }

    public CADInputPanelMeasureArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs);
    }

    public void setOnPanelClickListener(CADInputPanelClickListener listener) {
        onPanelClickListener = listener;
    }

    /**
     * In edit mode this returns before inflating, so the text views stay null and a later
     * getInputPanelData hits a caught NullPointerException.
     */
    private void init(Context context , AttributeSet attrs) {

        if (isInEditMode()) return;

        View view = LayoutInflater.from(context).inflate(
                R.layout.cadmain_input_panel_measure_arc, this, true);
        m_CADFilesActivity = (CADFilesActivity) context;
        // 测量圆弧
        {
            textViewInputMeasureRadius = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureRadius);
            textViewInputMeasureAngle = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureAngle);
            textViewInputMeasureArc = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureArc);
            textViewInputMeasureChord = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureChord);
        }
        // 取消
        view.findViewById(R.id.imageButtonInputPanel_Cancel).setOnClickListener(this);
    }

    /**
     * init wires only the cancel button to this method; with no listener set, every tap does
     * nothing.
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
     * Needs at least four entries. With a two-entry array, the radius and angle are set, index 2
     * throws, the catch prints the exception, and the arc and chord keep their old text.
     */
    public void getInputPanelData(int intPanelInch, double pointData[], int intModel, int intUnitAngle) {
        try {
            m_intPanelInch = intPanelInch;
            // Stores the caller's array rather than a copy, so changes the caller makes to it
            // later are visible here.
            this.pointData = pointData;
            if (this.pointData != null) {
                // 半径
                textViewInputMeasureRadius.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[0], -1, -1));
                // 角度（度数）
                if (intUnitAngle > 0) {
                    // A positive intUnitAngle picks the Ex formatter with a last argument of 1;
                    // zero or a negative value falls through to showRadianToAngleString.
                    textViewInputMeasureAngle.setText(InputPanelUtils.showRadianToAngleStringEx(this.pointData[1], -1, -1, 1));
                } else {
                    textViewInputMeasureAngle.setText(InputPanelUtils.showRadianToAngleString(this.pointData[1], -1, -1));
                }
                // 弧长
                textViewInputMeasureArc.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[2], -1, -1));
                // 弦长
                textViewInputMeasureChord.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[3], -1, -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
