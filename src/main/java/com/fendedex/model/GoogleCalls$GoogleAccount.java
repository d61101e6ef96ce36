package com.fendedex.model;

    /**
     * Google account data passed to the account and friends callbacks; serializable to JSON
     * with Gson.
     */
    public class GoogleCalls$GoogleAccount {

        /**
         * These serialized names are the keys that toGoogleAccount reads, so the two must change
         * together.
         */
        @com.google.gson.annotations.SerializedName("id")
        private String accountId;
        @com.google.gson.annotations.SerializedName("displayName")
        private String displayName;
        @com.google.gson.annotations.SerializedName("email")
        private String email;

        public GoogleCalls$GoogleAccount() {
        }

        public GoogleCalls$GoogleAccount(final com.google.android.gms.plus.model.people.Person person) {
            this(person, null);
        }

        /**
         * email2 may be null when the account name could not be read.
         */
        public GoogleCalls$GoogleAccount(final com.google.android.gms.plus.model.people.Person person, final String email2) {
            accountId = person.getId();
            displayName = person.getDisplayName();
            this.email = email2;
        }

        /**
         * Parse JSON string params.
         * Should be the same structure as this class...
         *
         * @param json the JSON String
         * @return the parsed account
         */
        public static GoogleCalls$GoogleAccount toGoogleAccount(final String json) {
            com.fendedex.model.GoogleCalls.LOG.debug("Google Account data:{}", json);

            // Fields are read one by one; a missing key leaves that field null. Invalid JSON
            // throws.
            com.google.gson.JsonObject obj = new com.google.gson.Gson().fromJson(json, com.google.gson.JsonObject.class);
            GoogleCalls$GoogleAccount account = new GoogleCalls$GoogleAccount();

            if(obj.has("id")) {
                account.accountId = obj.get("id").getAsString();
            }
            if(obj.has("displayName")) {
                account.displayName = obj.get("displayName").getAsString();
            }
            if(obj.has("email")) {
                account.email = obj.get("email").getAsString();
            }

            com.fendedex.model.GoogleCalls.LOG.info("account obj:{}", account);
            return account;
        }

        /**
         * gets the displayName of the Google account as shown by Google.
         *
         * @return the display name of the account.
         */
        public String getDisplayName() {
            return displayName;
        }

        /**
         * gets the email address of the Google account, if known.
         *
         * @return the email address of the account.
         */
        public String getEmail() {
            return email;
        }

        /**
         * gets the id of the Google account.
         *
         * @return the id of the account.
         */
        public String getId() {
            return accountId;
        }

        @Override
        public String toString() {
            return "GoogleAccount [id=" + accountId + ", displayName=" + displayName + ", email="
                    + email + "]";
        }
    }
