package de.aflx.sardine;

import de.aflx.sardine.impl.io.ConsumingInputStream;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Credentials;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for sardine-android's WebDAV client (see SardineFactory): each call is one WebDAV
 * request, signed in with Basic authentication; a status other than 2xx is an IOException.
 */
public class Sardine {

	private static final OkHttpClient client = new OkHttpClient();
	private final String credentials;

	Sardine(String username, String password) {
		credentials = Credentials.basic(username, password);
	}

	private Response call(String method, String url, RequestBody body, String... headers) throws IOException {
		Request.Builder request = new Request.Builder().url(url).header("Authorization", credentials).method(method, body);
		for (int i = 0; i < headers.length; i += 2) request.header(headers[i], headers[i + 1]);
		Response response = client.newCall(request.build()).execute();
		if (!response.isSuccessful()) {
			response.close();
			throw new IOException(method + " " + url + ": " + response.code() + " " + response.message());
		}
		return response;
	}

	/** The folder's own entry first, then what it holds (PROPFIND, depth 1). */
	public List<DavResource> list(String url) throws IOException {
		RequestBody propfind = RequestBody.create(MediaType.get("application/xml; charset=utf-8"),
				"<?xml version=\"1.0\" encoding=\"utf-8\"?><propfind xmlns=\"DAV:\"><allprop/></propfind>");
		try (Response response = call("PROPFIND", url, propfind, "Depth", "1")) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Document multistatus = factory.newDocumentBuilder().parse(response.body().byteStream());
			NodeList responses = multistatus.getElementsByTagNameNS("DAV:", "response");
			List<DavResource> list = new ArrayList<>();
			for (int i = 0; i < responses.getLength(); i++) {
				list.add(new DavResource(URI.create(url).resolve(text((Element) responses.item(i), "href")), (Element) responses.item(i)));
			}
			return list;
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("bad PROPFIND reply from " + url, e);
		}
	}

	static String text(Element element, String name) {
		NodeList nodes = element.getElementsByTagNameNS("DAV:", name);
		return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
	}

	public ConsumingInputStream get(String url) throws IOException {
		return new ConsumingInputStream(call("GET", url, null).body().byteStream());
	}

	public void put(String url, File file) throws IOException {
		call("PUT", url, RequestBody.create(MediaType.get("application/octet-stream"), file)).close();
	}

	public void delete(String url) throws IOException {
		call("DELETE", url, null).close();
	}

	public void createDirectory(String url) throws IOException {
		call("MKCOL", url, null).close();
	}

	public void move(String sourceUrl, String destinationUrl) throws IOException {
		call("MOVE", sourceUrl, null, "Destination", destinationUrl, "Overwrite", "T").close();
	}
}
