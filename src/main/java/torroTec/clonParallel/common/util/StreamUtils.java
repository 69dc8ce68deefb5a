/*
 * Reads a whole input stream into a byte array and turns I/O failures into unchecked exceptions,
 * so callers need no throws clause.
 */
package torroTec.clonParallel.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

public class StreamUtils
{
    public static byte[] readBytes(InputStream inputStream)
    {
        try
        {
            // Reads until end of stream and leaves the stream open for the caller to close.
            return inputStream.readAllBytes();
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
