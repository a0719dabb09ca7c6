package app.board;

import app.model.Board;
import app.model.GameState;
import app.model.Level;
import com.zalnonex.wordsnake.R;
import game.GameScreen;

/**
 * Draws a half-transparent backdrop with centred text in one of three states, checked in order:
 * letters being selected, a hidden level, or a fading message.
 */
public final class HintOverlay extends d4.b_2
{
    public final GameState board;
    
    public final m3.j_2 background;
    
    public final n3.b_2 gridFont;
    
    public final n3.b_2 messageFont;
    
    public final String invalidLetterText;
    
    public final a4.k_2 position = new a4.k_2();
    
    public final n3.d_2 textMetrics = new n3.d_2();
    
    public n3.c_2 messageBlock;
    
    public char [] lastLetters;
    
    public String message;
    
    public long messageTime;
    
    public HintOverlay(final GameScreen app)
    {
        this.board = app.gameState;
        this.background = app.fillTexture;
        this.gridFont = app.gridFont;
        this.messageFont = app.textFont;
        this.invalidLetterText = app.context.getString(R.string.invalid_letter);
        this.f = 2;
    }

    @Override
    public final void p(final n3.k_2 batch, final float parentAlpha)
    {
        float centerX, centerY;
        
        position.d = (i + k/2);
        position.e = (j + l/2);
        
        final GameState board = this.board;
        final char [] letters = board.letters;
        final n3.d_2 textMetrics = this.textMetrics;
        final n3.b_2 gridFont = this.gridFont;
        
        // With no selected letters, the hidden-level notice takes priority over any pending
        // message.
        if (letters != null && letters.length != 0)
        {
            batch.w(0, 0, 0, 0.5f);
            
            batch.p(background, i, j, k, l);
            
            // Update the cached message block only when actually necessary
            if (letters != lastLetters)
            {
                lastLetters = letters;
                
                String text = new String(letters);
                
                // When there is only single possible word, auto-complete the highlight
                final h4.a_2<Board.PlacedWord> words = board.words;
                if (words.e == 1)
                {
                    char [] completedWord = words.get(0).letters;
                    // The only candidate word must start with the selected letters and be at least
                    // as long; for example, "CA" and "CAT" give "CAT". A shorter word makes
                    // substring throw.
                    text += (new String(completedWord)).substring(letters.length);
                }
                
                // The letters branch resets the font's cache colour here because the message
                // branch writes alpha into that same colour.
                gridFont.f.h.d(m3.a_2.e);
                textMetrics.c(gridFont, text);
                
                n3.c_2 messageBlock = new n3.c_2(gridFont, gridFont.h);
                this.messageBlock = messageBlock;
                
                centerX = position.d - textMetrics.d/2;
                centerY = position.e + textMetrics.e/2;
            
                messageBlock.b();
                messageBlock.a(textMetrics, centerX, centerY);
                // Selected letters get firstColor and the completed tail gets secondColor. Without
                // completion, the second range starts and ends at text.length().
                this.messageBlock.e(firstColor, 0, letters.length - 1);
                this.messageBlock.e(secondColor, letters.length, text.length());
            }
            
            messageBlock.c(batch);
        }
        else if (((Level) board.level).hidden)
        {
            batch.w(0, 0, 0, 0.5f);
            
            batch.p(background, i, j, k, l);
            
            String text = invalidLetterText;
            n3.b_2 messageFont = this.messageFont;
            
            textMetrics.c(messageFont, text);
            n3.c_2 messageCache = messageFont.f;
            messageCache.h.d(m3.a_2.e);
            centerX = position.d - textMetrics.d/2;
            centerY = position.e + textMetrics.e/2;
            
            messageCache.b();
            messageCache.a(textMetrics, centerX, centerY);
            messageCache.c(batch);
        }
        else if (this.message != null)
        {
            // Fades linearly over 1500 ms from messageTime, so 750 ms later alpha is 0.5 and the
            // backdrop is 0.25. messageTime must be set whenever message is.
            float alpha = 1 - (System.currentTimeMillis() - messageTime)/1500f;
            
            if (alpha <= 0)
            {
                // Once faded out, the message is dropped and nothing is drawn this frame.
                message = null;
                return ;
            }
            
            batch.w(0, 0, 0, 0.5f * alpha);
            
            batch.p(background, i, j, k, l);
            
            String text = this.message;
            
            textMetrics.c(gridFont, text);
            n3.c_2 messageCache = gridFont.f;
            m3.a_2 textColor = messageCache.h;
            // This writes white plus the fade alpha into the font's own cache colour.
            textColor.a = 1;
            textColor.b = 1;
            textColor.c = 1;
            textColor.d = alpha;
            textColor.b();
            
            centerX = position.d - textMetrics.d/2;
            centerY = position.e + textMetrics.e/2;
            
            messageCache.b();
            messageCache.a(textMetrics, centerX, centerY);
            messageCache.c(batch);
        } 
    }
    
    public static final m3.a_2 firstColor = new m3.a_2(0xdeae6bff);
    
    public static final m3.a_2 secondColor = new m3.a_2(0xaaaaaaee);
}
