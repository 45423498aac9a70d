/*
 * Turns a numeric layout id into a list of rectangles that split up, or sit on top of, a canvas W
 * wide and H high. getFrame makes a new list, switches on the id, and adds one FrameOb per region.
 * Each FrameOb is built from an int and then four floats. The arithmetic uses those floats as
 * left, top, width and height: in id 2 the second region starts at W/2 and is W/2 wide, so it ends
 * exactly at W. Every value is a fraction of W or H, so one id fits any canvas size. Ids 1 through
 * 96 give between one and nine regions each.
 */
package com.telvivo.funny.creative.model;

import java.util.ArrayList;

/**
 * Has no fields, so the result of getFrame depends only on its three arguments, and any instance
 * gives the same layouts.
 */
public class ConfigFrame {
    /**
     * Returns the cells of the given layout for a canvas of W x H; an unknown id gives an empty list.
     */
    public ArrayList<FrameOb> getFrame(int typeFrameId, float W, float H) {
        // A new list is made on every call, so each caller gets its own result that no other call
        // shares. It starts empty, and that empty list is what comes back when no case matches.
        ArrayList<FrameOb> arr = new ArrayList<>();
        // There is no default branch, so 0, negative ids and ids above 96 skip every case. W and H
        // are floats, so every division below is floating-point: with W = 1000, W / 3 is 333.33
        // and is not cut down to 333.
        switch (typeFrameId) {
            case 1:
                // Id 1 is a single region covering the whole canvas.
                arr.add(new FrameOb(0, 0, 0, W, H));
                break;
            case 2:
                // Two equal columns: with W = 1080, both are 540 wide and the second starts at
                // 540. Id 3 below is the same split made as two rows.
                arr.add(new FrameOb(0, 0, 0, W / 2, H));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H));
                break;
            case 3:
                arr.add(new FrameOb(0, 0, 0, W, H / 2));
                arr.add(new FrameOb(1, 0, H / 2, W, H / 2));
                break;
            case 4:
                // Ids 4 and 5 split the width into two thirds and one third, in either order. With
                // W = 900, id 4 gives a 600-wide column at 0 and a 300-wide column at 600. Ids 6
                // and 7 do the same split on H, as rows.
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, H));
                arr.add(new FrameOb(1, (2 * W) / 3, 0, W / 3, H));
                break;
            case 5:
                arr.add(new FrameOb(0, 0, 0, W / 3, H));
                arr.add(new FrameOb(1, W / 3, 0, (W * 2) / 3, H));
                break;
            case 6:
                arr.add(new FrameOb(0, 0, 0, W, (H * 2) / 3));
                arr.add(new FrameOb(1, 0, (2 * H) / 3, W, H / 3));
                break;
            case 7:
                arr.add(new FrameOb(0, 0, 0, W, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, W, (2 * H) / 3));
                break;
            case 8:
                // Ids 8 to 11 put a full-canvas region 0 under a second, overlapping square. That
                // square's position and size come from W alone, so H does not change it. With W =
                // 1000: W/2 = 500, the margin is 500/10 = 50, and the side is 500 - 50 = 450. Id 8
                // therefore sits at (50, 50).
                arr.add(new FrameOb(0, 0, 0, W, H));
                arr.add(new FrameOb(1,  (W / 2) / 10,  (W / 2) / 10,  (W / 2) -  (W / 2) / 10,  (W / 2) -  (W / 2) / 10));
                break;
            case 9:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // Same 450 square as id 8 when W = 1000, moved right to start at x = 500, so it
                // spans 500 to 950.
                arr.add(new FrameOb(1,  W / 2,  (W / 2) / 10,  (W / 2) -  (W / 2) / 10,  (W / 2) -  (W / 2) / 10));
                break;
            case 10:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // Moved down instead: the square starts at y = W/2 = 500. Because the offset comes
                // from W, its vertical place does not follow H.
                arr.add(new FrameOb(1,  (W / 2) / 10,  W / 2,  (W / 2) -  (W / 2) / 10,  (W / 2) -  (W / 2) / 10));
                break;
            case 11:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // Both offsets are W/2, so with W = 1000 the square covers x and y from 500 to
                // 950.
                arr.add(new FrameOb(1,  (W / 2),  W / 2,  (W / 2) -  (W / 2) / 10,  (W / 2) -  (W / 2) / 10));
                break;
            case 12:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // Ids 12 to 15 again lay a full-canvas region 0 under an inset region whose margin
                // is W/10 on both axes. With W = 1000 and H = 1600 the margin is 100, so id 12
                // gives an 800 x 700 box at (100, 100) that ends at y = 800 = H/2.
                arr.add(new FrameOb(1,  (W / 10),  (W / 10),  W - 2 * (W / 10),  (H / 2 - (W / 10))));
                break;
            case 13:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // With W = 1000 and H = 1600 this is a 400 x 1400 box at (100, 100). It ends at x
                // = 500 and y = 1500, which leaves a margin of W/10 at the bottom as well.
                arr.add(new FrameOb(1,  W / 10,  W / 10,  (W / 2 - W / 10),  (H - 2 * W / 10)));
                break;
            case 14:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // With the same numbers the box starts at (100, 800), is 800 x 700, and ends at y
                // = 1500, so the lower half gets the W/10 margin on three sides.
                arr.add(new FrameOb(1,  W / 10,  H / 2,  (W - 2 * W / 10),  (H / 2 - W / 10)));
                break;
            case 15:
                arr.add(new FrameOb(0, 0, 0, W, H));
                // This mirrors id 13 into the right half: it starts at x = 500, is 400 wide and
                // ends at x = 900, still 100 from the right edge when W = 1000.
                arr.add(new FrameOb(1,  W / 2,  W / 10,  (W / 2 - W / 10),  (H - 2 * W / 10)));
                break;
            case 16:
                // Ids 16 and 17 make three equal columns or three equal rows. The added 0 +
                // changes no value.
                arr.add(new FrameOb(0, 0, 0, W / 3, H));
                arr.add(new FrameOb(1, 0 + W / 3, 0, W / 3, H));
                arr.add(new FrameOb(2, 0 + 2 * W / 3, 0, W / 3, H));
                break;
            case 17:
                arr.add(new FrameOb(0, 0, 0, W, H / 3));
                arr.add(new FrameOb(1, 0, 0 + H / 3, W, H / 3));
                arr.add(new FrameOb(2, 0, 0 + 2 * H / 3, W, H / 3));
                break;
            case 18:
                // Three columns, each 8/10 of H tall, stepped downward. With H = 1000 each is 800
                // tall and the spare 200 is split into steps of 66.67. The columns start at y = 0,
                // 66.67 and 133.33 and end at 800, 866.67 and 933.33, so part of the bottom stays
                // uncovered.
                arr.add(new FrameOb(0, 0, 0, W / 3, 8 * (H / 10)));
                arr.add(new FrameOb(1, 0 + W / 3, (H - 8 * (H / 10)) / 3, W / 3, 8 * (H / 10)));
                arr.add(new FrameOb(2, 0 + 2 * W / 3, 2 * ((H - 8 * (H / 10)) / 3), W / 3, 8 * (H / 10)));
                break;
            case 19:
                // Three columns whose tops step down by H/10 while each one still reaches the
                // bottom. With H = 1000 the tops are 0, 100 and 200 and the heights are 1000, 900
                // and 800.
                arr.add(new FrameOb(0, 0, 0, W / 3, H));
                arr.add(new FrameOb(1, 0 + W / 3, H / 10, W / 3, H - H / 10));
                arr.add(new FrameOb(2, 0 + 2 * W / 3, 2 * (H / 10), W / 3, H - 2 * (H / 10)));
                break;
            case 20:
                // Ids 20 to 23 combine one half-size region with two quarter-size ones. Here two
                // stacked quarters on the left sit beside a full-height right half. The others put
                // the half on the left, on top or at the bottom.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, W / 2, 0, W / 2, H));
                break;
            case 21:
                arr.add(new FrameOb(0, 0, 0, W / 2, H));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(2, W / 2, H / 2, W / 2, H / 2));
                break;
            case 22:
                arr.add(new FrameOb(0, 0, 0, W, H / 2));
                arr.add(new FrameOb(1, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, W / 2, H / 2, W / 2, H / 2));
                break;
            case 23:
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, H / 2, W, H / 2));
                break;
            case 24:
                // Ids 24 to 29 pair a large two-thirds region with two smaller ones in the rest of
                // the canvas. With W = 900 and H = 900, id 24 gives a 600 x 900 region and two 300
                // x 450 regions stacked at x = 600.
                arr.add(new FrameOb(0, 0, 0, (W * 2) / 3, H));
                arr.add(new FrameOb(1, (W * 2) / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(2, (W * 2) / 3, H / 2, W / 3, H / 2));
                break;
            case 25:
                arr.add(new FrameOb(0, 0, 0, W / 2, H));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, (2 * H) / 3));
                arr.add(new FrameOb(2, W / 2, (2 * H) / 3, W / 2, H / 3));
                break;
            case 26:
                // The list order and the first argument differ here: list position 0 holds index
                // 1, and index 0, the large region, is added last. Code that reads a region's
                // index must not take it from its place in the list.
                arr.add(new FrameOb(1, 0, 0, W / 3, (H / 3) * 2));
                arr.add(new FrameOb(2, 0, ((H / 3) * 2), W / 3, H / 3));
                arr.add(new FrameOb(0, W / 3, 0, (W * 2) / 3, H));
                break;
            case 27:
                arr.add(new FrameOb(0, 0, 0, (W * 2) / 3, H));
                arr.add(new FrameOb(1, (W * 2) / 3, 0, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(2, (W * 2) / 3, (2 * H) / 3, W / 3, H / 3));
                break;
            case 28:
                // The order also differs here: the small left regions come first as indices 1 and
                // 2, and index 0, the large right region, comes third.
                arr.add(new FrameOb(1, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(0, W / 3, 0, (W * 2) / 3, H));
                break;
            case 29:
                arr.add(new FrameOb(0, 0, 0, W, (2 * H) / 3));
                arr.add(new FrameOb(1, 0, (2 * H) / 3, (2 * W) / 3, H / 3));
                arr.add(new FrameOb(2, (2 * W) / 3, (2 * H) / 3, W / 3, H / 3));
                break;
            case 30:
                // Ids 30 and 31 make four equal columns or four equal rows. Positions are whole
                // multiples of W/4, so with W = 800 the columns start at 0, 200, 400 and 600.
                arr.add(new FrameOb(0, 0, 0, W / 4, H));
                arr.add(new FrameOb(1, W / 4, 0, W / 4, H));
                arr.add(new FrameOb(2, 2 * (W / 4), 0, W / 4, H));
                arr.add(new FrameOb(3, 3 * (W / 4), 0, W / 4, H));
                break;
            case 31:
                arr.add(new FrameOb(0, 0, 0, W, H / 4));
                arr.add(new FrameOb(1, 0, H / 4, W, H / 4));
                arr.add(new FrameOb(2, 0, 2 * (H / 4), W, H / 4));
                arr.add(new FrameOb(3, 0, 3 * (H / 4), W, H / 4));
                break;
            case 32:
                // A 2 x 2 grid. The indices run left to right, then top to bottom.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(3, W / 2, H / 2, W / 2, H / 2));
                break;
            case 33:
                // Ids 33 and 34 set three stacked thirds beside a half-width, full-height region.
                // In 33 the tall region is index 3 on the right.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(2, 0, 2 * (H / 3), W / 2, H / 3));
                arr.add(new FrameOb(3, W / 2, 0, W / 2, H));
                break;
            case 34:
                // Index 3, the tall left half, is listed first, and indices 0 to 2 follow in the
                // right column, so list position and index are not the same.
                arr.add(new FrameOb(3, 0, 0, W / 2, H));
                arr.add(new FrameOb(0, W / 2, 0, W / 2, H / 3));
                arr.add(new FrameOb(1, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(2, W / 2, 2 * (H / 3), W / 2, H / 3));
                break;
            case 35:
                // Index 3 again comes first, as the full-width top half, and indices 0 to 2 split
                // the bottom half into thirds.
                arr.add(new FrameOb(3, 0, 0, W, H / 2));
                arr.add(new FrameOb(0, 0, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(1, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(2, 2 * (W / 3), H / 2, W / 3, H / 2));
                break;
            case 36:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 2));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 2));
                // W - W / 3 starts the third column at the same place as 2 * (W / 3), up to float
                // rounding. With W = 900 that is 600. The bottom half is one region, index 3.
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(3, 0, H / 2, W, H / 2));
                break;
            case 37:
                // The indices go 2, 3, 0, 1 in list order: a full-width top row, then a middle row
                // split into halves, then a full-width bottom row.
                arr.add(new FrameOb(2, 0, 0, W, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(0, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(1, 0, 2 * (H / 3), W, H / 3));
                break;
            case 38:
                // A tall left region two thirds of H high, two stacked thirds on the right, and a
                // full-width bottom third.
                arr.add(new FrameOb(0, 0, 0, W / 2, 2 * (H / 3)));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 3));
                arr.add(new FrameOb(2, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(3, 0, 2 * (H / 3), W, H / 3));
                break;
            case 39:
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, W / 2, 2 * (H / 3)));
                arr.add(new FrameOb(2, W / 2, 0, W / 2, 2 * (H / 3)));
                arr.add(new FrameOb(3, W / 2, 2 * (H / 3), W / 2, H / 3));
                break;
            case 40:
                // Two rows whose splits are swapped. With W = 900 the top row divides at 600 (600
                // + 300) and the bottom row at 300 (300 + 600), so the regions interlock while
                // still covering the canvas.
                arr.add(new FrameOb(0, 0, 0, (2 * W / 3), H / 2));
                arr.add(new FrameOb(1, (2 * W / 3), 0, W / 3, H / 2));
                arr.add(new FrameOb(2, 0, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(3, W / 3, H / 2, (2 * W / 3), H / 2));
                break;
            case 41:
                // Ids 41 to 48 each split the canvas into four regions using the one-third and
                // two-thirds marks on both axes. With W = H = 900, id 41 gives a 600 x 300 region
                // at (0, 0), 600 x 600 at (0, 300), 300 x 600 at (600, 0) and 300 x 300 at (600,
                // 600).
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(2, (2 * W) / 3, 0, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, (2 * W) / 3, (2 * H) / 3, W / 3, H / 3));
                break;
            case 42:
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(1, 0, (2 * H) / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, (2 * W) / 3, 0, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, W / 3, (2 * H) / 3, (2 * W) / 3, H / 3));
                break;
            case 43:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, W / 3, (2 * H) / 3, (2 * W) / 3, H / 3));
                break;
            case 44:
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, H / 3));
                arr.add(new FrameOb(1, (2 * W) / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, W / 3, H / 3, (2 * W) / 3, (2 * H) / 3));
                break;
            case 45:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, (2 * W) / 3, H / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, W / 3, H / 3, (2 * W) / 3, (2 * H) / 3));
                break;
            case 46:
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(2, (2 * W) / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, (2 * W) / 3, H / 3, W / 3, (2 * H) / 3));
                break;
            case 47:
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(1, 0, (2 * H) / 3, (2 * W) / 3, H / 3));
                arr.add(new FrameOb(2, (2 * W) / 3, 0, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, (2 * W) / 3, (2 * H) / 3, W / 3, H / 3));
                break;
            case 48:
                arr.add(new FrameOb(0, 0, 0, W / 3, (2 * H) / 3));
                arr.add(new FrameOb(1, W / 3, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(2, 0, (2 * H) / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, (2 * H) / 3, (2 * W) / 3, H / 3));
                break;
            case 49:
                // Five regions: a 2 x 2 grid of half-width, third-height regions above one
                // full-width bottom third.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(3, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, 0, 2 * (H / 3), W, H / 3));
                break;
            case 50:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                // With W = H = 900: two 300 x 300 regions along the top left, a 600 x 600 block
                // under them at (0, 300), and a right column split at y = 450 into two 300 x 450
                // regions.
                arr.add(new FrameOb(2, 0, H / 3, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, (2 * W) / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(4, (2 * W) / 3, H / 2, W / 3, H / 2));
                break;
            case 51:
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(1, (2 * W) / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, (2 * W) / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, (2 * H) / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, W / 2, (2 * H) / 3, W / 2, H / 3));
                break;
            case 52:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 2));
                arr.add(new FrameOb(1, 0, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(2, W / 3, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(3, W / 3, (2 * H) / 3, W / 3, H / 3));
                arr.add(new FrameOb(4, (2 * W) / 3, (2 * H) / 3, W / 3, H / 3));
                break;
            case 53:
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, (2 * H) / 3, W / 3, H / 3));
                arr.add(new FrameOb(4, W / 3, H / 3, (2 * W) / 3, (2 * H) / 3));
                break;
            case 54:
                // Two stacked halves on the left, and a right column split into thirds.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, W / 2, 0, W / 2, H / 3));
                arr.add(new FrameOb(3, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, W / 2, (2 * H) / 3, W / 2, H / 3));
                break;
            case 55:
                // The mirror of id 54: index 0 and index 1 are now the right-hand halves, and
                // indices 2 to 4 fill the left column in thirds.
                arr.add(new FrameOb(0, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, 0, 2 * (H / 3), W / 2, H / 3));
                break;
            case 56:
                // Ids 56 and 57 pair a row of two halves with a row of three thirds. Id 57 swaps
                // the rows, so indices 0 and 1 are at the bottom.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(3, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(4, 2 * (W / 3), H / 2, W / 3, H / 2));
                break;
            case 57:
                arr.add(new FrameOb(0, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, 0, W / 3, H / 2));
                arr.add(new FrameOb(3, W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(4, 2 * (W / 3), 0, W / 3, H / 2));
                break;
            case 58:
                // Ids 58 to 61 place one 2/3 x 2/3 block in a corner and ring it with five
                // third-size regions. In 58 the block is index 3 at the bottom left. Id 59 moves
                // it to the top left, 60 to the top right and 61 to the bottom right, and the
                // small regions are renumbered each time.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, 2 * (W / 3), 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(4, 2 * (W / 3), H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, 2 * (W / 3), 2 * (H / 3), W / 3, H / 3));
                break;
            case 59:
                arr.add(new FrameOb(0, 0, 2 * (H / 3), W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 2 * (H / 3), W / 3, H / 3));
                arr.add(new FrameOb(2, 2 * (W / 3), 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(4, 2 * (W / 3), H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, 2 * (W / 3), 2 * (H / 3), W / 3, H / 3));
                break;
            case 60:
                arr.add(new FrameOb(0, 2 * (W / 3), 2 * (H / 3), W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 2 * (H / 3), W / 3, H / 3));
                arr.add(new FrameOb(2, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, 0, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(4, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, 0, 2 * (H / 3), W / 3, H / 3));
                break;
            case 61:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, 2 * (W / 3), 0, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, H / 3, (2 * W) / 3, (2 * H) / 3));
                arr.add(new FrameOb(4, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, 0, 2 * (H / 3), W / 3, H / 3));
                break;
            case 62:
                // Ids 62 and 63 are even grids: two columns by three rows, then three columns by
                // two rows. Indices run left to right, then top to bottom.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 3));
                arr.add(new FrameOb(2, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(3, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, 0, 2 * (H / 3), W / 2, H / 3));
                arr.add(new FrameOb(5, W / 2, 2 * (H / 3), W / 2, H / 3));
                break;
            case 63:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 2));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(2, 2 * (W / 3), 0, W / 3, H / 2));
                arr.add(new FrameOb(3, 0, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(4, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(5, 2 * (W / 3), H / 2, W / 3, H / 2));
                break;
            case 64:
                // The bottom half is split into quarters. W / 2 + W / 4 gives the last start: with
                // W = 800, the bottom regions start at 0, 200, 400 and 600.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(3, W / 4, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(4, W / 2, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(5, W / 2 + W / 4, H / 2, W / 4, H / 2));
                break;
            case 65:
                // Ids 65 to 67 pair two half-size regions with four quarter strips. Here the
                // halves are stacked on the right and the four quarter-height strips run down the
                // left side.
                arr.add(new FrameOb(0, W / 2, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, 0, W / 2, H / 4));
                arr.add(new FrameOb(3, 0, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(4, 0, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(5, 0, H / 2 + H / 4, W / 2, H / 4));
                break;
            case 66:
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 2));
                arr.add(new FrameOb(1, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, W / 2, 0, W / 2, H / 4));
                arr.add(new FrameOb(3, W / 2, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(4, W / 2, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(5, W / 2, H / 2 + H / 4, W / 2, H / 4));
                break;
            case 67:
                arr.add(new FrameOb(0, 0, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(1, W / 2, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(2, 0, 0, W / 4, H / 2));
                arr.add(new FrameOb(3, W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(4, W / 2, 0, W / 4, H / 2));
                arr.add(new FrameOb(5, W / 2 + W / 4, 0, W / 4, H / 2));
                break;
            case 68:
                // Ids 68 to 71 are six third-size regions in a 1-2-3 pyramid. With W = 900 the top
                // region starts at 450 - 150 = 300 and is centred. The middle pair starts at 150
                // and 450, and the bottom row at 0, 300 and 600. Id 69 flips this vertically.
                arr.add(new FrameOb(0, W / 2 - (W / 3) / 2, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 2 - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, W / 2, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(4, W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 69:
                arr.add(new FrameOb(0, W / 2 - (W / 3) / 2, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 2 - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, W / 2, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(4, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(5, W - W / 3, 0, W / 3, H / 3));
                break;
            case 70:
                // The same pyramid turned on its side, with the point at the left edge. With H =
                // 900 the lone region starts at y = 300, the middle pair at 150 and 450, and the
                // full column at x = W - W/3.
                arr.add(new FrameOb(0, 0, H / 2 - (H / 3) / 2, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, H / 2 - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, W / 3, H / 2, W / 3, H / 3));
                arr.add(new FrameOb(3, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(4, W - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 71:
                // The mirror of id 70: the lone region is at the right edge, and the full column
                // of thirds is at x = 0.
                arr.add(new FrameOb(0, W - W / 3, H / 2 - (H / 3) / 2, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, H / 2 - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, W / 3, H / 2, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(4, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, 0, H - H / 3, W / 3, H / 3));
                break;
            case 72:
                // Ids 72 and 73 use seven regions: one column cut into thirds next to two columns
                // cut into halves. Id 73 mirrors this, so its thirds are on the right.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(4, W - W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(5, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(6, W - W / 3, H / 2, W / 3, H / 2));
                break;
            case 73:
                arr.add(new FrameOb(0, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(4, 0, 0, W / 3, H / 2));
                arr.add(new FrameOb(5, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(6, 0, H / 2, W / 3, H / 2));
                break;
            case 74:
                // Ids 74 to 77 stack three rows of third height. Each row is cut into thirds or
                // halves, or left whole. In 74 the top row is thirds and the two lower rows are
                // halves. Id 75 flips it vertically, so index 0 starts the bottom row.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(5, 0, H - H / 3, W / 2, H / 3));
                arr.add(new FrameOb(6, W / 2, H - H / 3, W / 2, H / 3));
                break;
            case 75:
                arr.add(new FrameOb(0, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(5, 0, 0, W / 2, H / 3));
                arr.add(new FrameOb(6, W / 2, 0, W / 2, H / 3));
                break;
            case 76:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W, H / 3));
                arr.add(new FrameOb(4, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(6, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 77:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(4, W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, W - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(6, 0, H - H / 3, W, H / 3));
                break;
            case 78:
                // One full-height quarter column on the left, with a 3 x 2 grid of quarter-width,
                // half-height regions to its right.
                arr.add(new FrameOb(0, 0, 0, W / 4, H));
                arr.add(new FrameOb(1, W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(2, 2 * W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(3, 3 * W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(4, W / 4, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(5, 2 * W / 4, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(6, 3 * W / 4, H / 2, W / 4, H / 2));
                break;
            case 79:
                // Ids 79 to 86 have eight regions. Here a row of thirds, a row of halves and a
                // second row of thirds are stacked as three bands of third height.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(5, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(6, W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(7, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 80:
                // Each quadrant is cut in two, alternating direction. With W = H = 800: two 200 x
                // 400 columns at top left, two 400 x 200 rows at top right, two 400 x 200 rows at
                // bottom left, and two 200 x 400 columns at bottom right.
                arr.add(new FrameOb(0, 0, 0, W / 4, H / 2));
                arr.add(new FrameOb(1, W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(2, W / 2, 0, W / 2, H / 4));
                arr.add(new FrameOb(3, W / 2, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(4, 0, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(5, 0, H - H / 4, W / 2, H / 4));
                arr.add(new FrameOb(6, W / 2, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(7, W - W / 4, H / 2, W / 4, H / 2));
                break;
            case 81:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(4, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(5, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(6, W - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(7, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 82:
                // With W = H = 800: a top band 200 high cut 400/200/200, a middle band of two 400
                // x 400 regions, and a bottom band cut 200/200/400. The result covers the whole
                // canvas.
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 4));
                arr.add(new FrameOb(1, W / 2, 0, W / 4, H / 4));
                arr.add(new FrameOb(2, W - W / 4, 0, W / 4, H / 4));
                arr.add(new FrameOb(3, 0, H / 4, W / 2, H / 2));
                arr.add(new FrameOb(4, W / 2, H / 4, W / 2, H / 2));
                arr.add(new FrameOb(5, 0, H - H / 4, W / 4, H / 4));
                arr.add(new FrameOb(6, W / 4, H - H / 4, W / 4, H / 4));
                arr.add(new FrameOb(7, W / 2, H - H / 4, W / 2, H / 4));
                break;
            case 83:
                // The left column is numbered upward, with index 0 at the bottom (y = H/2) and
                // index 2 at the top. The right column is also numbered from the bottom, so the
                // list goes around the centre pair.
                arr.add(new FrameOb(0, 0, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(1, 0, H / 4, W / 4, H / 4));
                arr.add(new FrameOb(2, 0, 0, W / 4, H / 4));
                arr.add(new FrameOb(3, W / 4, 0, W / 2, H / 2));
                arr.add(new FrameOb(4, W / 4, H / 2, W / 2, H / 2));
                arr.add(new FrameOb(5, W - W / 4, H - H / 4, W / 4, H / 4));
                arr.add(new FrameOb(6, W - W / 4, H / 2, W / 4, H / 4));
                arr.add(new FrameOb(7, W - W / 4, 0, W / 4, H / 2));
                break;
            case 84:
                // (W * 2) / 3 / 2 is W / 3. With W = 900 the left two thirds (600) hold a 2 x 2
                // grid of 300 x H/4 regions above one 600-wide bottom half, and the right 300
                // column is split into thirds.
                arr.add(new FrameOb(0, 0, 0, (W * 2) / 3 / 2, H / 4));
                arr.add(new FrameOb(1, (W * 2) / 3 / 2, 0, (W * 2) / 3 / 2, H / 4));
                arr.add(new FrameOb(2, 0, H / 4, (W * 2) / 3 / 2, H / 4));
                arr.add(new FrameOb(3, (W * 2) / 3 / 2, H / 4, (W * 2) / 3 / 2, H / 4));
                arr.add(new FrameOb(4, 0, H / 2, (W * 2) / 3, H / 2));
                arr.add(new FrameOb(5, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(6, W - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(7, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 85:
                arr.add(new FrameOb(0, 0, 0, W / 2, H / 4));
                arr.add(new FrameOb(1, W / 2, 0, W / 2, H / 4));
                arr.add(new FrameOb(2, 0, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(3, W / 2, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(4, 0, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(5, W / 2, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(6, 0, H - H / 4, W / 2, H / 4));
                arr.add(new FrameOb(7, W / 2, H - H / 4, W / 2, H / 4));
                break;
            case 86:
                // A regular 4 x 2 grid. W - W / 4 gives the start of the last column.
                arr.add(new FrameOb(0, 0, 0, W / 4, H / 2));
                arr.add(new FrameOb(1, W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(2, W / 2, 0, W / 4, H / 2));
                arr.add(new FrameOb(3, W - W / 4, 0, W / 4, H / 2));
                arr.add(new FrameOb(4, 0, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(5, W / 4, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(6, W / 2, H / 2, W / 4, H / 2));
                arr.add(new FrameOb(7, W - W / 4, H / 2, W / 4, H / 2));
                break;
            case 87:
                // Ids 87 to 93 use nine regions. Here the columns are 1/4, 1/2 and 1/4 wide and
                // the rows are 1/4, 1/2 and 1/4 high: with W = H = 800, the columns span 0-200,
                // 200-600 and 600-800.
                arr.add(new FrameOb(0, 0, 0, W / 4, H / 4));
                arr.add(new FrameOb(1, W / 4, 0, W / 2, H / 4));
                arr.add(new FrameOb(2, W - W / 4, 0, W / 4, H / 4));
                arr.add(new FrameOb(3, 0, H / 4, W / 4, H / 2));
                arr.add(new FrameOb(4, W / 4, H / 4, W / 2, H / 2));
                arr.add(new FrameOb(5, W - W / 4, H / 4, W / 4, H / 2));
                arr.add(new FrameOb(6, 0, H - H / 4, W / 4, H / 4));
                arr.add(new FrameOb(7, W / 4, H - H / 4, W / 2, H / 4));
                arr.add(new FrameOb(8, W - W / 4, H - H / 4, W / 4, H / 4));
                break;
            case 88:
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 4));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 4));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 4));
                arr.add(new FrameOb(3, 0, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(4, W / 2, H / 4, W / 2, H / 4));
                arr.add(new FrameOb(5, 0, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(6, W / 2, H / 2, W / 2, H / 4));
                arr.add(new FrameOb(7, 0, H - H / 4, W / 2, H / 4));
                arr.add(new FrameOb(8, W / 2, H - H / 4, W / 2, H / 4));
                break;
            case 89:
                // A ring of eight regions around a central square. With W = H = 800: (3W)/4/2 =
                // 300, so the top row spans 0-300 and 300-600 at height 200. The right column is
                // 300 + 300 high from x = 600, and the left column starts at y = 200. The bottom
                // row spans 200-500 and 500-800, and index 4 is the 400 x 400 centre at (200,
                // 200).
                arr.add(new FrameOb(0, 0, 0, (3 * W) / 4 / 2, H / 4));
                arr.add(new FrameOb(1, (3 * W) / 4 / 2, 0, (3 * W) / 4 / 2, H / 4));
                arr.add(new FrameOb(2, (3 * W) / 4, 0, W / 4, (3 * H) / 4 / 2));
                arr.add(new FrameOb(3, 0, H / 4, W / 4, (3 * H) / 4 / 2));
                arr.add(new FrameOb(4, W / 4, H / 4, (2 * (3 * W) / 4) / 3, (2 * (3 * H) / 4) / 3));
                arr.add(new FrameOb(5, (3 * W) / 4, (3 * H) / 4 / 2, W / 4, (3 * H) / 4 / 2));
                arr.add(new FrameOb(6, 0, H - (3 * H) / 4 / 2, W / 4, (3 * H) / 4 / 2));
                arr.add(new FrameOb(7, W / 4, H - H / 4, (3 * W) / 4 / 2, H / 4));
                arr.add(new FrameOb(8, W - (3 * W) / 4 / 2, H - H / 4, (3 * W) / 4 / 2, H / 4));
                break;
            case 90:
                // With W = 900 and H = 800: a 600 x 400 region at top left, two 300 x 200 regions
                // stacked at x = 600, then two full rows of three 300 x 200 regions at y = 400 and
                // y = 600.
                arr.add(new FrameOb(0, 0, 0, (2 * W) / 3, H / 2));
                arr.add(new FrameOb(1, W - W / 3, 0, W / 3, H / 4));
                arr.add(new FrameOb(2, W - W / 3, H / 4, W / 3, H / 4));
                arr.add(new FrameOb(3, 0, H / 2, W / 3, H / 4));
                arr.add(new FrameOb(4, W / 3, H / 2, W / 3, H / 4));
                arr.add(new FrameOb(5, W - W / 3, H / 2, W / 3, H / 4));
                arr.add(new FrameOb(6, 0, H - H / 4, W / 3, H / 4));
                arr.add(new FrameOb(7, W / 3, H - H / 4, W / 3, H / 4));
                arr.add(new FrameOb(8, W - W / 3, H - H / 4, W / 3, H / 4));
                break;
            case 91:
                // A plain 3 x 3 grid with indices 0 to 8 running left to right, then top to
                // bottom.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(4, W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(5, W - W / 3, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(6, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(7, W / 3, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(8, W - W / 3, H - H / 3, W / 3, H / 3));
                break;
            case 92:
                // Three bands of third height, cut into thirds, then halves, then quarters. With W
                // = 800 the bottom regions start at 0, 200, 400 and 600.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(2, W - W / 3, 0, W / 3, H / 3));
                arr.add(new FrameOb(3, 0, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(4, W / 2, H / 3, W / 2, H / 3));
                arr.add(new FrameOb(5, 0, H - H / 3, W / 4, H / 3));
                arr.add(new FrameOb(6, W / 4, H - H / 3, W / 4, H / 3));
                arr.add(new FrameOb(7, W / 2, H - H / 3, W / 4, H / 3));
                arr.add(new FrameOb(8, W - W / 4, H - H / 3, W / 4, H / 3));
                break;
            case 93:
                // Three columns of third width, cut into thirds, halves and quarters from left to
                // right.
                arr.add(new FrameOb(0, 0, 0, W / 3, H / 3));
                arr.add(new FrameOb(1, 0, H / 3, W / 3, H / 3));
                arr.add(new FrameOb(2, 0, H - H / 3, W / 3, H / 3));
                arr.add(new FrameOb(3, W / 3, 0, W / 3, H / 2));
                arr.add(new FrameOb(4, W / 3, H / 2, W / 3, H / 2));
                arr.add(new FrameOb(5, W - W / 3, 0, W / 3, H / 4));
                arr.add(new FrameOb(6, W - W / 3, H / 4, W / 3, H / 4));
                arr.add(new FrameOb(7, W - W / 3, H / 2, W / 3, H / 4));
                arr.add(new FrameOb(8, W - W / 3, H - H / 4, W / 3, H / 4));
                break;
            case 94:
                // Ids 94 to 96 return a single square region whose position and side are taken
                // from W only. With W = 800 this one is 500 x 500 at (200, 300). Its bottom edge
                // is y = 800, whatever H is.
                arr.add(new FrameOb(0, 2*W/8, 3*W/8, 5*W/8,5*W/8));
                break;
            case 95:
                // With W = 800 the square is 500 x 500 at (0, 300), flush with the left edge.
                arr.add(new FrameOb(0, 0, W*3/8, W*5/8, W*5/8));
                break;
            case 96:
                // With W = 800 the square is 500 x 500 at (300, 300), so its right and bottom
                // edges are both at 800.
                arr.add(new FrameOb(0, W*3/8, W*3/8, W*5/8, W*5/8));
                break;
        }
        // Gives back the list in the order the regions were added; for ids outside 1 to 96 it is
        // the empty list made at the start.
        return arr;
    }

}
