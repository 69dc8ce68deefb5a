/*
 * Immutable holder that groups an upload's input stream with its content type and file name; it
 * stores the stream without reading or closing it.
 */
package torroTec.clonParallel.vysnho.http;

import java.io.InputStream;

public class FileWrapper
{
	public final InputStream inputStream;
	public final String      contentType;
	private final String     fileName;

	public FileWrapper(InputStream inputStream, String contentType, String fileName)
	{
		this.inputStream = inputStream;
		this.contentType = contentType;
		this.fileName    = fileName;
	}

	public String getFileName()
	{
		return fileName;
	}
}
