/*
 * Buffers characters from a Reader into a circular char array, recording each character's line and
 * column in parallel arrays, so a lexer can mark token starts, read ahead, back up and pull out
 * token text and positions. All state is static, so one stream is shared by the whole process: the
 * constructor may run only once, and reInit switches to new input. readChar replays backed-up
 * characters or advances, calling fillBuffer when it passes the filled region. fillBuffer then
 * wraps to index 0 or calls expandBuffer so that the current token's characters are never
 * overwritten. beginToken must start each token so tokenStart marks where getImage and the begin
 * positions look.
 */
package io.evdezo.ast;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

/**
 * A static character stream that keeps the line and column numbers of the
 * characters it returns.
 */

public class SimpleCharStream {

    /**
     * The current size of the character buffer.
     */
    static int bufferSize;
    /**
     * The index up to which the buffer may be filled before it has to wrap
     * around or grow.
     */

    static int available;
    /**
     * The index in the <code>buffer</code> of the first character of the
     * current token.
     */

    static int tokenStart;
    /**
     * Current position in the buffer. That is the position of the last character
     * returned by the latest {@link #readChar() } call.
     */

    public static int bufferPosition = -1;
    /**
     * an array of the line numbers of each character in the buffer.
     */

    protected static int[] bufferLines;
    /**
     * an array of the column numbers of each character in the buffer.
     */

    protected static int[] bufferColumns;
    /**
     * The column number of the last character read.
     */

    protected static int column;
    /**
     * The line number of the last character read.
     */

    protected static int line = 1;
    /**
     * Whether the previous character was a carriage return '\r'.
     */

    protected static boolean prevCharIsCR;
    /**
     * Whether the previous character was a line feed.
     */

    protected static boolean prevCharIsLF;
    /**
     * Source of characters; once it is non-null, the constructor refuses to run again, and
     * fillBuffer closes it when input ends.
     */
    protected static Reader reader;
    /**
     * The character buffer holding the input stream contents.
     */

    protected static char[] buffer;
    /**
     * One more than the index of the last character in the buffer currently
     * filled.
     */

    protected static int maxNextCharIndex;
    /**
     * Number of backed up characters that are returned again before reading
     * from the input stream.
     */

    protected static int inBuf;
    /**
     * The tab width used to compute column numbers.
     */
    protected static int tabSize = 8;
    protected static boolean trackLineColumn = true;

    /**
     * Constructor.
     */
    public SimpleCharStream(InputStream dstream, String encoding, int startline,
            int startcolumn) throws UnsupportedEncodingException {
        // Uses a default capacity of 4096 characters.
        this(dstream, encoding, startline, startcolumn, 4096);
    }

    /**
     * Constructor.
     */
    public SimpleCharStream(InputStream dstream, String encoding, int startline,
            int startcolumn, int buffersize) throws UnsupportedEncodingException {
        // A null encoding uses InputStreamReader's default charset; an unknown encoding name
        // throws UnsupportedEncodingException.
        this((encoding == null) ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, buffersize);
    }

    /**
     * Constructor.
     */
    public SimpleCharStream(Reader dstream, int startline, int startcolumn, int buffersize) {
        // Because every field is static, a second construction would replace a stream already in
        // use; reInit is the way to change input.
        if (reader != null) {
            throw new Error("\n   ERROR: Second call to the constructor of a static SimpleCharStream.\n       You must either use ReInit() or set the JavaCC option STATIC to false\n       during the generation of this class.");
        }
        reader = dstream;
        line = startline;
        // Starts one below startcolumn because updateLineColumn increments column before
        // recording, so the first character gets exactly startcolumn.
        column = startcolumn - 1;

        // The limit starts at full capacity, so the first fill may use the whole buffer.
        available = bufferSize = buffersize;
        buffer = new char[buffersize];
        bufferLines = new int[buffersize];
        bufferColumns = new int[buffersize];
    }

    /**
     * Runs when readChar has moved past the filled region; it picks where the next read may go
     * without overwriting characters from tokenStart onward, then reads into that space.
     */
    protected static void fillBuffer() throws IOException {
        // Space only has to be found when the filled region has reached the current limit;
        // otherwise the read simply continues at maxNextCharIndex.
        if (maxNextCharIndex == available) {
            if (available == bufferSize) {
                // A token starting in the first 2048 slots would leave little room after a wrap,
                // so the buffer grows instead; a later start lets reading wrap to 0 up to
                // tokenStart.
                if (tokenStart <= 2048) {
                    // tokenStart is -1 while beginToken reads a token's first character, so
                    // nothing needs keeping and reading restarts at slot 0.
                    if (tokenStart < 0) {
                        maxNextCharIndex = 0;
                        bufferPosition = maxNextCharIndex;
                    } else {
                        expandBuffer(false);
                    }
                } else {
                    // Example: size 4096, tokenStart 3000: reading resumes at 0 with limit 3000,
                    // so the token's slots 3000 to 4095 stay intact.
                    maxNextCharIndex = 0;

                    bufferPosition = maxNextCharIndex;
                    available = tokenStart;
                }
            } else {
                // The limit is below the end, so reading has already wrapped; once it reaches
                // tokenStart, a gap under 2048 grows the buffer with a wrap-around copy, otherwise
                // the limit moves up to tokenStart.
                if (available <= tokenStart) {
                    if (tokenStart - available < 2048) {
                        expandBuffer(true);
                    } else {
                        available = tokenStart;
                    }
                } else {
                    // The token starts below the limit, so nothing past the limit belongs to it
                    // and reading may run to the end of the buffer.
                    available = bufferSize;
                }

            }
        }
        int i;
        try {
            // Reads at most available minus maxNextCharIndex characters straight into the buffer.
            if ((i = reader.read(buffer, maxNextCharIndex,
                    available - maxNextCharIndex)) == -1) {
                // A result of -1 means end of input; the reader is closed and the end is reported
                // through the same IOException path as a read failure.
                reader.close();
                throw new IOException();
            } else {
                maxNextCharIndex += i;
            }
            return;
        } catch (IOException e) {
            // Moving back one undoes readChar's advance so the failed read used up nothing;
            // backup(0) only wraps a position of -1 to the last slot.
            bufferPosition--;
            backup(0);
            // If the failure happened inside beginToken, tokenStart gets the restored position so
            // later begin and image lookups use a valid slot.
            if (tokenStart == -1) {
                tokenStart = bufferPosition;
            }
            throw e;
        }
    }

    /**
     * Advances line and column for c and stores them at bufferPosition. A line break counts on the
     * character after it, so LF, or a CR not followed by LF, moves the next character to column 1
     * of a new line.
     */
    protected static void updateLineColumn(char c) {
        column++;
        int previousLine;
        if (prevCharIsLF) {
            prevCharIsLF = false;
            previousLine = line;
            column = 1;
            line = previousLine + 1;
        } else if (prevCharIsCR) {
            prevCharIsCR = false;
            // For CR followed by LF, the LF only sets prevCharIsLF, so the pair counts as one line
            // break.
            if (c == '\n') {
                prevCharIsLF = true;
            } else {
                previousLine = line;
                column = 1;
                line = previousLine + 1;
            }
        }
        switch (c) {
            case '\r':
                prevCharIsCR = true;
                break;
            case '\n':
                prevCharIsLF = true;
                break;
            // Undoes the increment, then rounds up to the next multiple of tabSize. Example:
            // tabSize 8, last column 3: 4, back to 3, then 3 + 5 = 8, so the next character is at
            // column 9.
            case '\t':
                column--;
                column += tabSize - column % tabSize;
                break;
        }
        // Stored per slot so begin and end positions can still be looked up after reading has
        // moved on.
        bufferLines[bufferPosition] = line;
        bufferColumns[bufferPosition] = column;
    }

    /**
     * Backs up the input stream by amount steps. The backed up characters are
     * returned again by the next {@link #readChar() } calls.
     */
    public static void backup(int amount) {

        // inBuf counts the characters readChar will hand back from the buffer without recording
        // their positions again.
        inBuf += amount;
        // The position is circular. Example: size 4096, position 1, backup(3) gives -2, which
        // wraps to 4094.
        if ((bufferPosition -= amount) < 0) {
            bufferPosition += bufferSize;
        }
    }

    /**
     * Grows all three arrays by 2048 and moves the current token to index 0 so its characters stay
     * in order; wrapAround says whether the token runs past the end and continues from slot 0.
     */
    protected static void expandBuffer(boolean wrapAround) {
        int size = bufferSize;
        char[] newbuffer = new char[size + 2048];
        int[] newbufline = new int[size + 2048];
        int[] newbufcolumn = new int[size + 2048];

        try {
            if (wrapAround) {
                // The tail from tokenStart to the end goes first, then the wrapped head from 0 up
                // to bufferPosition goes right after it.
                System.arraycopy(buffer, tokenStart, newbuffer, 0, size - tokenStart);
                System.arraycopy(buffer, 0, newbuffer,
                        bufferSize - tokenStart, bufferPosition);
                buffer = newbuffer;

                System.arraycopy(bufferLines, tokenStart, newbufline, 0, bufferSize - tokenStart);
                System.arraycopy(bufferLines, 0, newbufline, bufferSize - tokenStart, bufferPosition);
                bufferLines = newbufline;

                System.arraycopy(bufferColumns, tokenStart, newbufcolumn, 0, bufferSize - tokenStart);
                System.arraycopy(bufferColumns, 0, newbufcolumn, bufferSize - tokenStart, bufferPosition);
                bufferColumns = newbufcolumn;

                // Example: size 4096, tokenStart 3000, position 3000: 1096 tail characters land at
                // 0 to 1095, 3000 head characters at 1096 to 4095, and the position becomes 4096,
                // the first free slot.
                bufferPosition += (bufferSize - tokenStart);
                maxNextCharIndex = bufferPosition;
            } else {
                System.arraycopy(buffer, tokenStart, newbuffer, 0, size - tokenStart);
                buffer = newbuffer;

                System.arraycopy(bufferLines, tokenStart, newbufline, 0, bufferSize - tokenStart);
                bufferLines = newbufline;

                System.arraycopy(bufferColumns, tokenStart, newbufcolumn, 0, bufferSize - tokenStart);
                bufferColumns = newbufcolumn;

                // Only the token is kept, so positions shift down by tokenStart. Example:
                // tokenStart 1000, position 4096 gives 3096.
                maxNextCharIndex = (bufferPosition -= tokenStart);
            }
        } catch (Throwable t) {
            // Any copy failure is rethrown as an Error that carries only the original message.
            throw new Error(t.getMessage());
        }

        // The new limit is the whole enlarged buffer, and the token now starts at slot 0.
        available = bufferSize += 2048;
        tokenStart = 0;
    }

    /**
     * Starts lexing a new token and returns its first character.
     */
    public static char beginToken() throws IOException {
        char c;
        // -1 tells fillBuffer that no token characters need keeping while the first one is read.
        tokenStart = -1;
        c = readChar();
        // After the read, bufferPosition is the slot of the token's first character.
        tokenStart = bufferPosition;

        return c;
    }

    /**
     * Reads the next character, returning backed up characters first.
     */
    public static char readChar() throws IOException {
        // Replayed characters already have recorded positions, so updateLineColumn is skipped for
        // them.
        if (inBuf > 0) {
            --inBuf;

            if (++bufferPosition == bufferSize) {
                bufferPosition = 0;
            }

            return buffer[bufferPosition];
        }

        // Fresh input: past the filled region fillBuffer reads more, and it may reset the position
        // to 0 on a wrap or throw IOException at end of input.
        if (++bufferPosition >= maxNextCharIndex) {
            fillBuffer();
        }

        char c = buffer[bufferPosition];

        updateLineColumn(c);
        return c;
    }

    /**
     * @return the column number of the last character for current token pos.
     */
    public static int getEndColumn() {
        // Valid after readChar or backup, because both leave bufferPosition on the last character
        // handed out.
        return bufferColumns[bufferPosition];
    }

    /**
     * @return the line number of the last character for current token pos.
     */
    public static int getEndLine() {
        return bufferLines[bufferPosition];
    }

    /**
     *
     * @return the column number of the first character for current token pos.
     */
    public static int getBeginColumn() {
        // Depends on tokenStart having been set by beginToken for the current token.
        return bufferColumns[tokenStart];
    }

    /**
     * @return the line number of the first character for current token pos.
     */
    public static int getBeginLine() {
        return bufferLines[tokenStart];
    }

    /**
     * Returns the image of the matched token. Note that {@link #tokenStart} can be greater than {@link #bufferPosition} if the latter wrapped around to the beginning of the buffer while a token was matched.
     */
    public static String getImage() {
        // Example: size 4096, tokenStart 4094, position 1: slots 4094 to 4095 and then 0 to 1 give
        // a four-character image.
        return (bufferPosition >= tokenStart)
                ? new String(buffer, tokenStart, bufferPosition - tokenStart + 1) : new String(buffer, tokenStart, bufferSize - tokenStart)
                + new String(buffer, 0, bufferPosition + 1);
    }

    public void reInit(InputStream dstream, String encoding, int startline,
            int startcolumn) throws UnsupportedEncodingException {
        // Uses the same default capacity of 4096 as the constructor.
        reInit(dstream, encoding, startline, startcolumn, 4096);
    }

    public void reInit(InputStream dstream, String encoding, int startline,
            int startcolumn, int buffersize) throws UnsupportedEncodingException {
        reInit((encoding == null) ? new InputStreamReader(dstream) : new InputStreamReader(dstream, encoding), startline, startcolumn, buffersize);
    }

    /**
     * Unlike the constructor, it can run any number of times; the arrays are reallocated only when
     * the requested size differs from the current buffer's length.
     */
    public void reInit(Reader dstream, int startline,
            int startcolumn, int buffersize) {
        reader = dstream;
        line = startline;
        column = startcolumn - 1;

        if (buffer == null || buffersize != buffer.length) {
            available = bufferSize = buffersize;
            buffer = new char[buffersize];
            bufferLines = new int[buffersize];
            bufferColumns = new int[buffersize];
        }
        prevCharIsLF = prevCharIsCR = false;
        // Drops backed-up characters and the token start, so the next readChar reads fresh input
        // into slot 0.
        tokenStart = inBuf = maxNextCharIndex = 0;
        bufferPosition = -1;
    }

}
