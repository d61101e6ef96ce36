// Stand-in for the Facebook SDK: the object to like.
package com.facebook.share.internal;

public final class LikeContent {
    private final String objectId;
    private final String objectType;

    private LikeContent(Builder builder) {
        objectId = builder.objectId;
        objectType = builder.objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public static final class Builder {
        private String objectId;
        private String objectType;

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder setObjectType(String objectType) {
            this.objectType = objectType;
            return this;
        }

        public LikeContent build() {
            return new LikeContent(this);
        }
    }
}
