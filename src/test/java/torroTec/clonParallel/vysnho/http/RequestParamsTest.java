/*
 * Tests that request parameters build a multipart/form-data entity from string and stream values,
 * give a string form, and reject nulls. The body is written to a byte buffer and searched as ASCII
 * text for each part's name, content type and data.
 */
package torroTec.clonParallel.vysnho.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.junit.Test;

public class RequestParamsTest
{
    @Test
    public void buildsMultipartBodyFromStringsAndFiles() throws Exception
    {
        final RequestParams params = new RequestParams();
        params.put("name", "value");
        params.put("photo", new ByteArrayInputStream("PNGDATA".getBytes(StandardCharsets.US_ASCII)), "image/png");
        // A null content type is expected to come out as application/octet-stream in the body.
        params.put("raw", new ByteArrayInputStream("RAWDATA".getBytes(StandardCharsets.US_ASCII)), null);

        final HttpEntity entity = params.getEntity();
        // The generated boundary varies, so only the prefix of the Content-Type header is
        // compared.
        assertTrue(entity.getContentType().getValue().startsWith("multipart/form-data; boundary="));
        final ByteArrayOutputStream body = new ByteArrayOutputStream();
        entity.writeTo(body);
        final String text = body.toString("US-ASCII");
        assertTrue(text, text.contains("name=\"name\"") && text.contains("value"));
        assertTrue(text, text.contains("name=\"photo\"") && text.contains("Content-Type: image/png") && text.contains("PNGDATA"));
        assertTrue(text, text.contains("name=\"raw\"") && text.contains("application/octet-stream") && text.contains("RAWDATA"));
    }

    @Test
    public void toStringListsStringsThenFiles()
    {
        // the stand-in StringFog gives the hidden separators back empty
        final RequestParams params = new RequestParams();
        params.put("f", new ByteArrayInputStream(new byte[1]), null);
        params.put("k", "v");
        // The file was put first but comes last, so string params are expected before file params.
        assertEquals("kvf", params.toString());
    }

    @Test
    public void keepsUnnamedStreamsAndRefusesNulls()
    {
        final RequestParams params = new RequestParams();
        // A byte array put without a name is expected to go to the unnamed stream list, not to the
        // file params.
        params.put(new byte[] {1, 2});
        assertEquals(1, params.streams.size());
        assertTrue(params.fileParams.isEmpty());

        // assertThrows with RuntimeException accepts any unchecked subclass, such as
        // NullPointerException or IllegalArgumentException.
        assertThrows(RuntimeException.class, () -> params.put(null, "v"));
        assertThrows(RuntimeException.class, () -> params.put("k", (String) null));
        // Without the cast, null would match both put(byte[]) and put(InputStream), and the call
        // would not compile.
        assertThrows(RuntimeException.class, () -> params.put((InputStream) null));
    }
}
