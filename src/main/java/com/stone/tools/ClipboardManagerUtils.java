/*
 * Static helpers that read, write and clear the system clipboard's primary clip through
 * ClipboardManager. Each method catches any exception and only prints its stack trace, so callers
 * never see a failure.
 */
package com.stone.tools;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 * 用来处理复制粘贴
 */
public class ClipboardManagerUtils {

    /**
     * 获取剪贴板内容
     * @param context
     */
    public static CharSequence getClipboardText(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard.hasPrimaryClip()) {// 检查剪切板是否有内容
                ClipData clipData = clipboard.getPrimaryClip();
                // Only the first item is read. getText yields null when that item holds a URI or
                // intent instead of text, so callers may get null as well as an empty string.
                ClipData.Item item = clipData.getItemAt(0);
                if(item != null) {
                    return item.getText();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both when there is no primary clip and when an exception was caught, so an empty
        // result does not tell these apart.
        return "";
    }

    /**
     * 向剪贴板中添加内容
     * @param context
     * @param text
     */
    public static void setClipboardText(Context context, CharSequence text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

            //复制文本内容到剪贴板
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 清空剪贴板
     * @param context
     */
    public static void removeClipboardText(Context context) {
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Clearing sets a plain-text clip holding an empty string. hasPrimaryClip stays true
            // afterwards, and getClipboardText then returns that empty text.
            ClipData clip = ClipData.newPlainText(null, "");
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
