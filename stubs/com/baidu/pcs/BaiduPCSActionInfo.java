package com.baidu.pcs;

import java.util.List;

/**
 * Stand-in for the Baidu PCS SDK (see BaiduPCSClient): the replies of its calls.
 */
public class BaiduPCSActionInfo {

	/** errorCode 0 is success; otherwise message tells why. */
	public static class PCSSimplefiedResponse {
		public int errorCode;
		public String message;
	}

	public static class PCSCommonFileInfo {
		public String path;
		public boolean isDir;
		public long size;
		public long mTime;
	}

	public static class PCSListInfoResponse {
		public PCSSimplefiedResponse status = new PCSSimplefiedResponse();
		public List<PCSCommonFileInfo> list;
	}

	public static class PCSFileInfoResponse {
		public PCSSimplefiedResponse status = new PCSSimplefiedResponse();
		public PCSCommonFileInfo commonFileInfo;
	}
}
