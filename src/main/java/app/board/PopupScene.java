/*
 * Provides a modal popup base: a content table, sized to its background picture, stays centered in
 * a full-area group drawn over a dimmed backdrop. transitionIn slides the group in from the right
 * while fading it up, and transitionOut slides it back out while fading, then removes it. Both
 * transitions can hand completion to a GameContext.Callback; the back key is bound to a
 * PopupBackTask for this popup.
 */
package app.board;

import app.util.BackKey;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.AlphaAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RemoveActorAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import game.DeferredAction;
import game.GameContext;

public class PopupScene extends Group
{
    public final Texture background;
    public final Table content;

    public PopupScene(GameContext game)
    {
        this.background = game.fillTexture;
        Texture template = game.getTexture("bg-popup.jpg");

        content = new Table();
        content.setBackground(new TextureRegionDrawable(new TextureRegion(template)));
        content.setSize(template.getWidth(), template.getHeight());
        content.pad(32);
        addActor(content);

        // With the group touchable across its whole bounds, taps outside the content table land on
        // the popup instead of reaching actors beneath it.
        setTouchable(Touchable.enabled);
        BackKey.attach(this, new PopupBackTask(1, this, game));
    }

    @Override
    public final void sizeChanged()
    {
        float x = getWidth() * 0.5f;
        float y = getHeight() * 0.5f;
        // For example a 480 by 800 group puts the table's center at (240, 400).
        content.setPosition(x, y, Align.center);
    }

    public void transitionOut(float width, float height, Actor receiver)
    {
        MoveToAction translate = Actions.action(MoveToAction.class);
        // The group slides right to x = width while fading to 0 over the same 0.2 s.
        translate.setPosition(width, 0);
        translate.setDuration(0.2f);
        translate.setInterpolation(null);


        AlphaAction alpha = Actions.action(AlphaAction.class);
        alpha.setAlpha(0);
        alpha.setDuration(0.2f);
        alpha.setInterpolation(null);

        ParallelAction parallel = Actions.action(ParallelAction.class);
        parallel.addAction(translate);
        parallel.addAction(alpha);

        SequenceAction sequence = Actions.action(SequenceAction.class);
        sequence.addAction(parallel);
        // A receiver implementing GameContext.Callback is notified through a DeferredAction after
        // the slide ends and before this actor is removed.
        if(receiver instanceof GameContext.Callback)
        {
            GameContext.Callback callback = (GameContext.Callback) receiver;
            DeferredAction decorated = new DeferredAction(callback, 1);
            sequence.addAction(Actions.run(decorated));
        }
        // Removal is queued after the notification step, so the popup leaves its parent only once
        // the slide and any callback action have run.
        sequence.addAction(Actions.action(RemoveActorAction.class));

        addAction(sequence);
    }

    public void transitionIn(float width, float height)
    {
        // Starting one width to the right at alpha 0 puts the popup off-screen and invisible; with
        // width 480 it starts at x = 480 and moves to 0.
        setBounds(width, 0, width, height);
        setColor(1, 1, 1, 0);

        // swingOut overshoots the target slightly before settling over 0.4 s, while the fade
        // finishes after only 0.1 s.
        Interpolation interpolation = Interpolation.swingOut;

        MoveToAction translate = Actions.action(MoveToAction.class);
        translate.setPosition(0, 0);
        translate.setDuration(0.4f);
        translate.setInterpolation(interpolation);

        AlphaAction alpha = Actions.action(AlphaAction.class);
        alpha.setAlpha(1);
        alpha.setDuration(0.1f);
        alpha.setInterpolation(null);

        ParallelAction dampedTranslate = Actions.action(ParallelAction.class);
        dampedTranslate.addAction(translate);
        dampedTranslate.addAction(alpha);

        // Only subclasses that implement GameContext.Callback get onComplete, and only after the
        // slide-in ends.
        if(this instanceof GameContext.Callback)
        {
            GameContext.Callback onComplete = (GameContext.Callback) this;
            RunnableAction viewAction = Actions.run(new DismissRunnable(onComplete));

            SequenceAction allActions = Actions.action(SequenceAction.class);
            allActions.addAction(dampedTranslate);
            allActions.addAction(viewAction);
            addAction(allActions);
        }
        else
        {
            addAction(dampedTranslate);
        }
    }

    @Override
    public final void draw(Batch batch, float parentAlpha)
    {
        // The dim layer follows the group's alpha: 40% black when fully shown, 20% halfway through
        // a fade, none at 0; drawing it before the children keeps the content on top.
        batch.setColor(0, 0, 0, getColor().a * 0.4f);
        batch.draw(background, 0, 0, getWidth(), getHeight());
        super.draw(batch, parentAlpha);
    }
}
