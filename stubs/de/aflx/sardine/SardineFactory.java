package de.aflx.sardine;

/**
 * Stand-in for the sardine-android WebDAV client (not served; the served sardine client's Apache
 * HttpClient clashes with the one Robolectric's Android carries): the members the app calls,
 * handing the work on to OkHttp, with the JDK's XML parser for the listings.
 */
public class SardineFactory {

	public static Sardine begin(String username, String password) {
		return new Sardine(username, password);
	}
}
