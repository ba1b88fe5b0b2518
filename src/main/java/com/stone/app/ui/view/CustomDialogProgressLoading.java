/*
 * Builds a loading dialog whose message comes from the Builder's title, and keeps its cancel
 * button on the dialog for the caller. create() sets no click action on that button, so callers
 * get it with getCancelButton() and attach their own.
 */
package com.stone.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caltedex.lite.R;

/**
 * A dialog that shows work going on, with a title and a Cancel button.
 */
public class CustomDialogProgressLoading extends Dialog {

	/**
	 * Set only by Builder.create(); null on a dialog made directly with the constructor.
	 */
	private Button mCancelButton;

	public CustomDialogProgressLoading(Context context) {
		super(context);
	}

	public Button getCancelButton() {
		return mCancelButton;
	}

	public static class Builder {
		private final Context context;
		/**
		 * Empty by default, so a dialog built without setTitle shows no message.
		 */
		private String title = "";
		private boolean cancelable = true;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public CustomDialogProgressLoading create() {
			CustomDialogProgressLoading dialog = new CustomDialogProgressLoading(context);
			View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_loading, null);
			((TextView) view.findViewById(R.id.text_dialog_progress_msg)).setText(title);
			dialog.mCancelButton = (Button) view.findViewById(R.id.buttonDialogCancel);
			dialog.setContentView(view);
			dialog.setCancelable(cancelable);
			return dialog;
		}
	}
}
