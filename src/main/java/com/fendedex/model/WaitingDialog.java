/*
 * Dialog shown on the advertising side while it waits for a peer, with a spinner and a cancel
 * button. Cancel stops advertising, reports failure to the owner and closes; on success, the
 * owner's onConnectionRequest closes it instead.
 */
package com.fendedex.model;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendedex.sdk.r.R;
import com.google.android.gms.nearby.Nearby;

final class WaitingDialog extends ConfirmDialog {
	NearbyConnectOperation owner;

	public WaitingDialog(NearbyConnectOperation owner, Context context) {
		super(context);
		this.owner = owner;
		ProgressBar pb = new ProgressBar(context);
		this.setContentView(pb);
		setTitle(R.string.client_waiting_connect);
		TextView cancel = (TextView)this.findViewById(R.id.right_text);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 取消等待：停止广播并通知连接失败
				try {
					// Any exception from stopping advertising is logged, so failure is still
					// reported.
					Nearby.Connections.stopAdvertising(WaitingDialog.this.owner.googleApiClient);
				} catch (Exception e) {
					NearbyConnectOperation.logger.warn("Exception",e);
				}

				WaitingDialog.this.owner.onConnectFinished(false);
				WaitingDialog.this.cancel();
			}
		});

	}
	
}
