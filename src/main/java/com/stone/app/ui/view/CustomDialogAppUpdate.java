/*
 * Builds the update dialog from an AppUpdateInfo. The title joins a string resource with the
 * version to show, and the body shows the update log. Each of the two buttons takes its text and
 * listener from the Builder. Callers set both buttons and then call create(); Builder changes made
 * after create() do not reach a dialog that is already built, because create() copies the text and
 * the listeners into the views.
 */
package com.stone.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltedex.lite.R;
import com.stone.app.model.AppUpdateInfo;

/**
 * The dialog that offers an app update: the new version, what it brings, and two buttons.
 */
public class CustomDialogAppUpdate extends Dialog {

	public CustomDialogAppUpdate(Context context) {
		super(context);
	}

	public static class Builder {
		private final Context context;
		private final AppUpdateInfo appUpdateInfo;
		private String positiveText, negativeText;
		private DialogInterface.OnClickListener positiveListener, negativeListener;

		public Builder(Context context, AppUpdateInfo appUpdateInfo) {
			this.context = context;
			this.appUpdateInfo = appUpdateInfo;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			positiveText = text;
			positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			negativeText = text;
			negativeListener = listener;
			return this;
		}

		public CustomDialogAppUpdate create() {
			final CustomDialogAppUpdate dialog = new CustomDialogAppUpdate(context);
			// Inflated without a parent, so the root's layout params from the XML are not applied;
			// the view then becomes the dialog's whole content.
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_app_update, null);
			((TextView) view.findViewById(R.id.textViewTitle)).setText(
					context.getString(R.string.app_update_title) + " " + appUpdateInfo.getVersion_show());
			((TextView) view.findViewById(R.id.content)).setText(appUpdateInfo.getUpdate_log());
			// Each button reports the dialog and its DialogInterface constant to its listener, so
			// one listener can serve both buttons by checking which.
			button(dialog, (Button) view.findViewById(R.id.buttonDialogOK), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
			button(dialog, (Button) view.findViewById(R.id.buttonDialogCancel), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
			dialog.setContentView(view);
			return dialog;
		}

		/**
		 * Text and listener are bound once here; a null text passed to setText leaves the button
		 * blank.
		 */
		private static void button(final Dialog dialog, Button button, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A button with no listener does nothing on tap, and nothing here dismisses
					// the dialog, so a listener that wants it closed must dismiss it itself.
					if (listener != null) listener.onClick(dialog, which);
				}
			});
		}
	}
}
