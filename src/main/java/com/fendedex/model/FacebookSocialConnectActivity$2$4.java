package com.fendedex.model;

import com.fendedex.sdk.r.R;

import org.json.JSONObject;

/**
 * Asks the user whether to rebind, shown after the first attempt reports status false without
 * reconnect.
 */
final class FacebookSocialConnectActivity$2$4 implements Runnable {
    final FacebookSocialConnectActivity$2 parent;
	private final JSONObject profile;

    FacebookSocialConnectActivity$2$4(FacebookSocialConnectActivity$2 parent, JSONObject profile) {
		this.parent = parent;
		this.profile = profile;
	}

	@Override
	public final void run() {
        // Runs on the main thread through the handler, since a dialog must be created there.
        ConfirmDialog confirmDialog = new ConfirmDialog(parent.activity);
        confirmDialog.setTitle(R.string.login_alt_title);
        confirmDialog.setMessage(R.string.connect_social_account);
        confirmDialog.setNegativeButton(android.R.string.cancel, new FacebookSocialConnectActivity$2$4$1(this));
        confirmDialog.setPositiveButton(R.string.enter_label, new FacebookSocialConnectActivity$2$4$2(this, profile));
        confirmDialog.show();

    }
}
