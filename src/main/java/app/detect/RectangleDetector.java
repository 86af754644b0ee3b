/*
 * Locates a mostly black rectangular region in a binary image. The constructor fixes a starting
 * square centred on a given point and rejects it if it extends past the image. detect pushes each
 * side of that box outward in turn (right, bottom, left, top) and repeats the round while any side
 * still met black. It fails if the box reaches an image edge. From each corner of the final box,
 * it walks diagonal segments inward with findBlackPoint to find four corner points, and
 * containsBlackLine serves as the border probe.
 */
package app.detect;

import b8.BitMatrix;

import n5.JsonUtils;

import u7.NotFoundException;
import u7.ResultPoint;

/**
 * <p>
 * Detects a candidate barcode-like rectangular region within an image. It
 * starts around a given point, increases the size of the candidate
 * region until it finds a white rectangular region. By keeping track of the
 * last black points it encountered, it determines the corners of the barcode.
 */
public final class RectangleDetector {

    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * Edges of the starting box; detect copies them into locals, so one detector can run detect
     * more than once.
     */
    public final int leftInit;
    public final int rightInit;
    public final int downInit;
    public final int upInit;

    public RectangleDetector(BitMatrix image, int size, int x, int y) throws NotFoundException {
        this.image = image;
        height = image.height;
        width = image.width;
        // Integer halving: size 30 at x 50 gives left 35 and right 65, and an odd size of 31 gives
        // the same box.
        int halfsize = size / 2;
        leftInit = x - halfsize;
        rightInit = x + halfsize;
        upInit = y - halfsize;
        downInit = y + halfsize;
        // For example, width 100, x 90 and size 30 give right 105, which is at least 100, so
        // construction fails.
        if (upInit < 0 || leftInit < 0 || downInit >= height || rightInit >= width) {
            throw u7.NotFoundException.INSTANCE;
        }
    }

    /**
     * Detects a rectangular region of black and white -- mostly black -- around the
     * starting square given to the constructor.
     *
     * @return {@link u7.ResultPoint}[] describing the corners of the rectangular region. The first and
     * last points are opposed on the diagonal, as are the second and third.
     * @throws u7.NotFoundException if no such region can be found
     */
    public ResultPoint[] detect() throws NotFoundException {

        int left = leftInit;
        int right = rightInit;
        int up = upInit;
        int down = downInit;
        boolean sizeExceeded = false;
        boolean aBlackPointFoundOnBorder = true;
        boolean atLeastOneBlackPointFoundOnBorder = false;

        boolean atLeastOneBlackPointFoundOnRight = false;
        boolean atLeastOneBlackPointFoundOnBottom = false;
        boolean atLeastOneBlackPointFoundOnLeft = false;
        boolean atLeastOneBlackPointFoundOnTop = false;

        while (aBlackPointFoundOnBorder) {

            // Reset each round, so the outer loop ends after the first full round in which no side
            // met black on its border.
            aBlackPointFoundOnBorder = false;

            // .....
            // .   |
            // .....
            boolean rightBorderNotWhite = true;
            // The side moves across white space until it first meets black, then keeps moving
            // while its border line stays black, and stops at the first white line after that.
            while ((rightBorderNotWhite || !atLeastOneBlackPointFoundOnRight) && right < width) {
                rightBorderNotWhite = containsBlackLine(up, down, right, false);
                if (rightBorderNotWhite) {
                    right++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnRight = true;
                } else if (!atLeastOneBlackPointFoundOnRight) {
                    right++;
                }
            }

            // Reaching the image edge means the region is not enclosed, so detect stops and ends
            // in NotFoundException.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // .....
            // .   .
            // .___.
            boolean bottomBorderNotWhite = true;
            while ((bottomBorderNotWhite || !atLeastOneBlackPointFoundOnBottom) && down < height) {
                bottomBorderNotWhite = containsBlackLine(left, right, down, true);
                if (bottomBorderNotWhite) {
                    down++;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnBottom = true;
                } else if (!atLeastOneBlackPointFoundOnBottom) {
                    down++;
                }
            }

            if (down >= height) {
                sizeExceeded = true;
                break;
            }

            // .....
            // |   .
            // .....
            boolean leftBorderNotWhite = true;
            while ((leftBorderNotWhite || !atLeastOneBlackPointFoundOnLeft) && left >= 0) {
                leftBorderNotWhite = containsBlackLine(up, down, left, false);
                if (leftBorderNotWhite) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnLeft = true;
                } else if (!atLeastOneBlackPointFoundOnLeft) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // .___.
            // .   .
            // .....
            boolean topBorderNotWhite = true;
            while ((topBorderNotWhite || !atLeastOneBlackPointFoundOnTop) && up >= 0) {
                topBorderNotWhite = containsBlackLine(left, right, up, true);
                if (topBorderNotWhite) {
                    up--;
                    aBlackPointFoundOnBorder = true;
                    atLeastOneBlackPointFoundOnTop = true;
                } else if (!atLeastOneBlackPointFoundOnTop) {
                    up--;
                }
            }

            if (up < 0) {
                sizeExceeded = true;
                break;
            }

            // Reaching here means every side crossed into black at some point, since any side that
            // never did would have run into the image edge and broken out.
            if (aBlackPointFoundOnBorder) {
                atLeastOneBlackPointFoundOnBorder = true;
            }

        }

        if (!sizeExceeded && atLeastOneBlackPointFoundOnBorder) {

            // The box width bounds all four diagonal searches, including the vertical extent.
            int maxSize = right - left;

            ResultPoint z = null;
            for (int i = 1; i < maxSize; i++) {
                // Segment i joins the point i above the bottom-left corner to the point i to its
                // right, so this finds the black point nearest that corner; the next three loops
                // do the same from the top-left, top-right and bottom-right corners.
                z = findBlackPoint(left, down - i, left + i, down);
                if (z != null) {
                    break;
                }
            }

            if (z == null) {
                throw u7.NotFoundException.INSTANCE;
            }

            ResultPoint t = null;
            //go down right
            for (int i = 1; i < maxSize; i++) {
                t = findBlackPoint(left, up + i, left + i, up);
                if (t != null) {
                    break;
                }
            }

            if (t == null) {
                throw u7.NotFoundException.INSTANCE;
            }

            ResultPoint x = null;
            //go down left
            for (int i = 1; i < maxSize; i++) {
                x = findBlackPoint(right, up + i, right - i, up);
                if (x != null) {
                    break;
                }
            }

            if (x == null) {
                throw u7.NotFoundException.INSTANCE;
            }

            ResultPoint y = null;
            //go up left
            for (int i = 1; i < maxSize; i++) {
                y = findBlackPoint(right, down - i, right - i, down);
                if (y != null) {
                    break;
                }
            }

            if (y == null) {
                throw u7.NotFoundException.INSTANCE;
            }

            float zX = z.x;
            float zY = z.y;

            float yX = y.x;
            float yY = y.y;

            float xX = x.x;
            float xY = x.y;

            float tX = t.x;
            float tY = t.y;

            // The one-pixel offsets applied to each point depend on which half of the image the
            // bottom-right point y lies in; for example, with width 100, a yX of 40 is below 50
            // and takes the first set.
            if (yX < width / 2f) {
                return new ResultPoint[]{
                        new ResultPoint(tX - 1, tY + 1),
                        new ResultPoint(zX + 1, zY + 1),
                        new ResultPoint(xX - 1, xY - 1),
                        new ResultPoint(yX + 1, yY - 1),
                };
            } else {
                return new ResultPoint[]{
                        new ResultPoint(tX + 1, tY + 1),
                        new ResultPoint(zX + 1, zY - 1),
                        new ResultPoint(xX - 1, xY + 1),
                        new ResultPoint(yX - 1, yY - 1),
                };
            }
        }
        // Reached when the box hit an image edge or no black was ever found on a border.
        throw u7.NotFoundException.INSTANCE;
    }

    /**
     * Returns true if the row or column at {@code constant} contains a black pixel
     * between start and stop (inclusive).
     */
    public boolean containsBlackLine(int start, int stop, int constant, boolean horizontal) {

        // A horizontal scan walks x along row constant; a vertical scan walks y down column
        // constant, and both include start and stop.
        if (horizontal) {
            for (int x = start; x <= stop; x++) {
                if (image.get(x, constant))
                    return true;
            }
        } else {
            for (int y = start; y <= stop; y++) {
                if (image.get(constant, y))
                    return true;
            }
        }
        return false;
    }

    /**
     * Returns the first black point on the segment from (a, b) to (x, y),
     * or null if there is none.
     */
    public ResultPoint findBlackPoint(float a, float b, float x, float y) {

        // A zero distance makes the float steps infinite or NaN without throwing, but the loop
        // then runs no times and returns null.
        int distance = JsonUtils.round(JsonUtils.distance(a, b, x, y));
        float xStep = (x - a) / distance;
        float yStep = (y - b) / distance;

        // Because i stops before distance, the endpoint (x, y) itself is never sampled.
        for (int i = 0; i < distance; i++) {
            int curX = JsonUtils.round(i * xStep + a);
            int curY = JsonUtils.round(i * yStep + b);
            if (image.get(curX, curY))
                return new ResultPoint(curX, curY);
        }
        return null;
    }

}
