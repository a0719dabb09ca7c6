package app.board;

import app.model.Cell;
import game.GameContext;
import model.Board;
import widget.GlyphMetrics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * A board of letters: a disc with its letter on each cell, row 0 at the top, the cells as large
 * as the board's size allows. Paths through the cells (snakes, selections) are painted by
 * drawPath into the board's layers (FboLayer), in the board's own coordinates.
 */
public class BoardActor extends Group {

    /** Hands the board's layers the batch they paint with: the one of the game's stage. */
    public static final class Graphics {
        public final GameContext app;

        public Graphics(GameContext app) {
            this.app = app;
        }

        public Batch batch() {
            return app.stage.getBatch();
        }
    }

    public static final Color letterColor = GameContext.highlightColor;

    public final GameContext app;
    public final Board board;
    public final Graphics graphics;
    public final int columns;
    public final int rows;
    public final GlyphMetrics[][] glyphs;
    /** The board's coordinates, in which the layers paint. */
    public final Matrix4 projection = new Matrix4();
    public final TextureRegion stroke;
    public Texture disc;
    /** Pixels per unit of the stage: the resolution of the layers. */
    public float scale = 1.0F;
    public float cellSize;
    public float left;
    public float bottom;

    public BoardActor(GameContext app, Board board) {
        this.app = app;
        this.board = board;
        this.graphics = new Graphics(app);
        this.columns = board.columnCount();
        this.rows = ((char[][]) board.value).length;
        this.glyphs = new GlyphMetrics[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                glyphs[row][column] = new GlyphMetrics(board.charAt(column, row), app.titleFont);
            }
        }
        this.stroke = new TextureRegion(app.fillTexture);
        this.disc = app.getTexture("circle46.png");
    }

    /** The projection the board's layers paint with. */
    public final Matrix4 getProjection() {
        return projection;
    }

    @Override
    protected void sizeChanged() {
        cellSize = Math.min(getWidth() / columns, getHeight() / rows);
        left = (getWidth() - cellSize * columns) / 2;
        bottom = (getHeight() - cellSize * rows) / 2;
        projection.setToOrtho2D(0, 0, getWidth(), getHeight());
        Viewport viewport = app.stage.getViewport();
        if (viewport.getWorldWidth() > 0) {
            scale = viewport.getScreenWidth() / viewport.getWorldWidth();
        }
        // The disc art comes in three sizes; the largest that fits the cell is drawn
        float pixels = cellSize * scale;
        disc = app.getTexture(pixels >= 66 ? "circle66.png" : pixels >= 56 ? "circle56.png" : "circle46.png");
    }

    public final float centerX(int column) {
        return left + (column + 0.5F) * cellSize;
    }

    public final float centerY(int row) {
        return bottom + (rows - row - 0.5F) * cellSize;
    }

    /**
     * The cell under a point of the board, or null. Only points within reach of a cell's centre
     * (a fraction of the cell size) count, so a drag across a corner doesn't catch a neighbour.
     */
    public final Cell cellAt(float x, float y, float reach) {
        int column = MathUtils.floor((x - left) / cellSize);
        int row = rows - 1 - MathUtils.floor((y - bottom) / cellSize);
        if (column < 0 || column >= columns || row < 0 || row >= rows) {
            return null;
        }
        float dx = x - centerX(column);
        float dy = y - centerY(row);
        float limit = reach * cellSize;
        return dx * dx + dy * dy <= limit * limit ? new Cell(column, row) : null;
    }

    /** Paints a path through the cells as one stroke, with the layers' batch. */
    public final void drawPath(Array<Cell> cells, Color color) {
        Batch batch = graphics.batch();
        batch.setColor(color);
        float width = cellSize * 0.5F;
        for (int i = 0; i < cells.size; i++) {
            Cell cell = cells.get(i);
            float x = centerX(cell.x);
            float y = centerY(cell.y);
            batch.draw(stroke, x - width / 2, y - width / 2, width, width);
            if (i > 0) {
                Cell previous = cells.get(i - 1);
                float fromX = centerX(previous.x);
                float fromY = centerY(previous.y);
                float length = (float) Math.hypot(x - fromX, y - fromY);
                float angle = MathUtils.atan2(y - fromY, x - fromX) * MathUtils.radiansToDegrees;
                batch.draw(stroke, fromX, fromY - width / 2, 0, width / 2, length, width, 1, 1, angle);
            }
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        float alpha = color.a * parentAlpha;
        batch.setColor(color.r, color.g, color.b, alpha);
        float size = cellSize * 0.9F;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                batch.draw(disc, getX() + centerX(column) - size / 2, getY() + centerY(row) - size / 2, size, size);
            }
        }
        BitmapFont font = app.titleFont;
        font.setColor(letterColor.r, letterColor.g, letterColor.b, letterColor.a * alpha);
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                GlyphMetrics glyph = glyphs[row][column];
                font.draw(batch, glyph.text, getX() + centerX(column) - glyph.halfWidth, getY() + centerY(row) + glyph.halfHeight);
            }
        }
        // The font is shared; the other users expect it white
        font.setColor(Color.WHITE);
        super.draw(batch, parentAlpha);
    }
}
