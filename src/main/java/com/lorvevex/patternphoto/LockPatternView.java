/*
 * Shows a 3x3 grid of image buttons and records a pattern that the user draws across them with one
 * finger. Each cell's image comes from a file path, taken from a colon-separated list in
 * preferences, or from a bundled drawable when the path is "None", missing or the file does not
 * exist. onSizeChanged sets the cell size that cellAt, columnCenter and rowCenter depend on.
 * onTouchEvent passes touch points to cellAt, which adds hit cells to selectedCells and
 * selectedGrid, fills in a skipped middle cell, vibrates and notifies the PatternCallback. onDraw
 * then paints the connecting path, the nine cell images and a dot over each selected cell.
 */
package com.lorvevex.patternphoto;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ColorLevel;
import unnamed.PatternCallback;
import unnamed.PatternCell;

public class LockPatternView extends View {
    private static String prefsName = "MY_PREFS";
    /**
     * Played once because the repeat index passed to vibrate is -1; the values alternate between
     * off and on durations in milliseconds, starting with no delay.
     */
    private static final long[] vibratePattern = {
            0L, 10L, 20L, 30L};

    /**
     * One path per cell in row-major order, first to ninth; "None" selects the bundled drawable
     * for that cell.
     */
    private String firstImagePath, secondImagePath, thirdImagePath, fourthImagePath;
    private String fifthImagePath, sixthImagePath, seventhImagePath, eighthImagePath;
    private String ninthImagePath;

    /**
     * Cell images in row-major order; onDraw picks one by the index i * 3 + j + 1.
     */
    private Bitmap firstBitmap, secondBitmap, thirdBitmap, fourthBitmap, fifthBitmap;
    private Bitmap sixthBitmap, seventhBitmap, eighthBitmap, ninthBitmap;
    private Bitmap currentBitmap;
    /**
     * Starts as firstBitmap, and its size fills bitmapWidth and bitmapHeight, which center every
     * cell's image. onDraw reassigns it for each cell.
     */
    private Bitmap defaultBitmap;
    private Bitmap colorBitmap;
    private int bitmapWidth;
    private int bitmapHeight;

    private Vibrator vibrator;

    private Paint bitmapPaint, pathPaint;

    private SharedPreferences prefs;
    private String savedPattern;

    private boolean pendingReset;
    /**
     * A third of the padded width and height, set in onSizeChanged. They stay zero until the first
     * layout, so hit tests and centers before then fall at the padding corner.
     */
    private float cellWidth;
    private float cellHeight;
    private int lastIndex = 0;

    /**
     * Cells in the order they were hit. The confirm activity holds this same list object.
     * selectedGrid must mark exactly these cells: addCell sets both, and clearPattern clears both.
     */
    ArrayList<PatternCell> selectedCells;
    private boolean[][] selectedGrid;
    /**
     * Last touch point, -1 before any touch; ACTION_MOVE measures movement from it, and onDraw
     * extends the path to it while inProgress is set.
     */
    private float touchX;
    private float touchY;
    private boolean touchEnabled;
    private boolean stealthMode;
    private boolean vibrateEnabled;
    /**
     * True from the first hit cell until ACTION_UP or ACTION_CANCEL; it decides whether the path
     * trails to the finger and whether ACTION_MOVE computes a partial redraw area.
     */
    private boolean inProgress;

    private PatternCallback listener;
    /**
     * Fraction of the cell width used for the stroke and the dirty-rect padding; with cellWidth
     * 300 the stroke is 0.35 * 0.5 * 300 = 52.5 px and the padding is 75 px.
     */
    private float strokeScale;
    /**
     * Centered fraction of each cell that counts as a hit: with cellHeight 300 the hit band is 180
     * px tall and starts 60 px into the cell.
     */
    private float hitRatio;

    /**
     * Reused for every frame and cleared with rewind in onDraw, so drawing allocates no new path.
     */
    private final Path drawPath;
    private final Rect dirtyRect;
    private final HashMap<ColorLevel, Bitmap> colorBitmaps;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        firstImagePath = "None";
        secondImagePath = "None";
        thirdImagePath  = "None";
        fourthImagePath = "None";

        fifthImagePath = "None";
        sixthImagePath = "None";
        seventhImagePath = "None";
        eighthImagePath = "None";

        ninthImagePath = "None";

        pendingReset = false;
        bitmapPaint = new Paint();
        pathPaint = new Paint();
        selectedCells = new ArrayList<>(9);
        selectedGrid = new boolean[3][3];
        touchX = -1F;
        touchY = -1F;
        touchEnabled = true;
        stealthMode = false;
        vibrateEnabled = true;
        inProgress = false;
        strokeScale = 0.5F;
        hitRatio = 0.6F;
        drawPath = new Path();
        dirtyRect = new Rect();
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        setClickable(true);
        pathPaint.setAntiAlias(true);
        pathPaint.setDither(true);
        pathPaint.setColor(0xffffffff);
        pathPaint.setAlpha(128);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        // Reads the same preferences file name that the class constant names, so the image list
        // written there picks the cell images.
        prefs = context.getSharedPreferences(
                prefsName, context.MODE_PRIVATE);
        savedPattern = prefs.getString("list_image_btns", "");
        Log.d("user4821", "list_image_btns: " + savedPattern);
        // Nine paths are needed, so the check below requires at least nine parts and ignores any
        // extra ones. An empty string splits into one part, which leaves every path "None".
        String[] arrImage = savedPattern.split(":");
        if (arrImage.length > 8) {
            firstImagePath = arrImage[0];
            secondImagePath = arrImage[1];
            thirdImagePath = arrImage[2];
            fourthImagePath = arrImage[3];

            fifthImagePath = arrImage[4];
            sixthImagePath = arrImage[5];
            seventhImagePath = arrImage[6];
            eighthImagePath = arrImage[7];

            ninthImagePath = arrImage[8];
        }

        // The same step repeats for all nine cells: decode the stored file if the path is set and
        // the file exists, otherwise fall back to the matching btn drawable.
        if (!firstImagePath.equals("None") && firstImagePath != null) {
            File imgFile = new File(firstImagePath);
            if (imgFile.exists()) {
                firstBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                firstBitmap.getWidth();
                firstBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            } else {
                firstBitmap = loadBitmap(R.drawable.btn1);
            }
        } else {
            firstBitmap = loadBitmap(R.drawable.btn1);
        }

        if (!secondImagePath.equals("None") && secondImagePath != null) {
            File imgFile = new File(secondImagePath);
            if (imgFile.exists()) {
                secondBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            } else {
                secondBitmap = loadBitmap(R.drawable.btn2);
            }
        } else {
            secondBitmap = loadBitmap(R.drawable.btn2);
            Log.d("width", "btn2- default: " + secondBitmap.getWidth());

            Log.d("width", "desity: " + getResources().getDisplayMetrics().density);

        }

        if (!thirdImagePath.equals("None") && thirdImagePath != null) {
            File imgFile = new File(thirdImagePath);
            if (imgFile.exists()) {
                thirdBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            } else {
                thirdBitmap = loadBitmap(R.drawable.btn3);
            }
        } else {
            thirdBitmap = loadBitmap(R.drawable.btn3);
        }

        if (!fourthImagePath.equals("None") && fourthImagePath != null) {
            File imgFile = new File(fourthImagePath);
            if (imgFile.exists()) {
                fourthBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            } else {
                fourthBitmap = loadBitmap(R.drawable.btn4);
            }
        } else {
            fourthBitmap = loadBitmap(R.drawable.btn4);
        }

        if (!fifthImagePath.equals("None") && fifthImagePath != null) {
            File imgFile = new File(fifthImagePath);
            if (imgFile.exists()) {
                fifthBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            } else {
                fifthBitmap = loadBitmap(R.drawable.btn5);
            }
        } else {
            fifthBitmap = loadBitmap(R.drawable.btn5);
            Log.d("width", "btn5- default: " + fifthBitmap.getWidth() );

        }
        if (!sixthImagePath.equals("None") && sixthImagePath != null) {
            File imgFile = new File(sixthImagePath);
            if (imgFile.exists()) {
                sixthBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            } else {
                sixthBitmap = loadBitmap(R.drawable.btn6);
            }
        } else {
            sixthBitmap = loadBitmap(R.drawable.btn6);
        }

        if (!seventhImagePath.equals("None") && seventhImagePath != null) {
            File imgFile = new File(seventhImagePath);
            if (imgFile.exists()) {
                seventhBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            } else {
                seventhBitmap = loadBitmap(R.drawable.btn7);
            }
        } else {
            seventhBitmap = loadBitmap(R.drawable.btn7);
        }

        if (!eighthImagePath.equals("None") && eighthImagePath != null) {
            File imgFile = new File(eighthImagePath);
            if (imgFile.exists()) {
                eighthBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            } else {
                eighthBitmap = loadBitmap(R.drawable.btn8);
            }
        } else {
            eighthBitmap = loadBitmap(R.drawable.btn8);
        }

        if (!ninthImagePath.equals("None") && ninthImagePath != null) {
            File imgFile = new File(ninthImagePath);
            if (imgFile.exists()) {
                ninthBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());

            } else {
                ninthBitmap = loadBitmap(R.drawable.btn9);
            }
        } else {
            ninthBitmap = loadBitmap(R.drawable.btn9);
        }

        defaultBitmap = firstBitmap;

        // All four strength levels map to separately decoded copies of the same drawable.
        colorBitmaps = new HashMap<>();
        colorBitmaps.put(ColorLevel.GREEN, loadBitmap(R.drawable.btn_selected));
        colorBitmaps.put(ColorLevel.YELLOW, loadBitmap(R.drawable.btn_selected));
        colorBitmaps.put(ColorLevel.ORANGE, loadBitmap(R.drawable.btn_selected));
        colorBitmaps.put(ColorLevel.RED, loadBitmap(R.drawable.btn_selected));
        // Starts at RED, the same level onPatternReset sets in the confirm activity.
        setDrawingColor(ColorLevel.RED);
        bitmapWidth = defaultBitmap.getWidth();
        bitmapHeight = defaultBitmap.getHeight();
    }

    public LockPatternView(Context context) {
        this(context, null);
    }

    /**
     * Stores the bitmap mapped to the level and redraws; a level with no entry leaves colorBitmap
     * null.
     */
    public void setDrawingColor(ColorLevel colorLevel) {
        colorBitmap = colorBitmaps.get(colorLevel);
        invalidate();
    }

    private Bitmap loadBitmap(int resId) {
        Resources resources = getContext().getResources();
        return BitmapFactory.decodeResource(resources, resId);
    }

    public void setInStealthMode(boolean inStealthMode) {
        stealthMode = inStealthMode;
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        vibrateEnabled = tactileFeedbackEnabled;
    }

    public void setOnPatternListener(PatternCallback onPatternListener) {
        listener = onPatternListener;
    }

    /**
     * Replaces the selection and rebuilds the grid from it, but does not redraw; call invalidate
     * afterwards. A cell listed twice appears twice in the list but once in the grid.
     */
    public void setPattern(List<PatternCell> pattern) {
        selectedCells.clear();
        selectedCells.addAll(pattern);
        clearGrid();

        for (PatternCell cell : pattern)
            selectedGrid[cell.row][cell.column] = true;
    }

    public void clearPattern() {
        selectedCells.clear();
        clearGrid();
        invalidate();
    }

    private void clearGrid() {
        for (int j = 0; j < 3; j++)
            for (int k = 0; k < 3; k++)
                selectedGrid[j][k] = false;
    }

    @Override
    protected void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        // With a 900 px wide view and no padding, cellWidth is 300.
        cellWidth = (float) (newWidth - getPaddingLeft() - getPaddingRight()) / 3.0F;
        cellHeight = (float) (newHeight - getPaddingTop() - getPaddingBottom()) / 3.0F;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size of each spec whatever its mode and forces a square; a 1080 x 1500 space
        // gives 1080 x 1080.
        int minimumSize = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(minimumSize, minimumSize);
    }

    /**
     * Returns the newly hit cell, or null if the point is outside every hit band or the cell is
     * already selected. It also adds cells, vibrates and notifies the listener. Row trace with no
     * padding, cellHeight 300 and hitRatio 0.6: the bands are [60 + 300i, 240 + 300i], so y = 400
     * lands in i = 1, while y = 300 misses every band.
     */
    private PatternCell cellAt(float x, float y) {
        PatternCell selectedCell = null;
        PatternCell connectionCell = null;
        int row = -1;

        float paddedHeight = cellHeight * hitRatio;
        float paddingHeight = (cellHeight - paddedHeight) / 2f;
        float hitCellStartY = getPaddingTop() + paddingHeight;

        for (int i = 0; i < 3; i++) {
            float hitCellEndY = hitCellStartY + i * cellHeight + paddedHeight;

            if (y >= hitCellStartY + i * cellHeight &&
                    y <= hitCellEndY) {
                row = i;
                break;
            }
        }

        int column = -1;
        float ww = cellWidth * hitRatio;
        float w = (cellWidth - ww) / 2.0F;
        float startX = getPaddingLeft() + w;

        for (int j = 0; j < 3; j++) {
            float endX = startX + j * cellWidth + ww;

            if (x >= startX + j * cellWidth &&
                    x <= endX) {
                column = j;
                break;
            }
        }

        if (row >= 0 &&
                column >= 0 &&
                !selectedGrid[row][column]
                ) {
            selectedCell = PatternCell.of(row, column);
        }
        if (selectedCell == null)
            return null;
        // a cell jumped over between the last cell and the new one gets selected too
        if (!selectedCells.isEmpty()) {
            PatternCell lastCell = selectedCells.get(selectedCells.size() - 1);
            int rowOffset = PatternCell.getRow(selectedCell) - PatternCell.getRow(lastCell);
            int columnOffset = PatternCell.getColumn(selectedCell) - PatternCell.getColumn(lastCell);
            int intermediateRow = PatternCell.getRow(lastCell);
            int intermediateColumn = PatternCell.getColumn(lastCell);

            if (Math.abs(rowOffset) == 2 && Math.abs(columnOffset) != 1) {
                intermediateRow = PatternCell.getRow(lastCell) + (rowOffset <= 0 ? -1 : 1);
            }

            if (Math.abs(columnOffset) == 2 && Math.abs(rowOffset) != 1) {
                intermediateColumn = PatternCell.getColumn(lastCell) + (columnOffset <= 0 ? -1 : 1);
            }
            connectionCell = PatternCell.of(intermediateRow, intermediateColumn);
        }
        if (connectionCell != null &&
                !selectedGrid[PatternCell.getRow(connectionCell)][PatternCell.getColumn(connectionCell)])
            addCell(connectionCell);
        // The middle cell is added before the new one, so the list follows the order of the drag.
        addCell(selectedCell);
        // Vibrates once per call, even when a middle cell was also added.
        if (vibrateEnabled)
            vibrator.vibrate(vibratePattern, -1);
        return selectedCell;
    }

    /**
     * Notifies onPatternComplete after every single cell, the middle one included, passing the
     * live list rather than a snapshot.
     */
    private void addCell(PatternCell cell) {
        selectedGrid[PatternCell.getRow(cell)][PatternCell.getColumn(cell)] = true;
        selectedCells.add(cell);
        if (listener != null)
            listener.onPatternComplete(selectedCells);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning false here leaves the event unhandled, so a disabled view does not consume
        // touches.
        if (!touchEnabled || !isEnabled())
            return false;
        float eventX = motionEvent.getX();
        float eventY = motionEvent.getY();

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch always drops the previous pattern, including one left on screen
                // after ACTION_UP.
                clearPattern();
                PatternCell hitCell = cellAt(eventX, eventY);
                if (hitCell != null && listener != null) {
                    inProgress = true;
                    listener.onPatternStart();
                } else if (listener != null) {
                    inProgress = false;
                    listener.onPatternReset();
                }
                // Redraws only the square around the hit cell, half a cell each way from its
                // center.
                if (hitCell != null) {
                    float centerX = columnCenter(PatternCell.getColumn(hitCell));
                    float centerY = rowCenter(PatternCell.getRow(hitCell));
                    float left = cellWidth / 2.0F;
                    float top = cellHeight / 2.0F;
                    invalidate(
                            (int) (centerX - left),
                            (int) (centerY - top),
                            (int) (centerX + left),
                            (int) (centerY + top));
                }
                // Stored so ACTION_MOVE has a start point and onDraw can draw the trailing
                // segment.
                touchX = eventX;
                touchY = eventY;
                return true;

            case MotionEvent.ACTION_UP:
                // Lifting the finger hands the pattern to onPatternError and stops the trailing
                // segment. The cells stay selected until the next touch or clearPattern. Nothing
                // happens when no cell was hit or no listener is set.
                if (!selectedCells.isEmpty() && listener != null) {
                    inProgress = false;
                    listener.onPatternError(selectedCells);
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                if (listener != null) {
                    inProgress = false;
                    listener.onPatternReset();
                }
                return true;

            case MotionEvent.ACTION_MOVE:
                // cellAt can add zero, one or two cells per move, so the counts before and after
                // it show how many were added.
                int previousCellCount = selectedCells.size();
                PatternCell cell = cellAt(eventX, eventY);
                int currentCellCount = selectedCells.size();

                // Covers a drag that began outside every hit band: the start is reported when the
                // first cell is hit during a move.
                if (cell != null && listener != null && currentCellCount == 1) {
                    inProgress = true;
                    listener.onPatternStart();
                }

                float paddedTouchX = Math.abs(eventX - touchX);
                float paddedTouchY = Math.abs(eventY - touchY);

                // Ignores moves whose x plus y distance is at most 1% of the cell width, for
                // example 3 px when cellWidth is 300.
                if (paddedTouchX + paddedTouchY > 0.01F * cellWidth) {
                    float previousTouchX = touchX;
                    float previousTouchY = touchY;
                    touchX = eventX;
                    touchY = eventY;

                    if (!inProgress || currentCellCount <= 0) {
                        invalidate();
                        return true;
                    }

                    ArrayList<PatternCell> cells = selectedCells;
                    // The padding is a quarter of the cell width, 75 px when cellWidth is 300, so
                    // the stroke's half width fits inside the dirty area.
                    float lengthOffset = cellWidth * strokeScale;
                    float lengthScaledOffset = lengthOffset * 0.5F;
                    PatternCell lastCell = cells.get(currentCellCount - 1);

                    float pathX1 = columnCenter(PatternCell.getColumn(lastCell));
                    float pathY1 = rowCenter(PatternCell.getRow(lastCell));
                    float pathX2 = eventX;
                    float pathY2 = eventY;
                    float containerX1;

                    // These swaps put the smaller coordinate of each axis into eventX or eventY
                    // and the larger into containerX1 or containerY1. For a last center x of 150
                    // and a touch at 400, the rect spans 75 to 475.
                    if (pathX1 < pathX2) {
                        containerX1 = eventX;
                        pathX2 = containerX1;
                        eventX = pathX1;
                    } else {
                        containerX1 = pathX1;
                    }

                    float containerY1;

                    if (pathY1 < pathY2) {
                        containerY1 = eventY;
                        pathY2 = containerY1;
                        eventY = pathY1;
                    } else {
                        containerY1 = pathY1;
                    }

                    dirtyRect.set(
                            (int) (eventX - lengthScaledOffset),
                            (int) (eventY - lengthScaledOffset),
                            (int) (containerX1 + lengthScaledOffset),
                            (int) (containerY1 + lengthScaledOffset));

                    float curPathX1 = previousTouchX;

                    // Adds the box from the last center to the previous touch point, so the old
                    // trailing segment is erased as well.
                    if (pathX1 >= previousTouchX) {
                        curPathX1 = pathX1;
                        pathX1 = previousTouchX;
                    }

                    float curPathY2 = previousTouchY;

                    if (pathY1 >= previousTouchY) {
                        curPathY2 = pathY1;
                        pathY1 = previousTouchY;
                    }

                    dirtyRect.union(
                            (int) (pathX1 - lengthScaledOffset),
                            (int) (pathY1 - lengthScaledOffset),
                            (int) (curPathX1 + lengthScaledOffset),
                            (int) (curPathY2 + lengthScaledOffset));

                    // On a new hit the rect is replaced, not extended, by the box from the newly
                    // hit cell's center to the center of the cell before this move's additions,
                    // padded by half a cell. The index size - 1 - added reaches back over a
                    // filled-in middle cell; for the first cell the box is that cell alone.
                    if (cell != null) {
                        pathX2 = columnCenter(PatternCell.getColumn(cell));
                        pathY2 = rowCenter(PatternCell.getRow(cell));
                        float dx;
                        float dy;

                        if (currentCellCount >= 2) {
                            lastCell = cells.get((cells.size() - 1) - (currentCellCount - previousCellCount));
                            dx = columnCenter(PatternCell.getColumn(lastCell));
                            dy = rowCenter(PatternCell.getRow(lastCell));

                            if (pathX2 >= dx) {
                                float pathX2Temp = pathX2;
                                pathX2 = dx;
                                dx = pathX2Temp;
                            }

                            if (pathY2 >= dy) {
                                float pathY2Temp = pathY2;
                                pathY2 = dy;
                                dy = pathY2Temp;
                            }
                        } else {
                            dx = pathX2;
                            dy = pathY2;
                        }

                        float halfLineWidth = cellWidth / 2.0F;
                        float halfLineHeight = cellHeight / 2.0F;
                        dirtyRect.set(
                                (int) (pathX2 - halfLineWidth),
                                (int) (pathY2 - halfLineHeight),
                                (int) (dx + halfLineWidth),
                                (int) (dy + halfLineHeight));
                    }

                    invalidate(dirtyRect);
                }

                return true;
        }
        return false;
    }

    private float columnCenter(int i) {
        // Column 2 with cellWidth 300 and no padding gives 600 + 150 = 750.
        return (float) getPaddingLeft() + (float) i * cellWidth + cellWidth / 2.0F;
    }

    private float rowCenter(int i) {
        return (float) getPaddingTop() + (float) i * cellHeight + cellHeight / 2.0F;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws three layers: the connecting path, the nine cell images, and the dots over the
        // selected cells.
        ArrayList<PatternCell> cells = selectedCells;
        int patternSize = cells.size();
        boolean[][] pattern = selectedGrid;

        float cellWidth = this.cellWidth;
        float cellHeight = this.cellHeight;
        float scaledWidth = strokeScale * cellWidth;

        float lineWidth = 0.35f * scaledWidth;
        pathPaint.setStrokeWidth(lineWidth);

        Path path = drawPath;
        // Clears the previous frame's segments while keeping the path object's storage.
        path.rewind();
        boolean isInStealthMode = stealthMode;
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        if (!isInStealthMode) {
            boolean check = false;
            for (int i = 0; i < patternSize; i++) {
                PatternCell cell = cells.get(i);

                // Stops the path at the first listed cell that the grid does not mark, so list and
                // grid must agree.
                if (!pattern[PatternCell.getRow(cell)][PatternCell.getColumn(cell)])
                    break;
                float centerX = columnCenter(PatternCell.getColumn(cell));
                float centerY = rowCenter(PatternCell.getRow(cell));

                if (i == 0)
                    path.moveTo(centerX, centerY);
                else
                    path.lineTo(centerX, centerY);

                check = true;
            }

            // The trailing segment to the finger is drawn only while a pattern is in progress and
            // at least one cell was added to the path.
            if (inProgress && check)

                path.lineTo(touchX, touchY);

            canvas.drawPath(path, pathPaint);
        }
        for (int i = 0; i < 3; i++) {

            float top = paddingTop + i * cellHeight;
            for (int j = 0; j < 3; j++) {

                int left = (int) (paddingLeft + j * cellWidth);
                int cellTop = (int) top;
                Bitmap buttonBitmap;
                boolean statusCell = pattern[i][j];

                switch (i * 3 + j + 1) {
                    case 1:
                        defaultBitmap = firstBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 2:
                        defaultBitmap = secondBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 3:
                        defaultBitmap = thirdBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 4:
                        defaultBitmap = fourthBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 5:
                        defaultBitmap = fifthBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 6:
                        defaultBitmap = sixthBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 7:
                        defaultBitmap = seventhBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 8:
                        defaultBitmap = eighthBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                    case 9:
                        defaultBitmap = ninthBitmap;
                        currentBitmap = defaultBitmap;
                        break;
                }

                // currentBitmap was just set equal to defaultBitmap, so a cell's image is the same
                // whether or not it is selected; selection shows through the dots drawn
                // afterwards.
                if (!statusCell || isInStealthMode)
                    buttonBitmap = defaultBitmap;
                else
                    buttonBitmap = inProgress ? currentBitmap : defaultBitmap;
                // Every cell is centered using the first image's size read in the constructor: a
                // 300 px cell and a 200 px image give an offset of 50.
                int imageHeight = bitmapWidth;
                int imageWidth = bitmapHeight;

                float centerPointX = cellWidth;
                float centerPointY = cellHeight;
                int calculatedCenterX = (int) ((centerPointX - imageHeight) / 2.0F);
                int calculatedCenterY = (int) ((centerPointY - imageWidth) / 2.0F);

                int bitmapX = left + calculatedCenterX;
                int bitmapY = cellTop + calculatedCenterY;
                canvas.drawBitmap(buttonBitmap, bitmapX, bitmapY, bitmapPaint);
            }
        }

        // The current filter flag is saved here and restored at the end, so filtering stays on
        // only for the dots.
        boolean currentFiltering = (bitmapPaint.getFlags() & Paint.FILTER_BITMAP_FLAG) != 0;
        bitmapPaint.setFilterBitmap(true);
        if (!isInStealthMode) {
            for (int i = 0; i < patternSize; i++) {
                PatternCell cell = cells.get(i);
                float dotLeft = (float) paddingLeft + (float) PatternCell.getColumn(cell) * this.cellWidth;
                float dotTop = (float) paddingTop + (float) PatternCell.getRow(cell) * this.cellHeight;

                int row = PatternCell.getRow(cell);
                int col = PatternCell.getColumn(cell);
                // Each dot is centered with integer halves: a 300 px cell and a 51 px dot give 150
                // - 25 = 125.
                Bitmap imageTest = loadBitmap(R.drawable.dot);
                int imageHeight = imageTest.getWidth();
                int imageWidth = imageTest.getHeight();

                int centerPointX = (int) cellWidth;
                int centerPointY = (int) cellHeight;
                int calculatedCenterX = (int) (centerPointX / 2 - imageHeight / 2);
                int calculatedCenterY = (int) (centerPointY / 2 - imageWidth / 2);

                final Matrix matrix = new Matrix();
                matrix.setTranslate(dotLeft + calculatedCenterX, dotTop + calculatedCenterY);
                canvas.drawBitmap(imageTest, matrix, bitmapPaint);
            }
        }

        bitmapPaint.setFilterBitmap(currentFiltering);
    }
}
