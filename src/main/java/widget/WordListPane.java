package widget;

import app.board.WordList;
import app.state.TimedPayload;
import model.Board;
import model.Level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Align;

/**
 * Lists the board's level entries as labels in a grid, with selected entries in the secondary
 * material.
 */
public abstract class WordListPane extends ScrollPane {
    public final Color primaryColor;
    public final Label.LabelStyle labelStyle;
    public final Color secondaryColor;
    public final Array<SelectableItem> items = new Array<>();
    public final Table layout;

    @Override
    public final float getMinWidth() {
        return 150.0F;
    }

    /**
     * Rebuilds everything from the board on each call: items, rows and column width.
     */
    public final void rebuildLayout() {
        Array<SelectableItem> items = this.items;
        items.clear();
        // Only WordList instances can rebuild; any other subclass fails with ClassCastException
        // here.
        WordList actor = (WordList) this;
        TimedPayload model = actor.model;
        for (Board.PlacedWord entry : ((Level) model.level).board.words) {
            String name = entry.word;
            boolean contains = ((Level) model.level).isFound(entry);
            SelectableItem item = new SelectableItem(name, contains);
            actor.items.add(item);
        }
        items.sort();
        // The width minus 32, split into columns at least 224 wide. For example, 800 gives 768 and
        // 3 columns of 256, and 704 gives 3 columns of 224.
        float width = getWidth() - 32.0F;
        float columnWidth = 224.0F;
        int columns = (int) (width / 224.0F);
        float fittedWidth = width / columns;
        // Below 224, columns is 0 and the float division yields Infinity or NaN without throwing,
        // so one column of 224 replaces it.
        if (columns < 1) {
            columns = 1;
        } else {
            columnWidth = fittedWidth;
        }
        Table layout = this.layout;
        Array children = layout.getActions();
        for (int i = children.size - 1; i >= 0; i--) {
            ((Action) children.get(i)).setActor(null);
        }
        children.clear();
        layout.getListeners().clear();
        layout.getCaptureListeners().clear();
        layout.clearChildren();
        layout.defaults().width(columnWidth);
        Array.ArrayIterator<SelectableItem> iterator = items.iterator();
        int column = 0;
        while (iterator.hasNext()) {
            SelectableItem item = iterator.next();
            // Calls row() after every `columns` labels; with 3 columns, labels 0 to 2 fill the
            // first row and label 3 starts the next.
            if (column == columns) {
                layout.row();
                column = 0;
            }
            Label label = new Label(item.label, labelStyle);
            Color color = item.found ? secondaryColor : primaryColor;
            label.getColor().set(color);
            label.setAlignment(Align.center);
            layout.add(label);
            column++;
        }
    }

    public static final class SelectableItem implements Comparable {
        public final boolean found;
        public final String label;

        public SelectableItem(String label, boolean checked) {
            this.label = label;
            this.found = checked;
        }

        // Unchecked items sort before checked ones, then by label.
        @Override
        public final int compareTo(Object o) {
            SelectableItem other = (SelectableItem) o;
            if (this.found != other.found) {
                return this.found ? 1 : -1;
            }
            return label.compareTo(other.label);
        }
    }

    public WordListPane(BitmapFont font, Color primaryColor, Color secondaryColor, Texture fill) {
        super(null);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.labelStyle = new Label.LabelStyle(font, primaryColor);
        this.layout = new Table();
        this.layout.pad(8.0f * 2.0f);
        // Without a fill texture, no background is installed and invalidateHierarchy is skipped.
        if (fill != null) {
            BaseDrawable background = new BaseDrawable() {
                @Override
                public final void draw(Batch batch, float x, float y, float width, float height) {
                    float alpha = batch.getColor().a * 0.25f;
                    batch.setColor(0.0f, 0.0f, 0.0f, alpha);
                    batch.draw(fill, x, y + 8.0f, 8.0f, height - 16.0f);
                }
            };
            background.setMinHeight(3.0f * 8.0f);
            setStyle(new ScrollPaneStyle(null, null, null, null, background));
            invalidateHierarchy();
        }
        setActor(this.layout);
    }

    @Override
    public final void sizeChanged() {
        invalidate();
        if (this.layout != null) {
            // layout is final and assigned in this class's constructor, so it is null only while
            // the ScrollPane constructor runs, and the rebuild is skipped then.
            rebuildLayout();
        }
        fling(0.001f, 0.0f, 0.0f);
    }
}
