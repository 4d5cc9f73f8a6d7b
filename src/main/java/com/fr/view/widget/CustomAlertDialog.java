/*
 * Shows a dialog without a title, built from a layout that holds text_message, button_yes and
 * button_no. The constructor fills in the message and the button labels and routes both clicks to
 * onClick, which closes the dialog and then calls the listener's positive or negative method.
 */
package com.fr.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.quaderen.redpanda.accessibleplaces.R;

/**
 * A dialog with a message and two buttons; each button closes it and tells the listener.
 */
public class CustomAlertDialog extends Dialog implements View.OnClickListener {

	public interface CustomAlertDialogListener {
		void onPositiveAction();

		void onNegativeAction();
	}

	private CustomAlertDialogListener listener;

	/**
	 * A Yes/No question.
	 */
	public CustomAlertDialog(Context context, String message, CustomAlertDialogListener listener) {
		// Uses the default layout; any layout passed to the longer constructor must contain the
		// same three view ids.
		this(context, message, R.layout.view_custom_alert_dialog, "Yes", "No", listener);
	}

	public CustomAlertDialog(Context context, String message, int layoutId, String positive, String negative,
			CustomAlertDialogListener listener) {
		super(context);
		this.listener = listener;
		// Must come before setContentView, because a window feature cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutId);
		((TextView) findViewById(R.id.text_message)).setText(message);
		Button yes = (Button) findViewById(R.id.button_yes);
		Button no = (Button) findViewById(R.id.button_no);
		yes.setText(positive);
		no.setText(negative);
		yes.setOnClickListener(this);
		no.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Dismisses before calling the listener, so the listener may open another dialog or finish
		// the activity; any view other than button_yes counts as negative.
		dismiss();
		if (v.getId() == R.id.button_yes)
			listener.onPositiveAction();
		else
			listener.onNegativeAction();
	}
}
