/*
 * Builds a multipart/form-data HTTP body on top of httpmime's MultipartEntity, with overloads that
 * turn either a string value or an input stream into a named part.
 */
package torroTec.clonParallel.vysnho.http;

import java.io.InputStream;

import org.apache.http.Consts;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

/**
 * multipart/form-data entity; httpmime writes the parts and the closing boundary
 */
@SuppressWarnings("deprecation")
public class MultipartFormEntity extends MultipartEntity
{
	public void addPart(String key, String value)
	{
		// Text values go out as text/plain with a UTF-8 charset, so non-ASCII characters survive.
		addPart(key, new StringBody(value, ContentType.create("text/plain", Consts.UTF_8)));
	}

	public void addPart(String key, String fileName, InputStream inputStream, String contentType, boolean isLast)
	{
		// The given content type becomes the part's Content-Type header, and the file name becomes
		// its filename.
		addPart(key, new InputStreamBody(inputStream, ContentType.create(contentType), fileName));
	}

	public void addPart(String key, String fileName, InputStream inputStream, boolean isLast)
	{
		// With no content type given, httpmime labels the part application/octet-stream.
		addPart(key, new InputStreamBody(inputStream, fileName));
	}
}
