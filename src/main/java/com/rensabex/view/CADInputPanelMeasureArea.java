/*
 * Shows a measured area and perimeter and offers add, undo and cancel buttons. Add and undo send
 * kPanelButton2 and kPanelButton1 straight to the native panel input through onPanelInputDouble,
 * while cancel goes to the CADInputPanelClickListener. getInputPanelData sets how many command
 * buttons to show, reapplies their visibility through showCmdButton, and then writes the two
 * formatted values from the data array.
 */
package com.rensabex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.caltedex.lite.R;
import com.rensabex.cmd.OCS_CMD_PANEL;
import com.stone.app.ApplicationStone;
import com.stone.app.ui.activity.CADFilesActivity;
import com.stone.app.ui.widget.AutoResizeTextView;
import com.stone.tools.DeviceUtils;

public class CADInputPanelMeasureArea extends LinearLayout implements View.OnClickListener {

    /**
     * Static and shared; every init overwrites it.
     */
    public static CADFilesActivity m_CADFilesActivity = null;

    public CADInputPanelClickListener onPanelClickListener;                       // 输入面板监听器

    private AutoResizeTextView textViewInputMeasureArea;                           // 面积
    private AutoResizeTextView textViewInputMeasurePerimeter;                     // 周长

    private int m_intPanelInch = 3;
    /**
     * Selects which command buttons showCmdButton makes visible; it starts at 1, so both add and
     * undo start out hidden.
     */
    private int m_intCmdButtonCount = 1;                                          // 命令按钮数量

    private double pointData[] = new double[4];                                   // 输入面板数据

    private View viewMain;

    public void setOnPanelClickListener(CADInputPanelClickListener listener) {
        onPanelClickListener = listener;
    }

    public CADInputPanelMeasureArea(Context context) {
        super(context);
        init(context , null);
    }

    public CADInputPanelMeasureArea(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context , attrs);
    }

    /**
     * viewMain must be inflated before showCmdButton runs, because that method looks the buttons
     * up in it; in edit mode both steps are skipped.
     */
    private void init(Context context , AttributeSet attrs) {

        if (isInEditMode()) return;

        viewMain = LayoutInflater.from(context).inflate(
                R.layout.cadmain_input_panel_measure_area, this, true);
        m_CADFilesActivity = (CADFilesActivity) context;
        // 测量面积
        {
            textViewInputMeasureArea = (AutoResizeTextView) viewMain.findViewById(R.id.textViewInputMeasureArea);
            textViewInputMeasurePerimeter = (AutoResizeTextView) viewMain.findViewById(R.id.textViewInputMeasurePerimeter);
        }
        // 添加
        viewMain.findViewById(R.id.imageButtonInputPanel_Add).setOnClickListener(this);
        // 撤销
        viewMain.findViewById(R.id.imageButtonInputPanel_Undo).setOnClickListener(this);
        // 取消
        viewMain.findViewById(R.id.imageButtonInputPanel_Cancel).setOnClickListener(this);
        // 显示对应按钮
        showCmdButton();
    }

    /**
     * On a phone the count is forced to 1, so both buttons are hidden whatever count was passed;
     * count 3 shows add and undo only on a tablet. Count 2 shows undo alone, and 1 or any other
     * value hides both. The forced value stays in the field.
     */
    private void showCmdButton() {
        if (!DeviceUtils.isTabletOrPad(ApplicationStone.getInstance())) m_intCmdButtonCount = 1;
        switch (m_intCmdButtonCount) {
            case 1 : {
                viewMain.findViewById(R.id.imageButtonInputPanel_Add).setVisibility(View.GONE);
                viewMain.findViewById(R.id.imageButtonInputPanel_Undo).setVisibility(View.GONE);
            } break ;
            case 2 : {
                viewMain.findViewById(R.id.imageButtonInputPanel_Add).setVisibility(View.GONE);
                viewMain.findViewById(R.id.imageButtonInputPanel_Undo).setVisibility(View.VISIBLE);
            } break ;
            case 3 : {
                viewMain.findViewById(R.id.imageButtonInputPanel_Add).setVisibility(View.VISIBLE);
                viewMain.findViewById(R.id.imageButtonInputPanel_Undo).setVisibility(View.VISIBLE);
            } break ;
            default : {
                viewMain.findViewById(R.id.imageButtonInputPanel_Add).setVisibility(View.GONE);
                viewMain.findViewById(R.id.imageButtonInputPanel_Undo).setVisibility(View.GONE);
            } break ;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Add and undo skip the listener and call the native layer directly with a button
            // code, null data and 0: add sends kPanelButton2 (0x400) and undo sends kPanelButton1
            // (0x300).
            case R.id.imageButtonInputPanel_Add : {
                // 添加
                ApplicationStone.getInstance().getJNIMethodCall().onPanelInputDouble(OCS_CMD_PANEL.kPanelButton2.toInt(), null, 0x00);
            } break ;
            case R.id.imageButtonInputPanel_Undo : {
                // 撤销
                ApplicationStone.getInstance().getJNIMethodCall().onPanelInputDouble(OCS_CMD_PANEL.kPanelButton1.toInt(), null, 0x00);
            } break ;
            case R.id.imageButtonInputPanel_Cancel : {
                // 取消
                if (onPanelClickListener != null) onPanelClickListener.onCancel();
            } break ;
            default:
                break;
        }
    }

    /**
     * Updates the buttons before touching the data, so their visibility still changes when
     * pointData is null or too short. Index 0 is the area and index 1 the perimeter. A one-entry
     * array sets the area, throws on index 1, and the catch leaves the old perimeter in place.
     */
    public void getInputPanelData(int intPanelInch, double pointData[], int intModel, int intCmdButtonCount) {
        try {
            m_intPanelInch = intPanelInch;
            m_intCmdButtonCount = intCmdButtonCount;
            showCmdButton();
            this.pointData = pointData;
            if (this.pointData != null) {
                textViewInputMeasureArea.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[0], -1, -1));
                textViewInputMeasurePerimeter.setText(ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(this.pointData[1], -1, -1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
