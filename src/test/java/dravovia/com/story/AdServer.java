package dravovia.com.story;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** AdServer
 * The ad server's stand-in for the tests: a JDK HttpServer on 127.0.0.1 that answers each GET with the same body
 * and keeps the URI of each request.
 */
class AdServer implements HttpHandler
{
	final HttpServer server;
	final byte[] body;
	final BlockingQueue <String> requests = new LinkedBlockingQueue <String>();
	
	AdServer(byte[] body) throws IOException
	{
		this.body = body;
		// Port 0 takes a free port, so tests never clash over a fixed one; url() reads the real
		// port.
		this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		this.server.createContext("/", this);
		this.server.start();
	}
	
	String url()
	{
		return "http://127.0.0.1:" + this.server.getAddress().getPort() + "/";
	}
	
	/** next
	 * Runs what the main thread was posted until the next request comes, for ten seconds at most.
	 * @return The URI of the request, or null.
	 */
	String next() throws InterruptedException
	{
		// 200 rounds of a 50 ms poll give the ten seconds.
		for (int i = 0; i < 200; i++)
		{
			// Idling the main looper each round runs the posted runnables that send the requests
			// waited for.
			shadowOf(Looper.getMainLooper()).idle();
			String request = this.requests.poll(50, TimeUnit.MILLISECONDS);
			if (request != null)
			{
				return request;
			}
		}
		return null;
	}
	
	@Override
	public void handle(HttpExchange exchange) throws IOException
	{
		// The length goes out before the body, and the client reads it as the content length.
		exchange.sendResponseHeaders(200, this.body.length);
		exchange.getResponseBody().write(this.body);
		exchange.close();
		// Added only after the body is written and the exchange closed.
		this.requests.add(exchange.getRequestURI().toString());
	}
}
