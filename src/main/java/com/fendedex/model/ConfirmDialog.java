/*
 * Builds a modal message dialog on a fixed layout whose title, message, body and two buttons are
 * filled in by the setters. Back presses and outside touches cannot close it, so one of the
 * buttons or a call to cancel must. Each button closes the dialog first and then calls the
 * caller's listener.
 */
package com.fendedex.model;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendedex.sdk.r.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ConfirmDialog extends Dialog {
	private static final Logger logger = LoggerFactory
			.getLogger(ConfirmDialog.class);

	public ConfirmDialog(Context context) {
		super(context, R.style.dialogTheme);
		setCanceledOnTouchOutside(false);
		setCancelable(false);
		// Calls the superclass directly, because this class overrides setContentView to fill only
		// the body container.
		super.setContentView(R.layout.fendedex_dialog);

		// Both buttons start hidden; only setPositiveButton or setNegativeButton makes one
		// visible.
		Button dialogBtn = (Button) findViewById(R.id.positive_button);
		dialogBtn.setVisibility(View.GONE);

		dialogBtn = (Button) findViewById(R.id.negative_button);
		dialogBtn.setVisibility(View.GONE);
	}

	public final void setMessage(int resId) {
		String msg = getContext().getResources().getString(resId);
		TextView textView = (TextView) findViewById(R.id.dialog_msg);
		textView.setText(msg);
	}

	public final void setPositiveButton(int textId, View.OnClickListener listener) {
		String btnText = getContext().getResources().getString(textId);
		Button l = (Button) findViewById(R.id.positive_button);
		l.setText(btnText);
		l.setVisibility(View.VISIBLE);
		l.setOnClickListener(new PositiveClickListener(this, listener));
	}

	public final void setNegativeButton(int textId, View.OnClickListener listener) {
		String btnText = getContext().getResources().getString(textId);
		Button l = (Button) findViewById(R.id.negative_button);
		l.setText(btnText);
		l.setVisibility(View.VISIBLE);
		l.setOnClickListener(new NegativeClickListener(this, listener));
	}

	@Override
	public void cancel() {
		// cancel, dismiss and show all log any exception instead of passing it on, so the caller
		// never sees one.
		try {
			super.cancel();
		} catch (Exception e) {
			logger.warn("Exception", e);
		}
	}

	@Override
	public void dismiss() {
		try {
			super.dismiss();
		} catch (Exception e) {
			logger.warn("Exception", e);
		}
	}

	@Override
	public void setContentView(View view) {
		// Replaces only the body area and keeps the title and buttons; any earlier body view is
		// removed first.
		LinearLayout v = (LinearLayout) findViewById(R.id.c_view);
		v.removeAllViews();
		v.addView(view);
	}

	@Override
	public void setTitle(int textId) {
		String title = getContext().getResources().getString(textId);
		setTitle(title);
	}

	@Override
	public void setTitle(CharSequence title) {
		TextView textView = (TextView) findViewById(R.id.dialog_title);
		textView.setText(title);
	}

	@Override
	public void show() {
		try {
			super.show();
		} catch (Exception e) {
			logger.warn("Exception", e);
		}
	}

}
