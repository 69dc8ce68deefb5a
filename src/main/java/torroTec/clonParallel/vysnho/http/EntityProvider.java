/*
 * Contract for objects that can produce the entity used as an HTTP request body.
 */
package torroTec.clonParallel.vysnho.http;

import org.apache.http.HttpEntity;

public interface EntityProvider
{
	public HttpEntity getEntity();
}
