// Stand-in for Google Plus: people results.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.plus.model.people.PersonBuffer;

public final class People {
    public interface LoadPeopleResult extends Result {
        PersonBuffer getPersonBuffer();
    }

    private People() {
    }
}
