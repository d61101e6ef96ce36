/*
 * Implements DataChannel over a Google Play Games room for one player. Writes are sent as reliable
 * messages to every other participant on a single static sender thread shared by all instances.
 * isReady() reports whether this player is the host, using the given flag or, if none, electing
 * the smallest participant id. GoogleRoomClient sets the connected flag, and close() leaves the
 * room so GoogleRoomClient.onLeftRoom fires.
 */
package com.fendedex.model;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.Room;

import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class RoomConnection implements DataChannel {

	private final static Logger log = LoggerFactory.getLogger(RoomConnection.class);

	// One sending thread, so messages leave in the order they were written.
	private final static ExecutorService sender = Executors.newSingleThreadExecutor();
	
	Room room;
	
	GoogleApiClient client;
	
	String myParticipantId;
	
	private boolean connected=false;
	
	private GoogleRoomClient gameClient;
	
	/**
	 * null means the host is elected from participant ids. setConnected(false) resets it to null.
	 */
	private Boolean hostFlag;

	public RoomConnection(Room room, GoogleApiClient client,GoogleRoomClient gameClient,Boolean hostFlag) {
		this.room = room;
		this.client = client;
		// Resolved once, so write() can skip this player and isReady() can compare ids.
		myParticipantId = room.getParticipantId(Games.Players.getCurrentPlayerId(client));
		this.gameClient=gameClient;
		this.hostFlag=hostFlag;
	}

	public void setConnected(boolean connected) {
		if(!connected){
			this.hostFlag=null;
		}
		this.connected = connected;
	}

	@Override
	public void write(final byte[] data) {
		// Sends on the sending thread, so write() returns before delivery. Messages go reliably to
		// each participant, one at a time, in the order written.
		Runnable r = new Runnable() {
			public void run() {
				for (Participant p : room.getParticipants()) {
					if (p.getParticipantId().equals(myParticipantId)) {
						continue;
					}
					
					Games.RealTimeMultiplayer.sendReliableMessage(client, null, data,
							room.getRoomId(), p.getParticipantId());
				}
			}
		};
		
		sender.execute(r);

	}

	@Override
	public boolean isReady() {
		
		boolean isHost= false;
		if(hostFlag!=null){
			isHost=hostFlag;
			log.warn("isHost is {}",isHost);
		}else{
			// TreeSet orders ids by String natural order, so its first element is the smallest id.
			// For example, {"p_2", "p_1"} makes "p_1" the host. An empty set returns false.
			Set<String>  idSet = new TreeSet<String>(room.getParticipantIds());
			log.warn("idSet is {}",idSet);
			
			if(idSet.size()==0){
				return false;
			}
			
			log.warn("host id:{} {}",idSet.iterator().next(), myParticipantId);
			
			// the participant with the smallest id acts as host
			isHost= idSet.iterator().next().equals(myParticipantId);
		}
		return isHost;
	}

	@Override
	public boolean isConnected() {
		return connected;
	}

	@Override
	public void close() {
		// Passes gameClient as the listener, so its onLeftRoom runs and reports a disconnect.
		Games.RealTimeMultiplayer.leave(client, gameClient, room.getRoomId());
	}
	
}
