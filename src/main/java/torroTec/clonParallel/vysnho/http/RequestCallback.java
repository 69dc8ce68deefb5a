/*
 * Defines the callbacks an HTTP request reports through: cancellation query, byte progress,
 * success result, error details and completion flag.
 */
package torroTec.clonParallel.vysnho.http;

public interface RequestCallback
{
	public boolean isCancelled();
	public void    onProgress(long total, long current);
	public void    onSuccess(Object responseObj);
	public void    onError(Throwable error, int statusCode, String headers);
	public void		   onCompleted(boolean success);
}
