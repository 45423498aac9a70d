/*
 * A plain cell rectangle; changeFrame treats x and y as offsets from the collage area's top-left
 * corner and insets each side.
 */
package com.telvivo.funny.creative.model;

/**
 * One cell of a collage layout: its number in the layout, then left, top, width and height.
 */
public class FrameOb {
    public int id;
    public float x, y, width, height;

    public FrameOb(int id, float x, float y, float width, float height) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
