package de.aflx.sardine;

import java.net.URI;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.w3c.dom.Element;

/**
 * Stand-in for sardine-android's listing entry (see SardineFactory): one response of a PROPFIND
 * reply.
 */
public class DavResource {

	private final URI href;
	private final Element response;

	DavResource(URI href, Element response) {
		this.href = href;
		this.response = response;
	}

	public Long getContentLength() {
		String length = Sardine.text(response, "getcontentlength");
		return length == null ? -1L : Long.valueOf(length);
	}

	public String getContentType() {
		return Sardine.text(response, "getcontenttype");
	}

	public Date getCreation() {
		return date(Sardine.text(response, "creationdate"), "yyyy-MM-dd'T'HH:mm:ssX");
	}

	public boolean isDirectory() {
		return response.getElementsByTagNameNS("DAV:", "collection").getLength() > 0;
	}

	public String getEtag() {
		return Sardine.text(response, "getetag");
	}

	public URI getHref() {
		return href;
	}

	public Date getModified() {
		return date(Sardine.text(response, "getlastmodified"), "EEE, dd MMM yyyy HH:mm:ss zzz");
	}

	/** The last segment of the path, decoded. */
	public String getName() {
		String path = getPath();
		if (path.endsWith("/")) path = path.substring(0, path.length() - 1);
		return path.substring(path.lastIndexOf('/') + 1);
	}

	/** The path of the href, decoded. */
	public String getPath() {
		return href.getPath();
	}

	/**
	 * Each date is read in one fixed pattern, in English and UTC, and text in any other form gives
	 * null, whereas sardine tries several date formats in turn.
	 */
	private static Date date(String text, String format) {
		if (text == null) return null;
		SimpleDateFormat parser = new SimpleDateFormat(format, Locale.ENGLISH);
		parser.setTimeZone(TimeZone.getTimeZone("UTC"));
		try {
			return parser.parse(text);
		} catch (ParseException e) {
			return null;
		}
	}
}
