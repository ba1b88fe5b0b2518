/*
 * Static helpers for Android views. They cover typed lookups by id, preset setup for
 * SwipeRefreshLayout and WebView, WebView teardown, caret, selection and soft-keyboard control for
 * EditText, text colour and hint sizing, enabled state with alpha, and width measurement. The
 * methods share no state and act only on their arguments. Most wrap their work in a try/catch that
 * prints the stack trace and then returns quietly or returns 0, so a failure part way through
 * leaves the view partly changed instead of propagating. insertText and deleteText both take their
 * edit position from getEditTextCursorIndex.
 */
package com.stone.tools;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltedex.lite.R;

/**
 * Android View的各种操作的简单封装
 */
public class ViewUtils {
	
	@SuppressWarnings("unused")
	private static final String TAG = "ViewUtils";

	// ------------------------------------------------------------------------------------Class level methods
	
	/**
	 * @param activity activity
	 * @param id view id
	 * @return Button instance or null
	 */
	public static final Button findButtonById(Activity activity, int id) {
		// The cast is unchecked: a view of another type under this id throws ClassCastException
		// here, while an id that is not found gives null. The typed lookups below behave the same
		// way.
		return (Button) activity.findViewById(id);
	}

	/**
	 * @param activity activity
	 * @param id view id
	 * @return TextView instance or null
	 */
	public static final TextView findTextViewById(Activity activity, int id) {
		return (TextView) activity.findViewById(id);
	}

	/**
	 * @param activity activity
	 * @param id view id
	 * @return EditText instance or null
	 */
	public static final EditText findEditTextById(Activity activity, int id) {
		return (EditText) activity.findViewById(id);
	}

	/**
	 * @param activity activity
	 * @param id view id
	 * @return ImageView instance or null
	 */
	public static final ImageView findImageViewById(Activity activity, int id) {
		return (ImageView) activity.findViewById(id);
	}

	/**
	 * @param activity activity
	 * @param id view id
	 * @return View instance or null
	 */
	public static final View findViewById(Activity activity, int id) {
		return activity.findViewById(id);
	}
	

	/**
	 * @param activity activity
	 * @param id view id
	 * @return SwipeRefreshLayout instance, disabled
	 */
	public static final SwipeRefreshLayout findSwipeRefreshLayoutById(Activity activity, int id) {
		// Expects the id to resolve, since a null lookup throws at setSize and nothing here
		// catches it. The layout comes back with the large spinner and disabled, so
		// pull-to-refresh does nothing until the caller calls setEnabled(true).
		SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout)activity.findViewById(id);
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		mSwipeRefreshLayout.setEnabled(false);
		return mSwipeRefreshLayout;
	}

	/**
	 * @param view parent view
	 * @param id view id
	 * @return SwipeRefreshLayout instance, disabled
	 */
	public static final SwipeRefreshLayout findSwipeRefreshLayoutById(View view, int id) {
		// Same setup as the Activity overload, but searching only under the given view.
		SwipeRefreshLayout mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(id);
		mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
		mSwipeRefreshLayout.setEnabled(false);
		return mSwipeRefreshLayout;
	}
	
	/**
	 * 从父布局移除并销毁WebView
	 * 
	 * @param webView webView
	 */
	public static void releaseAllWebViewCallback(WebView webView) {
	    if (webView == null) {
    		return;
        }
	    try {
            // Teardown order is hide, detach from the parent, drop child views, then destroy, so
            // destroy runs on a WebView already out of the window hierarchy. The parent is cast to
            // ViewGroup. Any failure is printed, and the remaining steps are skipped.
            webView.setVisibility(View.GONE);
            ViewParent viewParent = webView.getParent();

            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * @param activity activity
	 * @param id view id
	 * @return WebView instance or null
	 */
	public static final WebView findWebViewById(Activity activity, int id) {
		// The id must resolve to a WebView, because its settings are read at once. The settings
		// applied are: wide viewport with overview mode, single-column layout, zoom and zoom
		// controls off, images loaded automatically, JavaScript and DOM storage on, UTF-8 default
		// encoding and the default cache mode.
		WebView webView = (WebView)activity.findViewById(id);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true); // 可任意比例缩放
		webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 缩放操作
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启DOM storage API功能
		webSettings.setDomStorageEnabled(true);
		// setMixedContentMode exists from API 21 (LOLLIPOP), so older devices skip it.
		// Compatibility mode lets a secure page load some insecure subresources.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		return webView;
	}

	/**
	 * @param view parent view
	 * @param id view id
	 * @return WebView instance or null
	 */
	public static final WebView findWebViewById(View view, int id) {
		// Same configuration as the Activity overload, with the WebView found under the given
		// view.
		WebView webView = (WebView)view.findViewById(id);
		WebSettings webSettings = webView.getSettings();
		webSettings.setUseWideViewPort(true); // 可任意比例缩放
		webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 缩放操作
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setLoadsImagesAutomatically(true);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDefaultTextEncodingName("utf-8");
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		// 开启DOM storage API功能
		webSettings.setDomStorageEnabled(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		return webView;
	}
	
	/**
	 * EditText的当前光标位置
	 * 
	 * @param et editText
	 */
	public static int getEditTextCursorIndex(EditText et) {
		// A non-null EditText returns its selection start. A null one yields 0. If reading the
		// selection throws, the fallback is the text length, for example 5 for "hello", so callers
		// then act at the end of the text.
		int pos = 0;
		try {
			if(et!=null) {
				int start = et.getSelectionStart(); // 获取光标所在位置
				return start;
			}
		} catch(Exception e) {
			if (et != null && et.getText().toString().length() > 0) {
				pos = et.getText().toString().length();
			}
		}
		return pos;
	}
	
	/**
	 * EditText的当前光标位置插入文字
	 * 
	 * @param et editText
	 * @param str text to insert
	 */
	public static void insertText(EditText et, String str) {
		try {
			if(et!=null) {
				Editable editable = et.getText(); // 获取EditText的文字
				// Inserts at the position from getEditTextCursorIndex. A null EditText does
				// nothing, and an exception from insert is only printed.
				int start = getEditTextCursorIndex(et); // 获取光标所在位置
				editable.insert(start, str);
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 删除EditText当前光标位置前的一个字符
	 * 
	 * @param et editText
	 */
	public static void deleteText(EditText et) {
		try {
			if(et!=null) {
				// Empty text skips the delete entirely.
				if(!TextUtils.isEmpty(et.getText().toString())) {
					Editable editable = et.getText();
					// Removes the one char before the caret. With the caret at 4 in "hello" the
					// range is [3,4), leaving "helo". With the caret at 0 the range starts at -1,
					// which SpannableStringBuilder, the usual Editable, rejects with an exception
					// that the catch prints.
					editable.delete(getEditTextCursorIndex(et)-1, getEditTextCursorIndex(et));
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * EditText光标跳至最后位置并选择所有
	 * 
	 * @param editText
	 */
	public static void setEditTextCursorToLastAll(EditText editText) {
		if(editText!=null) {
			try {
				CharSequence text = editText.getText();
				// Only Spannable text can carry a selection, so the caret moves to the end only in
				// that case. selectAll right after widens this to the whole text, so everything
				// ends up selected with focus requested.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable)text;
					Selection.setSelection(spanText, text.length());
				}
				editText.selectAll();
				editText.requestFocus();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * EditText光标跳至最后位置
	 * 
	 * @param editText
	 */
	public static void setEditTextCursorToLast(EditText editText) {
		if(editText!=null) {
			try {
				CharSequence text = editText.getText();
				// Puts the caret after the last char, for example at 5 for "hello", without
				// selecting anything. Non-Spannable text keeps its old selection, and only focus
				// is requested.
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable)text;
					Selection.setSelection(spanText, text.length());
				}
				editText.requestFocus();
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 显示键盘，EditText全选
	 * 
	 * @param activity
	 * @param editText
	 */
	public static void showSoftInputAndSelectAll(Activity activity, EditText editText) {
		if(editText!=null) {
			try {
				CharSequence text = editText.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable)text;
					Selection.setSelection(spanText, text.length());
				}
				editText.selectAll();
				// The field is made focusable in both modes before focus is requested, so
				// requestFocus can work even on a field that was not focusable.
				// SOFT_INPUT_STATE_ALWAYS_VISIBLE asks the window to show the keyboard when it
				// gains focus. A null activity throws here after the selection has already
				// changed, and the catch prints it.
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 显示键盘，EditText光标最后
	 * 
	 * @param activity
	 * @param editText
	 */
	public static void showSoftInputAndCursorToLast(Activity activity, EditText editText) {
		if(editText!=null) {
			try {
				CharSequence text = editText.getText();
				if (text instanceof Spannable) {
					Spannable spanText = (Spannable)text;
					Selection.setSelection(spanText, text.length());
				}
				// Same steps as showSoftInputAndSelectAll but without selectAll, so the caret
				// stays at the end.
				editText.setFocusable(true);
				editText.setFocusableInTouchMode(true);
				editText.requestFocus();
				activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	
	
	/**
	 * SDK 11 以上设置透明度
	 * 
	 * @param view View
	 * @param alpha 1.0可见 , 0.0不可见
	 */
	public static void setViewAlpha(View view, float alpha) {
		try {
			// View.setAlpha exists from API 11, the first level above GINGERBREAD_MR1. On older
			// devices the call is skipped and the view keeps its alpha.
			if (view != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
				view.setAlpha(alpha);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 设置是否可点击，SDK 11 以上同时设置透明度
	 * 
	 * @param view View
	 */
	public static void setViewEnabled(View view, boolean enabled) {
		if (view != null) {
			try {
				// Sets both enabled and clickable. On API 11 and up it also shows the state
				// through alpha: 1.0 when enabled, 0.4 when disabled.
				view.setEnabled(enabled);
				view.setClickable(enabled);
				if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
					if (enabled) {
						view.setAlpha(1.0f);
					} else {
						view.setAlpha(0.4f);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public static int getColor(Context context, int colorId) {
		try {
			// On failure, such as an unknown colour id, it prints and returns 0, which as an ARGB
			// colour is fully transparent.
			return ContextCompat.getColor(context, colorId);
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}
	
	/**
	 * 设置EditText的颜色
	 * 
	 * @param context context
	 * @param editText editText
	 * @param colorId colorId
	 */
	public static void setEditTextColor(Context context, EditText editText, int colorId) {
		if(editText!=null) {
			try {
				// An unknown colour id throws inside ContextCompat.getColor. The catch prints it,
				// and the text colour stays unchanged.
				editText.setTextColor(ContextCompat.getColor(context, colorId));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置EditText的Hint字体大小为比输入字体小 3dp
	 * 
	 * @param context
	 * @param editText
	 */
	public static void setEditTextHintSize(Context context, EditText editText) {
		try {
			// A null or empty hint leaves the hint as it is.
			if (editText != null && editText.getHint() != null) {
				String hintText = editText.getHint().toString();
				if (TextUtils.isEmpty(hintText)) {
					return;
				}
				// The new hint size is the text size in pixels minus DeviceUtils.dip2px(context,
				// 3.0f). For example, a 42 px text size and a result of 9 give 33. The span uses
				// dip=false, so the value is read as pixels, and the int cast drops any fraction.
				float size = editText.getTextSize()
						- DeviceUtils.dip2px(context, 3.0f);
				// The span covers the whole hint. The hint is set as a SpannedString so the size
				// goes with it.
				SpannableString ss = new SpannableString(hintText);
				AbsoluteSizeSpan ass0 = new AbsoluteSizeSpan((int) size, false);
				ss.setSpan(ass0, 0, ss.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				editText.setHint(new SpannedString(ss));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置TextView的颜色
	 * 
	 * @param context context
	 * @param textView textView
	 * @param colorId colorId
	 */
	public static void setTextViewColor(Context context, TextView textView, int colorId) {
		if(textView!=null) {
			try {
				textView.setTextColor(ContextCompat.getColor(context, colorId));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
    
	/**
	 * 设置EditText的颜色为输入错误
	 * 
	 * @param context context
	 * @param editText editText
	 */
	public static void setEditTextInputError(Context context, EditText editText) {
		if(editText!=null) {
			try {
				// The error colour is the fixed R.color.red. Nothing here restores the earlier
				// colour, so callers reset it, for example with setEditTextColor.
				editText.setTextColor(ContextCompat.getColor(context, R.color.red));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 设置TextView的颜色为输入错误
	 * 
	 * @param context context
	 * @param textView textView
	 */
	public static void setTextViewInputError(Context context, TextView textView) {
		if(textView!=null) {
			try {
				textView.setTextColor(ContextCompat.getColor(context, R.color.red));
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
	} 
	
	/**
	 * 获取View Measure
	 * 
	 * @param view
	 * @return Width
	 */
	public static int countViewWidth(View view) {
		try {
			int width = 0;
			// An UNSPECIFIED spec on both axes lets the view report the width it wants with no
			// parent limit, so the result can exceed the space a layout will give it. A null view
			// or a failed measure yields 0.
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = widthMeasureSpec;
			view.measure(widthMeasureSpec, heightMeasureSpec);
			width = view.getMeasuredWidth();
			return width;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 获取TextView的Padding Width
	 * 
	 * @param textView
	 * @return
	 */
	public static int countTextViewWidthPadding(TextView textView) {
		try {
			int width = 0;
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = widthMeasureSpec;
			textView.measure(widthMeasureSpec, heightMeasureSpec);
			width = textView.getMeasuredWidth();
			// The value returned is only the left plus right padding; for example, 16 + 16 gives
			// 32.
			width = textView.getPaddingLeft() + textView.getPaddingRight();
			return width;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * 得到有效TextView Width
	 * 
	 * @param textView
	 * @return
	 */
	public static int countTextViewWidthUseful(TextView textView) {
		try {
			int width = 0;
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = widthMeasureSpec;
			textView.measure(widthMeasureSpec, heightMeasureSpec);
			width = textView.getMeasuredWidth();
			// Measured natural width minus horizontal padding. For example, 200 measured with 16 +
			// 16 padding gives 168.
			width = width - (textView.getPaddingLeft() + textView.getPaddingRight());
			return width;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	/**
	 * 获取指定字符串的TextView Measure
	 * 
	 * @param textView
	 * @param string
	 * @return
	 */
	public static int countTextViewWidthString(TextView textView, String string) {
		try {
			// The text is replaced only when the trimmed current text differs from string ignoring
			// case, so a TextView showing "ABC " keeps its text for "abc". The returned width
			// comes from the TextView's Paint measuring string itself, truncated to int, so it
			// leaves out padding.
			if (!textView.getText().toString().trim().equalsIgnoreCase(string)) {
				textView.setText(string);
			}
			int width = 0;
			int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
			int heightMeasureSpec = widthMeasureSpec;
			textView.measure(widthMeasureSpec, heightMeasureSpec);
			Paint paint = textView.getPaint();
			width = (int) paint.measureText(string);
			return width;
		} catch(Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
}
