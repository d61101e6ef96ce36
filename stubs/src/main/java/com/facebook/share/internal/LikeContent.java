// Stand-in for the Facebook SDK: the object to like.
package com.facebook.share.internal;

public final class LikeContent {
    private final String objectId;

    private LikeContent(Builder builder) {
        objectId = builder.objectId;
    }

    public String getObjectId() {
        return objectId;
    }

    public static final class Builder {
        private String objectId;

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder setObjectType(String objectType) {
            return this;
        }

        public LikeContent build() {
            return new LikeContent(this);
        }
    }
}
