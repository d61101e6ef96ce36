// Stand-in for the Facebook SDK: the like view's object types.
package com.facebook.share.widget;

public final class LikeView {
    public enum ObjectType {
        PAGE
    }

    private LikeView() {
    }
}
