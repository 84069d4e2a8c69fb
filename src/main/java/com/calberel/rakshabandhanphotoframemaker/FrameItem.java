package com.calberel.rakshabandhanphotoframemaker;

/**
 * One frame of the gallery, as stored in the ItemList table: id (i), caption (c), the frame's
 * drawable name (m) and its sound's raw name (s).
 */
public class FrameItem {

    public int id;
    public String caption;
    public String image;
    public String sound;

    /**
     * Keeps the values as given; nothing is checked, so null names pass through.
     */
    public FrameItem(int id, String caption, String image, String sound) {
        this.id = id;
        this.caption = caption;
        this.image = image;
        this.sound = sound;
    }
}
