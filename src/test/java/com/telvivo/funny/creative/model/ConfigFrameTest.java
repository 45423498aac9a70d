/*
 * Checks ConfigFrame.getFrame, which turns a layout id and a canvas width and height into a list
 * of FrameOb cells numbered from 0, in canvas units. The first test pins sample cells of several
 * layouts, and the second checks that ids 1 to 96 all give cells while ids outside that range give
 * an empty list.
 */
package com.telvivo.funny.creative.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class ConfigFrameTest {

    /**
     * Ids must match exactly, but positions and sizes are floats, so they are compared to within
     * 0.01.
     */
    private static void assertCell(FrameOb cell, int id, float x, float y, float w, float h) {
        assertEquals(id, cell.id);
        assertEquals(x, cell.x, 0.01f);
        assertEquals(y, cell.y, 0.01f);
        assertEquals(w, cell.width, 0.01f);
        assertEquals(h, cell.height, 0.01f);
    }

    @Test
    public void layoutsSplitTheCanvasIntoTheirCells() {
        ConfigFrame config = new ConfigFrame();

        ArrayList<FrameOb> one = config.getFrame(1, 900, 600);
        assertEquals(1, one.size());
        assertCell(one.get(0), 0, 0, 0, 900, 600);

        // Layout 4 splits the width two to one: a 900 width gives a 600-wide cell at x 0 and a
        // 300-wide cell at x 600, both at full height.
        ArrayList<FrameOb> thirds = config.getFrame(4, 900, 600);
        assertEquals(2, thirds.size());
        assertCell(thirds.get(0), 0, 0, 0, 600, 600);
        assertCell(thirds.get(1), 1, 600, 0, 300, 600);

        ArrayList<FrameOb> column = config.getFrame(27, 900, 600);
        assertCell(column.get(1), 1, 600, 0, 300, 400);
        assertCell(column.get(2), 2, 600, 400, 300, 200);

        ArrayList<FrameOb> around = config.getFrame(89, 800, 400);
        assertCell(around.get(7), 7, 200, 300, 300, 100);
        assertCell(around.get(8), 8, 500, 300, 300, 100);

        ArrayList<FrameOb> inset = config.getFrame(8, 1000, 1500);
        assertCell(inset.get(1), 1, 50, 50, 450, 450);

        ArrayList<FrameOb> nine = config.getFrame(92, 900, 900);
        assertEquals(9, nine.size());
        assertCell(nine.get(8), 8, 675, 600, 225, 300);

        assertCell(config.getFrame(96, 800, 1200).get(0), 0, 300, 300, 500, 500);
    }

    @Test
    public void everyKnownLayoutHasCellsAndUnknownIdsHaveNone() {
        ConfigFrame config = new ConfigFrame();
        for (int id = 1; id <= 96; id++) {
            assertTrue("layout " + id, config.getFrame(id, 720, 720).size() > 0);
        }
        assertEquals(0, config.getFrame(0, 720, 720).size());
        assertEquals(0, config.getFrame(97, 720, 720).size());
    }
}
