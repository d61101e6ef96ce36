/*
 * Holds one Facebook item's id, name, link, picture, like count and a liked flag, as a plain
 * mutable bean with no validation or logic.
 */
package com.fendedex.model;

public class FbLikedStatus {
    public String getId() {
        return id;
    }

    public int getLikes() {
        return likes;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Fields start as null, false or 0 until their setters run.
     */
    private String id;
    private boolean liked;
    private int likes;
    private String link;
    private String name;
    private String pic;


}
