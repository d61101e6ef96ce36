// Stand-in for Google Play Games. Each client plays as its own local player; achievements and
// leaderboard scores are kept in memory, and rooms pair the clients of this process.
package com.google.android.gms.games;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.AchievementBuffer;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Games {
    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    public static final String EXTRA_PLAYER_IDS = "players";
    public static final String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
    public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";

    /** Scores submitted, by leaderboard id, as "score" or "score:tag". */
    public static final Map<String, List<String>> SCORES = new LinkedHashMap<String, List<String>>();

    private static final Map<GoogleApiClient, String> PLAYERS = new IdentityHashMap<GoogleApiClient, String>();
    private static final Map<String, Map<String, AchievementState>> ACHIEVEMENTS =
            new LinkedHashMap<String, Map<String, AchievementState>>();
    private static final Map<String, LocalRoom> ROOMS = new LinkedHashMap<String, LocalRoom>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface PlayersApi {
        String getCurrentPlayerId(GoogleApiClient client);
    }

    public interface InvitationsApi {
        Intent getInvitationInboxIntent(GoogleApiClient client);
    }

    public static final PlayersApi Players = new PlayersApi() {
        @Override
        public String getCurrentPlayerId(GoogleApiClient client) {
            synchronized (PLAYERS) {
                String id = PLAYERS.get(client);
                if (id == null) {
                    id = "player" + (PLAYERS.size() + 1);
                    PLAYERS.put(client, id);
                }
                return id;
            }
        }
    };

    public static final InvitationsApi Invitations = new InvitationsApi() {
        @Override
        public Intent getInvitationInboxIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.SHOW_INVITATIONS");
        }
    };

    private static final class AchievementState implements Achievement {
        final String id;
        int state = STATE_HIDDEN;
        int steps;
        int type = TYPE_STANDARD;
        long updated;

        AchievementState(String id) {
            this.id = id;
        }

        public String getAchievementId() { return id; }
        public String getName() { return id; }
        public String getDescription() { return ""; }
        public long getLastUpdatedTimestamp() { return updated; }
        public int getState() { return state; }
        public String getRevealedImageUrl() { return null; }
        public String getUnlockedImageUrl() { return null; }
        public long getXpValue() { return 0; }
        public int getType() { return type; }
        public int getCurrentSteps() { return steps; }
        public int getTotalSteps() { return 0; }
        public String getFormattedCurrentSteps() { return String.valueOf(steps); }
        public String getFormattedTotalSteps() { return "0"; }
    }

    private static AchievementState achievement(GoogleApiClient client, String id) {
        String player = Players.getCurrentPlayerId(client);
        Map<String, AchievementState> mine = ACHIEVEMENTS.get(player);
        if (mine == null) {
            mine = new LinkedHashMap<String, AchievementState>();
            ACHIEVEMENTS.put(player, mine);
        }
        AchievementState a = mine.get(id);
        if (a == null) {
            a = new AchievementState(id);
            mine.put(id, a);
        }
        a.updated = System.currentTimeMillis();
        return a;
    }

    private static Status status(GoogleApiClient client) {
        return new Status(client.isConnected() ? GamesStatusCodes.STATUS_OK
                : GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED);
    }

    private static PendingResult<Achievements.UpdateAchievementResult> updated(GoogleApiClient client) {
        final Status status = status(client);
        return new PendingResult<Achievements.UpdateAchievementResult>(new Achievements.UpdateAchievementResult() {
            public Status getStatus() { return status; }
        });
    }

    public static final Achievements Achievements = new Achievements() {
        public Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent("com.google.android.gms.games.VIEW_ACHIEVEMENTS");
        }

        public PendingResult<UpdateAchievementResult> incrementImmediate(GoogleApiClient client, String id, int n) {
            if (client.isConnected()) {
                AchievementState a = achievement(client, id);
                a.type = Achievement.TYPE_INCREMENTAL;
                a.steps += n;
            }
            return updated(client);
        }

        public PendingResult<UpdateAchievementResult> revealImmediate(GoogleApiClient client, String id) {
            if (client.isConnected()) {
                AchievementState a = achievement(client, id);
                a.state = Math.min(a.state, Achievement.STATE_REVEALED);
            }
            return updated(client);
        }

        public PendingResult<UpdateAchievementResult> setStepsImmediate(GoogleApiClient client, String id, int n) {
            if (client.isConnected()) {
                AchievementState a = achievement(client, id);
                a.type = Achievement.TYPE_INCREMENTAL;
                a.steps = Math.max(a.steps, n);
            }
            return updated(client);
        }

        public PendingResult<UpdateAchievementResult> unlockImmediate(GoogleApiClient client, String id) {
            if (client.isConnected()) {
                achievement(client, id).state = Achievement.STATE_UNLOCKED;
            }
            return updated(client);
        }

        public PendingResult<LoadAchievementsResult> load(GoogleApiClient client, boolean forceReload) {
            final Status status = status(client);
            Map<String, AchievementState> mine = ACHIEVEMENTS.get(Players.getCurrentPlayerId(client));
            final List<Achievement> list = new ArrayList<Achievement>();
            if (mine != null) {
                list.addAll(mine.values());
            }
            return new PendingResult<LoadAchievementsResult>(new LoadAchievementsResult() {
                public AchievementBuffer getAchievements() { return new AchievementBuffer(list); }
                public Status getStatus() { return status; }
            });
        }
    };

    public static final Leaderboards Leaderboards = new Leaderboards() {
        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            submitScoreImmediate(client, leaderboardId, score, null);
        }

        public void submitScore(GoogleApiClient client, String leaderboardId, long score, String tag) {
            submitScoreImmediate(client, leaderboardId, score, tag);
        }

        public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, String id, long score) {
            return submitScoreImmediate(client, id, score, null);
        }

        public PendingResult<SubmitScoreResult> submitScoreImmediate(GoogleApiClient client, final String id,
                final long score, String tag) {
            final Status status = status(client);
            if (client.isConnected()) {
                synchronized (SCORES) {
                    List<String> list = SCORES.get(id);
                    if (list == null) {
                        list = new ArrayList<String>();
                        SCORES.put(id, list);
                    }
                    list.add(tag == null ? String.valueOf(score) : score + ":" + tag);
                }
            }
            return new PendingResult<SubmitScoreResult>(new SubmitScoreResult() {
                public Status getStatus() { return status; }
            });
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent("com.google.android.gms.games.VIEW_LEADERBOARD_SCORES")
                    .putExtra("com.google.android.gms.games.LEADERBOARD_ID", leaderboardId);
        }
    };

    private static final class Member implements Participant {
        final String participantId;
        final String playerId;
        final RoomConfig config;

        Member(String participantId, String playerId, RoomConfig config) {
            this.participantId = participantId;
            this.playerId = playerId;
            this.config = config;
        }

        public String getParticipantId() {
            return participantId;
        }
    }

    private static final class LocalRoom implements Room {
        final String id;
        final int wanted;
        final boolean autoMatch;
        final List<Member> members = new ArrayList<Member>();

        LocalRoom(String id, int wanted, boolean autoMatch) {
            this.id = id;
            this.wanted = wanted;
            this.autoMatch = autoMatch;
        }

        public String getRoomId() {
            return id;
        }

        public String getParticipantId(String playerId) {
            for (Member m : members) {
                if (m.playerId.equals(playerId)) {
                    return m.participantId;
                }
            }
            return null;
        }

        public ArrayList<Participant> getParticipants() {
            return new ArrayList<Participant>(members);
        }

        public ArrayList<String> getParticipantIds() {
            ArrayList<String> ids = new ArrayList<String>();
            for (Member m : members) {
                ids.add(m.participantId);
            }
            return ids;
        }

        void add(final GoogleApiClient client, final RoomConfig config, final boolean created) {
            members.add(new Member("p_" + members.size() + "_" + Players.getCurrentPlayerId(client),
                    Players.getCurrentPlayerId(client), config));
            final boolean full = members.size() >= wanted;
            final List<Member> now = new ArrayList<Member>(members);
            MAIN.post(new Runnable() {
                public void run() {
                    if (created) {
                        config.updateListener.onRoomCreated(GamesStatusCodes.STATUS_OK, LocalRoom.this);
                    } else {
                        config.updateListener.onJoinedRoom(GamesStatusCodes.STATUS_OK, LocalRoom.this);
                    }
                    if (full) {
                        for (Member m : now) {
                            if (m.config.statusListener != null) {
                                m.config.statusListener.onConnectedToRoom(LocalRoom.this);
                            }
                            m.config.updateListener.onRoomConnected(GamesStatusCodes.STATUS_OK, LocalRoom.this);
                        }
                    }
                }
            });
        }
    }

    public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer() {
        public void create(GoogleApiClient client, RoomConfig config) {
            synchronized (ROOMS) {
                int wanted = 1 + config.invitedPlayerIds.size();
                if (config.autoMatchCriteria != null) {
                    wanted += config.autoMatchCriteria.getInt(EXTRA_MIN_AUTOMATCH_PLAYERS);
                    for (LocalRoom open : ROOMS.values()) {
                        if (open.autoMatch && open.members.size() < open.wanted) {
                            open.add(client, config, true);
                            return;
                        }
                    }
                }
                LocalRoom room = new LocalRoom("room" + (ROOMS.size() + 1), wanted, config.autoMatchCriteria != null);
                ROOMS.put(room.id, room);
                room.add(client, config, true);
            }
        }

        public void join(GoogleApiClient client, RoomConfig config) {
            synchronized (ROOMS) {
                LocalRoom room = ROOMS.get(config.invitationId);
                if (room == null) {
                    final RoomUpdateListener listener = config.updateListener;
                    MAIN.post(new Runnable() {
                        public void run() {
                            listener.onJoinedRoom(GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED, null);
                        }
                    });
                    return;
                }
                room.add(client, config, false);
            }
        }

        public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
            synchronized (ROOMS) {
                LocalRoom room = ROOMS.get(roomId);
                if (room != null) {
                    String player = Players.getCurrentPlayerId(client);
                    for (Member m : new ArrayList<Member>(room.members)) {
                        if (m.playerId.equals(player)) {
                            room.members.remove(m);
                        }
                    }
                    if (room.members.isEmpty()) {
                        ROOMS.remove(roomId);
                    }
                }
            }
            MAIN.post(new Runnable() {
                public void run() {
                    listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId);
                }
            });
        }

        public Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
            return new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM")
                    .putExtra("room", room.getRoomId());
        }

        public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
            return new Intent("com.google.android.gms.games.SELECT_OPPONENTS_REAL_TIME")
                    .putExtra(EXTRA_MIN_AUTOMATCH_PLAYERS, minPlayers)
                    .putExtra(EXTRA_MAX_AUTOMATCH_PLAYERS, maxPlayers);
        }

        public int sendReliableMessage(GoogleApiClient client, ReliableMessageSentCallback callback, byte[] data,
                String roomId, String recipientParticipantId) {
            synchronized (ROOMS) {
                LocalRoom room = ROOMS.get(roomId);
                if (room == null) {
                    return -1;
                }
                for (final Member m : room.members) {
                    if (m.participantId.equals(recipientParticipantId) && m.config.messageListener != null) {
                        final byte[] copy = data.clone();
                        MAIN.post(new Runnable() {
                            public void run() {
                                m.config.messageListener.onRealTimeMessageReceived(new RealTimeMessage(copy));
                            }
                        });
                        return 1;
                    }
                }
                return -1;
            }
        }
    };

    private Games() {
    }
}
