/*
 * Static helpers behind a numeric input panel for a drawing engine reached through JNI. The number
 * helpers round with BigDecimal half-up, print with a fixed-decimals format and then strip
 * trailing zeros. The drawing-precision variants take their number of decimals from the engine's
 * LUPREC value. Angle helpers work in degrees and fold negative results to non-negative angles.
 * Parsing helpers check an EditText's text or turn feet, inch and fraction strings into ArchData
 * or EngineerData, returning false on bad input. The rest read and write system variables through
 * ApplicationStone's JNI object, and every system-variable setter follows its write with
 * OnSaveState.
 */
package com.rensabex;

import android.text.TextUtils;
import android.widget.EditText;

import com.rensabex.cmd.OCS_CMD_MASK;
import com.stone.app.ApplicationStone;
import com.stone.tools.StringUtils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * 一些特定的方法 静态常量
 * */
public class InputPanelUtils {

	public static String Cancel = "Cancel";
	public static String Finish = "Finish";
	
	//--------------给JNI用的命令变量
	public static String CMD_AREA_New = "CMD_AREA-New";
	/**
	 * Each value joins a command name and an option with a hyphen, e.g. CMD_PLINE and Close.
	 */
	public static String CMD_AREA_Undo = "CMD_AREA-Undo";
	public static String CMD_OFFSET_Undo = "CMD_OFFSET-Undo";
	public static String CMD_TRIM_Undo = "CMD_TRIM-Undo";
	public static String CMD_EXTEND_Undo = "CMD_EXTEND-Undo";
	public static String CMD_PLINE_Line = "CMD_PLINE-Line";
	public static String CMD_PLINE_Arc = "CMD_PLINE-Arc";
	public static String CMD_PLINE_Close = "CMD_PLINE-Close";
	public static String CMD_PLINE_Undo = "CMD_PLINE-Undo";
	public static String CMD_FILLET_Undo = "CMD_FILLET-Undo";
	public static String CMD_CHAMFER_Undo = "CMD_CHAMFER-Undo";
	public static String CMD_SMARTPEN_Multi = "CMD_SMARTPEN-Multi";
	public static String CMD_SMARTPEN_Single = "CMD_SMARTPEN-Single";
	
	/**
	 * OdaNormalAng uses this for the 2π period; the literal equals Math.PI to double precision.
	 */
	public static double PI = 3.14159265358979323846;
	
	//-------------- 系统状态变量，跟JNI的参数同步
    public static final String PANEL_SETTING_AUTOSnap = "AUTOSnap";
    /**
     * These are keys for GetSysVarInt and SetSysVarInt; OSMODE holds the bits tested by
     * getObjectSnap and getObjectSnapMode, and SIMULATEDMOUSEENABLED reads as on only when it is
     * 1.
     */
    public static final String PANEL_SETTING_OSMODE = "OSMODE";
    public static final String PANEL_SETTING_SIMULATEDMOUSEENABLED = "SIMULATEDMOUSEENABLED";
    
    /**
     * The drawing-precision formatters read LUPREC as a count of decimals; the other keys are
     * declared for callers of getDrawingSystemValue and setDrawingSystemValue.
     */
    public static final String PANEL_LUPREC = "LUPREC";
    public static final String PANEL_AUPREC = "AUPREC";
    public static final String PANEL_MEASURESCALE = "MEASURESCALE";
    public static final String PANEL_INSUNITS = "INSUNITS";
    public static final String PANEL_LUNITS = "LUNITS";
    public static final String PANEL_AUNITS = "AUNITS";
    public static final String PANEL_ANGDIR = "ANGDIR";
    public static final String PANEL_ANGBASE = "ANGBASE";
    public static final String PANEL_DYNPIFORMAT = "DYNPIFORMAT";

    //定义面板宽度占屏幕的比例 -- 平板 1/0.6=1.67
    public static float PANELSIZE_WIDTH_PAD = 0.6f;//平板
    public static float PANELSIZE_WIDTH_PHONE = 1f;//手机

    
    
	/**
	 * double四舍五入并保留N位小数
	 * */
    public static double formatDouble(double value, int newScale){
    	// BigDecimal(double) takes the double's exact binary value, so rounding applies to that
    	// value; e.g. formatDouble(1.23456, 2) gives 1.23, and formatDouble(-1.5, 0) gives -2.0
    	// because HALF_UP rounds ties away from zero.
    	BigDecimal bDouble = new BigDecimal(value);
    	return bDouble.setScale(newScale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    
    /**
	 * float四舍五入并保留N位小数
	 * */
    public static float formatFloat(float value, int newScale){
    	// Same rounding as formatDouble: the float is widened into a BigDecimal and the result
    	// narrowed back to float, e.g. 2.5f at scale 0 gives 3.0f.
    	BigDecimal bDouble = new BigDecimal(value);
    	return bDouble.setScale(newScale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
    
    /**
	 * double四舍五入并保留N位小数--处理后返回字符串 以图形的精度决定
	 * */
    public static String formatDouble2StringDrawing(double value){
    	// LUPREC from the engine sets the decimals; e.g. with LUPREC 3, the value 1.5 prints as
    	// "1.500" and clearZeroAndDot leaves "1.5", while 2.0 ends as "2".
    	int drawlen = InputPanelUtils.getDrawingSystemValue(PANEL_LUPREC);
    	double newScale = InputPanelUtils.formatDouble(value, drawlen);
    	String format = "%." + drawlen + "f";//输出字符串格式化
		// Locale.ENGLISH forces '.' as the decimal separator; clearZeroAndDot only strips when it
		// finds a '.', so a comma separator would keep the padding zeros.
		return InputPanelUtils.clearZeroAndDot(String.format(Locale.ENGLISH,format, newScale));//clearZeroAndDot 处理掉不需要的小数点和0
    }
    
    /**
	 * float四舍五入并保留N位小数--处理后返回字符串 以图形的精度决定
	 * */
    public static String formatFloat2StringDrawing(float value){
    	// This is the float twin of formatDouble2StringDrawing; the rounded float is boxed for %f,
    	// so the printed digits come from the float value.
    	int drawlen = InputPanelUtils.getDrawingSystemValue(PANEL_LUPREC);
    	float newScale = InputPanelUtils.formatFloat(value, drawlen);
    	String format = "%." + drawlen + "f";//输出字符串格式化
		return InputPanelUtils.clearZeroAndDot(String.format(Locale.ENGLISH,format, newScale));//clearZeroAndDot 处理掉不需要的小数点和0
    }
    
    
    /**
	 * double四舍五入并保留20位小数--处理后返回字符串
	 * */
    public static String formatDouble2StringReal(double value){
    	// With 20 decimals nearly every digit of the double is kept, and the zero stripping drops
    	// the padding, e.g. 2.25 yields "2.25".
    	return formatDouble2String(value, 20);
    }
    
    /**
	 * float四舍五入并保留20位小数--处理后返回字符串
	 * */
    public static String formatFloat2StringReal(float value){
    	// Same as formatDouble2StringReal for floats, e.g. 0.5f yields "0.5".
    	return formatFloat2String(value, 20);
    }
    
    /**
	 * double四舍五入并保留N位小数--处理后返回字符串
	 * */
    public static String formatDouble2String(double value, int scale){
    	// Rounds first, then formats with the same scale and strips zeros: (3.14159, 2) gives
    	// "3.14", and (3.0, 2) gives "3.00", which becomes "3".
    	double newScale = InputPanelUtils.formatDouble(value, scale);
    	String format = "%." + scale + "f";//输出字符串格式化
		return InputPanelUtils.clearZeroAndDot(String.format(Locale.ENGLISH,format, newScale));//clearZeroAndDot 处理掉不需要的小数点和0
    }
    
    /**
	 * float四舍五入并保留N位小数--处理后返回字符串
	 * */
    public static String formatFloat2String(float value, int scale){		
    	// Float version of formatDouble2String with the same three steps.
    	float newScale = InputPanelUtils.formatFloat(value, scale);
    	String format = "%." + scale + "f";//输出字符串格式化
		return InputPanelUtils.clearZeroAndDot(String.format(Locale.ENGLISH,format, newScale));//clearZeroAndDot 处理掉不需要的小数点和0
    }
    
    
    
    /**
	 * String转doubule 返回double
	 * */
    public static double formatString2Double(String str){
    	double newValue = 0.0D;
    	try {
    		// Text that Double.parseDouble rejects, such as "" or "1.2.3", gives 0; a null str
    		// throws NullPointerException, which is not caught here.
    		newValue = Double.parseDouble(str);
		} catch (NumberFormatException e) {
			newValue = 0D;
		}
    	return newValue;
    }
    
    /**
	 * String转float 返回float
	 * */
    public static float formatString2Float(String str){
    	float newValue = 0f;
    	try {
    		// Text that Float.parseFloat rejects gives 0f, as in formatString2Double.
    		newValue = Float.parseFloat(str);
		} catch (NumberFormatException e) {
			newValue = 0f;
		}
    	return newValue;
    }
    
    /**
	 * String转int 返回int
	 * */
    public static int formatString2Int(String str){
    	int newValue = 0;
    	try {
    		// When StringUtils.isDigital accepts the text and it is longer than nine characters,
    		// the value is set to Integer.MAX_VALUE without parsing, so "12345678901" gives
    		// 2147483647; other text goes to parseInt, and anything it rejects gives 0.
    		if(StringUtils.isDigital(str) && str.trim().length() > 9){
    			newValue = Integer.MAX_VALUE;
    		}else{
    			newValue = Integer.parseInt(str);
    		}
		} catch (NumberFormatException e) {
			newValue = 0;
		}
    	return newValue;
    }
    
    /**
	 * 计算两点间长度
	 * */
    public static double getLength(double x1,double y1,double x2,double y2){
    	// Euclidean distance between the two points.
    	return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }
    
    /**
	 * 计算X轴正向与两点形成的角度
	 * */
    public static double getAngle(double x1,double y1,double x2,double y2){
    	// atan2 returns values in (-π, π], and toDegrees folds the negative ones; e.g. (0,0) to
    	// (0,-1) gives -90, which becomes 270.
    	double rad = Math.atan2((y2 - y1), (x2 - x1));
    	return toDegrees(rad);
    }
    
    /**
	 * 计算极轴点坐标
	 * */
    public static double[] getLineJPoint2(double x1,double y1,double r,double w){
    	// w is in degrees and goes through toRadians; e.g. base (1,1), r 2, w 90 gives about
    	// (1,3), with cos leaving a tiny rounding term in x.
    	double x2 = x1 + r * Math.cos(toRadians(w));
    	double y2 = y1 + r * Math.sin(toRadians(w));
    	return new double[]{x2,y2};
    }
    
    /**
	 * 计算笛卡尔坐标结果
	 * */
    public static double[] getLineXPoint2(double x1,double y1,double dx,double dy){
    	// Adds a relative offset to the base point, e.g. (1,2) plus (3,-1) gives (4,1).
    	double x2 = x1 + dx;
    	double y2 = y1 + dy;
    	return new double[]{x2,y2};
    }
    
    /**
	 * 弧度转角度
	 * */
    public static double toDegrees(double rad){
    	// OdaNormalDegree moves negative angles up by whole turns, so -π/2 gives -90 and then 270;
    	// positive results are returned as they are.
    	double k1 = Math.toDegrees(rad);
    	if(k1 < 0){
    		k1 = 0 - Math.abs(k1);
    	}
    	if(k1 < 0){
			k1 = OdaNormalDegree(k1);
		}
		return k1;
    }
    
    /**
	 * 角度转弧度
	 * */
    public static double toRadians(double cd){
    	// Negative degrees become a non-negative radian value, e.g. -90 gives -π/2 and then 3π/2;
    	// non-negative input, even above 360, is converted without folding.
    	double k1 = Math.toRadians(cd);
    	if(k1 < 0){
			k1 = OdaNormalAng(k1);
		}
		return k1;
    }
    
    /**
	 * 弧度规则化，即大于0 小于2pi
	 * */
    public static double OdaNormalAng(double ang){
    	// Subtracts whole turns using floor, which works for either sign: -π/2 gives floor(-0.25)
    	// = -1 and gains 2π to become 3π/2, while 5π gives floor(2.5) = 2 and leaves π.
    	ang -= Math.floor(ang / (2*PI)) * 2 * PI;
    	return ang;
    }
    
    /**
	 * 角度规则化，即大于0 小于360度
	 * */
    public static double OdaNormalDegree(double ang){
    	// Same folding in degrees: -30 gives floor(-0.083) = -1 and becomes 330, while 730 gives
    	// floor(2.03) = 2 and becomes 10.
    	ang -= Math.floor(ang / 360) * 360;
    	return ang;
    }
    
    /**
	 * 计算两点间半径
	 * */
    public static double getCircleRadius(double x1,double y1,double x2,double y2){
    	// Same formula as getLength.
    	return Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }
    
    /**
	 * 计算圆周上的点坐标
	 * */
    public static double[] getCirclePoint2(double x1,double y1,double r,double w){
    	// Same computation as getLineJPoint2: centre (x1,y1), radius r and angle w in degrees.
    	double x2 = x1 + r * Math.cos(toRadians(w));
    	double y2 = y1 + r * Math.sin(toRadians(w));
    	return new double[]{x2,y2};
    }
    
    /**
	 * 计算矩形宽度高度
	 * */
    public static double[] getRectW_H(double x1,double y1,double x2,double y2){
    	// The sizes are signed, so a second corner left of or below the first gives a negative
    	// width or height; getRectPoint2 reverses this, e.g. (1,1),(4,3) gives {3,2} and then back
    	// to (4,3).
    	return new double[]{x2 - x1, y2 - y1};
    }
    
    /**
	 * 计算矩形角点
	 * */
    public static double[] getRectPoint2(double x1,double y1,double w,double h){
    	return new double[]{x1 + w, y1 + h};
    }
    
    /**
     * 给出英寸的完全格式 例如: 0’-0 0/0"
     * @param arch
     * @return ""
     */
    public static String formatInchStringPartAll(ArchData arch){
		// Builds the full feet-inch-fraction text and then narrows it: feet 5, inch 3, nume 1,
		// deno 2 gives 5'-3 1/2"; nume or deno ≤ 0 drops the fraction, giving 5'-3"; a fraction
		// with inch ≤ 0 gives 5'-1/2". %.0f rounds the double fields to whole numbers.
		String str = String.format(Locale.ENGLISH,"%.0f'-%.0f %.0f/%d\"",arch.mrFeet, arch.mrInch, arch.mrNume, arch.mnDeno);
		if(arch.mrNume <= 0 || arch.mnDeno <= 0){
			str = String.format(Locale.ENGLISH,"%.0f'-%.0f\"",arch.mrFeet, arch.mrInch);
    	}else if(arch.mrInch <= 0){
    		str = String.format(Locale.ENGLISH,"%.0f'-%.0f/%d\"",arch.mrFeet, arch.mrNume, arch.mnDeno);
    	}
    	return str;
	}
    
    /**
     * 给出英寸的第一部分格式 例如: 0
     */
    public static String formatInchStringPart1(ArchData arch){
    	// Feet are printed with no decimals, so 5.6 prints as 6.
    	return String.format(Locale.ENGLISH,"%.0f",arch.mrFeet);
    }
    
    /**
     * 给出英寸的第二部分格式 例如: 0 0/0"
     */
    public static String formatInchStringPart2(ArchData arch){
    	// Uses the same three cases as formatInchStringPartAll but without the feet: "3 1/2", "3"
    	// or "1/2".
    	String str2 = String.format(Locale.ENGLISH,"%.0f %.0f/%d",arch.mrInch, arch.mrNume, arch.mnDeno);
    	if(arch.mrNume <= 0 || arch.mnDeno <= 0){
    		str2 = String.format(Locale.ENGLISH,"%.0f",arch.mrInch);
    	}else if(arch.mrInch <= 0){
    		str2 = String.format(Locale.ENGLISH,"%.0f/%d",arch.mrNume, arch.mnDeno);
    	}
    	return str2;
    }
    
    /**
     * 给出小数英寸的完全格式 例如: 0'-0"
     * @param eng
     * @return ""
     */
    public static String formatEngineerStringPartAll(EngineerData eng, int precision){
    	// Joins the two parts, each already stripped of zeros; e.g. feet 2.0 and inch 6.5 give
    	// 2'-6.5".
    	String z = String.format( Locale.ENGLISH, "%s'-%s\"",formatEngineerStringPart1(eng), formatEngineerStringPart2(eng));
		return clearZeroAndDot(z);
    }
    
    /**
     * 给出小数英寸的第一部分格式 例如: 0
     */
    public static String formatEngineerStringPart1(EngineerData eng){
    	// %f prints six decimals, which clearZeroAndDot trims: 2.0 becomes "2.000000" and then
    	// "2"; %f rounds away any digits past the sixth.
    	return clearZeroAndDot(String.format( Locale.ENGLISH, "%f",eng.mrFeet));
    }
    
    /**
     * 给出小数英寸的第二部分格式 例如: 0"
     */
    public static String formatEngineerStringPart2(EngineerData eng){
    	// Same as part 1 for inches: 6.25 becomes "6.250000" and then "6.25".
    	return clearZeroAndDot(String.format( Locale.ENGLISH, "%f",eng.mrInch));
    }
    
    /**
     * 去掉字符串后面的0，和最后一个小数点
     * @param str
     * @return
     */
    public static String clearZeroAndDot(String str){ 
    	// Only strings with a '.' after position 0 are trimmed, so whole numbers such as "100"
    	// keep their zeros; "2.500" becomes "2.5", and "3.000" becomes "3." and then "3".
    	if (str.indexOf(".") > 0){  
    		// The lazy quantifier still removes every trailing zero, because $ forces the match to
    		// reach the end.
    		str = str.replaceAll("0+?$", "");//去掉多余的0  
    		str = str.replaceAll("[.]$", "");//如最后一位是.则去掉  
    	} 
    	return str;
    }  
    
    /**
     * 检测对小数的编辑框的输入值是否合法；返回是否完成此次输入
     * @param inputStr
     * @return
     */
    public static boolean checkEditTextDataValue(String inputStr){
    	try {
    		// Checks text typed so far into a decimal field: empty text counts as done and "-1.5"
    		// passes, while "1.", "1-", "--1", "1.2.3" or anything with a space or '/' fails; a
    		// null string throws on trim and the catch returns false.
    		inputStr = inputStr.trim();
        	if(TextUtils.isEmpty(inputStr)){
        		return true;
        	}else{
        		if(inputStr.contains(" ") || inputStr.contains("/")){
        			return false;
        		}else{
        			//限制不能以.结尾
        			if(inputStr.endsWith(".")){
        				return false;
        			}
        			//限制 - 只能在首位输入
        			if(inputStr.indexOf("-") > 0 || inputStr.endsWith("-")){
        				return false;
        			}
        			//限制 . 只能输入1次
        			if(StringUtils.getSubStringCount2(inputStr, ".") > 1){
        				return false;
        			}
        			//限制 - 只能输入1次
        			if(StringUtils.getSubStringCount2(inputStr, "-") > 1){
        				return false;
        			}
        		}
        	}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
    /**
     * 当点击完成时 ,给对象属性赋值
     * @param str
     * @param eng
     * @return
     */
    public static boolean formatString2EngineerDataPart3(String str, EngineerData eng){
    	try {
    		
    		// Engineering feet as a signed whole number: '.', space and '/' are refused, one
    		// leading '-' is allowed, and empty text sets mrFeet to 0; e.g. "-12" sets -12.0,
    		// while "1.5" returns false and leaves eng unchanged.
    		str = str.trim();
        	if(!TextUtils.isEmpty(str)){
        		if(str.contains(".") || str.contains(" ") || str.contains("/")){
    				return false;
    			}else{
    				//限制 - 只能输入1次
        			if(StringUtils.getSubStringCount2(str, "-") > 1){
        				return false;
        			}
        			
        			//限制 - 只能在首位输入
        			if(str.indexOf("-") > 0 || str.endsWith("-")){
        				return false;
        			}
        			// The checks look only at '.', space, '/' and '-', not at whether the rest are
        			// digits, so text such as "ab" passes and formatString2Double turns it into 0.
        			eng.mrFeet = InputPanelUtils.formatString2Double(str);
    			}
    		}else{
    			eng.mrFeet = 0D;
    		}
        	
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
    
    /**
     * 当点击完成时 ,给对象属性赋值
     * @param str
     * @param eng
     * @return
     */
    public static boolean formatString2EngineerDataPart1(String str, EngineerData eng){
    	try {
    		
    		// Like formatString2EngineerDataPart3, but one '.' is allowed if it is not last, so
    		// decimal feet such as "-2.5" are accepted, while "2." and "2.5.1" return false.
    		str = str.trim();
        	if(!TextUtils.isEmpty(str)){
        		if(str.contains(" ") || str.contains("/")){
        			return false;
        		}else{
        			//限制 . 只能输入1次
        			if(StringUtils.getSubStringCount2(str, ".") > 1){
        				return false;
        			}
        			//限制不能以.结尾
        			if(str.endsWith(".")){
        				return false;
        			}
        			
        			//限制 - 只能输入1次
        			if(StringUtils.getSubStringCount2(str, "-") > 1){
        				return false;
        			}
        			
        			//限制 - 只能在首位输入
        			if(str.indexOf("-") > 0 || str.endsWith("-")){
        				return false;
        			}
        			eng.mrFeet = InputPanelUtils.formatString2Double(str);
        		}
    		}else{
    			eng.mrFeet = 0D;
    		}
        	
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
    
    /**
     * 当点击完成时 ,给对象属性赋值
     * @param str
     * @param eng
     * @return
     */
    public static boolean formatString2EngineerDataPart2(String str, EngineerData eng){
    	try {
    		
    		// Engineering inches: any '-' is refused, and one inner '.' is allowed; e.g. "6.25"
    		// sets mrInch to 6.25, and empty text sets it to 0.
    		str = str.trim();
        	if(!TextUtils.isEmpty(str)){
        		if(str.contains("-") || str.contains(" ") || str.contains("/")){
    				return false;
    			}else{
    				//限制 . 只能输入1次
        			if(StringUtils.getSubStringCount2(str, ".") > 1){
        				return false;
        			}
        			//限制不能以.结尾
        			if(str.endsWith(".")){
        				return false;
        			}
        			eng.mrInch = InputPanelUtils.formatString2Double(str);
    			}
    		}else{
    			eng.mrInch = 0D;
    		}
        	
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
     
    /**
     * 当点击完成时 ,给对象属性赋值
     * @param str
     * @param arch
     * @return
     */
    public static boolean formatString2ArchDataPart1(String str, ArchData arch){
    	try {
    		
    		// Architectural feet follow the same rules as formatString2EngineerDataPart3: a whole
    		// number with an optional leading '-'.
    		str = str.trim();
        	if(!TextUtils.isEmpty(str)){
        		if(str.contains(".") || str.contains(" ") || str.contains("/")){
        			return false;
        		}else{
        			
        			//限制 - 只能输入1次
        			if(StringUtils.getSubStringCount2(str, "-") > 1){
        				return false;
        			}
        			
        			//限制 - 只能在首位输入
        			if(str.indexOf("-") > 0 || str.endsWith("-")){
        				return false;
        			}
        			
        			arch.mrFeet = InputPanelUtils.formatString2Double(str);
        		}
    		}else{
    			arch.mrFeet = 0D;
    		}
        	
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
    /**
     * 当点击完成时 ,给对象属性赋值
     * @param str
     * @param arch
     * @return
     */
    public static boolean formatString2ArchDataPart2(String str, ArchData arch){
    	try {
    		
        	// Here str is not trimmed, so a leading or trailing space is refused by the next
        	// check; a null str makes TextUtils.isEmpty return true, and all three inch fields are
        	// set to zero.
        	if(!TextUtils.isEmpty(str)){
        		if(str.startsWith(" ") || str.startsWith("/") || str.endsWith(" ") || str.endsWith("/")){
        			return false;
        		}else if(str.contains(".") || str.contains("-")){
        			return false;
        		}else{
        			//限制 空格 和 / 只能输入各自1次
        			if(StringUtils.getSubStringCount2(str, " ") > 1 || StringUtils.getSubStringCount2(str, "/") > 1){
        				return false;
        			}
        			// After these checks the accepted shapes are "N", "a/b" and "N a/b": at most
        			// one space and one slash, the space before the slash, and neither one
        			// touching the other or either end.
        			if(str.contains(" ") && str.contains("/")){
        				if(str.indexOf(" ") > str.indexOf("/")){
        					return false;
        				}
        			}
        			if(str.contains("  ") || str.contains(" /") || str.contains("/ ") || str.contains("//")){
	        			return false;
        			}
        			
	        		// e.g. "3 1/2" splits into ["3", "1/2"] for case 2 (inch 3, nume 1, deno 2),
	        		// while "1/2" and "3" are single tokens for case 1.
	        		String[] values_all = str.split(" ");//先通过空格划分
	        		switch (values_all.length) {
						case 0:
							arch.mrInch = 0D;
							arch.mrNume = 0D;
							arch.mnDeno = 0;
							break;
						case 1:
				        	// A single token that is a bare fraction such as "1/2" has no whole
				        	// inches; a whole number such as "3" has no fraction.
				        	if(values_all[0].contains("/")){
				        		String[] values = values_all[0].split("/");
				        		arch.mrInch = 0D;
				        		arch.mrNume = InputPanelUtils.formatString2Double(values[0]);
				        		arch.mnDeno = InputPanelUtils.formatString2Int(values[1]);
				        	}else{
				        		arch.mrInch = InputPanelUtils.formatString2Double(values_all[0]);
				        		arch.mrNume = 0D;
				        		arch.mnDeno = 0;
				        	}
				        	break;
						case 2:
							arch.mrInch = InputPanelUtils.formatString2Double(values_all[0]);
							// A second token without '/', as in "3 4", leaves values2 with one
							// element, so values2[1] throws and the catch returns false.
							String[] values2 = values_all[1].split("/");
			        		arch.mrNume = InputPanelUtils.formatString2Double(values2[0]);
			        		arch.mnDeno = InputPanelUtils.formatString2Int(values2[1]);
							break;
					}
        		}
    		}else{
    			arch.mrInch = 0D;
    			arch.mrNume = 0D;
    			arch.mnDeno = 0;
    		}
        	
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
    	return true;
    }
    
    /**
     * 判断输入的值是否合法，合法则插入到光标处；返回是否已插入
     * @param input
     * @param addStr
     * @return
     */
    public static boolean checkInsertValue(EditText input, String addStr){
    	if(input != null){
    		try {
    			
    			// The cursor is read before any clearing, so the rules below test the position the
    			// user had.
    			int nowIndex = InputPanelUtils.getEditTextCursorIndex(input);//获取当前光标
    			// A selection empties the whole field, not just the selected part, before the key
    			// is checked and inserted.
    			if(input.getSelectionStart() != input.getSelectionEnd()){
    				input.setText("");
    			}
    			String nowStr = input.getText().toString();
    			int nowLength = input.getText().toString().length();
    			if(!TextUtils.isEmpty(nowStr)){
    				// A '-' key is put at the front wherever the cursor is, e.g. "12" becomes
    				// "-12"; if a '-' already exists, rule 1 below refuses it.
    				if(addStr.endsWith("-") && !nowStr.contains(addStr)){//直接在最前面加入负号
        				input.getText().insert(0, addStr);
        				return true;
        			}else if(addStr.endsWith("0") && nowLength > 0 && nowIndex == 0 && StringUtils.isDigital(nowStr.substring(0,1))){//首位是数字时不能在最前面输入0
        				return false;
        			}else if(nowLength == 1 && nowStr.substring(0,1).endsWith("0") && nowIndex == 1 && StringUtils.isDigital(addStr)){
        				//需要替换掉0的情况
        				input.setText("");//先清空
        				// A field holding just "0", with the cursor after it, is cleared so that a
        				// digit replaces it: "0" plus "7" becomes "7"; nowStr is read again so the
        				// rules below see the empty text.
        				nowStr = input.getText().toString();
        			}
        			
        			//1.当前str含有 . - 空格 / 其中任意一个时，再输入一个一样的就不行
        			if(addStr.endsWith(".") || addStr.endsWith("-") || addStr.endsWith(" ") || addStr.endsWith("/")){
        				if(nowStr.contains(addStr)){
            				return false;
    					}	
        			}
        			
        			//2.不能在第一位加入 空格 或 / 
        			if(nowIndex == 0 && (addStr.endsWith(" ") || addStr.endsWith("/"))){
        				return false;
    				}
        			
        			//3.如果输入的值为负号，则只能在最前面
                	if(addStr.endsWith("-") && nowIndex > 0){
                		return false;
                	}
                	
                	//4.在 - 空格 / 之后不能输入 . 空格 /
                	if(addStr.endsWith(".") || addStr.endsWith(" ") || addStr.endsWith("/")){
        				// Only the end of the current text is checked, not the character before
        				// the cursor.
        				if(nowStr.endsWith("-") || nowStr.endsWith(" ") || nowStr.endsWith("/")){
            				return false;
    					}	
        			}
                	
    			}else{//先禁止输入 空格和 / 
    				// In an empty field, '-', '.' and digits are inserted directly; only a space
    				// or '/' is refused.
    				if(addStr.endsWith(" ") || addStr.endsWith("/")){
    					return false ;
    				}
    			}
    			// The cursor is read again because the text may have been cleared above; every
    			// rule tests addStr by its last character, so a multi-character addStr is judged
    			// by that character.
    			input.getText().insert(getEditTextCursorIndex(input), addStr);//insert
    			return true;
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			}
    	}
    	return false;
    }
    
    
    
    /**
	 * 当一个虚拟的按键点击即删除时
	 * */
    public static void deleteEditTextValue(EditText et){
    	try {
    		if(et != null){
    			// Acts as backspace: a selection is deleted as a block, otherwise the one
    			// character before the cursor; a cursor at 0 deletes nothing, and exceptions are
    			// ignored silently.
    			int len = et.getText().toString().length();
    			if(len > 0){
    				int nowIndex = InputPanelUtils.getEditTextCursorIndex(et);//获取当前光标
    				int nowStart = et.getSelectionStart();//获取选中起点
    				int nowEnd = et.getSelectionEnd();//获取选中终点
    				if(nowStart != nowEnd){
    					et.getText().delete(nowStart,nowEnd);
    				}else if(nowIndex > 0){
    					et.getText().delete(nowIndex - 1, nowIndex);
    				}
    			}
    		}
		} catch (Exception e) {
			
		}
    }
    
    /**
	 * 获取EditText光标位置
	 * */
    public static int getEditTextCursorIndex(EditText et){
    	int index = 0;
    	if(et != null){
    		try {
    			// If getSelectionStart throws, the end of the text is used, or 0 for empty text; a
    			// null EditText also gives 0.
    			index = et.getSelectionStart();//获取当前光标
    		} catch (Exception e) {
    			if(et != null && et.getText().toString().length() > 0){//输入框有字符时取末尾位置
    				index = et.getText().toString().length();
    			}
    		}
    	}
    	return index;
    }
    
    /**
     * 获取输入面板的显示状态
     * @return
     */
    public static boolean getPanelShowStatus(){
    	boolean canOpen = false;
    	// PANELENABLED counts as shown only when it equals 1; any other value means hidden.
    	if(1 == ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt("PANELENABLED")){
    		canOpen = true;
    	}
    	return canOpen;
    }
    
    /**
     * 设置输入面板的显示状态
     * @param bShow true显示面板，false隐藏面板
     */
    public static void setPanelShowStatus(boolean bShow){
    	// Stored as 1 or 0, which matches the == 1 test in getPanelShowStatus.
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt("PANELENABLED", (bShow ? 1 : 0));
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    /**
     * 获取模拟鼠标是否开启  false关闭  true开启
     * @return
     */
    public static boolean getSimulationMouse(){
    	boolean open = false;
    	if(1 == ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt(PANEL_SETTING_SIMULATEDMOUSEENABLED)){
    		open = true;
    	}
    	return open;
    }
    
    /**
     * 设置 模拟鼠标是否开启  false关闭  true开启
     * @param bOpen
     */
    public static void setSimulationMouse(boolean bOpen){
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt(PANEL_SETTING_SIMULATEDMOUSEENABLED, (bOpen ? 1 : 0));
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    /**
     * 获取 对象捕捉  true开启
     * @return
     */
    public static boolean getObjectSnap(){
    	boolean open = true;
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt(PANEL_SETTING_OSMODE);
    	// The bit is inverted: object snap counts as on while bit 0x4000 of OSMODE is clear, and
    	// the other bits are not tested.
    	open = (k1 & 0x4000) == 0;
    	return open;
    }
    
    /**
     * 设置 对象捕捉  true开启
     * @param open
     */
    public static void setObjectSnap(boolean open){
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt(PANEL_SETTING_OSMODE);
    	if(open){
    		// Only bit 0x4000 changes, so the other OSMODE bits survive turning snap off and on;
    		// e.g. OSMODE 0x4003 with open true becomes 0x0003.
    		k1 = k1 & ~0x4000;
    	}else{
    		k1 = k1 | 0x4000;
    	}
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt(PANEL_SETTING_OSMODE, k1);
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    /**
     * 检测点捕捉模式  true开启  false关闭
     * @param props 点的子类型值 OCS_CMD_MASK.xxxx
     * @return
     */
    public static boolean getObjectSnapMode(OCS_CMD_MASK props){
    	boolean BeOpen = true;
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt(PANEL_SETTING_OSMODE);
    	// True only when every bit of the mask is set, so a multi-bit mask missing one bit reads
    	// as off; this does not check the 0x4000 test used by getObjectSnap.
    	BeOpen = (k1 & props.toInt()) == props.toInt();
    	return BeOpen;
    }
    
    /**
     * 设置点捕捉模式状态  true开启  false关闭
     * @param props 点的子类型值 OCS_CMD_MASK.xxxx
     * @param BeOpen 是否打开状态
     */
    public static void setObjectSnapMode(OCS_CMD_MASK props, boolean BeOpen){
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt(PANEL_SETTING_OSMODE);
    	if(BeOpen){
    		// Setting ORs the mask in and clearing ANDs with its complement, so other modes keep
    		// their state; e.g. OSMODE 0x0001 with mask 0x0004 set gives 0x0005.
    		k1 = k1 | props.toInt();
    	}else{
    		k1 = k1 & ~props.toInt();
    	}
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt(PANEL_SETTING_OSMODE, k1);
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    /**
     * 检测对象捕捉追踪模式  true开启  false关闭
     * @return
     */
    public static boolean getObjectSnapTracking(){
    	boolean BeOpen = true;
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt("AUTOSNAP");
    	// Object-snap tracking is bit 0x0010 of AUTOSNAP, and the setter below changes only that
    	// bit.
    	BeOpen = (k1 & 0x0010) == 0x0010;
    	return BeOpen;
    }
    /**
     * 设置对象捕捉追踪  true开启  false关闭
     * @param BeOpen
     */
    public static void setObjectSnapTracking(boolean BeOpen){
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt("AUTOSNAP");
    	if(BeOpen){
    		k1 = k1 | 0x0010;
    	}else{
    		k1 = k1 & ~0x0010;
    	}
    	
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt("AUTOSNAP", k1);
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    /**
     * 获取极轴追踪 true开启 false关闭
     * @return
     */
    public static boolean getPolarAxisTracking(){
    	boolean BeOpen = true;
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt("AUTOSNAP");
    	// Polar tracking is bit 0x0008 of the same AUTOSNAP value, so it and object-snap tracking
    	// switch independently; e.g. AUTOSNAP 0x0018 reads both as on.
    	BeOpen = (k1 & 0x0008) == 0x0008;
    	return BeOpen;
    }
    
    /**
     * 设置极轴追踪  true开启  false关闭
     * @param BeOpen
     */
    public static void setPolarAxisTracking(boolean BeOpen){
    	int k1 = ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt("AUTOSNAP");
    	if(BeOpen){
    		k1 = k1 | 0x0008;
    	}else{
    		k1 = k1 & ~0x0008;
    	}
    	
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt("AUTOSNAP", k1);
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    
    
    
    /**
     * 系统的一些变量操作封装 
     * @param type
     * @return
     */
    public static int getDrawingSystemValue(String type){
    	 // Reads any integer variable by name; formatDouble2StringDrawing uses it for LUPREC.
    	 return ApplicationStone.getInstance().getJNIMethodCall().GetSysVarInt(type);
    }
    
    /**
     * Writes any integer variable by name and then calls OnSaveState, as the dedicated setters do.
     */
    public static void setDrawingSystemValue(String type, int valuek1){
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarInt(type,valuek1);
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }  
    
    public static double getDrawingSystemValueDouble(String type){
    	 return ApplicationStone.getInstance().getJNIMethodCall().GetSysVarDouble(type);
    }
    
    /**
     * Double counterpart of setDrawingSystemValue, with the same write-then-save order.
     */
    public static void setDrawingSystemValueDouble(String type, double valuek1){
    	ApplicationStone.getInstance().getJNIMethodCall().SetSysVarDouble(type,valuek1);
    	ApplicationStone.getInstance().getJNIMethodCall().OnSaveState();
    }
    
    /**
     * The engine does the formatting; the angle, unit code and precision are passed through
     * unchanged.
     */
    public static String showRadianToAngleString(double wang , int AngUnit , int AnglePrec){
    	return ApplicationStone.getInstance().getJNIMethodCall().McdbAngleToString(wang , AngUnit , AnglePrec);
    }
    
    /**
     * Same as showRadianToAngleString, with a fourth int passed on to McdbAngleToStringEx.
     */
    public static String showRadianToAngleStringEx(double wang , int AngUnit , int AnglePrec , int ang){
    	return ApplicationStone.getInstance().getJNIMethodCall().McdbAngleToStringEx(wang , AngUnit , AnglePrec , ang);
    }
    
    /**
     * Passes value, scale and geshi unchanged to the engine's number formatter.
     */
    public static String McdbDoubleToString(double value, int scale, int geshi){
    	return ApplicationStone.getInstance().getJNIMethodCall().McdbDoubleToString(value, scale, geshi);
    }
    
    /*
	 * 两点间X方向的差值，带正负号
	 * */
	public static double getDeltaX(double x1, double y1, double x2, double y2){
		// Signed difference, second minus first, e.g. x1 5 and x2 2 give -3.
		return (x2 - x1);
	}
	
	/*
	 * 两点间Y方向的差值，带正负号
	 * */
	public static double getDeltaY(double x1, double y1, double x2, double y2){
		// Signed difference, second minus first, as in getDeltaX.
		return (y2 - y1);
	}

}
