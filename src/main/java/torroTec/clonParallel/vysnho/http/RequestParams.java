/*
 * Collects request parameters and builds an HttpEntity for them. String fields go into
 * stringParams. Every added stream goes into streams, but only streams given a field name also go
 * into fileParams, and only fileParams entries reach the multipart body. getEntity builds a
 * multipart body when any named stream exists and otherwise a URL-encoded form of the string
 * fields. Both maps are ConcurrentHashMaps, so part order follows their iteration order and not
 * insertion order.
 */
package torroTec.clonParallel.vysnho.http;

import com.simplecreator.template.StringFog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams implements EntityProvider
{
	private ConcurrentHashMap<String, String> stringParams;
	protected ArrayList<InputStream>			streams;
	protected ConcurrentHashMap<String, FileWrapper>		fileParams;

	
	private void initialize(int capacity)
	{
		// The string map always starts at 8 whatever capacity is passed; capacity sizes only the
		// stream list and the file map.
		stringParams = new ConcurrentHashMap<String, String>(8);
		streams      = new ArrayList<InputStream>(capacity);
		fileParams   = new ConcurrentHashMap<String, FileWrapper>(capacity);
	}
	
	private void initialize()
	{
		initialize(4);
	}
	
	public RequestParams()
	{
		initialize();
	}
	
	public RequestParams(int capacity)
	{
		initialize(capacity);
	}
	
	public void put(String key, String value)
	{
		// Null keys and values are rejected before they reach the ConcurrentHashMap, which itself
		// refuses nulls.
		if (null == key || null == value)
		{
			throw new RuntimeException(StringFog.decrypt(""));
		}
		stringParams.put(key, value);
	}
	
	public void put(InputStream inputStream)
	{
		put(null, inputStream, null);
	}
	
	public void put(byte[] data)
	{
		// Wraps the array as an unnamed stream, so it is kept in streams but never becomes a
		// multipart part.
		put(new ByteArrayInputStream(data));
	}
	
	public void put(File file) throws FileNotFoundException
	{
		// Opens the file immediately, so a missing file throws FileNotFoundException here rather
		// than at send time.
		put(new FileInputStream(file));
	}
	
	public void put(String fieldName, InputStream inputStream, String contentType)
	{
		if (null == inputStream)
		{
			throw new RuntimeException(StringFog.decrypt(""));
		}
		
		streams.add(inputStream);
		
		if (null != fieldName)
		{
			// A repeated field name replaces the earlier wrapper in fileParams, while the earlier
			// stream stays in streams.
			fileParams.put(fieldName, new FileWrapper(inputStream, contentType, null));
		}
	}
	
	public void remove(String key)
	{
		stringParams.remove(key);
		fileParams.remove(key);
		streams.remove(key);
	}
	
	@Override
    public String toString() {
        StringBuilder params = new StringBuilder();

        // String pairs come first, then named stream fields. The length check adds a separator
        // only between entries, never before the first. Stream entries print their key and
        // constant text instead of any stream content.
        for (ConcurrentHashMap.Entry<String, String> entry: stringParams.entrySet()) {
            if (params.length() > 0) { params.append(StringFog.decrypt("")); }
            params.append(entry.getKey());
            params.append(StringFog.decrypt(""));
            params.append(entry.getValue());
        }
        
        for (ConcurrentHashMap.Entry<String, FileWrapper> entry: fileParams.entrySet()) {
            if (params.length() > 0) { params.append(StringFog.decrypt("")); }
            params.append(entry.getKey());
            params.append(StringFog.decrypt(""));
            params.append(StringFog.decrypt(""));
        }

        return params.toString();
    }
	
	/**
	 * Returns an HttpEntity containing all request parameters
	 */
	@Override
	public HttpEntity getEntity()
	{
        HttpEntity entity = null;
        // Multipart is chosen as soon as one named stream exists, and string fields then become
        // plain parts of the same body.
        if (!fileParams.isEmpty())
        {
            final MultipartFormEntity multipartEntity = new MultipartFormEntity();
            entity = multipartEntity;
            for (ConcurrentHashMap.Entry<String, String> entry: stringParams.entrySet())
            {
            	multipartEntity.addPart(entry.getKey(), entry.getValue());
            }

            int currentIndex = 0;
            // The index advances for every entry, so isLast is true only for the final entry in
            // iteration order.
            final int lastIndex = fileParams.entrySet().size() - 1;

            for (ConcurrentHashMap.Entry<String, FileWrapper> entry: fileParams.entrySet())
            {
                FileWrapper file = entry.getValue();
                if (null != file.inputStream)
                {
                    final boolean isLast = currentIndex == lastIndex;
                    // A null content type selects the addPart overload that takes no type.
                    if (null != file.contentType) {
                        multipartEntity.addPart(entry.getKey(), file.getFileName(), file.inputStream, file.contentType, isLast);
                    } else {
                        multipartEntity.addPart(entry.getKey(), file.getFileName(), file.inputStream, isLast);
                    }
                }
                currentIndex++;
            }
        }
        else
        {
            try {
                // If the encoding is rejected, the stack trace is printed and entity stays null,
                // so getEntity returns null.
                entity = new UrlEncodedFormEntity(getParamList(), StringFog.decrypt(""));
            } catch (UnsupportedEncodingException e) {
				e.printStackTrace();
            }
        }

        return entity;
	}
	
	protected List<BasicNameValuePair> getParamList()
	{
		// Builds a new list on each call from the current string fields; named streams are never
		// included.
		List<BasicNameValuePair> lParams = new LinkedList<BasicNameValuePair>();
		for (ConcurrentHashMap.Entry<String, String> entry : stringParams.entrySet())
		{
			lParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		return lParams;
	}

	/**
	 * Returns an HTTP query string of all request parameters
	 * 
	 * @return url query string consisting of key/value pairs separated by ampersand
	 */
	public String toUrlEncodedString() {
		// Formats the same string pairs as getParamList, so stream parameters never appear in the
		// query string.
		return URLEncodedUtils.format(getParamList(), StringFog.decrypt(""));
	}
}
