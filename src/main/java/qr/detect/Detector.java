/*
 * Geometry helpers over a binary image. One method maps a quadrilateral of the image onto a
 * regular grid through a perspective transform and samples it. Another walks a straight line
 * between two points and counts colour changes. The rest check bounds, tally points in a map and
 * order transitions by count. The constructor keeps the image, which the instance methods read,
 * and builds a rectangle detector over it.
 */
package qr.detect;

import common.GridSampler;
import common.PerspectiveTransform;

import core.NotFoundException;
import core.ResultPoint;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Map;

public final class Detector {
    public final common.BitMatrix bitMatrix;
    public final app.detect.RectangleDetector alignmentFinder;

    public Detector(common.BitMatrix image) throws NotFoundException {
        this.bitMatrix = image;
        this.alignmentFinder = new app.detect.RectangleDetector(image, 10, image.width / 2, image.height / 2);
    }

    public static common.BitMatrix sampleGrid(common.BitMatrix image,
                                   ResultPoint topLeft,
                                   ResultPoint topRight,
                                   ResultPoint bottomLeft,
                                   ResultPoint bottomRight,
                                   int dimensionX,
                                   int dimensionY) {

        // Module centres sit at half-unit offsets, so for a 21 by 21 grid the source square runs
        // from 0.5 to 20.5 on each axis; its four corners are paired with the given image points
        // in the order passed below.
        float bottomRightX = dimensionX - 0.5f;
        float bottomRightY = dimensionY - 0.5f;
        return common.GridSampler.sampleGrid(image,
                dimensionX,
                dimensionY,
                PerspectiveTransform.quadrilateralToQuadrilateral(0.5f,
                        0.5f,
                        bottomRightX,
                        0.5f,
                        bottomRightX,
                        bottomRightY,
                        0.5f,
                        bottomRightY,
                        topLeft.x,
                        topLeft.y,
                        bottomRight.x,
                        bottomRight.y,
                        bottomLeft.x,
                        bottomLeft.y,
                        topRight.x,
                        topRight.y));
    }

    public final boolean containsPoint(ResultPoint point) {
        return point.x >= 0 && point.x < bitMatrix.width && point.y > 0 && point.y < bitMatrix.height;
    }

    /**
     * Counts the black/white transitions along the line between two points.
     */
    public final Transition transitionsBetween(ResultPoint from, ResultPoint to) {

        int fromX = (int) from.x;
        int fromY = (int) from.y;
        int toX = (int) to.x;
        int toY = (int) to.y;
        // When the line rises faster than it runs, x and y are swapped so the loop steps along the
        // longer axis and moves at most one pixel on the other; each pixel read swaps them back.
        boolean steep = Math.abs(toY - fromY) > Math.abs(toX - fromX);
        if (steep) {
            int temp = fromX;
            fromX = fromY;
            fromY = temp;
            temp = toX;
            toX = toY;
            toY = temp;
        }

        int dx = Math.abs(toX - fromX);
        int dy = Math.abs(toY - fromY);
        // Starting the error term at -dx/2 places the first y step halfway along. From (0,0) to
        // (4,2) this gives dx=4, dy=2 and error=-2, and the pixels read are (0,0), (1,0), (2,1),
        // (3,1).
        int error = -dx / 2;
        int ystep = fromY < toY ? 1 : -1;
        int xstep = fromX < toX ? 1 : -1;
        int transitions = 0;
        // Seeded with the first pixel, so the first iteration never counts a transition.
        boolean inBlack = bitMatrix.get(steep ? fromY : fromX, steep ? fromX : fromY);
        // The loop stops when x reaches toX, so the end pixel itself is never read.
        for (int x = fromX, y = fromY; x != toX; x += xstep) {

            boolean isBlack = bitMatrix.get(steep ? y : x, steep ? x : y);
            if (isBlack != inBlack) {
                transitions++;
                inBlack = isBlack;
            }

            error += dy;
            if (error > 0) {
                if (y == toY) {
                    break;
                }
                y += ystep;
                error -= dx;
            }
        }

        return new Transition(from, to, transitions);
    }

    public static void incrementCount(Map<ResultPoint, Integer> table, ResultPoint key) {
        Integer value = table.get(key);
        // A missing key starts at 1, so the map holds how many times each point was passed in.
        table.put(key, value == null ? 1 : value + 1);
    }

    public static final class Transition {
        public final ResultPoint from;
        public final ResultPoint to;
        public final int count;

        public Transition(ResultPoint from, ResultPoint to, int count) {
            this.from = from;
            this.to = to;
            this.count = count;
        }

        @Override
        public String toString() {
            return from + "/" + to + '/' + count;
        }
    }

    /**
     * Orders transitions by their count.
     */
    public static final class TransitionComparator implements Comparator<Transition>, Serializable {
        @Override
        public int compare(Transition o1, Transition o2) {
            // Ascending order, so transitions with fewer changes sort first.
            return o1.count - o2.count;
        }
    }
}
