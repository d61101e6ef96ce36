// Stand-in for the Facebook SDK: the like view's object types.
package com.facebook.share.widget;

public final class LikeView {
    public enum ObjectType {
        UNKNOWN("unknown"), OPEN_GRAPH("open_graph"), PAGE("page");

        private final String name;

        ObjectType(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

    private LikeView() {
    }
}
