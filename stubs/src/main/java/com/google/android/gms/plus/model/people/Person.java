// Stand-in for Google Plus: a person.
package com.google.android.gms.plus.model.people;

public interface Person {
    String getId();

    String getDisplayName();
}
