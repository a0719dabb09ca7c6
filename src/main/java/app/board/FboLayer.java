package app.board;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import game.GameContext;

/**
 * A layer of a board drawn off screen: drawContent paints it opaque into a frame buffer, which is
 * then drawn at the layer's alpha, so overlapping strokes show as one even colour. The content is
 * painted again only after invalidate. The layer covers its board and draws in the board's
 * coordinates (the board's projection).
 */
public abstract class FboLayer extends Actor {
    public final Batch batch;
    public final Matrix4 projection;
    public final float alpha;
    public float scale = 1.0F;
    public FrameBuffer frameBuffer;
    public boolean dirty = true;

    public FboLayer(GameContext game, Batch batch, Matrix4 projection, float alpha) {
        this.batch = batch;
        this.projection = projection;
        this.alpha = alpha;
        setTouchable(Touchable.disabled);
    }

    /** Paints the layer's content with batch, in the board's coordinates. */
    public abstract void drawContent();

    public final void invalidate() {
        dirty = true;
    }

    /** Takes the board's size and its pixels per unit; the frame buffer is made again. */
    public final void resize(float width, float height, float scale) {
        setSize(width, height);
        this.scale = scale;
        disposeBuffer();
        dirty = true;
    }

    @Override
    public void draw(Batch drawBatch, float parentAlpha) {
        int width = (int) (getWidth() * scale);
        int height = (int) (getHeight() * scale);
        if (width <= 0 || height <= 0) {
            return;
        }
        if (frameBuffer == null) {
            frameBuffer = new FrameBuffer(Pixmap.Format.RGBA8888, width, height, false);
            dirty = true;
        }
        if (dirty) {
            dirty = false;
            drawBatch.end();
            Matrix4 oldProjection = batch.getProjectionMatrix().cpy();
            Matrix4 oldTransform = batch.getTransformMatrix().cpy();
            frameBuffer.begin();
            Gdx.gl.glClearColor(0, 0, 0, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            batch.setProjectionMatrix(projection);
            batch.setTransformMatrix(new Matrix4());
            batch.begin();
            drawContent();
            batch.end();
            frameBuffer.end();
            batch.setProjectionMatrix(oldProjection);
            batch.setTransformMatrix(oldTransform);
            drawBatch.begin();
        }
        Color color = getColor();
        drawBatch.setColor(color.r, color.g, color.b, color.a * parentAlpha * alpha);
        Texture texture = frameBuffer.getColorBufferTexture();
        // Frame buffer textures are upside down
        drawBatch.draw(texture, getX(), getY(), getWidth(), getHeight(), 0, 0, width, height, false, true);
    }

    @Override
    protected void setStage(Stage stage) {
        super.setStage(stage);
        if (stage == null) {
            disposeBuffer();
        }
    }

    private void disposeBuffer() {
        if (frameBuffer != null) {
            frameBuffer.dispose();
            frameBuffer = null;
        }
    }
}
