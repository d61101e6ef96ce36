/*
 * Sets up a Google Play Games real-time room and then exposes it to the caller as a DataChannel.
 * connect() checks the supplied GoogleApiClient, registers this object for activity results and
 * shows a dialog with four buttons: quick match, pick an opponent, invitation inbox and cancel.
 * Each choice either creates a room directly or opens a Games screen with request code 10000 or
 * 10001. onActivityResult turns those screens' results into a room create or join. Once a room is
 * created or joined, the waiting room opens with code 10002, and an OK result there builds the
 * RoomConnection and reports success. Success and failure go to
 * ClientConnCallback.connectCallback, and incoming message bytes go to readCallback. The
 * keep-screen-on window flag is added when a create or join starts and cleared on most exits.
 */
package com.fendedex.model;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.fendedex.model.GoogleCalls.GoogleAccount;
import com.fendedex.model.GoogleCalls.GoogleAccountCallback;
import com.fendedex.sdk.r.R;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class GoogleRoomClient  extends HashUtils
		implements  ChannelProvider,RoomUpdateListener, RoomStatusUpdateListener, RealTimeMessageReceivedListener {
	
	final static Logger log=LoggerFactory.getLogger(GoogleRoomClient.class);
	
	private RoomConnection connection;
	
	private Room room;
	
	Activity activity;
	
	/**
	 * The key passed to AppUtils.hasActivityHandler and registerAdNetwork. It is separate from the
	 * 10000–10002 codes this class starts activities with.
	 */
	private int requestCode=400;
	
	GoogleApiClient client;
	
	ClientConnCallback callback;
	
	ProgressDialog progressDialog;
	
	/**
	 * Three states are passed on to RoomConnection. It is null for quick match, where the host is
	 * elected by participant id, true when this player picked the opponent, and false when
	 * accepting an invitation.
	 */
	Boolean hostFlag=false;
	
	/**
	 * Each config sends room updates, status updates and messages back to this object, since it
	 * implements all three listener interfaces.
	 */
	final RoomConfig.Builder newConfigBuilder() {
		return RoomConfig.builder(this).setMessageReceivedListener(this).setRoomStatusUpdateListener(this);
	}
	
	@Override
	public void connect(Activity context,ClientConnCallback callback, Object... ps) {
		this.activity=context;
		this.callback=callback;
		client=(GoogleApiClient) ps[0];
		
		if(!client.isConnected()){
			log.warn("client is not connect!");
			
			callback.connectCallback(false);
			
			return;
		}
		
		// Registers only once, so repeated connect() calls reuse the existing handler.
		if(!AppUtils.hasActivityHandler(requestCode)){
			AppUtils.registerAdNetwork(requestCode, this);
		}
		
		new RoomChoiceDialog(this,context).show();
	}

	@Override
	public DataChannel getChannel() {
		// Stays null until the waiting room returns RESULT_OK in onActivityResult.
		return connection;
	}
	
	
	@Override
	public void onConnectedToRoom(Room room) {
		log.info("onConnectedToRoom({})",room);
		this.room=room;
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		// Leaves using the stored room id rather than the room passed in, and passes this object
		// so onLeftRoom is called afterwards.
		Games.RealTimeMultiplayer.leave(client, this, this.room.getRoomId());
		activity.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	@Override
	public void onJoinedRoom(int code, Room room) {
		if (code == GamesStatusCodes.STATUS_OK) {
			this.room = room;

			// get waiting room intent to display
			Intent intent = Games.RealTimeMultiplayer.getWaitingRoomIntent(client, room, Integer.MAX_VALUE);
			// The result comes back to onActivityResult as request 10002. The Integer.MAX_VALUE
			// minimum means the waiting room does not finish on a participant count alone.
			activity.startActivityForResult(intent, 10002);
		} else {
			// progressDialog was created by the dialog's click handler before any create or join,
			// so it is set by the time this runs.
			this.progressDialog.cancel();
			callback.connectCallback(false);
		}
	}

	
	@Override
	public void onLeftRoom(int statusCode, String roomId) {
		// 离开房间
		if(connection!=null)
			connection.setConnected(false);
		
		// Reports false on every leave, including after a successful connection, so the callback
		// sees a disconnect.
		callback.connectCallback(false);
		
	}

	@Override
	public void onP2PConnected(String peerId) {
		log.info("onP2PDisconnected({})",peerId);
	}

	@Override
	public void onP2PDisconnected(String peerId) {
		log.info("onP2PDisconnected({})",peerId);
	}

	@Override
	public void onPeerDeclined(Room room, List<String> peers) {
		
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> peers) {
		
		log.info("onPeerInvitedToRoom({},{})",room,peers);
	}

	@Override
	public void onPeerJoined(Room room, List<String> peers) {
		log.info("onPeerJoined({},{})",room,peers);
	}

	@Override
	public void onPeerLeft(Room room, List<String> peers) {
		log.info("onPeersConnected({},{})",room,peers);
	}

	@Override
	public void onPeersConnected(Room roow, List<String> peers) {
		log.info("onPeersConnected({},{})",roow,peers);
	}

	@Override
	public void onPeersDisconnected(Room roow, List<String> peers) {
		log.info("onPeersDisconnected({},{})",roow,peers);
	}
	
	
	

	@Override
	public void onRealTimeMessageReceived(RealTimeMessage message) {
		// Only the payload bytes are forwarded; the sender's id is not.
		callback.readCallback(message.getMessageData());
		
		
	}

	@Override
	public void onRoomAutoMatching(Room room) {
		log.info("onRoomAutoMatching({})",room);
	}

	@Override
	public void onRoomConnected(int code, Room room) {
		// On failure the room is still stored, so a later leave can use its id.
		if (code!=GamesStatusCodes.STATUS_OK) {
			callback.connectCallback(false);
			
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		
		this.room=room;
	}

	@Override
	public void onRoomConnecting(Room room) {
		log.info("onRoomConnecting({})",room);
	}

	@Override
	public void onRoomCreated(int code, Room room) {
		
		if (code!=GamesStatusCodes.STATUS_OK) {
			this.progressDialog.cancel();
			callback.connectCallback(false);
		} else {
			this.room = room;
			Intent i = Games.RealTimeMultiplayer.getWaitingRoomIntent(client, room, Integer.MAX_VALUE);

			activity.startActivityForResult(i,10002);
		}
	}

	@Override
	public void onActivityResult(Activity activity,int request, int response, Intent data) {
		// 10001 is the invitation inbox. Any result other than OK cancels the progress dialog and
		// reports failure. On OK, the chosen invitation is read from the extras and joined.
		if (request == 10001) {
			if (response != Activity.RESULT_OK) {
				this.progressDialog.cancel();
				
				callback.connectCallback(false);
				
				return;
			}
			
			Invitation inv = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
			
			RoomConfig roomConfig = newConfigBuilder().setInvitationIdToAccept(inv.getInvitationId()).build();
			Games.RealTimeMultiplayer.join(client, roomConfig);
				
			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else if (request == 10000) {
			if (response != Activity.RESULT_OK) {
				this.progressDialog.cancel();
				
				callback.connectCallback(false);
				return;
			}
			
			// get all the players that the user selected.
			ArrayList<String> invitees = data.getStringArrayListExtra(
					Games.EXTRA_PLAYER_IDS);

			// pick how many players you want in the room (not counting you)
			int minInvitees = 0;
			int maxInvitees = 0;
			minInvitees = data.getIntExtra(Games.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
			maxInvitees = data.getIntExtra(Games.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);

			Bundle am = null;
			if (minInvitees > 0) {
				am = RoomConfig.createAutoMatchCriteria(minInvitees, maxInvitees, 0);
			}
			
			RoomConfig.Builder roomConfigBuilder = newConfigBuilder();

			roomConfigBuilder.addPlayersToInvite(invitees);

			if (am != null) {
				roomConfigBuilder.setAutoMatchCriteria(am);
			}

			RoomConfig roomConfig = roomConfigBuilder.build();

			Games.RealTimeMultiplayer.create(client, roomConfig);

			activity.getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else if (request == 10002) {
			this.progressDialog.cancel();
			if (response == Activity.RESULT_OK) {
				// start the game!
				connection=new RoomConnection(room,client,this,hostFlag);
				connection.setConnected(true);
				callback.connectCallback(true);
			} else if (response == Activity.RESULT_CANCELED) {
				callback.connectCallback(false);
				
				log.info("leave {}",room);
				
				Games.RealTimeMultiplayer.leave(client, this, room.getRoomId());
				
				
				activity
						.getWindow()
						.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else if (response == 10005) {
				// the player left the room from the waiting room screen
				callback.connectCallback(false);
				Games.RealTimeMultiplayer.leave(client, this, room.getRoomId());
				activity.getWindow()
						.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				callback.connectCallback(false);
				activity.getWindow()
						.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			}
		}
	}

	/**
	 * The dialog cannot be closed by an outside touch or by back, so one of its four buttons must
	 * be pressed. All four route to onClick.
	 */
	final class RoomChoiceDialog extends Dialog implements View.OnClickListener {
		
		GoogleRoomClient owner;
		
		public RoomChoiceDialog(GoogleRoomClient disconnHandler,Context context) {
			
			super(context, R.style.dialogTheme);
			
			this.owner=disconnHandler;
			
			this.setCanceledOnTouchOutside(false);
			
			this.setCancelable(false);
			
			this.setContentView(R.layout.fendedex_google_rt);
			
			int[] btnIds=new int[]{
				R.id.fendedex_sqg,R.id.fendedex_iselect,R.id.fendedex_inbox,R.id.right_text
			};
			
			for(int id:btnIds){
				findViewById(id).setOnClickListener(this);
			}
		}
		
		

		@Override
		public void onClick(final View view) {
			
			// The cancel button only reports failure. The dialog is then closed by the cancel()
			// call at the end of onClick.
			if(view.getId()==R.id.right_text){
				RoomChoiceDialog.this.owner.callback.connectCallback(false);
			}else if (!client.isConnected()){
				AppUtils.getGoogleCalls().connect(activity,new GoogleAccountCallback(){

					@Override
					public void postGoogleAccount(GoogleAccount account) {
						
						if(!client.isConnected()){
							RoomChoiceDialog.this.owner.callback.connectCallback(false);
							return;
						}
						GoogleRoomClient owner=RoomChoiceDialog.this.owner;
						
						owner.progressDialog = new ProgressDialog(activity);
						
						owner.progressDialog.setMessage(activity.getString(R.string.loading_status));
				        owner.progressDialog.setCancelable(false);
				        owner.progressDialog.setCanceledOnTouchOutside(false);
				        owner.progressDialog.show();
						
						int id=view.getId();
						if (id == R.id.fendedex_sqg) {
							

							// Quick match auto-matches exactly one other player (min 1, max 1)
							// with no invitees, and leaves the host to be elected by participant
							// id.
							hostFlag=null;
							
							final int MIN_PLAYERS = 1;
							int MAX_PLAYERS = 1;

							Bundle am = RoomConfig.createAutoMatchCriteria(
									MIN_PLAYERS, MAX_PLAYERS, 0);

							RoomConfig.Builder roomConfigBuilder = newConfigBuilder();
							
							roomConfigBuilder.setAutoMatchCriteria(am);
							
							RoomConfig roomConfig = roomConfigBuilder.build();
							
							Games.RealTimeMultiplayer.create(client, roomConfig);
								
							activity.getWindow().addFlags(
									WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
						} else if (id == R.id.fendedex_iselect) {
							
							hostFlag=true;

							// The picker allows exactly one opponent (min 1, max 1), and its
							// result returns as request 10000.
							Intent intent = Games.RealTimeMultiplayer
									.getSelectOpponentsIntent(client, 1, 1);

							activity.startActivityForResult(intent,10000);
						} else if (id == R.id.fendedex_inbox) {
							
							hostFlag=false;

							// 收到邀请
							log.info("startInvitationInbox(){}",client.isConnected());
							Intent intent = Games.Invitations.getInvitationInboxIntent(client);
							
							activity.startActivityForResult(intent, 10001);
						}
					
					}
					
				},null);
				
			} else {
				
				// Mirrors the branch inside the reconnect callback above; keep the two in step
				// when either changes.
				owner.progressDialog = new ProgressDialog(activity);
				
				owner.progressDialog.setMessage(activity.getString(R.string.loading_status));
		        owner.progressDialog.setCancelable(false);
		        owner.progressDialog.setCanceledOnTouchOutside(false);
		        owner.progressDialog.show();
				
				int id=view.getId();
				if (id == R.id.fendedex_sqg) {
					
					
					hostFlag=null;
					
					final int MIN_PLAYERS = 1;
					int MAX_PLAYERS = 1;

					Bundle am = RoomConfig.createAutoMatchCriteria(
							MIN_PLAYERS, MAX_PLAYERS, 0);

					RoomConfig.Builder roomConfigBuilder = newConfigBuilder();
					
					roomConfigBuilder.setAutoMatchCriteria(am);
					
					RoomConfig roomConfig = roomConfigBuilder.build();
					
					Games.RealTimeMultiplayer.create(client, roomConfig);

					activity.getWindow().addFlags(
							WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				} else if (id == R.id.fendedex_iselect) {
					
					hostFlag=true;

					Intent intent = Games.RealTimeMultiplayer
							.getSelectOpponentsIntent(client, 1, 1);

					activity.startActivityForResult(intent,10000);
				} else if (id == R.id.fendedex_inbox) {
					
					hostFlag=false;

					// 收到邀请
					log.info("startInvitationInbox(){}",client.isConnected());
					Intent intent = Games.Invitations.getInvitationInboxIntent(client);
					
					activity.startActivityForResult(intent, 10001);
				}
			}
			
			// Runs for every button, even while the reconnect path is still waiting for its
			// callback.
			RoomChoiceDialog.this.cancel();
			
			
		}
		
		/**
		 * cancel(), dismiss() and show() all log and swallow any exception from the base Dialog,
		 * so it never reaches onClick or connect().
		 */
		@Override
		public void cancel() {
			try {
				super.cancel();
			} catch (Exception e) {
				log.warn("Exception",e);
			}
		}

		@Override
		public void dismiss() {
			try {
				super.dismiss();
			} catch (Exception e) {
				log.warn("Exception",e);
			}
		}

		@Override
		public void show() {
			try {
				super.show();
			} catch (Exception e) {
				log.warn("Exception",e);
			}
		}
	}
	
}
