package words;

/**
 * Words that a generated board must not show in a straight line (PuzzleGenerator makes the board
 * again). None is shorter than four letters, so a board of random letters rarely holds one and
 * generation ends.
 */
public final class Keywords {
    public static final String[] words = {
        "FUCK", "SHIT", "CUNT", "COCK", "DICK", "PISS", "TWAT", "SLUT", "WHORE", "BITCH",
        "BASTARD", "WANKER", "ASSHOLE", "BOLLOCKS", "PRICK", "PUSSY", "FAGGOT", "RETARD", "NAZI",
        "HITLER", "DILDO", "PENIS", "VAGINA", "PORN", "RAPE", "SPERM", "BOOBS", "WANK", "CRAP",
        "DAMN", "FICK", "SCHEISSE", "FOTZE", "HURE", "ARSCH", "WICHSER", "NUTTE", "SCHLAMPE",
        "PIMMEL", "KACKE", "TITTEN", "MOESE", "PENNER"
    };
}
