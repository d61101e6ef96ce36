// Stand-in for Google Plus: the signed-in client's player is the current person; the stand-in's
// player sees no other people.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

import java.util.ArrayList;
import java.util.List;

public final class Plus {
    public static final Api API = new Api("Plus.API");
    public static final Scope SCOPE_PLUS_PROFILE = new Scope("profile");
    public static final Scope SCOPE_PLUS_LOGIN = new Scope("https://www.googleapis.com/auth/plus.login");

    public interface People {
        Person getCurrentPerson(GoogleApiClient client);

        PendingResult<com.google.android.gms.plus.People.LoadPeopleResult> loadVisible(
                GoogleApiClient client, String pageToken);
    }

    public interface Account {
        String getAccountName(GoogleApiClient client);
    }

    public static final People PeopleApi = new People() {
        @Override
        public Person getCurrentPerson(final GoogleApiClient client) {
            if (!client.isConnected()) {
                return null;
            }
            final String id = Games.Players.getCurrentPlayerId(client);
            return new Person() {
                @Override
                public String getId() {
                    return id;
                }

                @Override
                public String getDisplayName() {
                    return "Player " + id;
                }
            };
        }

        @Override
        public PendingResult<com.google.android.gms.plus.People.LoadPeopleResult> loadVisible(
                GoogleApiClient client, String pageToken) {
            final Status status = new Status(client.isConnected()
                    ? CommonStatusCodes.SUCCESS : CommonStatusCodes.SIGN_IN_REQUIRED);
            final List<Person> people = new ArrayList<Person>();
            return new PendingResult<com.google.android.gms.plus.People.LoadPeopleResult>(
                    new com.google.android.gms.plus.People.LoadPeopleResult() {
                        @Override
                        public Status getStatus() {
                            return status;
                        }

                        @Override
                        public PersonBuffer getPersonBuffer() {
                            return new PersonBuffer(people);
                        }
                    });
        }
    };

    public static final Account AccountApi = new Account() {
        @Override
        public String getAccountName(GoogleApiClient client) {
            return Games.Players.getCurrentPlayerId(client) + "@example.com";
        }
    };

    private Plus() {
    }
}
