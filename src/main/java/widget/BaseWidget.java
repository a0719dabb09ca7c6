package widget;

import app.board.ShadowActor;
import app.game.Board;
import app.game.Level;
import app.state.TimedPayload;

import f4.h_2;
import f4.n_2;
import f4.y;

import g4.c_2;

import m3.j_2;

import n3.b_2;
import n3.k_2;

/**
 * Lists the board's level entries as labels in a grid, with selected entries in the secondary
 * material.
 */
public abstract class BaseWidget extends n_2 {
    public final m3.a_2 primaryMaterial;
    public final h_2.a_2 drawableFactory;
    public final m3.a_2 secondaryMaterial;
    public final h4.a_2<SelectableItem> items = new h4.a_2<>();
    public final y layout;

    @Override
    public final float a() {
        return 150.0F;
    }

    /**
     * Rebuilds everything from the board on each call: items, rows and column width.
     */
    public final void rebuildLayout() {
        h4.a_2<SelectableItem> items = this.items;
        items.clear();
        // Only ShadowActor instances can rebuild; any other subclass fails with ClassCastException
        // here.
        ShadowActor actor = (ShadowActor) this;
        TimedPayload model = actor.model;
        for (Level.Entry entry : ((Board) model.payload).level.items) {
            String name = entry.name;
            boolean contains = ((Board) model.payload).selected.contains(entry);
            SelectableItem item = new SelectableItem(name, contains);
            actor.items.a(item);
        }
        items.n();
        // k minus 32, split into columns at least 224 wide. For example, k = 800 gives 768 and 3
        // columns of 256, and k = 704 gives 3 columns of 224.
        float width = k - 32.0F;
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
        y layout = this.layout;
        h4.a_2 children = layout.e;
        for (int i = children.e - 1; i >= 0; i--) {
            ((d4.a_2) children.get(i)).d(null);
        }
        children.clear();
        layout.c.clear();
        layout.d.clear();
        layout.L();
        layout.G.j(columnWidth);
        h4.a_2.b_2<SelectableItem> iterator = items.iterator();
        int column = 0;
        while (iterator.hasNext()) {
            SelectableItem item = iterator.next();
            // Calls e0() after every `columns` labels; with 3 columns, labels 0 to 2 fill the
            // first row and label 3 starts the next.
            if (column == columns) {
                layout.e0();
                column = 0;
            }
            h_2 label = new h_2(item.label, drawableFactory);
            m3.a_2 color = item.checked ? secondaryMaterial : primaryMaterial;
            label.r.d(color);
            label.L(1);
            layout.U(label);
            column++;
        }
    }

    public static final class SelectableItem implements Comparable {
        public final boolean checked;
        public final String label;

        public SelectableItem(String label, boolean checked) {
            this.label = label;
            this.checked = checked;
        }

        // Unchecked items sort before checked ones, then by label.
        @Override
        public final int compareTo(Object o) {
            SelectableItem other = (SelectableItem) o;
            if (this.checked != other.checked) {
                return this.checked ? 1 : -1;
            }
            return label.compareTo(other.label);
        }
    }

    public BaseWidget(b_2 context, m3.a_2 color, m3.a_2 color2, j_2 region) {
        super(null);
        this.primaryMaterial = color;
        this.secondaryMaterial = color2;
        this.drawableFactory = new h_2.a_2(context, color);
        this.layout = new y();
        this.layout.d0(8.0f * 2.0f);
        // Without a region, no background is installed and f() is skipped.
        if (region != null) {
            c_2 background = new c_2() {
                @Override
                public final void d(k_2 batch, float f, float f2, float f3, float f4) {
                    float f5 = batch.r.d * 0.25f;
                    batch.w(0.0f, 0.0f, 0.0f, f5);
                    batch.p(region, f, f2 + 8.0f, 8.0f, f4 - 16.0f);
                }
            };
            background.f = 3.0f * 8.0f;
            this.C = background;
            f();
        }
        V(this.layout);
    }

    @Override
    public final void G() {
        this.z = true;
        if (this.layout != null) {
            // layout is final and assigned in this class's constructor, so it is null only while
            // the n_2 constructor runs, and the rebuild is skipped then.
            rebuildLayout();
        }
        this.i0 = 0.001f;
        this.j0 = 0.0f;
        this.k0 = 0.0f;
    }
}
