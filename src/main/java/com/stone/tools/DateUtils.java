package com.stone.tools;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

	public static String getDateToString_YYYY_MM_DD_EN(Date date) {
		// Locale.ENGLISH keeps ASCII digits whatever the device locale. A new formatter is made on
		// each call because SimpleDateFormat must not be shared across threads.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(date);
	}

	public static Date getDateNow() {
		return new Date();
	}

	public static Date getTimeStampToDate(long timeStamp) {
		return new Date(timeStamp);
	}

	/** Whole seconds from end to start; negative when start is earlier. */
	public static long getDateDifferenceSeconds(Date start, Date end) {
		// Division truncates toward zero: 1500 ms gives 1 and -1500 ms gives -1.
		return (start.getTime() - end.getTime()) / 1000;
	}
}
