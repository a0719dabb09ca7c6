/*
 * Draws centered text over its bounds on a half-transparent black background, picking one of three
 * modes each frame from the game state. While letters are being entered it shows them, completed
 * to the only remaining word when there is exactly one. When the level is hidden it shows a fixed
 * localized notice. Otherwise a pending message fades out over 1.5 seconds. Touches are disabled,
 * so input passes through to whatever lies below.
 */
package app.board;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Array;
import com.zalnonex.wordsnake.R;
import game.GameContext;
import model.Board;
import model.GameState;

public final class HintOverlay extends Actor
{
    public final GameState state;
    
    public final Texture background;
    
    public final BitmapFont gridFont;
    
    public final BitmapFont messageFont;
    
    public final String invalidLetterText;
    
    public final Vector2 position = new Vector2();
    
    public final GlyphLayout textMetrics = new GlyphLayout();
    
    public BitmapFontCache messageBlock;
    
    /**
     * Letters array last used to build messageBlock, compared by reference: a new array triggers a
     * rebuild, but an in-place change to the same array does not.
     */
    public char [] lastLetters;
    
    public String message;
    
    public long messageTime;
    
    public HintOverlay(final GameContext app)
    {
        this.state = app.state;
        this.background = app.fillTexture;
        this.gridFont = app.titleFont;
        this.messageFont = app.textFont;
        this.invalidLetterText = app.activity.getString(R.string.invalid_letter);
        setTouchable(Touchable.disabled);
    }

    @Override
    public final void draw(final Batch batch, final float parentAlpha)
    {
        float centerX, centerY;
        
        // Center of the actor in parent coordinates; every mode places its text around this point.
        position.x = (getX() + getWidth()/2);
        position.y = (getY() + getHeight()/2);
        
        final GameState state = this.state;
        final char [] letters = state.letters;
        final GlyphLayout textMetrics = this.textMetrics;
        final BitmapFont gridFont = this.gridFont;
        
        if (letters != null && letters.length != 0)
        {
            batch.setColor(0, 0, 0, 0.5f);
            
            batch.draw(background, getX(), getY(), getWidth(), getHeight());
            
            // Update the cached message block only when actually necessary
            if (letters != lastLetters)
            {
                lastLetters = letters;
                
                String text = new String(letters);
                
                // When there is only single possible word, auto-complete the highlight
                final Array<Board.PlacedWord> words = state.words;
                if (words.size == 1)
                {
                    char [] completedWord = words.get(0).letters;
                    // Appends the part of the word after the typed prefix, which needs the word to
                    // be at least as long as letters. For example, letters "CA" with the single
                    // word "CAT" give "CAT".
                    text += (new String(completedWord)).substring(letters.length);
                }
                
                gridFont.getCache().getColor().set(Color.WHITE);
                textMetrics.setText(gridFont, text);
                
                BitmapFontCache messageBlock = new BitmapFontCache(gridFont, gridFont.usesIntegerPositions());
                this.messageBlock = messageBlock;
                
                // Shifting left by half the width and up by half the height centers the block,
                // because addText takes the top of the text as y.
                centerX = position.x - textMetrics.width/2;
                centerY = position.y + textMetrics.height/2;
            
                messageBlock.clear();
                messageBlock.addText(textMetrics, centerX, centerY);
                // Typed characters get firstColor and the auto-completed tail gets secondColor;
                // for "CA" completed to "CAT", C and A take firstColor and T takes secondColor.
                this.messageBlock.setColors(firstColor, 0, letters.length);
                this.messageBlock.setColors(secondColor, letters.length, text.length());
            }
            
            // Between rebuilds the cached glyphs are drawn unchanged, so layout only happens when
            // letters changes.
            messageBlock.draw(batch);
        }
        else if (state.level.hidden)
        {
            batch.setColor(0, 0, 0, 0.5f);
            
            batch.draw(background, getX(), getY(), getWidth(), getHeight());
            
            // This mode reuses messageFont's shared cache and refills it every frame.
            String text = invalidLetterText;
            BitmapFont messageFont = this.messageFont;
            
            textMetrics.setText(messageFont, text);
            BitmapFontCache messageCache = messageFont.getCache();
            messageCache.getColor().set(Color.WHITE);
            centerX = position.x - textMetrics.width/2;
            centerY = position.y + textMetrics.height/2;
            
            messageCache.clear();
            messageCache.addText(textMetrics, centerX, centerY);
            messageCache.draw(batch);
        }
        else if (this.message != null)
        {
            // Alpha falls linearly from 1 to 0 over 1500 ms; 750 ms after messageTime it is 0.5,
            // and the background alpha is 0.25.
            float alpha = 1 - (System.currentTimeMillis() - messageTime)/1500f;
            
            if (alpha <= 0)
            {
                // Once the message has fully faded it is dropped, and later frames draw nothing in
                // this mode.
                message = null;
                return ;
            }
            
            batch.setColor(0, 0, 0, 0.5f * alpha);
            
            batch.draw(background, getX(), getY(), getWidth(), getHeight());
            
            String text = this.message;
            
            textMetrics.setText(gridFont, text);
            BitmapFontCache messageCache = gridFont.getCache();
            Color textColor = messageCache.getColor();
            textColor.r = 1;
            textColor.g = 1;
            textColor.b = 1;
            textColor.a = alpha;
            // clamp keeps every component within 0 to 1.
            textColor.clamp();
            
            centerX = position.x - textMetrics.width/2;
            centerY = position.y + textMetrics.height/2;
            
            messageCache.clear();
            messageCache.addText(textMetrics, centerX, centerY);
            messageCache.draw(batch);
        } 
    }
    
    /**
     * Both colors are built from packed RGBA8888 integers.
     */
    public static final Color firstColor = new Color(0xdeae6bff);
    
    public static final Color secondColor = new Color(0xaaaaaaee);
}
