package app.board;

import game.GameScreen;
import widget.ProgressItem;
import model.GameState;

/**
 * Bar showing the puzzle title, progress and a sound toggle over the top-bar.png background.
 */
public final class TopBar extends f4.y {

    public final m3.j_2 background;

    public TopBar(GameScreen game) {

        this.background = game.getTexture("top-bar.png");
        // The bar's dimensions come from the top-bar.png texture, so a different image changes the
        // layout in GameScreen2.
        this.E(this.background.l.getWidth(), this.background.l.getHeight());
        f4.h_2.a_2 labelStyle = new f4.h_2.a_2(game.smallFont, m3.a_2.e);

        GameState state = game.loader;
        f4.h_2 label = new f4.h_2(state.level.puzzle.getTitle(game), labelStyle);
        label.F = "...";
        f4.b_2.a_2 buttonStyle = new f4.b_2.a_2();
        buttonStyle.a = new g4.m_2(new n3.a0_2(game.getTexture("icon-sound.png")));
        buttonStyle.f = new g4.m_2(new n3.a0_2(game.getTexture("icon-mute.png")));
        f4.b_2 buttonSound = new f4.b_2(buttonStyle);
        // Built from the inverse of game.soundEnabled; SoundToggleListener inverts the button back
        // when storing the flag.
        buttonSound.k0(!game.soundEnabled, buttonSound.t0);
        buttonSound.m(new SoundToggleListener(game, buttonSound));
        this.X = f4.e0_2.g_2.b(32.0F);
        this.J = true;
        this.Z = f4.e0_2.g_2.b(32.0F);
        this.J = true;
        f4.c_2 labelCell = this.U(label);
        labelCell.r = f4.c_2.N;
        labelCell.o = f4.c_2.L;
        this.U(new ProgressItem(state, labelStyle)).l = f4.e0_2.g_2.b(16.0F);
        this.U(buttonSound).l = f4.e0_2.g_2.b(32.0F);
    }

    @Override
    public final void p(n3.k_2 batch, float deltaTime) {
        m3.a_2 c = m3.a_2.e;
        batch.r.d(c);
        batch.s = c.e();
        batch.p(this.background, this.i, this.j, this.k, this.l);
        super.p(batch, deltaTime);
    }
}
