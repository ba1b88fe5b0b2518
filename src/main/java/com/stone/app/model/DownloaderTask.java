package com.stone.app.model;

/**
 * One download of the queue (Downloader, DownloaderManager): its id and address, where it is
 * saved, and its progress.
 */
public class DownloaderTask {

	/**
	 * id and url are fixed at creation; the other fields change as the download goes on.
	 */
	private final String id;
	private final String url;
	private String savePath;
	private long length;
	private long completed;
	private int percent;

	public DownloaderTask(String id, String url) {
		this.id = id;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}

	public String getSavePath() {
		return savePath;
	}

	public void setSavePath(String savePath) {
		this.savePath = savePath;
	}

	/** The length the server gave, -1 when it gave none. */
	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	/** The bytes saved so far. */
	public long getCompleted() {
		return completed;
	}

	public void setCompleted(long completed) {
		this.completed = completed;
	}

	public int getPercent() {
		return percent;
	}

	/**
	 * The caller sets percent, and nothing here keeps it in step with completed and length. For
	 * example, 512 of 2048 bytes is 25. With length -1, no percent follows.
	 */
	public void setPercent(int percent) {
		this.percent = percent;
	}
}
