/** Stand-in for Google+ sign-in's entry point: the local player is whoever a test sets; no server. */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
    public static final String API = "Plus.API";
    public static final String SCOPE_PLUS_LOGIN = "Plus.SCOPE_PLUS_LOGIN";

    public static final People PeopleApi = new People();

    private Plus() {
    }

    public static class People {
        private Person currentPerson;

        /** Returns the local player set with setCurrentPerson, or null while none is set. */
        public Person getCurrentPerson(GoogleApiClient client) {
            return currentPerson;
        }

        /**
         * Absent from the real API, which takes the person from the signed-in account.
         */
        public void setCurrentPerson(Person person) {
            currentPerson = person;
        }
    }
}
