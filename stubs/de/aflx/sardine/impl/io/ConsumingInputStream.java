package de.aflx.sardine.impl.io;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * Stand-in for sardine-android's download stream (see de.aflx.sardine.SardineFactory): the served
 * client's stream.
 */
public class ConsumingInputStream extends FilterInputStream {

	public ConsumingInputStream(InputStream in) {
		super(in);
	}
}
