/*
 * Covers the clipboard helpers against the application context and the EditText and view helpers
 * on a plain activity.
 */
package com.stone.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.caltedex.lite.R;
import com.stone.app.ApplicationStone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The clipboard and the view helpers. */
@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    @Test
    public void theClipboardKeepsTextUntilCleared() {
        ApplicationStone app = ApplicationStone.getInstance();
        // After removal the clipboard reads back as an empty string rather than null, or toString
        // would throw.
        ClipboardManagerUtils.setClipboardText(app, "LINE 10,20");
        assertEquals("LINE 10,20", ClipboardManagerUtils.getClipboardText(app).toString());
        ClipboardManagerUtils.removeClipboardText(app);
        assertEquals("", ClipboardManagerUtils.getClipboardText(app).toString());
    }

    @Test
    public void editTextHelpersWorkAtTheCursor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        field.setText("1250");
        ViewUtils.setEditTextCursorToLast(field);
        // With the cursor at the end of "1250" its index is 4.
        assertEquals(4, ViewUtils.getEditTextCursorIndex(field));
        field.setSelection(2);
        // Inserting at index 2 of "1250" gives "12.50".
        ViewUtils.insertText(field, ".");
        assertEquals("12.50", field.getText().toString());
        // One delete brings back "1250", so the "." just inserted is the character removed.
        ViewUtils.deleteText(field);
        assertEquals("1250", field.getText().toString());
        field.setSelection(0);
        // With the cursor at index 0 there is nothing before it, and the text stays the same.
        ViewUtils.deleteText(field);
        assertEquals("1250", field.getText().toString());

        ViewUtils.setEditTextInputError(activity, field);
        assertEquals(activity.getResources().getColor(R.color.red), field.getCurrentTextColor());
        ViewUtils.setViewEnabled(field, false);
        assertFalse(field.isEnabled());
        // A disabled view is expected at alpha 0.4.
        assertEquals(0.4f, field.getAlpha(), 0);
        field.setHint("length");
        field.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, 20);
        // With text size 20 px, the hint span over the six characters of "length" must be 3 dp
        // smaller, converted to pixels with the same dip2px.
        ViewUtils.setEditTextHintSize(activity, field);
        AbsoluteSizeSpan hint = ((Spanned) field.getHint()).getSpans(0, 6, AbsoluteSizeSpan.class)[0];
        assertEquals(20 - DeviceUtils.dip2px(activity, 3), hint.getSize());

        FrameLayout root = (FrameLayout) activity.findViewById(android.R.id.content);
        SwipeRefreshLayout refresh = new SwipeRefreshLayout(activity);
        refresh.setId(R.id.mainLayout);
        root.addView(refresh);
        // The layout is added under the given id, and the helper that finds it is expected to have
        // left it disabled.
        assertFalse(ViewUtils.findSwipeRefreshLayoutById(activity, R.id.mainLayout).isEnabled());
    }
}
