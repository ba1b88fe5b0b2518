/*
 * Shows a measured circle's radius and area, formatted by the native McdbDoubleToString call, and
 * passes button taps to a CADInputPanelClickListener. The host feeds values in through
 * getInputPanelData. init inflates the layout, finds the two text views and wires the cancel
 * button.
 */
package com.rensabex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.app.ui.widget.AutoResizeTextView;

public class CADInputPanelMeasureCircle extends LinearLayout implements View.OnClickListener {

    /**
     * Static and shared by every instance; each init overwrites it with the inflating context,
     * which must be a CADFilesActivity or the cast throws.
     */
    public static CADFilesActivity m_CADFilesActivity = null;

    public CADInputPanelClickListener onPanelClickListener;                    // 输入面板监听器

    private AutoResizeTextView textViewInputMeasureRadius;                     // 半径
    private AutoResizeTextView textViewInputMeasureArea;                       // 面积

    private int m_intPanelInch = 3;

    private double pointData[] = new double[4];                                // 输入面板数据

    public CADInputPanelMeasureCircle(Context context) {
        super(context);
        init(context , null);
    }

    public CADInputPanelMeasureCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs);
    }

    public void setOnPanelClickListener(CADInputPanelClickListener listener) {
        onPanelClickListener = listener;
    }

    /**
     * Returns early in edit mode, so both text views stay null there.
     */
    private void init(Context context , AttributeSet attrs) {

        if (isInEditMode()) return;

        View view = LayoutInflater.from(context).inflate(
                R.layout.cadmain_input_panel_measure_circle, this, true);
        m_CADFilesActivity = (CADFilesActivity) context;
        // 测量圆
        {
            textViewInputMeasureRadius = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureRadius);
            textViewInputMeasureArea = (AutoResizeTextView) view.findViewById(R.id.textViewInputMeasureArea);
        }
        // 取消
        view.findViewById(R.id.imageButtonInputPanel_Cancel).setOnClickListener(this);
    }

    /**
     * init wires only the cancel button to this method; with no listener set, every tap here does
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
     * Index 0 is the radius and index 1 the area, so the array needs two entries. The caller's
     * array is kept without copying, and a null array keeps the old text. An exception, such as
     * one from a short array, is printed and swallowed after any earlier field has been set.
     */
    public void getInputPanelData(int intPanelInch, double pointData[], int intModel) {
        try {
            m_intPanelInch = intPanelInch;
            this.pointData = pointData;
            if (this.pointData != null) {
                // 半径
                textViewInputMeasureRadius.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[0], -1, -1));
                // 面积
                textViewInputMeasureArea.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[1], -1, -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
