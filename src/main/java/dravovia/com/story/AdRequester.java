package dravovia.com.story;

import java.net.HttpURLConnection;
import java.net.URL;

/** AdRequester
 * Sends the requests to the ad server.
 */
public class AdRequester
{
	/** request
	 * Sends an HTTP GET of the URL followed by the params, on the calling thread.
	 * @param url The URL of the request.
	 * @param params The query text appended to the URL.
	 */
	public void request(String url, String params)
	{
		try
		{
			// params is appended with no separator, so it must begin with its own "&" or "?".
			HttpURLConnection connection = (HttpURLConnection) new URL(url + params).openConnection();
			// Reading the response code sends the request; the body is never read.
			connection.getResponseCode();
			connection.disconnect();
		}
		catch (Exception e)
		{
			//Print the stack trace.
			e.printStackTrace();
		}
	}
}
