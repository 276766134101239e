package app.log;

import android.util.Log;

/**
 * Splits each message into chunks of at most maxChunkLength characters and prints them in order.
 * Newlines are dropped at chunk starts, so blank lines disappear and a message of only newlines
 * prints nothing.
 */
public class ChunkedLogPrinter implements LogPrinter {
    private boolean newlineOnly;
    private int maxChunkLength;

    public ChunkedLogPrinter() {
        this(false, 4000);
    }

    public ChunkedLogPrinter(boolean onlyNewLine, int maxLength) {
        this.newlineOnly = onlyNewLine;
        this.maxChunkLength = maxLength;
    }

    @Override
    public void println(int priority, String tag, String msg) {
        int length = msg.length();
        int currentPosition = 0;

        // A null msg throws on length(); an empty msg prints nothing.
        while (currentPosition < length) {
            // Skip leading newlines
            if (msg.charAt(currentPosition) == '\n') {
                currentPosition++;
                continue;
            }

            int chunkEnd = Math.min(currentPosition + maxChunkLength, length);

            if (newlineOnly) {
                // Break at the next newline, if any
                int nextNewline = msg.indexOf('\n', currentPosition);
                // The chunk runs to the next newline even past maxChunkLength; only a message
                // without further newlines is capped.
                if (nextNewline != -1) {
                    chunkEnd = nextNewline;
                }
            } else {
                // Break at the last newline within the chunk, if any
                int breakIndex = findBreak(msg, currentPosition, chunkEnd);
                chunkEnd = breakIndex;
            }

            // Print the chunk
            String chunk = msg.substring(currentPosition, chunkEnd);
            printChunk(priority, tag, chunk);

            // Move the current position forward
            currentPosition = chunkEnd;
        }
    }

    /**
     * Returns a chunk end after offset: segmentEnd if it is the message end or a newline, else the
     * last newline after offset, else segmentEnd as a hard cut. Example: "ab\ncdef", offset 0,
     * segmentEnd 5 gives 2, so "ab" prints.
     */
    static int findBreak(String msg, int offset, int segmentEnd) {
        if (segmentEnd == msg.length()) {
            // End of message, no need to break
            return segmentEnd;
        }
        if (msg.charAt(segmentEnd) == '\n') {
            return segmentEnd;
        }
        for (int i = segmentEnd - 1; offset < i; i--) {
            if (msg.charAt(i) == '\n') {
                return i;
            }
        }
        // No suitable break, return the original end
        return segmentEnd;
    }

    void printChunk(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }
}
